/*
 * Fixes the bucket and file path at construction. The object key is set later and stays null until
 * setObjectKey runs.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.storage;

/** 把一个本地文件放进对象存储的请求：桶、对象键与文件路径。 */
public class PutObjRequest {
    private final String bucketName;
    private final String uploadFilePath;
    private String objectKey;

    public PutObjRequest(String bucketName, String uploadFilePath) {
        this.bucketName = bucketName;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
