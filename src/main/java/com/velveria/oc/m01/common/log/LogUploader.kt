/*
 * Zips chosen subfolders of the app's external "log" folder and uploads the archive to BOS object
 * storage, using temporary credentials from a certificate request. uploadLogNamed checks its input
 * and the storage state, records the chosen names, writes the zip and then asks UploadService for
 * a certificate. It returns the expected object key at once, before any upload happens.
 * CertificateCallback gets the reply on the main thread, reports it to the caller's callback and
 * hands the put to the executor. uploadFile checks the credentials, puts the zip and, on success,
 * deletes the uploaded logs and the zip. logPath, zipName, zipFilePath, uploadFiles and uploadAll
 * are set by uploadLogNamed and read later on other threads, so that call must come first.
 */
package com.velveria.oc.m01.common.log

import android.app.Application
import android.os.Environment
import android.text.TextUtils
import app.diagnostics.LogFileManager
import app.diagnostics.LogZipper
import app.net.ResultCallback2
import com.jalsania.apigetway.listener.BaseResponseListener
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.apigetway.utils.DeviceUtils2
import com.baidubce.BceClientException
import com.baidubce.BceServiceException
import com.baidubce.auth.DefaultBceSessionCredentials
import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.BosClientConfiguration
import com.baidubce.services.bos.callback.BosProgressCallback
import com.baidubce.services.bos.model.ObjectMetadata
import com.baidubce.services.bos.model.PutObjectRequest
import com.velveria.oc.m01.velnobex.bean.Ois3Response
import com.velveria.oc.m01.velnobex.uplode.UploadService
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LogUploader {

    /**
     * Gets true when a certificate reply succeeds and false when it fails; it never hears whether
     * the upload itself worked.
     */
    private var callback: ResultCallback2<Boolean?>? = null

    private val zipSuffix = ".zip"
    private val threadCount = 1

    /**
     * A single thread, so puts queued by successive certificate replies run one after another.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(
            threadCount!!)
    private lateinit var logPath: String
    private lateinit var zipName: String
    private lateinit var zipFilePath: String
    /**
     * Once set, every log entry counts as uploadable, and zipping and cleanup get it as isAll.
     */
    private var uploadAll = false
    private val uploadFiles = ArrayList<String>()
    private lateinit var context: Application

    /**
     * In all-mode every entry passes; otherwise only a selected name whose directory lists at
     * least one child does. Example: with uploadFiles ["net"], a "net" folder holding two files
     * gives true, "ui" gives false, and a plain file named "net" lists null, which gives false.
     */
    private fun hasLogFile(path: String): Boolean {
        if (uploadAll) {
            return uploadAll
        }
        if (uploadFiles.contains(path)) {
            val list = File(logPath + path).list() ?: return false
            return !list.isEmpty()
        }
        return false
    }

    inner class CertificateCallback(private val prefix: String) : BaseResponseListener<Ois3Response>() {
        override fun onSucceed(data: BaseResponse<Ois3Response>?) {
            // The key has the form prefix/deviceId/zipName, the same shape as the string
            // uploadLogNamed returns.
            val zip = prefix + "/" + DeviceUtils2.getDeviceId2(context) + "/" + zipName

            // The put is network I/O, so it is handed to the executor rather than run on the main
            // thread where this reply arrives.
            executor.execute({ uploadWithCertificate(zip, data) })
            // This is reported before the upload starts, so true only means a certificate was
            // obtained.
            if (callback != null) {
                callback!!.apply(true)
            }

        }

        override fun onFailed(data: BaseResponse<Ois3Response>?) {

            AppLogger.errorFormat("Apply onFail")
            if (callback != null) {
                callback!!.apply(false)
            }

        }


    }

    private fun uploadWithCertificate(zip: String, data: BaseResponse<Ois3Response>?) {
        uploadFile(zip, zipFilePath, data?.data)
    }

    /**
     * Clears the selected log data under path, or all of it when isAll is set, through
     * LogFileManager, then removes the zip.
     */
    private fun deleteLogData(path: String?, zipFile: String?, uploadFiles: ArrayList<String>, isAll: Boolean) {
        AppLogger.debugFormat("delLogData path：" + path + ",zipFile：" + zipFile + ",isAll：" + isAll)
        LogFileManager.cleanDir(path,uploadFiles,isAll)
        LogFileManager.deleteRecursively(File(zipFile))
    }

    /**
     * If no certificate data is given, it returns without uploading and leaves the zip and the
     * logs on disk.
     */
    private fun uploadFile(objKey: String, srcFile: String, data: Ois3Response?) {
        if (data == null) {
            AppLogger.errorFormat("fileCertificate is null ")
            return
        }
        AppLogger.debugForClass(
            LogUploader::class.java, "=== uploadFile start===")
        AppLogger.debugForClass(
            LogUploader::class.java,
            "uploadFile : objKey=$objKey, srcFile=$srcFile"
        )

        val getAccessKeyId = data.accessKeyId
        val getEndpoint = data.endpoint
        val getBucketName = data.bucketName

        AppLogger.debugForClass(
            LogUploader::class.java,
            "uploadFile : getAccessKeyId=$getAccessKeyId, getEndpoint=$getEndpoint, getBucketName=$getBucketName"
        )

        // Any empty credential field ends the method with no log line and no cleanup, so the zip
        // and the logs stay in place.
        if (TextUtils.isEmpty(data.accessKeyId)) {
            return
        }
        if (TextUtils.isEmpty(data.accessKeySecret)) {
            return
        }
        if (TextUtils.isEmpty(data.securityToken)) {
            return
        }
        if (TextUtils.isEmpty(data.endpoint)) {
            return
        }
        if (TextUtils.isEmpty(data.bucketName)) {
            return
        }

        try {

            val config = BosClientConfiguration()
            // Session credentials pair the key id and secret with the temporary security token
            // from the certificate.
            val userCredentials = DefaultBceSessionCredentials(
                data.accessKeyId, data.accessKeySecret,
                data.securityToken
            )
            config.credentials = userCredentials// 安全认证参数
            config.endpoint = data.endpoint

            val client = BosClient(config)

            val request =
                PutObjectRequest(data.bucketName, objKey, File(srcFile))
            val metadata = ObjectMetadata()
            metadata.contentType = "text/plain"
            request.objectMetadata = metadata
            request.progressCallback = object : BosProgressCallback<PutObjectRequest>() {
                override fun onProgress(
                    request: PutObjectRequest?, currentSize: Long,
                    totalSize: Long
                ) {
                    AppLogger.debugForClass(
                        LogUploader::class.java,
                        "upload File onProgresscurrentSize=$currentSize:totalSize$totalSize"
                    )
                }
            }

            val putObjectFromFileResponse = client.putObject(request)
            val eTag = putObjectFromFileResponse.eTag
            // The log data and the zip are deleted only once putObject returns without an error.
            deleteLogData(logPath,zipFilePath,uploadFiles,uploadAll)
            AppLogger.debugForClass(LogUploader::class.java, "upload success")
        } catch (e: BceServiceException) {
            AppLogger.errorFormat("上传失败" + e.message)
        } catch (e: BceClientException) {
            AppLogger.errorFormat("上传失败" + e.message)
        }

        AppLogger.debugForClass(LogUploader::class.java, "=== uploadFile end===")

    }

    /**
     * Requests a certificate for the log-folder prefix on a new thread and gives the reply to a
     * CertificateCallback with the same prefix, so the object key starts with the folder the
     * certificate was asked for.
     */
    private fun applyFileCertificate(logUpApi: DialTestService) {

        AppLogger.debugForClass(
            LogUploader::class.java,
            "===LogDataControlHelper applyFileCertificate start==="
        )
        // The certificate reply is observed on the main thread, and the upload itself is then
        // moved onto the executor.
        //申请日志文件夹的上传凭证
        UploadService.getInstance().requestUploadCertificate(2, "lixiangzhizao_app_log")
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CertificateCallback("lixiangzhizao_app_log"))
    }

    /**
     * 上传文件
     *
     * @return 上传后的对象路径，失败时为错误信息
     */
    @JvmOverloads
    fun uploadLog(application: Application, logUpApi: DialTestService, callback: ResultCallback2<Boolean?>?, vararg upFile: String): String {
        // fileName keeps its default, so the zip is named after the current time in milliseconds.
        return uploadLogNamed(application, logUpApi, callback = callback, upFile = *upFile)
    }

    /**
     * 上传文件
     *
     * @return 上传后的对象路径，失败时为错误信息
     */
    @JvmOverloads
    fun uploadLogNamed(context: Application, logUpApi: DialTestService, fileName: String = System.currentTimeMillis().toString(), callback: ResultCallback2<Boolean?>?, vararg upFile: String): String {
        // Kept in fields because CertificateCallback and uploadFile read them later, after this
        // call has returned.
        this.context = context
        this.callback = callback
        // With no names given, nothing is zipped and no certificate is requested.
        if (upFile.isEmpty()) {
            AppLogger.debugFormat("unset upload file")
            return "unset upload file"
        }
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            AppLogger.debugForClass(LogUploader::class.java, "===== 没有读写权限 =====")
            return "没有读写权限"
        }
        logPath = context.getExternalFilesDir(null)?.absolutePath + "/log/"
        for (uploadFile in upFile) {
            this.uploadFiles.add(uploadFile)
        }
        val logFile = File(logPath)
        AppLogger.debugForClass(LogUploader::class.java, "path = " + logPath)
        if (!logFile.exists()) {
            AppLogger.debugForClass(
                LogUploader::class.java,
                "===== 日志文件不存在 ====="
            )
            return "日志文件不存在"
        }
        // The name "all" switches to all-mode for the scan, the zip and the cleanup.
        if(uploadFiles.contains("all")) {
            uploadAll = true
        }
        val files = logFile.list() ?: null
        if (files == null) {
            AppLogger.debugForClass(LogUploader::class.java, "===== 没有要上报的日志文件 =====")
            return "没有要上报的日志文件"
        } else {
            // canUpload stays true only if no entry passes hasLogFile, and the first match ends
            // the scan. Example: entries ["net","ui"] with "ui" selected and not empty set it to
            // false at "ui", so the code goes on to zip.
            var canUpload = true
            for (file in files) {
                if (hasLogFile(file)) {
                    canUpload = false
                    break
                }
            }
            if(canUpload) {
                AppLogger.debugForClass(
                    LogUploader::class.java,
                    "===== 没有要上报的日志文件 ====="
                )
                return "没有要上报的日志文件"
            }
        }
        // For example "<millis>.zip", written in the external files folder next to "log/", not
        // inside it.
        zipName = fileName + zipSuffix!!
        zipFilePath = context.getExternalFilesDir(null)?.absolutePath + "/" + zipName
        try {
            // Any exception here aborts the call before a certificate is requested.
            LogZipper.zipLog(logPath, zipFilePath, uploadFiles,uploadAll)
        } catch (e: Exception) {
            AppLogger.errorFormat("upload file zip defeat")
            return "upload file zip defeat"
        }

        // This is asynchronous: the certificate reply and the upload both come after this method
        // has returned.
        applyFileCertificate(logUpApi)
        // It matches the key CertificateCallback builds, but it is returned even if the upload
        // later fails.
        return "lixiangzhizao_app_log/" + DeviceUtils2.getDeviceId2(context) + "/" + zipName
    }

}
