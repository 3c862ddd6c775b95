/*
 * Implements LogUpload's three upload calls. A file path is handed to the UploadFile singleton and
 * answered at once with a result built from the local file. Runtime and offline log strings are
 * passed straight to a new LogHubUploadImpl, whose results and exceptions come back unchanged. The
 * class holds no fields, so calls share no state here.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.upload.LogUpload;
import com.prilania.fed.sdk.track.data.save.upload.UploadFile;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;

import java.io.File;
import java.util.List;

/**
 * 对象存储通道：文件（日志压缩包）交给 UploadFile，它申请上传凭证后传到凭证给出的桶；
 * 日志串不进对象存储，交给日志收集通道。
 */
public class OssUploadImpl extends LogUpload {

    /** key 为本地压缩包路径；上传在后台进行，结果给出对象名与字节数。 */
    @Override
    public PutObjResult uploadFile(Context ctx, String bucketName, String key) throws Exception {
        File file = new File(key);
        UploadFile.getInstance().uploadLogData(key);
        // The name and byte length are read from the local file; a missing file gives length 0.
        return new PutObjResult(file.getName(), file.length());
    }

    @Override
    public LogObjResult uploadRuntimeLogs(String jsonLogs, String logstore) throws Exception {
        return new LogHubUploadImpl().uploadRuntimeLogs(jsonLogs, logstore);
    }

    @Override
    public LogObjResult uploadOffLineLogs(List<String> jsonLogs, String logstore) throws Exception {
        return new LogHubUploadImpl().uploadOffLineLogs(jsonLogs, logstore);
    }
}
