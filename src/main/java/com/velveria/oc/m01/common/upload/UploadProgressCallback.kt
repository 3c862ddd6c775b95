/*
 * Watches the BOS transfer progress of one file. When a report shows the whole size sent, it asks
 * BosUploader to build the storage record. The certificate supplies the bucket name, objKey
 * becomes fileKey and the source file's name becomes fileName, and the resulting JSON goes to the
 * wrapped callback.
 */
package com.velveria.oc.m01.common.upload

import app.net.ResultCallback2
import com.baidubce.services.bos.callback.BosProgressCallback
import com.baidubce.services.bos.model.PutObjectRequest
import com.velveria.oc.m01.velnobex.bean.Ois3Response
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import java.io.File

class UploadProgressCallback(private val fileCertificate: Ois3Response,private
val objKey: String,private
val srcFile:File,private
val callback: ResultCallback2<String>):BosProgressCallback<PutObjectRequest>() {
     override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
         if (!PatchProxy.proxy(
                 arrayOf<Any?>(request,currentSize,totalSize), this, changeQuickRedirect, false, 5018398,
                 arrayOf<Class<*>>(PutObjectRequest::class.java, Long::class.java,Long::class.java),
                 Void.TYPE
             ).isSupported
         ) {
             AppLogger.debugForClass(BosUploader::class.java, "upload File onProgresscurrentSize=$currentSize:totalSize$totalSize")
             // For example, 5120 of 5120 builds the record, while 4096 of 5120 only logs. The
             // callback is reached once for each report where the two sizes match.
             if(totalSize == currentSize){
                //upload success
                AppLogger.debugForClass(BosUploader::class.java, "upload success")
                 BosUploader.saveRecord(BosUploader,fileCertificate.bucketName,objKey,srcFile.name,totalSize,callback)
             }
         }
     }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
    }
}
