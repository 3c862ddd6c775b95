/*
 * Packs selected subfolders of a log directory into a timestamped zip, gets temporary storage
 * credentials, and uploads the zip to a BOS bucket. uploadLogs checks the input, stores the
 * selection in shared fields, builds the zip and starts an asynchronous credential request. It
 * returns the object key at once. ApplyCallback receives the credentials on the main thread and
 * hands the upload to a single-thread executor. There uploadFile sends the zip and, only on
 * success, cleans the selected logs and deletes the zip. The callback reads the lateinit fields
 * when it runs, so it sees the values of the latest call.
 */
package com.velveria.oc.m01.common.log

import android.app.Application
import android.os.Environment
import android.text.TextUtils
import app.diagnostics.LogZipper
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
import app.diagnostics.LogFileManager
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LogUploader2 {
    private var uploadAll = false//一键上传全部日志
    private lateinit var logPath: String //日志文件路径
    /**
     * Replaced with the requested names on each call.
     */
    private val uploadFiles = ArrayList<String>() //要上传的文件名
    private lateinit var zipFilePath: String //本地需要上传的压缩包路径
    private lateinit var context: Application
    private lateinit var zipName: String
    private val zipSuffix = ".zip"
    private val threadCount: Int = 1 //线程池中线程的数量
    /**
     * With one thread, uploads run one after another in the order the callbacks submit them.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(threadCount)

    /**
     * Returns true for every name when "all" was requested. Otherwise the name must be selected
     * and its folder under logPath must list at least one entry. logPath is joined without a
     * separator, so it must end in one: "/logs/" plus "net" gives "/logs/net".
     */
    private fun hasLogFiles(path: String): Boolean {
        if (uploadAll) {
            return uploadAll
        }
        if (uploadFiles.contains(path)) {
            val file = File(logPath + path)
            val list = file.list()
            return list != null && list.isNotEmpty()
        }
        return false
    }

    /**
     * Runs after a successful upload. cleanDir gets the same selection the zip was built from, and
     * then the uploaded zip itself is deleted.
     */
    private fun zipLogs(logPath: String, zipFile: String, uploadFiles: ArrayList<String>, uploadAll: Boolean) {
        LogFileManager.cleanDir(logPath, uploadFiles, uploadAll)
        LogFileManager.deleteRecursively(File(zipFile))
    }

    /**
     * A null certificate, or an empty key, secret, token, endpoint or bucket, ends the method with
     * no upload and no cleanup. Service or client errors are only logged, so the logs and the zip
     * stay in place.
     */
    private fun uploadFile(objectKey: String, uploadFile: String, fileCertificate: Ois3Response?) {
        if (fileCertificate == null) {
            AppLogger.errorFormat("fileCertificate is null ")
            return
        }
        AppLogger.debugFormat("uploadFile : getAccessKeyId="+fileCertificate.getAccessKeyId()+", getEndpoint="+fileCertificate.getEndpoint()+", getBucketName="+
                fileCertificate.getBucketName())
        if (!TextUtils.isEmpty(fileCertificate.getAccessKeyId())
                && !TextUtils.isEmpty(fileCertificate.getAccessKeySecret())
                && !TextUtils.isEmpty(fileCertificate.getSecurityToken())
                && !TextUtils.isEmpty(fileCertificate.getEndpoint())
                && !TextUtils.isEmpty(fileCertificate.getBucketName())) {

            /**
             * 构建BosClientConfiguration。
             */
            try {

                val configuration = BosClientConfiguration()
                // 以下使用sts动态生成的临时授权
                configuration.setCredentials(DefaultBceSessionCredentials(
                        fileCertificate.getAccessKeyId(), fileCertificate.getAccessKeySecret(),
                        fileCertificate.getSecurityToken()))

                configuration.setEndpoint(fileCertificate.getEndpoint())

                val client = BosClient(configuration)

                val bucketName = fileCertificate.getBucketName()
                val key = objectKey
                val file = File(uploadFile)
                val putObjectRequest = PutObjectRequest(bucketName, key, file)

                val metadata = ObjectMetadata()
                metadata.setContentType("text/plain")
                putObjectRequest.setObjectMetadata(metadata)

                val progressCallback = object : BosProgressCallback<PutObjectRequest>() {
                    override fun onProgress(request: PutObjectRequest?, bytesWritten: Long, totalSize: Long) {
                        if (totalSize == bytesWritten) {
                            // Every byte is written; the selected log files and the local zip
                            // are deleted only once putObject returns without an error.
                        }
                    }
                }
                putObjectRequest.setProgressCallback(progressCallback)
                // putObject blocks this executor thread until the upload completes or throws, so
                // the cleanup below runs only after a completed upload.
                val putObjectFromFileResponse = client.putObject(putObjectRequest)
                val eTag = putObjectFromFileResponse.getETag()
                // Locks the same list that uploadLogs refills, so a new selection cannot replace
                // it while cleanup reads it.
                synchronized(uploadFiles) {
                    zipLogs(logPath, uploadFile, uploadFiles, uploadAll)
                }
            } catch (e: BceServiceException) {
                AppLogger.errorFormat("上传失败" + e.message)
            } catch (e: BceClientException) {
                AppLogger.errorFormat("上传失败" + e.message)
            }
        }
    }


    /**
     * The request runs on a new thread, and its result is delivered on the main thread to
     * ApplyCallback. The callback's prefix matches the one uploadLogs uses for the key it returns.
     */
    private fun applyUploadToken(logUpApi: DialTestService) {
        UploadService.getInstance().requestUploadCertificate(2, "lixiangzhizao_app_log")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ApplyCallback("lixiangzhizao_app_log", this))
    }


    /**
     * The checks run in order, and each returns a message: no names given, storage not mounted,
     * missing log directory, nothing to upload, zip failure. Otherwise the zip is built
     * synchronously and the upload goes on in the background, so the returned key does not mean
     * the upload succeeded.
     */
    fun uploadLogs(context: Application, logUpApi:DialTestService ,logPath: String, zipPath: String, vararg upFile: String):String {
        this.context = context
        if (upFile.isEmpty()) {
            AppLogger.errorFormat("unset upload file")
            return "unset upload file"
        }
        //判断是否有读写权限
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return "没有读写权限"
        }
        this.logPath = logPath
        //获取要上传的日志文件
        synchronized(uploadFiles) {
            uploadFiles.clear()
            uploadAll = false
            upFile.forEach {
                uploadFiles.add(it)
            }
        }

        //日志文件不存在
        val logPathFile = File(this.logPath)
        if (!logPathFile.exists()) {
            return "日志文件不存在"
        }

        //指定压缩包生成路径，没有则创建
        val zipPathFile = File(zipPath)
        if (!zipPathFile.exists()) {
            zipPathFile.mkdir()
        }

        // "all" anywhere in the list selects every entry of the log directory, both for the check
        // below and for the zip.
        if (uploadFiles.contains("all")) {
            uploadAll = true
        }
        //判断是否需要上传的文件夹
        var noUploadFiles = true;
        val fileList = logPathFile.list()
        // Only top-level entries are examined, and the loop stops at the first one hasLogFiles
        // accepts.
        for (s in fileList) {
            if (hasLogFiles(s)) {
                noUploadFiles = false
                break
            }
        }
        if (noUploadFiles) {
            return "没有要上报的日志文件"
        }
        //创建zip包
        zipName = System.currentTimeMillis().toString() + zipSuffix
        zipFilePath = zipPath + zipName
        try {
            LogZipper.zipLog(this.logPath, zipFilePath, uploadFiles, uploadAll)
        } catch (e: Exception) {
            AppLogger.errorFormat("upload file zip defeat")
            AppLogger.logException(e)
            return "upload file zip defeat"
        }

        applyUploadToken(logUpApi)
        // Built the same way as in ApplyCallback: prefix, device id and zip name, separated by
        // slashes.
        val dirName = "lixiangzhizao_app_log/" + DeviceUtils2.getDeviceId2(this.context) + "/"
        val objKay = dirName + this.zipName
        return objKay
    }


    /**
     * dirName is the object prefix. The uploader's context, zipName and zipFilePath are read when
     * the callback runs, not when the request was made.
     */
    class ApplyCallback(private val dirName: String, private val uploader: LogUploader2) : BaseResponseListener<Ois3Response>() {

        override fun onSucceed(response: BaseResponse<Ois3Response>?) {
            val objKay = dirName + "/" + DeviceUtils2.getDeviceId2(uploader.context) + "/" + uploader.zipName
            val zipFile = uploader.zipFilePath
            uploader.executor.execute {
                // zipName and zipFilePath are read together above, so the key and the file match.
                uploader.uploadFile(objKay, zipFile,response?.data)
            }
        }

        /**
         * After a failure nothing is uploaded or cleaned, and the zip stays in zipPath.
         */
        override fun onFailed(response: BaseResponse<Ois3Response>?) {
            AppLogger.errorFormat("Apply onFail")
        }

    }
}
