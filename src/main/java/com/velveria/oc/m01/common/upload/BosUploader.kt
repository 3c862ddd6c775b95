/*
 * Uploads a local file to Baidu Object Storage and hands back a JSON record of the stored object.
 * upload checks the path, then fetchUploadCredentials asks UploadService for temporary
 * credentials. UploadCallback and CertificateCallback carry them to uploadToBucket on the
 * single-thread EXECUTOR, where BosClient.putObject sends the file. UploadProgressCallback calls
 * saveRecord once the reported size reaches the total, and createRecord passes the JSON to the
 * caller's callback. Each failure handled along the path ends in callback.apply(null).
 */
package com.velveria.oc.m01.common.upload

import android.content.Context
import android.text.TextUtils
import app.net.ResultCallback2
import com.jalsania.community.entity.requestbody.RecordReq
import com.baidubce.BceClientException
import com.baidubce.BceServiceException
import com.baidubce.auth.DefaultBceSessionCredentials
import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.BosClientConfiguration
import com.baidubce.services.bos.model.PutObjectRequest
import com.velveria.oc.m01.velnobex.bean.Ois3Response
import com.velveria.oc.m01.velnobex.uplode.UploadService
import com.velveria.oc.m01.common.log.DialTestService
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * * 百度对象存储上传工具
 *
 */
object BosUploader {
    /**
     * Passed to PatchProxy.proxy at the start of each method, which skips that method's body when
     * the result reports isSupported.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private val POOL_SIZE = 1
    /**
     * With one thread, uploads queued by CertificateCallback run one at a time, in the order they
     * were submitted.
     */
    private val EXECUTOR = Executors.newFixedThreadPool(POOL_SIZE)
    fun getExecutor():ExecutorService{
        return EXECUTOR
    }
    /**
     * Used as the folder when requesting credentials and as both fileFolder and identify in the
     * record.
     */
    const val APP_FOLDER = "lixiangzhizao_app"
    /**
     * Public entry to the private uploadToBucket; callers in this code pass BosUploader itself as
     * uploader.
     */
    fun uploadFile(uploader: BosUploader, objKey: String, srcFile: File, response: Ois3Response, callback: ResultCallback2<String>){
        uploader.uploadToBucket(objKey,srcFile,response,callback)
    }

    fun saveRecord(uploader: BosUploader,bucketName:String,fileKey: String, fileName: String, fileSize: Long,callback: ResultCallback2<String>){
        uploader.createRecord(bucketName,fileKey,fileName,fileSize,callback)
    }
    /**
     * Reached on the executor thread, which it occupies for the whole transfer.
     */
    private fun uploadToBucket(objKey: String, srcFile: File, response: Ois3Response, callback: ResultCallback2<String>) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(objKey,srcFile,response,callback), this, changeQuickRedirect, false, 5018402,
                arrayOf<Class<*>>(String::class.java, File::class.java,Ois3Response::class.java,ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            AppLogger.debugForClass(BosUploader::class.java, "=== uploadFile start===")
            val srcFileP = srcFile.toString()
            AppLogger.debugForClass(BosUploader::class.java, "uploadFile : objKey=$objKey, srcFile=$srcFileP")
            //AccessKeyId,
            val ak: String? = response.accessKeyId
            //Endpoint,
            val endpoint: String? = response.endpoint
            //BucketName
            val bucketName: String? = response.bucketName
            //临时授权信息
            AppLogger.debugForClass(BosUploader::class.java,"uploadFile : getAccessKeyId=$ak, getEndpoint=$endpoint, getBucketName=$bucketName")
            // All five credential fields must be non-empty before a client is built. A missing
            // securityToken alone sends null to the callback and stops the upload.
            if (TextUtils.isEmpty(response.accessKeyId) || TextUtils.isEmpty(response.accessKeySecret) || TextUtils.isEmpty(response.securityToken)
                || TextUtils.isEmpty(response.endpoint) || TextUtils.isEmpty(response.bucketName)) {
                callback.apply(null)
                return
            }
            try {
                val config = BosClientConfiguration()
                config.credentials = DefaultBceSessionCredentials(response.accessKeyId, response.accessKeySecret, response.securityToken)
                config.endpoint = response.endpoint
                val client = BosClient(config)

                val request = PutObjectRequest(response.bucketName, objKey, srcFile)
                // Success is reported from this progress callback, not from putObject's return
                // value. The JSON record reaches the callback only when a progress report has
                // currentSize equal to totalSize.
                val progressCallback = UploadProgressCallback(response,objKey,srcFile,callback)
                request.progressCallback = progressCallback
                val putObjectResponse = client.putObject(request)
                val eTag = putObjectResponse.eTag
            } catch (e: BceServiceException) {
                AppLogger.errorFormat("上传失败"+e.message)
                callback.apply(null)
            } catch (e: BceClientException) {
                AppLogger.errorFormat("上传失败"+e.message)
                callback.apply(null)
            }
            AppLogger.debugForClass(BosUploader::class.java, "=== uploadFile end===")
        }
    }

    /**
     * Builds the record synchronously on the calling thread, which is the upload thread when
     * reached from UploadProgressCallback; nothing is sent over the network here.
     */
    private fun createRecord(bucketName:String,fileKey: String, fileName: String, fileSize: Long,callback: ResultCallback2<String>) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(bucketName,fileKey,fileName,fileSize,callback), this, changeQuickRedirect, false, 5018403,
                arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java,Long::class.java,ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            val request = RecordReq()
            request.fileFolder = APP_FOLDER
            request.identify = APP_FOLDER
            request.bucketType = 2
            request.storageType = 4
            request.bucketName = bucketName
            request.fileKey = fileKey
            request.fileName = fileName
            request.fileSize = fileSize.toInt()
            val jsonStr = JsonUtils2.toJsonString(request)
            AppLogger.debugForClass(BosUploader::class.java, "录音上传的东西 $jsonStr")
            // The caller receives the serialized RecordReq, not the eTag or a URL.
            callback.apply(jsonStr)
        }
    }

    /**
     * Returns null at once for an empty path or a file that does not exist. Otherwise it returns
     * immediately, and every later outcome is reported from the executor thread.
     */
    fun upload(context: Context, url: String, callback: ResultCallback2<String>) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(context,url,callback), this, changeQuickRedirect, false, 5018401,
                arrayOf<Class<*>>(Context::class.java, String::class.java,ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            if (url.isEmpty()) {
                callback.apply(null)
                return
            }
            val localFile = File(url)
            if (!localFile.exists()) {
                callback.apply(null)
                return
            }
            //先获取上传凭证
            fetchUploadCredentials(CertificateCallback(localFile, callback))
        }

    }


    /**
     * 获取上传的凭证
     */
    private fun fetchUploadCredentials(callback: ResultCallback2<Ois3Response>) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(callback), this, changeQuickRedirect, false, 5018404,
                arrayOf<Class<*>>(ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // The reply is observed on the main thread; CertificateCallback then moves the upload
            // back off it onto EXECUTOR.
            val result = UploadService.getInstance()
            result.requestUploadCertificate(2, APP_FOLDER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UploadCallback(callback))
        }
    }

}
