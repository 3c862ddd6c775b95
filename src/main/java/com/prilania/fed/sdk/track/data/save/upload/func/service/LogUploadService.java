/*
 * Defines the plug-in contract for log collection. isServiceImpl reports whether an implementation
 * answers to a service name, setCollect supplies the collector, and upLoadLogs turns a request
 * into a result.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.service;

import com.prilania.fed.sdk.track.data.save.upload.func.collect.Collect;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;

/** 日志收集服务插件：先 setCollect，再 upLoadLogs。 */
public interface LogUploadService {
    boolean isServiceImpl(String service);

    void setCollect(Collect collect) throws Exception;

    LogObjResult upLoadLogs(LogObjRequest request) throws Exception;
}
