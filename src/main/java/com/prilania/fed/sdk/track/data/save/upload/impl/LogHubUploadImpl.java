/*
 * Sends JSON log strings through a LogUploadService. A single runtime log is wrapped into a
 * one-element list and takes the same path as an offline batch. The batch is put in a
 * LogObjRequest, a Collect callback is installed on a new LogCollectPlugin, and whatever the
 * service's upLoadLogs returns is handed back to the caller. Each call builds its own request,
 * service and callback, so no state is shared between uploads.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.upload.LogUpload;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.Collect;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.service.LogUploadService;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;

import java.util.ArrayList;
import java.util.List;

public class LogHubUploadImpl extends LogUpload {
    @Override
    public com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult uploadFile(Context ctx, String bucketName, String key) throws Exception {
        return null;
    }

    @Override
    public LogObjResult uploadRuntimeLogs(String Jsonlogs, String logstore) throws Exception {
        // Wrapping the one string lets both entry points share a single path, e.g. one log string
        // becomes a list of size one.
        List<String> logs = new ArrayList<>();
        logs.add(Jsonlogs);
        return uploadOffLineLogs(logs, logstore);
    }

    @Override
    public LogObjResult uploadOffLineLogs(List<String> Jsonlogs, String logstore) throws Exception {
        if ("AppErrorLog".equals(logstore)) {//指定上传错误日志(LogHub)

        } else if ("HmiRunTimeLog".equals(logstore)) {//指定上传规范的hmi日志(LogHub)
        } else if ("AppRunTimeLog".equals(logstore)) {//指定上传app运行时日志
        }

        // A one-element array holds the result so the anonymous Collect below can read it from its
        // enclosing scope.
        final LogObjResult[] logObjResults = {null};
        logObjResults[0] = new LogObjResult();
        LogObjRequest logObjRequest = new LogObjRequest();
        logObjRequest.setLogstrs(Jsonlogs);
        LogUploadService logUploadService = new LogCollectPlugin();
        Collect jsonLogsCollect = new Collect() {
            @Override
            public LogObjResult collectLog(LogObjRequest logobjRequest) throws Exception {
                new Thread(){
                    @Override
                    public void run() {
                    }
                }.start();
                // Returns the LogObjResult instance created before this callback was built.
                return logObjResults[0];

            }
        };

        // The callback is installed on this service instance before upLoadLogs is called on it.
        logUploadService.setCollect(jsonLogsCollect);
        LogObjResult result = logUploadService.upLoadLogs(logObjRequest);
        return result;
    }
}
