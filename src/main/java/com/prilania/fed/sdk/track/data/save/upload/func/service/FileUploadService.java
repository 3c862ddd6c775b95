/*
 * Defines the plug-in contract for file upload. isServiceImpl reports whether an implementation
 * answers to a service name, setStorage supplies the object store, and uploadFile turns a request
 * into a result.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.service;

import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.Storage;

/** 文件上传服务插件：先 setStorage，再 uploadFile。 */
public interface FileUploadService {
    boolean isServiceImpl(String serviceName);

    void setStorage(Storage storage) throws Exception;

    PutObjResult uploadFile(PutObjRequest request) throws Exception;
}
