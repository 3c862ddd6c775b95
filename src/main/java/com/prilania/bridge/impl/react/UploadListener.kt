/*
 * Turns the callbacks of one upload into a single result handed to onResult. UploadListener
 * listens to UploadManager, and once a video is uploaded it asks UploadManager.uploadVideoWithCallback for the
 * playable URL, passing a VideoUrlCallback that builds the final VideoUploadResult. Both objects
 * share the caller's `completed` flag, so onResult fires at most once across every error and
 * success path. Each override first offers its arguments to PatchProxy and skips its own body when
 * that call reports isSupported.
 */
package com.prilania.bridge.impl.react

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import upload.UploadContext
import upload.VideoUploadResult

/**
 * All constructor values are only held and passed on; `completed` is shared with the caller and
 * with the nested VideoUrlCallback, so setting it anywhere stops every later result.
 */
internal class UploadListener(
    private val uploadHelper: UploadManager,
    private val bean: UpLoadBean,
    private val completed: AtomicBoolean,
    private val onResult: (VideoUploadResult?, Throwable?) -> Unit,
    private val uploadContext: UploadContext
) : UploadManager.ImageUploadCallBack {
    /**
     * Read by every PatchProxy.proxy call in this class; it stays null unless something assigns
     * it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Image results are not forwarded: after the proxy check the body is empty, so only the video
     * path reaches onResult.
     */
    override fun onImagesUploaded(
        imagesBeans: List<UploadImageBean>,
        imgs: String,
        imgList: List<String>,
        localImgList: String
    ) {

        if (PatchProxy.proxy(
                arrayOf(
                    imagesBeans, imgs, imgList, localImgList
                ), this, changeQuickRedirect, false, 307021165, arrayOf(
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) return
    }


    /**
     * Start, progress and raw-response events are ignored and never touch `completed`.
     */
    override fun onImageUploadRequired() {
    }

    override fun onVideoUploaded(videoId: String, imageUrl: String) {
        if (PatchProxy.proxy(
                arrayOf(
                    videoId, imageUrl
                ), this, changeQuickRedirect, false, 307021166, arrayOf(
                    String::class.java,
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) return
        // videoId and imageUrl are copied into the callback because MediaUrlCallBack.onFileUrl
        // only receives the URL, yet the final JSON needs all three values.
        uploadHelper.uploadVideoWithCallback(
            videoId,
            imageUrl,
            bean,
            VideoUrlCallback(completed, onResult, uploadContext, videoId, imageUrl)
        )
    }

    override fun onProgress(percent: Int) {
    }

    override fun onPublishSucceed(baseResponse: BaseResponse<Any>?) {
    }

    override fun onFail(reason: BaseResponse<Any>?, msg: String?) {
        if (!PatchProxy.proxy(
                arrayOf(reason, msg),
                this,
                changeQuickRedirect,
                false,
                307021167,
                arrayOf(BaseResponse::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // compareAndSet lets only the first finisher report. That is this onFail,
            // VideoUrlCallback.onFail or VideoUrlCallback.onFileUrl; later calls do nothing. A
            // null msg becomes "Upload failed".
            if (completed.compareAndSet(false, true)) {
                onResult(null, IllegalStateException(msg ?: "Upload failed"))
            }
        }
    }

    /**
     * Handles the second stage: the URL lookup for an uploaded video. It reports through the same
     * flag and callback as its outer listener.
     */
    private class VideoUrlCallback(
        private val completed: AtomicBoolean,
        private val onResult: (VideoUploadResult?, Throwable?) -> Unit,
        private val uploadContext: UploadContext,
        private val videoId: String,
        private val imageUrl: String
    ) : UploadManager.MediaUrlCallBack {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFail(response: BaseResponse<Any>?, msg: String?) {

            if (!PatchProxy.proxy(
                    arrayOf(response, msg),
                    this,
                    changeQuickRedirect,
                    false,
                    307021168,
                    arrayOf(BaseResponse::class.java, String::class.java),
                    Void.TYPE
                ).isSupported
            ) {

                // Same once-only guard as the outer onFail, so an upload error followed by a URL
                // error yields one failure.
                if (completed.compareAndSet(false, true)) {
                    onResult(null, IllegalStateException(msg ?: "Upload failed"))
                }
            }
        }

        override fun onFileUrl(videoUrl: String) {
            if (!PatchProxy.proxy(
                    arrayOf(
                        videoUrl
                    ), this, changeQuickRedirect, false, 307021169, arrayOf(
                        String::class.java
                    ), Void.TYPE
                ).isSupported
            ) {

                if (completed.compareAndSet(false, true)) {
                    // For videoId "v1", imageUrl "i.jpg" and videoUrl "u.mp4" this builds
                    // {"videoId":"v1","videoImageUrl":"i.jpg","videoUrl":"u.mp4"}, passed as
                    // rawResponse.
                    val response = JSONObject().apply {
                        put("videoId", videoId)
                        put("videoImageUrl", imageUrl)
                        put("videoUrl", videoUrl)
                    }
                    // taskInfo is read from uploadContext at completion time, not when the
                    // callback was created.
                    onResult(
                        VideoUploadResult(
                            videoUrl = videoUrl,
                            rawResponse = response,
                            taskInfo = uploadContext.taskInfo
                        ),
                        null
                    )
                }
            }

        }
    }
}
