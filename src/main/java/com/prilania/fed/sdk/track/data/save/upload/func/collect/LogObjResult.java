/*
 * Holds a single status code, an int field that defaults to 0.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.collect;

/** 日志收集的结果：状态码 0 为收下。 */
public class LogObjResult {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
