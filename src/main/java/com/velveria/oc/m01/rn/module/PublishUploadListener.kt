/*
 * Relays UploadManager upload events to React Native during publishing. When images finish, it
 * writes images and imagesBeans into the shared result map and invokes the JS callback with an
 * empty first argument. When a video finishes, it starts a further upload whose
 * PublishUploadCallback receives the same result, params, module, type and callback. Progress is
 * sent out as a publishUploadChanged event.
 */
package com.velveria.oc.m01.rn.module

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.velnobex.uplode.BaiduUploadManager
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.RNInitHelper
import com.prilania.android.util.java.JsonUtils2

class PublishUploadListener(
    private val type: Int?,
    private val result: WritableMap,
    private val callback: Callback?,
    private val upLoadBean: UpLoadBean,
    private val params: ReadableMap,
    private val module: LXNativeRNModule
) : UploadManager.ImageUploadCallBack {

    override fun onVideoUploaded(videoId:String,imageUrl:String) {
        // The video id and cover URL go on to a second upload step, and its callback carries this
        // listener's state.
        UploadManager.getInstance().uploadVideoWithCallback(
            videoId, imageUrl,
            upLoadBean,
            PublishUploadCallback(
                videoId, imageUrl,
                result, params, module, type, callback
            )
        )
    }

    override fun onFail(response: BaseResponse<Any?>, msg : String) {
        callback!!.invoke("上传失败", result)
    }

    override fun onImagesUploaded(
        imagesBeans: List<UploadImageBean>,
        imgs: String,
        imgList: List<String>,
        localImgList: String
    ) {
        val array = Arguments.createArray()
        for (imageBean in imagesBeans) {
            // Public and VOD types report each image's url; any other type, including null,
            // reports its key.
            if (null != type && type == BaiduUploadManager.typePublic) {
                array.pushString(imageBean.url)
            } else if (null != type && type == BaiduUploadManager.typeVod) {
                array.pushString(imageBean.url)
            } else {
                array.pushString(imageBean.key)
            }
        }
        result.putArray("images", array)
        result.putString("imagesBeans", JsonUtils2.toJsonString(imagesBeans))
        callback!!.invoke("", result)
    }

    override fun onProgress(progress: Int) {
        val natives: WritableMap = Arguments.createMap()
        natives.putInt("progress", progress)
        // The draft type depends only on whether params contain a video key, whatever that key's
        // value is.
        natives.putString("type", if(params.hasKey("video")) "type_draft_video" else "type_draft_normal")
        RNInitHelper.sendEventToRN("publishUploadChanged", natives)
    }

    override fun onPublishSucceed(response: BaseResponse<Any?>) {

    }

    override fun onImageUploadRequired() {
    }
}
