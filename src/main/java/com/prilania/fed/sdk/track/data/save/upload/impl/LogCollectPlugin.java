/*
 * Sends a batch of log strings through a Collect instance that must be set beforehand via
 * setCollect.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import com.prilania.fed.sdk.track.data.save.upload.func.collect.Collect;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.service.LogUploadService;

public class LogCollectPlugin implements LogUploadService {

    private static String SERVICE_NAME ="logcollectservice";
    private Collect collect;

    public LogCollectPlugin() {
    }
    @Override
    public boolean isServiceImpl(String service) {
        return SERVICE_NAME.equals(service);
    }

    @Override
    public void setCollect(Collect obj) throws Exception {
        this.collect = obj;
    }

    @Override
    public LogObjResult upLoadLogs(LogObjRequest obj) throws Exception {
        // A null request, or a missing or empty log list, returns null without calling the
        // collector.
        if(obj==null||obj.getLogstrs()==null||obj.getLogstrs().size()==0)
        {
            return null;
        }

        // Whatever the collector returns or throws passes straight to the caller.
        return  collect.collectLog(obj);
    }
}
