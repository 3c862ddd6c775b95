/*
 * Maps an upload channel name to a new uploader, either log collection or object storage.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import com.prilania.fed.sdk.track.data.save.upload.impl.LogHubUploadImpl;
import com.prilania.fed.sdk.track.data.save.upload.impl.OssUploadImpl;

public class ServiceFactory {

    public static LogUpload getLogUploadService(String channel){
        LogUpload mUploadService=null;
        if(Constants.LOG_COLLECT_SERVIE.equals(channel))
        {
            mUploadService=new LogHubUploadImpl();
        }else if(Constants.OSS_UPLOAD_SERVIE.equals(channel))
        {
            mUploadService=new OssUploadImpl();
        }

        // Any other channel, including null, yields null, so callers must check before use.
        return mUploadService;

    }
}
