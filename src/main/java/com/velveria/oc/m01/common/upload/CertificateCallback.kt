/*
 * Bridges the credential reply to the upload. apply receives the Ois3Response, possibly null, and
 * queues uploadWhenReady on BosUploader's executor. There the object key is built from
 * UploadService's upload directory for the response plus the file name, and the file goes to
 * BosUploader.uploadFile with the caller's string callback. A null response reaches that callback
 * as null.
 */
package com.velveria.oc.m01.common.upload

import app.net.ResultCallback2
import com.velveria.oc.m01.velnobex.bean.Ois3Response
import com.velveria.oc.m01.velnobex.uplode.UploadService
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.io.File

/**
 * * 自定义上传回调
 *
 */
class CertificateCallback(private val localFile: File,private val callback: ResultCallback2<String>) : ResultCallback2<Ois3Response> {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
        /**
         * Lives in the companion so the queued Runnable needs only the captured values; its
         * PatchProxy call passes null and true where the instance methods pass this and false.
         */
        private fun uploadWhenReady(response: Ois3Response?, localFile: File, callback: ResultCallback2<String>) {
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(response,localFile,callback),
                    null,
                    changeQuickRedirect,
                    true,
                    5018400,
                    arrayOf(
                        Ois3Response::class.java,
                        File::class.java,
                        ResultCallback2::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                response?.let {
                    // For example, if getUploadDir returns "a/b" and the file is rec.m4a, the
                    // object key becomes "a/b/rec.m4a".
                    val ois = UploadService.getInstance().getUploadDir(response) + "/" + localFile.name
                    BosUploader.uploadFile(BosUploader,ois, localFile, response, callback)
                } ?: callback.apply(null)
            }
        }
    }

    override fun apply(response: Ois3Response?) {
        if (!PatchProxy.proxy(
                arrayOf(
                    response
                ),
                this,
                changeQuickRedirect,
                false,
                5018399,
                arrayOf(Ois3Response::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // Moving to the executor keeps the upload off the main thread, where UploadCallback
            // delivers this call.
            BosUploader.getExecutor().execute(Runnable{
                CertificateCallback.uploadWhenReady(response, localFile, callback)
            })
        }
    }
}
