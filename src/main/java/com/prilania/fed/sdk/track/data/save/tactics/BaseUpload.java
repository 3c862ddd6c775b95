/*
 * Abstract log storage that gives subclasses two upload services, looked up from ServiceFactory by
 * the service names in Constants, and requires each subclass to report an int status.
 */
package com.prilania.fed.sdk.track.data.save.tactics;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.upload.Constants;
import com.prilania.fed.sdk.track.data.save.upload.LogUpload;
import com.prilania.fed.sdk.track.data.save.upload.ServiceFactory;

public abstract class BaseUpload extends BaseLogStorage{
    protected LogUpload mOSS = ServiceFactory.getLogUploadService(Constants.OSS_UPLOAD_SERVIE);
    protected LogUpload mLogHub = ServiceFactory.getLogUploadService(Constants.LOG_COLLECT_SERVIE);

    public BaseUpload(Dao dao) {
        super(dao);
    }

    public abstract int getStatus();

}
