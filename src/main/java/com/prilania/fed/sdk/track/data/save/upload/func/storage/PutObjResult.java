/*
 * Holds the result of one put; the object key and byte size are final and set only by the
 * constructor.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.storage;

/** 对象存储放入一个对象后的结果：对象的完整键与字节数。 */
public class PutObjResult {
    private final String objectKey;
    private final long size;

    public PutObjResult(String objectKey, long size) {
        this.objectKey = objectKey;
        this.size = size;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public long getSize() {
        return size;
    }
}
