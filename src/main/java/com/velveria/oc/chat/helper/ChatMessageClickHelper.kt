/*
 * Turns a click on a chat message into the matching action: opening a preview screen, posting an
 * image, video or route event on the EventBus default bus, or fetching the attachment first and
 * acting once the fetch completes. NIM attachments are fetched through
 * MsgService.downloadAttachment, where DownloadFileCallback runs a follow-up ResultCallback2 only
 * on success. Custom HX attachments are fetched by DownloadManager into their localPath, and their
 * listeners preview on success. Image and video previews are not started here: startImagePreview
 * and startVideoPreview post beans tagged "IMG_INTENT" and "VIDEO_INTENT" for a subscriber to
 * open. The reply helpers keep one ReplyInfo per message uuid in PrivateChatHelper, so a draft is
 * restored when the same message is replied to again.
 */
package com.velveria.oc.chat.helper

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.net.ResultCallback2
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.chat.util.BitmapUtils
import com.velveria.oc.m01.bean.ImgVideoBean
import com.velveria.oc.m01.bean.VideoBean
import com.velveria.oc.m01.chat.AMapNavigateActivity
import com.velveria.oc.m01.chat.helper.PrivateChatHelper
import com.velveria.oc.m01.chat.model.ReplyInfo
import com.velveria.oc.m01.chat.widget.ChatInputWidget
import com.velveria.oc.m01.common.service.IAppModuleService
import com.velveria.oc.m01.utils.FileUtils
import com.velveria.oc.m01.yx.chat.ChatLiEmojiPreviewActivity
import com.velveria.oc.m01.yx.chat.ChatTextPreviewActivity
import com.velveria.oc.m01.yx.custom.EmojiAttachment
import com.velveria.oc.m01.yx.custom.HXImageAttachment
import com.velveria.oc.m01.yx.custom.HXVideoAttachment
import com.velveria.oc.m01.yx.custom.LocationAttachment
import com.velveria.oc.m01.yx.custom.ShareAttachment
import com.hyphenate.helpdesk.R
import com.prilania.android.download.DownloadManager
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.msg.MsgService
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import logging3.AppLogger
import org.simple.eventbus.EventBus

/**
 * Holds no fields of its own; any state a pending download needs lives in the callback or listener
 * instance created for that click.
 */
object ChatMessageClickHelper {
    /**
     * 消息列表的消息点击
     *
     * @param activity Activity 操作当前的位置和预览消息需要Activity的上下文
     * @param message IMMessage 当前需要操作的消息
     * @param isShowTextLongClickDialog Boolean 是否展示当前的文本消息的操作
     * @param callback ResultCallback2<Any>  回调
     */
    fun onMessageClick(
        activity: Activity?,
        message: IMMessage,
        isShowTextLongClickDialog: Boolean, callback: ResultCallback2<Any>
    ) {
        // Dispatches on the code from ImMessageTypes. Unknown, tip, audio and notification codes
        // only log, and a code with no branch does nothing.
        when (ImMessageTypes.getImMessageType(message)) {
            //None 未知类型
            ImMessageTypes.UNKNOWN -> {
                AppLogger.debugFormat("CHAT 点击了未知类型")
            }
            //文本
            ImMessageTypes.TEXT -> {
                AppLogger.debugFormat("CHAT 点击了文本类型")
                // The text preview opens only when the caller passes the flag; otherwise a text
                // click just logs.
                if (isShowTextLongClickDialog) {
                    val intent = Intent(activity, ChatTextPreviewActivity::class.java)
                    intent.putExtra("im_preview_text", message.content)
                    activity?.startActivity(intent)
                    // Called after startActivity so the fade applies to the launch just made.
                    activity?.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            }
            //提示 系统消息
            ImMessageTypes.TIP -> {
                AppLogger.debugFormat("CHAT 点击了提示类型")
            }
            //图片
            ImMessageTypes.IMAGE -> {
                AppLogger.debugFormat("CHAT 点击了图片类型")
                // A stored file needs both the transferred status and a non-empty path; otherwise
                // the full file is fetched and PreviewImageCallback opens the preview after
                // success.
                if (isAttachmentDownloaded(message)) {
                    previewImageAttachment(message, false)
                } else {
                    downloadAttachment2(message, PreviewImageCallback(message))
                }
            }
            //音频
            ImMessageTypes.AUDIO -> {
                AppLogger.debugFormat("CHAT 点击了音频类型")
            }
            //视频
            ImMessageTypes.VIDEO -> {
                AppLogger.debugFormat("CHAT 点击了视频类型")
                // The cast relies on the type code matching the attachment class; a mismatch
                // throws ClassCastException before anything is logged.
                val attachment = message.attachment as VideoAttachment
                if (isAttachmentDownloaded(message)) {
                    // A null thumbPath becomes an empty string because startVideoPreview takes
                    // non-null Strings.
                    startVideoPreview(
                        attachment.thumbPath ?: "",
                        attachment.path
                    )
                } else {
                    AppLogger.debugFormat("CHAT 下载前 message" + (message.attachment as VideoAttachment).path)
                    // Once this download succeeds, VideoDownloadCallback reports 1 to the caller's
                    // callback instead of opening the preview, so the caller decides what happens
                    // next.
                    downloadAttachment2(
                        message,
                        VideoDownloadCallback(attachment, message, callback)
                    )
                }
            }
            // 位置
            ImMessageTypes.LOCATION -> {
                AppLogger.debugFormat("CHAT 点击了位置类型")
                val attachment = message.attachment as LocationAttachment
                // The coordinates, address and building name are passed through unchanged as
                // extras for the navigation screen.
                val intent = Intent(activity, AMapNavigateActivity::class.java)
                intent.putExtra("lat", attachment.lat)
                intent.putExtra("lng", attachment.lng)
                intent.putExtra("address", attachment.address)
                intent.putExtra("buildName", attachment.building)
                activity?.startActivity(intent)
            }
            // 通知
            ImMessageTypes.NOTIFICATION -> {
                AppLogger.debugFormat("CHAT 点击了通知类型")
            }
            //分享 分享卡片消息
            ImMessageTypes.SHARE -> {
                AppLogger.debugFormat("CHAT 点击了分享类型")
                val shareAttachment = message.attachment as ShareAttachment
                //这里的实际内容是路由地址的完整url
                val url = shareAttachment.shareWebURL
                // TextUtils.isEmpty covers both null and "", so an empty share card posts nothing
                // on the "ROUTER_INTENT" tag.
                if (!TextUtils.isEmpty(url)) {
                    EventBus.getDefault()
                        .post(url, "ROUTER_INTENT")
                }
            }
            //表情
            ImMessageTypes.EMOTION -> {
                AppLogger.debugFormat("CHAT 点击了表情包类型")
                // Uses the same flag as text messages; a null attachment is skipped by the check
                // below.
                if (isShowTextLongClickDialog) {
                    //点击预览
                    val emojiAttachment = message.attachment as EmojiAttachment?
                    if (emojiAttachment != null) {
                        val intent = Intent(activity, ChatLiEmojiPreviewActivity::class.java)
                        intent.putExtra("im_preview_expression", emojiAttachment.emojiId)
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                }
            }

            //自定义 HX图片 发出的或本地已有文件时预览，否则下载后预览
            ImMessageTypes.HX_IMAGE -> {
                AppLogger.debugFormat("CHAT 点击了HX图片类型")
                val imageAttachment = message.attachment as HXImageAttachment
                // Outgoing images preview straight away without checking that localPath exists;
                // startImagePreview falls back to url when localPath is empty.
                if (message.direct == MsgDirectionEnum.Out) {
                    startImagePreview(
                        imageAttachment.localPath,
                        imageAttachment.thumbLocalPath,
                        imageAttachment.url, false
                    )
                } else {
                    // Incoming images with a file on disk preview at once; otherwise the url is
                    // fetched into localPath and HXImageDownloadListener previews that same path
                    // on success.
                    if (FileUtils.isFileExists(imageAttachment.localPath)) {
                        startImagePreview(
                            imageAttachment.localPath,
                            imageAttachment.thumbLocalPath,
                            imageAttachment.url, false
                        )
                    } else {
                        DownloadManager.getInstance().startDownloadFromPath(
                            imageAttachment.url,
                            imageAttachment.localPath,
                            HXImageDownloadListener(imageAttachment)
                        )
                    }
                }
            }

            //自定义 环信视频 如果已经下载了 预览视频，否则下载
            ImMessageTypes.HX_VIDEO -> {
                AppLogger.debugFormat("CHAT 点击了环信视频类型")
                val videoAttachment = message.attachment as HXVideoAttachment
                // The emptiness check runs first so an empty path never reaches the file check; a
                // failed check fetches url into localPath and HXVideoDownloadListener previews on
                // success.
                if (videoAttachment.localPath.isNotEmpty() && FileUtils.isFileExists(
                        videoAttachment.localPath
                    )
                ) {
                    AppLogger.debugFormat("CHAT localPath文件是否存在：" + FileUtils.isFileExists(videoAttachment.localPath))
                    AppLogger.debugFormat("CHAT videoAttachment.thumbLocalPath：" + videoAttachment.thumbLocalPath)
                    AppLogger.debugFormat("CHAT videoAttachment.thumb：" + videoAttachment.thumb)
                    startVideoPreview(videoAttachment.thumb, videoAttachment.localPath)
                } else {
                    DownloadManager.getInstance().startDownloadFromPath(
                        videoAttachment.url,
                        videoAttachment.localPath,
                        HXVideoDownloadListener(videoAttachment)
                    )
                }
            }
            // pdf
            ImMessageTypes.FILE -> {
                AppLogger.debugFormat("CHAT 点击了pdf类型")
                val fileAttachment = message.attachment as FileAttachment
                // The cast throws if the route returns null or an object of another type; on
                // success the file url is handed to saveToken.
                val appService = ARouter.getInstance()
                    .build("/moduleApp/feature/serviceEntrance")
                    .navigation() as IAppModuleService
                appService.saveToken(
                    fileAttachment.url
                )
            }
        }
    }

    /**
     * Passing false asks the SDK for the full attachment rather than its thumbnail; the result
     * arrives through DownloadFileCallback.
     */
    private fun downloadAttachment2(message: IMMessage, callback: ResultCallback2<Void?>) {
        val msgService: MsgService =
            NIMClient.getService<MsgService>(MsgService::class.java)
        msgService.downloadAttachment(message, false)
            .setCallback(DownloadFileCallback(callback))
    }

    /**
     * ImageAttachment and VideoAttachment both extend FileAttachment, so the cast covers the image
     * and video branches; for example, status transferred with an empty path still returns false
     * and triggers a new download.
     */
    private fun isAttachmentDownloaded(message: IMMessage): Boolean {
        return (message.attachStatus == AttachStatusEnum.transferred
                && !TextUtils.isEmpty((message.attachment as FileAttachment).path))
    }

    /**
     * The attachment is read when this runs, so when called from PreviewImageCallback it reflects
     * the message after the download; every caller here passes false for isGif.
     */
    private fun previewImageAttachment(
        message: IMMessage,
        isGif: Boolean
    ) {
        val attachment = message.attachment as ImageAttachment
        startImagePreview(attachment.path, attachment.thumbPath, attachment.url, isGif)
    }

    private fun startImagePreview(
        p: String?,
        tp: String?,
        u: String?,
        isGif: Boolean
    ) {
        AppLogger.debugFormat("CHAT goImgPreviewActivity path:$p")
        AppLogger.debugFormat("CHAT goImgPreviewActivity thumbPath:$tp")
        AppLogger.debugFormat("CHAT goImgPreviewActivity url:$u")
        // A non-empty local path wins, else the remote url is used: with p empty and u set, the
        // preview shows u. tp is only logged, and the GIF check below is only logged too, while
        // the caller's isGif is what goes into the bean.
        val previewPath = if (!TextUtils.isEmpty(p)) p else u
        AppLogger.debugFormat("CHAT goImgPreviewActivity previewPath:$previewPath")
        AppLogger.debugFormat("CHAT goImgPreviewActivity previewPath is gif:${BitmapUtils.isGifImage(previewPath)}")

        val imgVideoBean = ImgVideoBean()
        imgVideoBean.imgUrl = previewPath
        imgVideoBean.video = false
        imgVideoBean.isGif = isGif
        imgVideoBean.content = ""
        // The bean is marked as a non-video with empty content; whichever subscriber listens on
        // "IMG_INTENT" opens the preview.
        EventBus.getDefault()
            .post(imgVideoBean, "IMG_INTENT")
    }

    /**
     * Follow-up for image downloads; holds the message so the preview reads its attachment only
     * after the fetch has finished.
     */
    class PreviewImageCallback(private val message: IMMessage) : ResultCallback2<Void?> {
        override fun apply(t: Void?) {
            ChatMessageClickHelper.previewImageAttachment(message, false)
        }
    }

    /**
     * Only onSuccess forwards to the wrapped callback; failure and exception just log, so the
     * follow-up never runs and the click produces no visible result.
     */
    class DownloadFileCallback(private val callback: ResultCallback2<Void?>?) :
        RequestCallback<Void?> {
        override fun onSuccess(v: Void?) {
            AppLogger.debugFormat("CHAT downloadFile onSuccess")
            if (this.callback != null) {
                this.callback.apply(v)
            }
        }

        override fun onFailed(code: Int) {
            AppLogger.debugFormat("CHAT downloadFile onFailed: $code")
        }

        override fun onException(throwable: Throwable) {
            AppLogger.debugFormat("CHAT downloadFile onException")
        }
    }

    /**
     * Captures the attachment so the preview on success uses the same thumb and localPath the
     * download was started with; start and progress only log.
     */
    class HXVideoDownloadListener(private val attachment: HXVideoAttachment) :
        DownloadManager.DownloadListener {
        override fun onSuccess() {
            AppLogger.debugFormat("CHAT onSuccess")
            AppLogger.debugFormat("CHAT localPath文件是否存在：" + FileUtils.isFileExists(attachment.localPath))
            ChatMessageClickHelper.startVideoPreview(attachment.thumb, attachment.localPath)
        }

        override fun onFailure(cause: String) {
            AppLogger.debugFormat("CHAT onFailure")
        }

        override fun onProgress(progress: Int) {
            AppLogger.debugFormat("CHAT onProgress:%s", progress)
        }

        override fun onStart() {
            AppLogger.debugFormat("CHAT onStart")
        }
    }

    /**
     * Mirror of the video listener for HX images: on success it previews the downloaded localPath,
     * with url as fallback when localPath is empty.
     */
    class HXImageDownloadListener(private val attachment: HXImageAttachment) :
        DownloadManager.DownloadListener {
        override fun onSuccess() {
            AppLogger.debugFormat("CHAT onSuccess")
            AppLogger.debugFormat("CHAT localPath文件是否存在：" + FileUtils.isFileExists(attachment.localPath))
            ChatMessageClickHelper.startImagePreview(
                attachment.localPath,
                attachment.thumbLocalPath,
                attachment.url, false
            )
        }

        override fun onFailure(cause: String) {
            AppLogger.debugFormat("CHAT onFailure")
        }

        override fun onProgress(progress: Int) {
            AppLogger.debugFormat("CHAT onProgress:%s", progress)
        }

        override fun onStart() {
            AppLogger.debugFormat("CHAT onStart")
        }
    }

    /**
     * Public so the download listener and outside callers can reuse it; the thumb goes into imgUrl
     * and the video path into videoUrl, tagged "VIDEO_INTENT".
     */
    fun startVideoPreview(thumbPath: String, videoPath: String) {
        val videoBean = VideoBean()
        videoBean.videoUrl = videoPath
        videoBean.imgUrl = thumbPath
        EventBus.getDefault()
            .post(videoBean, "VIDEO_INTENT")
    }

    /**
     * Runs after a NIM video download succeeds; it logs the path held in the captured attachment
     * and the one on the message's current attachment, then reports completion to the caller.
     */
    class VideoDownloadCallback(
        private val attachment: VideoAttachment, private val message: IMMessage,
        private val callback: ResultCallback2<Any>
    ) :
        ResultCallback2<Void?> {
        override fun apply(t: Void?) {
            AppLogger.debugFormat("CHAT 下载后 videoAttachment" + attachment.path)
            AppLogger.debugFormat("CHAT 下载后 message" + (message.attachment as VideoAttachment).path)
            callback.apply(1)
        }
    }

    /**
     * 设置回复的文本
     * */
    fun setReplyText(
        activity: Activity?,
        replyInfo: ReplyInfo?,
        message: IMMessage,
        messageSenderNickname: String,
        chatInputWidget: ChatInputWidget
    ) {
        // Updates the reply banner only when the cached reply targets this same message (matching
        // uuid); the banner is the nickname, a colon and the hd_reply_msg_null string.
        if (replyInfo?.message != null) {
            if (message.uuid == replyInfo.message?.uuid) {
                chatInputWidget.setReplyInfo(
                    ("${messageSenderNickname}:${activity?.getString(R.string.hd_reply_msg_null)}")
                )
            }
        }
    }

    /**
     * 回复消息
     * */
    fun replyToMessage(
        activity: Activity?,
        message: IMMessage,
        msgSenderNickname: String,
        isShowIcon: Boolean,
        tempInput: String,
        chatInputWidget: ChatInputWidget,
    ) {
        // The first reply to a message creates a ReplyInfo with empty text and caches it by uuid,
        // so later calls for that uuid find it.
        var replyInfo = PrivateChatHelper.getReplyInfo(message.uuid)
        if (replyInfo == null) {
            replyInfo = ReplyInfo(message, "")
            PrivateChatHelper.putReplyInfo(message.uuid, replyInfo)
        }
        // Empty saved text means a fresh reply: the input is built from tempInput, prefixed
        // "@nickname " when isShowIcon; for nickname x and tempInput hi the field becomes "@x hi"
        // with the cursor at 5.
        if (TextUtils.isEmpty(replyInfo.txtContent)) {
            var newInput = tempInput
            if (isShowIcon) {
                newInput = "@$msgSenderNickname $tempInput"
            }
            chatInputWidget.editText.setText(newInput)
            chatInputWidget.editText.setSelection(newInput.length)
            // The resulting editor text is saved back under the uuid, so the next reply to this
            // message takes the restore branch instead of rebuilding.
            replyInfo.txtContent = chatInputWidget.editText.text
            PrivateChatHelper.putReplyInfo(message.uuid, replyInfo)
        } else {
            // Saved text is restored as-is with the cursor at its end; tempInput and isShowIcon
            // are ignored in this branch.
            chatInputWidget.editText.setText(replyInfo.txtContent)
            chatInputWidget.editText.setSelection(replyInfo.txtContent.length)
        }
        // The banner is set in both branches, using PrivateChatHelper's formatting of the
        // replied-to message.
        chatInputWidget.setReplyInfo(
            PrivateChatHelper.formatMessageContent(
                message,
                activity,
                msgSenderNickname
            )
        )
    }
}
