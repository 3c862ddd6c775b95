package com.velveria.oc.m01.rn.module

import com.jalsania.apigetway.response.BaseResponse
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * Second step of a video publish upload: once the video's media URL is known, it answers the RN
 * callback with the video id, cover and URL in the same result map PublishUploadListener fills.
 */
class PublishUploadCallback(
    private val videoId: String,
    private val imageUrl: String,
    private val result: WritableMap,
    private val params: ReadableMap,
    private val module: LXNativeRNModule,
    private val type: Int?,
    private val callback: Callback?
) : UploadManager.MediaUrlCallBack {

    override fun onFileUrl(url: String?) {
        result.putString("videoId", videoId)
        result.putString("videoSurface", imageUrl)
        result.putString("videoUrl", url)
        callback?.invoke("", result)
    }

    override fun onFail(response: BaseResponse<Any>?, errorMessage: String?) {
        callback?.invoke(errorMessage ?: "上传失败", result)
    }
}
