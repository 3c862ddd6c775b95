/*
 * Declares one method that takes a batch request and returns its collection result.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.collect;

/** 日志收集端：接收一批日志串。 */
public interface Collect {
    LogObjResult collectLog(LogObjRequest request) throws Exception;
}
