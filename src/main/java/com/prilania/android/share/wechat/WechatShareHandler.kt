/*
 * Shares a ShareBean to WeChat as an image, a mini program, a video or a web page link, chosen in
 * share. Each path first loads the share image through ShareHelper.loadShareBitmap. On a read
 * error it posts a failure result and calls onComplete, and WeChat is never contacted. Otherwise
 * it builds a SendMessageToWX.Req and picks the chat or timeline scene from shareType. It then
 * registers a WechatResponseHandler with WXEntryActivity, and only after that sends the request
 * through WechatApiHolder. The handler unregisters itself on the first SendMessageToWX.Resp, posts
 * the result, shows a toast and passes a status string to onComplete.
 */
package com.prilania.android.share.wechat

import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.share.R
import com.velveria.oc.m01.wxapi.WXEntryActivity
import com.facebook.react.bridge.Callback
import com.prilania.android.share.bean.ShareBean
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.share.utils.BitmapCompressor
import com.prilania.android.share.utils.ShareHelper
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.BlurBitmapUtil
import com.prilania.android.util.android.LXEnvConfigManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import logging3.AppLogger
import share.ShareHandler
import java.io.File
import java.util.Date

/**
 * When onComplete is non-null it receives "success", "failure" or "cancelled". It is not called at
 * all when WeChat answers with an error code that onResp only logs.
 */
class WechatShareHandler(val activity: BaseSupportActivity, val onComplete: Callback?) : ShareHandler {
    companion object {
        /**
         * Log tag used both here and in WechatResponseHandler.
         */
        const val TAG = "WechatShareHandler"
        /**
         * Passed to grantFileUriPermission so that this package gets read access to the cached
         * image file.
         */
        private const val WECHAT_PACKAGE_NAME = "com.tencent.mm"
    }

    /**
     * Joins type, the current time in milliseconds and channel, e.g. "webpage" + 123456 +
     * "WeixinSession" gives "webpage123456WeixinSession".
     */
    private fun createTransaction(type: String, channel: String): String {
        return "$type${System.currentTimeMillis()}$channel"
    }

    /**
     * Creates a fresh handler for each share, carrying shareType so the result is reported under
     * that type. Callers register it before sendReq, so it is already in place when the response
     * arrives.
     */
    private fun registerResponseListener(shareType: String) {
        val wechatResponseHandler = WechatResponseHandler(shareType, this)
        WXEntryActivity.register(wechatResponseHandler)
    }

    /**
     * A nested rather than an inner class, so it keeps an explicit reference to the share handler
     * in order to reach onComplete.
     */
    class WechatResponseHandler(private val shareType: String, private val handler: WechatShareHandler) :
        IWXAPIEventHandler {
        /**
         * Incoming requests are only logged and need no reply here.
         */
        override fun onReq(baseReq: BaseReq?) {
            AppLogger.info(TAG, "onReq $baseReq")
        }

        override fun onResp(baseResp: BaseResp?) {
            // Any other response type is ignored, and this handler stays registered.
            if (baseResp !is SendMessageToWX.Resp) {
                return
            }
            // Unregisters before handling the response, so each registration reports at most one
            // result.
            WXEntryActivity.unregister(this)
            val resp = baseResp
            val transaction = resp.transaction
            AppLogger.info(TAG, "onResp $baseResp,transaction:$transaction")
            // -5 and -4 are treated as failure, -2 as cancelled and 0 as success. Each of these
            // posts a ShareResult, shows a toast with the same string and calls onComplete. Any
            // other code is only logged.
            when (resp.errCode) {
                -5, -4 -> {
                    val stringId = R.string.share_result_defeat
                    ShareHelper.postShareResult(
                        ShareResult(
                            "failure",
                            AppContextHolder.getContext().getString(stringId),
                            shareType
                        )
                    )
                    ToastUtils.showShortCenteredRes(stringId)
                    handler.onComplete?.invoke("failure")
                }
                -2 -> {
                    val stringId = R.string.share_result_cancel
                    ShareHelper.postShareResult(
                        ShareResult(
                            "cancelled",
                            AppContextHolder.getContext().getString(stringId),
                            shareType
                        )
                    )
                    ToastUtils.showShortCenteredRes(stringId)
                    handler.onComplete?.invoke("cancelled")
                }
                0 -> {
                    val stringId = R.string.share_result_success
                    ShareHelper.postShareResult(
                        ShareResult(
                            "success",
                            AppContextHolder.getContext().getString(stringId),
                            shareType
                        )
                    )
                    ToastUtils.showShortCenteredRes(stringId)
                    handler.onComplete?.invoke("success")
                }
                else -> {
                    AppLogger.error(TAG, "onResp errCode:${resp.errCode}")
                }
            }
        }
    }

    /**
     * Shares a link as a web page with title, description and a 150 by 150 thumbnail.
     */
    private fun shareWechat(shareData: ShareBean) {
        ShareHelper.loadShareBitmap(shareData.shareImgUrl) { bitmap, isReadError ->
            // 读取图片失败，直接走失败流程
            if (isReadError) {
                ShareHelper.postShareResult(
                    ShareResult(
                        "failure",
                        AppContextHolder.getContext().getString(R.string.share_result_defeat),
                        shareData.shareType ?: ""
                    )
                )
                onComplete?.invoke("failure")
                return@loadShareBitmap
            }
            val webUrl = WXWebpageObject()
            webUrl.webpageUrl = shareData.shareUrl
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = webUrl
            wxMediaMessage.title = shareData.shareTitle
            wxMediaMessage.description = shareData.shareDes
            // Relies on loadShareBitmap passing a non-null bitmap whenever isReadError is false;
            // otherwise the !! throws.
            wxMediaMessage.thumbData = BitmapCompressor.compressToBytes(bitmap!!, 150, 150, 32)

            val req = SendMessageToWX.Req()
            // The channel part is "WeixinSession" even for timeline shares. The response handler
            // only logs the transaction.
            req.transaction = createTransaction("webpage", "WeixinSession")
            req.message = wxMediaMessage
            // 支持会话、朋友圈分享
            req.scene = if (shareData.shareType == "WeixinSession") {
                SendMessageToWX.Req.WXSceneSession
            } else if (shareData.shareType == "WeixinTimeline") {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
            // 注册回调，执行分享
            if (shareData.shareType != null) {
                registerResponseListener(shareData.shareType!!)
            } else {
                registerResponseListener("WeixinSession")
            }
            // getApi(true) builds a new IWXAPI right before the request is sent.
            WechatApiHolder.getApi(true).sendReq(req)
        }
    }

    /**
     * Shares the bare image: it saves the bitmap as a cache PNG named with the current time,
     * grants WeChat access to the file and sends that path.
     */
    private fun shareWechatImage(shareData: ShareBean) {
        ShareHelper.loadShareBitmap(shareData.shareImgUrl) { bitmap, isReadError ->
            // 读取图片失败，直接走失败流程
            if (isReadError) {
                ShareHelper.postShareResult(
                    ShareResult(
                        "failure",
                        AppContextHolder.getContext().getString(R.string.share_result_defeat),
                        shareData.shareType ?: ""
                    )
                )
                onComplete?.invoke("failure")
                return@loadShareBitmap
            }
            // 存储到本地文件
            val shareImage = ShareHelper.getShareCachePath("share_image_${Date().time}.png")
            // The save result is only logged, and the share goes ahead even if writing the file
            // failed.
            val bitmapSaveResult = BlurBitmapUtil.saveBitmapToFile(bitmap, shareImage)
            // 生成 Uri 授权
            val grantWechatImagePath =
                ShareHelper.grantFileUriPermission(AppContextHolder.getContext(), File(shareImage), WECHAT_PACKAGE_NAME)
            AppLogger.info(
                TAG, "shareWechatImage bitmapSaveResult:$bitmapSaveResult,shareImage:$shareImage"
            )
            val imageUrl = WXImageObject()
            imageUrl.imagePath = grantWechatImagePath
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = imageUrl
            val req = SendMessageToWX.Req()
            // Image shares use the "img" prefix in the transaction.
            req.transaction = createTransaction("img", "WeixinSession")
            req.message = wxMediaMessage
            // 支持会话、朋友圈分享
            req.scene = if (shareData.shareType == "WeixinSession") {
                SendMessageToWX.Req.WXSceneSession
            } else if (shareData.shareType == "WeixinTimeline") {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
            // 注册回调，执行分享
            if (shareData.shareType != null) {
                registerResponseListener(shareData.shareType!!)
            } else {
                registerResponseListener("WeixinSession")
            }
            WechatApiHolder.getApi(true).sendReq(req)
        }
    }

    /**
     * Shares a mini program card. The type and user name come from the environment config; the
     * page path comes from shareMinProUrl and the web page URL from shareUrl.
     */
    private fun shareWechatProgram(shareData: ShareBean) {
        ShareHelper.loadShareBitmap(shareData.shareImgUrl) { bitmap, isReadError ->
            // 读取图片失败，直接走失败流程
            if (isReadError) {
                ShareHelper.postShareResult(
                    ShareResult(
                        "failure",
                        AppContextHolder.getContext().getString(R.string.share_result_defeat),
                        shareData.shareType ?: ""
                    )
                )
                onComplete?.invoke("failure")
                return@loadShareBitmap
            }
            val miniProgram = WXMiniProgramObject()
            miniProgram.webpageUrl = shareData.shareUrl
            // Throws if the config entry is missing (the !!) or is not an integer string
            // (NumberFormatException from toInt), before anything is registered or sent.
            miniProgram.miniprogramType = LXEnvConfigManager.getInstance().getConfig("share.weixinMiniprogramType")!!.toInt()
            miniProgram.userName = LXEnvConfigManager.getInstance().getConfig("share.weixinMiniProgramUserName")
            miniProgram.path = shareData.shareMinProUrl
            // 小程序信息和缩略图同时存在
            val wxMediaMessage = WXMediaMessage(miniProgram)
            wxMediaMessage.title = shareData.shareTitle
            wxMediaMessage.description = shareData.shareDes
            // The mini program thumbnail is requested at 512 by 512, larger than the 150 by 150
            // used for links and videos.
            wxMediaMessage.thumbData = BitmapCompressor.compressToBytes(bitmap!!, 512, 512, 32)
            val req = SendMessageToWX.Req()
            req.transaction = createTransaction("miniProgram", "WeixinSession")
            req.message = wxMediaMessage
            // 支持会话、朋友圈分享
            req.scene = if (shareData.shareType == "WeixinSession") {
                SendMessageToWX.Req.WXSceneSession
            } else if (shareData.shareType == "WeixinTimeline") {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
            // 注册回调，执行分享
            if (shareData.shareType != null) {
                registerResponseListener(shareData.shareType!!)
            } else {
                registerResponseListener("WeixinSession")
            }
            WechatApiHolder.getApi(true).sendReq(req)
        }
    }

    /**
     * Shares a video by URL with a 150 by 150 thumbnail. Unlike the link and mini program paths,
     * it sets no title or description.
     */
    private fun shareVideo(shareData: ShareBean) {
        ShareHelper.loadShareBitmap(shareData.shareImgUrl) { bitmap, isReadError ->
            // 读取图片失败，直接走失败流程
            if (isReadError) {
                ShareHelper.postShareResult(
                    ShareResult(
                        "failure",
                        AppContextHolder.getContext().getString(R.string.share_result_defeat),
                        shareData.shareType ?: ""
                    )
                )
                onComplete?.invoke("failure")
                return@loadShareBitmap
            }

            val video = WXVideoObject()
            video.videoUrl = shareData.videoUrl

            // 视频信息和缩略图同时存在
            val wxMediaMessage = WXMediaMessage(video)
            wxMediaMessage.thumbData = BitmapCompressor.compressToBytes(bitmap!!, 150, 150, 32)
            val req = SendMessageToWX.Req()
            // Video shares reuse the "img" transaction prefix.
            req.transaction = createTransaction("img", "WeixinSession")
            req.message = wxMediaMessage
            // 支持会话、朋友圈分享
            req.scene = if (shareData.shareType == "WeixinSession") {
                SendMessageToWX.Req.WXSceneSession
            } else if (shareData.shareType == "WeixinTimeline") {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
            // 注册回调，执行分享
            if (shareData.shareType != null) {
                registerResponseListener(shareData.shareType!!)
            } else {
                registerResponseListener("WeixinSession")
            }
            WechatApiHolder.getApi(true).sendReq(req)
        }
    }

    /**
     * The checks run in order. Missing content goes to an image share. A mini program is chosen
     * only when shareType is exactly "WeixinSession". Next comes a video URL, and everything else
     * is a link share. For example, mini program data with shareType "WeixinTimeline" and no video
     * URL ends in shareWechat as a link.
     */
    override fun share(shareData: ShareBean) {
        if (ShareHelper.hasNoShareContent(shareData)) {
            // 无分享内容，纯分享图片到微信
            shareWechatImage(shareData)
        } else if (shareData.shareType == "WeixinSession" && ShareHelper.isMiniProgramShare(shareData)) {
            // 分享小程序
            shareWechatProgram(shareData)
        } else if (ShareHelper.hasVideoUrl(shareData)) {
            // 分享视频到微信
            shareVideo(shareData)
        } else {
            // 分享链接到微信
            shareWechat(shareData)
        }

    }
}
