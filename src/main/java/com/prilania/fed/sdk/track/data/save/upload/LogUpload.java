/*
 * Defines an abstract upload channel with three entry points: one file to a bucket under a key,
 * one runtime JSON log string, or a list of offline JSON strings, each sent to a named logstore.
 * Each method may throw.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;

import java.util.List;

/**
 * 日志上传通道（ServiceFactory 按名字给出）：整个文件上传到对象存储，或把日志串交给日志收集。
 */
public abstract class LogUpload {

    public abstract PutObjResult uploadFile(Context ctx, String bucketName, String key) throws Exception;

    public abstract LogObjResult uploadRuntimeLogs(String jsonLogs, String logstore) throws Exception;

    public abstract LogObjResult uploadOffLineLogs(List<String> jsonLogs, String logstore) throws Exception;
}
