/*
 * Turns UploadManager's image upload events into one (VideoUploadResult?, Throwable?) callback.
 * onFail and onImagesUploaded both compete for the done flag that the caller passes in, so once either
 * has reported, every later report is dropped. Start, progress, video and completion events do
 * nothing. Only the first uploaded image is turned into a result.
 */
package com.prilania.bridge.impl.react

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.helper.uplode.UploadManager
import model.UploadContext
import model.VideoUploadResult
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

// The callback is delivered at most once; [done] guards it.
class UploadImageCallback(
    private val done: AtomicBoolean,
    private val callback: (VideoUploadResult?, Throwable?) -> Unit,
    private val context: UploadContext,
) : UploadManager.ImageUploadCallBack {
    override fun onFail(response: BaseResponse<Any?>?, message: String?) {
        if (done.compareAndSet(false, true)) {
            // A null message falls back to a generic "Upload failed" text.
            callback(null, IllegalStateException(message ?: "Upload failed"))
        }
    }

    override fun onImageUploadRequired() {}

    override fun onVideoUploaded(
        videoId: String,
        imageUrl: String,
    ) {
    }

    override fun onProgress(position: Int) {
    }

    override fun onImagesUploaded(
        imagesBeans: List<UploadImageBean>,
        imgs: String,
        imgList: MutableList<String>,
        localImgList: String,
    ) {
        // An empty image list counts as a failure, and the early return skips building the result
        // even if done was already set.
        val image = imagesBeans.firstOrNull() ?: run {
            if (done.compareAndSet(false, true)) {
                callback(null, IllegalStateException("Upload failed"))
            }
            return
        }
        // rawResponse is filled from the first image's fields before done is checked. The typed
        // fields below turn null or blank strings into null through orEmpty and takeIf.
        val rawResponse =
            JSONObject().apply {
                put("url", image.url)
                put("objectKey", image.key)
                put("bucketName", image.bucketName)
                put("fileName", image.fileName)
                put("size", image.size)
            }
        if (done.compareAndSet(false, true)) {
            callback(
                VideoUploadResult(
                    cosUrl = image.url.orEmpty().takeIf { it.isNotBlank() },
                    objectKey = image.key.orEmpty().takeIf { it.isNotBlank() },
                    bucketName = image.bucketName.orEmpty().takeIf { it.isNotBlank() },
                    fileSize = image.size.toLong(),
                    providerCode = context.providerCode(),
                    rawResponse = rawResponse,
                ),
                null,
            )
        }
    }

    override fun onPublishSucceed(response: BaseResponse<Any?>?) {}
}
