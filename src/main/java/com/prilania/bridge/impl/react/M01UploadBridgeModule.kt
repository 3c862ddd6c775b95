/*
 * Exposes native uploads to React Native: uploadAudio hands one local audio file to
 * UploadDispatcher, and uploadImage sends an optional video and a list of images through the
 * shared UploadManager. Before any upload starts, uploadImage registers an ImageUploadCallback as
 * the helper's listener, so that request's progress, video and image events all arrive there. A
 * local video goes first; onVideoUploaded submits it with a VideoUploadCallback, whose success
 * starts the image upload, and onImagesUploaded then answers JavaScript. One WritableMap gathers
 * the video and images entries along this chain, and each JavaScript callback gets an error
 * string, empty on success, followed by that map.
 */
package com.prilania.bridge.impl.react

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.velnobex.uplode.UploadConfig
import com.velveria.oc.m01.common.upload.UploadDispatcher
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.facebook.fbreact.specs.NativeLXUploadBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.Gson
import com.prilania.shell.react.module.LXAppBridgeModule
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import functions.ResultCallback
import logging.Logger

@ReactModule(name = "LXUploadBridgeModule")
class M01UploadBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXUploadBridgeModuleSpec(reactContext) {

    private fun generateImageBean(map: ReadableMap): UpLoadBean {
        // PatchProxy receives the arguments, their classes and the return class. When it reports
        // isSupported, its result is returned cast to UpLoadBean and the body below never runs.
        var patchResult = PatchProxy.proxy(
            arrayOf<Any>(map),
            this,
            changeQuickRedirect,
            false,
            307021353,
            arrayOf<Class<*>>(ReadableMap::class.java),
            UpLoadBean::class.java
        )
        if (patchResult.isSupported) {
            return patchResult.result as UpLoadBean
        }

        val upLoadBean = UpLoadBean()
        val imagesBeans = arrayListOf<UploadImageBean>()
        val images = map.getArray("images")
        // A missing images array gives size 0, so the bean gets an empty list.
        val size = images?.size() ?: 0

        for (i in 0 until size) {
            var imageUrl = images?.getString(i) ?: ""
            if (imageUrl.isNotBlank()) {
                imageUrl = imageUrl.removePrefix("file://")
                val imagesBean = UploadImageBean()

                // An http entry is treated as already uploaded: it keeps its address as both url
                // and key, and a single such entry puts the whole bean in edit mode.
                if (imageUrl.startsWith("http")) {
                    upLoadBean.isEditMode = true
                    imagesBean.url = imageUrl
                    imagesBean.key = imageUrl
                } else {
                    imagesBean.localurl = imageUrl
                    imagesBean.originUrl = imageUrl
                }
                imagesBeans.add(imagesBean)
            }
        }

        upLoadBean.imagesBeans = imagesBeans
        return upLoadBean
    }

    /**
     * Copies the cover, pixel and time fields from the video map into upLoadBean. Each key is read
     * only if present, so a missing key leaves that field null.
     */
    private fun uploadVideoBean(map: ReadableMap, upLoadBean: UpLoadBean, uploadType: Int) {
        var patchResult = PatchProxy.proxy(
            arrayOf<Any?>(map, upLoadBean, uploadType),
            this, changeQuickRedirect, false, 307021354,
            arrayOf<Class<*>>(
                ReadableMap::class.java,
                UpLoadBean::class.java,
                Int::class.javaPrimitiveType!!
            ), Void.TYPE
        )
        if (patchResult.isSupported) {
            return
        }
        val video = map.getMap("video")

        video?.let {
            val videoSurface = it.takeIf { it.hasKey("videoSurface") }
                ?.getString("videoSurface")
                ?.removePrefix("file://")

            upLoadBean.videoImgUrl = videoSurface

            upLoadBean.pixel = it.takeIf { it.hasKey("pixel") }?.getString("pixel")
            upLoadBean.videoTime = it.takeIf { it.hasKey("timeStr") }?.getString("timeStr")

            val videoUrl = it.takeIf { it.hasKey("value") }
                ?.getString("value")
                ?.removePrefix("file://")

            // Only a local video starts an upload. A missing value or an http address leaves
            // videoUrl unset and starts nothing.
            if (videoUrl != null && !videoUrl.startsWith("http")) {
                upLoadBean.videoUrl = videoUrl
                // The outcome reaches the listener that uploadImage registered beforehand, through
                // onVideoUploaded or onFail.
                UploadManager.getInstance().upload(upLoadBean, uploadType)
            }
        }
    }

    override fun uploadAudio(fileUrl: String, onComplete: Callback) {
        var patchResult = PatchProxy.proxy(
            arrayOf<Any?>(fileUrl, onComplete),
            this, changeQuickRedirect, false, 307021351,
            arrayOf<Class<*>>(String::class.java, Callback::class.java), Void.TYPE
        )
        if (patchResult.isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] uploadAudio fileUrl=$fileUrl")
        // currentActivity is null when no activity is attached, and the dispatcher needs one as
        // its context.
        val context = currentActivity
        // Both early exits answer JavaScript at once with a single null argument.
        if (context == null || fileUrl.isBlank()) {
            onComplete.invoke(null)
            return
        }
        // The prefix is stripped the same way as for images. AudioUploadCallback forwards the
        // resulting URL.
        UploadDispatcher.uploadAudio(context, fileUrl.removePrefix("file://"), AudioUploadCallback(onComplete))
    }

    /**
     * Rejects the request unless bucketType is present. If a video key exists, the video is
     * settled first and the images follow it; otherwise only the images are uploaded.
     */
    override fun uploadImage(info: ReadableMap, onComplete: Callback) {
        var patchResult = PatchProxy.proxy(
            arrayOf<Any?>(info, onComplete),
            this, changeQuickRedirect, false, 307021352,
            arrayOf<Class<*>>(ReadableMap::class.java, Callback::class.java), Void.TYPE
        )
        if (patchResult.isSupported) {
            return
        }

        Logger.info(TAG, "[RNBridage] uploadImage info=$info")
        if (!info.hasKey("bucketType")) {
            onComplete.invoke("参数错误", null)
            return
        }

        val bucketType = info.getInt("bucketType")
        val upLoadBean = UpLoadBean()
        val resultMap = Arguments.createMap()
        val uploadHelper = UploadManager.getInstance()
        // Called before every upload batch. VideoUploadCallback.onFileUrl calls it again before
        // its own image batch.
        UploadConfig.getInstance().prepare()
 
        // The listener must be set before any upload call, because the helper is a shared instance
        // and its events go to whichever listener was set last.
        uploadHelper.setImgCallBack(
            ImageUploadCallback(
                resultMap,
                onComplete,
                bucketType,
                uploadHelper,
                upLoadBean,
                info,
                this,
            )
        )

        if (info.hasKey("video")) {
            val video = info.getMap("video")
            val value = video?.getString("value")

            // A video map without a usable value fails with the still-empty resultMap.
            if (video == null || value.isNullOrBlank()) {
                onComplete.invoke("上传失败", resultMap)
                return
            }

            // An already uploaded video is reported as is; only the images still need uploading
            if (value.startsWith("http")) {
                val videoMap = Arguments.createMap().apply {
                    // orEmpty turns a missing videoId or cover into "", so JavaScript always
                    // receives all three keys.
                    putString("videoId", video.getString("videoId").orEmpty())
                    putString("videoImageUrl", video.getString("videoSurface").orEmpty())
                    putString("videoUrl", value)
                }
                resultMap.putMap("video", videoMap)

                val images = info.getArray("images")
                if (images != null && images.size() > 0) {
                    // The uploading-images flag is set right before every uploadImages call in
                    // this class.
                    uploadHelper.setUploadingImages(true)
                    uploadHelper.uploadImages(generateImageBean(info), bucketType, false)
                } else {
                    // With no images left to upload, the request answers at once with only the
                    // video entry.
                    onComplete.invoke("", resultMap)
                }
            } else {
                // The answer then comes from the listener chain: onVideoUploaded, then
                // VideoUploadCallback.
                uploadVideoBean(info, upLoadBean, bucketType)
            }
            return
        }

        // With neither a video nor an images key, nothing can be uploaded, so the request fails
        // with a null map.
        if (info.hasKey("images")) {
            val images = info.getArray("images")
            if (images != null && images.size() > 0) {
                uploadHelper.setUploadingImages(true)
                uploadHelper.uploadImages(generateImageBean(info), bucketType, false)
            } else {
                onComplete.invoke("", resultMap)
            }
        } else {
            onComplete.invoke("参数错误", null)
        }
    }

    /**
     * Holds one request's state: the shared resultMap, the JavaScript callback, the bucket type
     * and the original info. The helper and module are kept so the video chain can start the image
     * batch later.
     */
    class ImageUploadCallback(
        private val resultMap: WritableMap,
        private val callback: Callback,
        private val bucketType: Int,
        private val helper: UploadManager,
        private val bean: UpLoadBean,
        private val info: ReadableMap,
        private val module: M01UploadBridgeModule,
    ) : UploadManager.ImageUploadCallBack {

        override fun onProgress(progress: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(progress), this, changeQuickRedirect,
                    false, 307021358, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE
                ).isSupported
            ) return

            // Progress is forwarded only when the app bridge module is registered. Otherwise the
            // update is dropped.
            val bridge = module.reactApplicationContext
                .getNativeModule(LXAppBridgeModule::class.java)
            if (bridge != null) {
                val params = Arguments.createMap().apply {
                    putInt("progress", progress)
                    // The event type depends only on whether the request carried a video key, not
                    // on which upload is reporting progress.
                    putString("type", if (info.hasKey("video")) "type_draft_video" else "type_draft_normal")
                }
                bridge.emitEvent("publishUploadChanged", params)
            }
        }

        override fun onImagesUploaded(
            imagesBeans: List<UploadImageBean>,
            imgs: String,
            imgList: List<String>,
            localImgList: String
        ) {
            var patchResult = PatchProxy.proxy(
                arrayOf(imagesBeans, imgs, imgList, localImgList),
                this, changeQuickRedirect, false, 307021356,
                arrayOf<Class<*>>(
                    List::class.java, String::class.java, List::class.java, String::class.java
                ), Void.TYPE
            )
            if (patchResult.isSupported) {
                return
            }

            // For the two delete bucket types each image is reported by its url; for any other
            // bucket type it is reported by its key, in imagesBeans order.
            val imagesArray = Arguments.createArray().apply {
                imagesBeans.forEach { bean ->
                    pushString(
                        if (bucketType == UploadConfig.BUCKET_TYPE_FEED_DELETE ||
                            bucketType == UploadConfig.BUCKET_TYPE_COMMENT_DELETE
                        ) bean.url else bean.key
                    )
                }
            }
            resultMap.putArray("images", imagesArray)
            // The full bean list is also sent as one JSON string, so JavaScript can read fields
            // that the images array leaves out.
            resultMap.putString("imagesBeans", Gson().toJson(imagesBeans))
            callback.invoke("", resultMap)
        }

        override fun onImageUploadRequired() {}

        override fun onFail(response: BaseResponse<Any>?, msg: String?) {
            var patchResult = PatchProxy.proxy(
                arrayOf<Any?>(response, msg), this, changeQuickRedirect, false, 307021359,
                arrayOf<Class<*>>(BaseResponse::class.java, String::class.java), Void.TYPE
            )
            if (patchResult.isSupported) {
                return
            }
            // The error goes out with resultMap, which may already hold a video entry from an
            // earlier step.
            callback.invoke("上传失败", resultMap)
        }

        override fun onPublishSucceed(response: BaseResponse<Any>?) {}

        override fun onVideoUploaded(videoId: String, imageUrl: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(videoId, imageUrl), this, changeQuickRedirect,
                    false, 307021357,
                    arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE
                ).isSupported
            ) return

            // videoId and imageUrl are passed on so the final video entry can carry them along
            // with the URL that submitVideo returns.
            helper.uploadVideoWithCallback(
                videoId, imageUrl, bean, VideoUploadCallback(
                    callback, resultMap, info, helper, module, bucketType, videoId, imageUrl,
                )
            )
        }

        /**
         * Finishes the video step. On success it records the video in resultMap and then either
         * starts the images or answers JavaScript.
         */
        class VideoUploadCallback(
            private val callback: Callback,
            private val resultMap: WritableMap,
            private val info: ReadableMap,
            private val helper: UploadManager,
            private val module: M01UploadBridgeModule,
            private val bucketType: Int,
            private val videoId: String,
            private val imageUrl: String
        ) : UploadManager.MediaUrlCallBack {

            override fun onFileUrl(videoUrl: String) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(videoUrl), this, changeQuickRedirect,
                        false, 307021361, arrayOf<Class<*>>(String::class.java), Void.TYPE
                    ).isSupported
                ) return

                resultMap.putMap(
                    "video", Arguments.createMap().apply {
                        putString("videoId", videoId)
                        putString("videoImageUrl", imageUrl)
                        putString("videoUrl", videoUrl)
                    }
                )
                // Rereads images from the original info rather than from the helper, so the same
                // list uploadImage received is used.
                val images = info.getArray("images")
                if (images != null && images.size() > 0) {
                    // prepare runs again because this batch starts in a later callback, after the
                    // video upload.
                    UploadConfig.getInstance().prepare();
                    helper.setUploadingImages(true)
                    helper.uploadImages(module.generateImageBean(info), bucketType, false)
                } else {
                    callback.invoke("", resultMap)
                }
            }

            override fun onFail(response: BaseResponse<Any>?, msg: String?) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(response, msg), this, changeQuickRedirect,
                        false, 307021360,
                        arrayOf<Class<*>>(BaseResponse::class.java, String::class.java), Void.TYPE
                    ).isSupported
                ) return

                // Reports failure with whatever resultMap holds at this point.
                callback.invoke("上传失败", resultMap)
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Passes the uploaded audio URL, which may be null, to JavaScript as the only callback
     * argument.
     */
    class AudioUploadCallback(private val callback: Callback) : ResultCallback<String> {
        override fun apply(audioUrl: String?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(audioUrl), this, changeQuickRedirect,
                    false, 307021355,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE
                ).isSupported
            ) return

            callback.invoke(audioUrl)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Log tag used by both bridge methods.
         */
        private const val TAG = "M01UploadBridgeModule"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
