/*
 * Validates and sends peer-to-peer chat messages requested from the React Native side. Each
 * request becomes an IM message that is dispatched through MessageFactory, and the caller's
 * Promise is then settled. Every public send method reads the active session, chat permission and
 * own IM id through the injected providers at call time, and rejects with a coded error on the
 * first check that fails. The Promise resolves right after dispatch, while the message is still in
 * flight. The shared callback from createSendCallback later sets the status to success or fail and
 * emits a status event. Videos are compressed into app storage before they enter the common media
 * path.
 */
package com.prilania.service.privatechat

import android.util.Log
import callback.ActionCallback
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.NetworkUtils
import com.velveria.oc.emoji.EmoticonRegistry
import com.velveria.oc.m01.share.bean.ShareChannel
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager
import com.velveria.oc.chat.helper.ChatMessageHelper as MessageFactory
import com.velveria.oc.m01.yx.helper.MessageHelper
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.vincent.videocompressor.VideoCompress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.simple.eventbus.EventBus
import java.io.File

/**
 * The class holds no session state of its own. The provider lambdas are called on every request,
 * so a session switch between calls is seen by the next validation. emitMessageEvent is the only
 * channel through which later status changes reach the JavaScript side.
 */
class PrivateChatMessageSender(
    private val context: ReactApplicationContext,
    private val scope: CoroutineScope,
    private val activeSessionIdProvider: () -> String?,
    private val activeCanChatProvider: () -> Boolean,
    private val activeSelfImIdProvider: () -> String,
    private val queryMessageByUuid: (String) -> IMMessage?,
    private val mapMessage: (IMMessage) -> WritableMap,
    private val emitMessageEvent: (String, IMMessage) -> Unit
) {
    /**
     * The checks run in a fixed order and the first failure wins. For example, an empty sessionId
     * rejects with PRIVATE_CHAT_SESSION_INVALID even when the network is also down.
     */
    fun sendText(
        sessionId: String,
        content: String,
        promise: Promise
    ) {
        Log.i(
            LOG_TAG,
            "sendText request sessionId=$sessionId activeSessionId=${activeSessionIdProvider() ?: ""} activeCanChat=${activeCanChatProvider()} contentLength=${content.length}"
        )
        // The session must be non-empty and equal to the active one, so a request whose sessionId
        // differs from the current session is rejected.
        if (sessionId.isEmpty() || sessionId != activeSessionIdProvider()) {
            Log.w(LOG_TAG, "sendText rejected: invalid session")
            promise.reject("PRIVATE_CHAT_SESSION_INVALID", "私信会话未准备完成")
            return
        }
        if (!activeCanChatProvider()) {
            Log.w(LOG_TAG, "sendText rejected: chat not allowed")
            promise.reject("PRIVATE_CHAT_NOT_ALLOWED", "当前会话暂不可发送消息")
            return
        }
        // isBlank rejects whitespace-only input such as three spaces, but accepted content is sent
        // unchanged, including leading and trailing whitespace.
        if (content.isBlank()) {
            Log.w(LOG_TAG, "sendText rejected: blank content")
            promise.reject("PRIVATE_CHAT_CONTENT_EMPTY", "消息内容不能为空")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Log.w(LOG_TAG, "sendText rejected: network unavailable")
            promise.reject("PRIVATE_CHAT_NETWORK_UNAVAILABLE", "当前网络不可用")
            return
        }
        val selfImId = activeSelfImIdProvider()
        if (selfImId.isEmpty()) {
            Log.w(LOG_TAG, "sendText rejected: self im id empty")
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }

        val message = MessageFactory.createTextMessage(sessionId, content, SessionTypeEnum.P2P)
        // Setting sending before the first emit gives the listener a pending state. The send
        // callback later overwrites it with success or fail and emits again.
        message.status = MsgStatusEnum.sending
        Log.i(LOG_TAG, "sendText dispatch uuid=${message.uuid} initialStatus=${message.status?.value}")
        emitMessageEvent("status", message)

        MessageFactory.sendMessageInternal(
            message,
            SessionTypeEnum.P2P,
            false,
            selfImId,
            "message",
            1,
            createSendCallback(
                message = message,
                successAction = {
                    Log.i(LOG_TAG, "sendText success uuid=${message.uuid}")
                },
                failedAction = { code ->
                    Log.w(LOG_TAG, "sendText failed uuid=${message.uuid} code=$code")
                    Logger.record(LOG_TAG, "sendText failed uuid=${message.uuid} code=$code")
                },
                exceptionAction = { throwable ->
                    Log.e(LOG_TAG, "sendText exception uuid=${message.uuid}", throwable)
                }
            )
        )

        Log.i(LOG_TAG, "sendText accepted uuid=${message.uuid} status=${message.status?.value}")
        // This resolves before the send outcome is known. Callers learn whether delivery succeeded
        // only from the later status event.
        promise.resolve(mapMessage(message))
    }

    /**
     * 发送带有引用信息的文本消息。
     *
     * 引用载荷由 RN 侧传入，Bridge 只负责把它转换成云信可识别的 `yxReplyMsg`
     * 扩展字段，不在原生侧保存引用状态。
     */
    fun sendTextWithReply(
        sessionId: String,
        content: String,
        replyMessage: ReadableMap,
        promise: Promise
    ) {
        Log.i(
            LOG_TAG,
            "sendTextWithReply request sessionId=$sessionId contentLength=${content.length}"
        )
        if (sessionId.isEmpty() || sessionId != activeSessionIdProvider()) {
            promise.reject("PRIVATE_CHAT_SESSION_INVALID", "私信会话未准备完成")
            return
        }
        if (!activeCanChatProvider()) {
            promise.reject("PRIVATE_CHAT_NOT_ALLOWED", "当前会话暂不可发送消息")
            return
        }
        if (content.isBlank()) {
            promise.reject("PRIVATE_CHAT_CONTENT_EMPTY", "消息内容不能为空")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            promise.reject("PRIVATE_CHAT_NETWORK_UNAVAILABLE", "当前网络不可用")
            return
        }
        val selfImId = activeSelfImIdProvider()
        if (selfImId.isEmpty()) {
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }

        val message = MessageFactory.createTextMessage(sessionId, content, SessionTypeEnum.P2P)
        // The extension is attached before the status event and before dispatch, so the emitted,
        // resolved and sent message all carry it. If the reply map has no id, the text goes out
        // without a reply extension and the request is not rejected.
        attachReplyExtension(message, replyMessage, sessionId, selfImId)
        message.status = MsgStatusEnum.sending
        emitMessageEvent("status", message)

        // This uses the default no-op hooks, so completion only updates the status and emits the
        // event.
        MessageFactory.sendMessageInternal(
            message,
            SessionTypeEnum.P2P,
            false,
            selfImId,
            "message",
            1,
            createSendCallback(message)
        )
        promise.resolve(mapMessage(message))
    }

    fun sendShareMessage(
        sessionId: String,
        shareMessage: ReadableMap,
        promise: Promise
    ) {
        if (sessionId.isEmpty() || sessionId != activeSessionIdProvider()) {
            promise.reject("PRIVATE_CHAT_SESSION_INVALID", "私信会话未准备完成")
            return
        }
        if (!activeCanChatProvider()) {
            promise.reject("PRIVATE_CHAT_NOT_ALLOWED", "当前会话暂不可发送消息")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            promise.reject("PRIVATE_CHAT_NETWORK_UNAVAILABLE", "当前网络不可用")
            return
        }
        val selfImId = activeSelfImIdProvider()
        if (selfImId.isEmpty()) {
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }

        val imgUrl = shareMessage.readStringValue("imgUrl").removePrefix("file://")

        // Order-detail shares are sent as a plain image built from a local file that must exist.
        // Other shares become a card message built from the title, content, authorName and webUrl
        // fields, with no check on the image path.
        val message = if (shareMessage.readBooleanValue("isOrderDetail")) {
            if (imgUrl.isEmpty() || !File(imgUrl).exists()) {
                promise.reject(
                    "PRIVATE_CHAT_SHARE_IMAGE_NOT_FOUND",
                    "订单详情分享图片不存在：${shareMessage.readStringValue("imgUrl")}"
                )
                return
            }
            MessageFactory.createImageMessage(sessionId, imgUrl, SessionTypeEnum.P2P)
        } else {
            MessageFactory.createShareMessageFromFields(
                sessionId,
                SessionTypeEnum.P2P,
                imgUrl,
                shareMessage.readStringValue("title"),
                shareMessage.readStringValue("content"),
                shareMessage.readStringValue("authorName"),
                shareMessage.readStringValue("webUrl")
            )
        }

        // No sending status is set or emitted before dispatch here, so the first status event for
        // a share comes from the send callback.
        MessageFactory.sendMessageInternal(
            message,
            SessionTypeEnum.P2P,
            false,
            selfImId,
            "message",
            1,
            createSendCallback(message)
        )
        promise.resolve(mapMessage(message))

        // This runs on the injected scope after the Promise is resolved and does not wait for the
        // send callback. The share-success notification and the EventBus post fire about
        // SHARE_DELAY_MS after dispatch, whatever the send result.
        scope.launch {
            delay(SHARE_DELAY_MS)
            ShareResultManager.getInstance().getResultHandler()
                .onShareSuccess(ShareChannel.LI_AUTO, ShareResultManager.getInstance().getShareBean())
            EventBus.getDefault().post("success", "share_lx_friend")
        }
    }

    /**
     * 发送表情消息。
     */
    fun sendExpression(
        sessionId: String,
        expressionId: String,
        expressionName: String,
        promise: Promise
    ) {
        if (sessionId.isEmpty() || sessionId != activeSessionIdProvider()) {
            promise.reject("PRIVATE_CHAT_SESSION_INVALID", "私信会话未准备完成")
            return
        }
        if (!activeCanChatProvider()) {
            promise.reject("PRIVATE_CHAT_NOT_ALLOWED", "当前会话暂不可发送消息")
            return
        }
        if (expressionId.isEmpty() || expressionName.isEmpty()) {
            promise.reject("PRIVATE_CHAT_EXPRESSION_EMPTY", "表情信息不能为空")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            promise.reject("PRIVATE_CHAT_NETWORK_UNAVAILABLE", "当前网络不可用")
            return
        }
        val selfImId = activeSelfImIdProvider()
        if (selfImId.isEmpty()) {
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }

        // The drawable is looked up with the application context. An unknown expressionId rejects
        // before any message is created, so no event is emitted for it.
        val drawable = EmoticonRegistry.getDrawable(BaseApplication.getInstance(), expressionId)
        if (drawable == null) {
            promise.reject("PRIVATE_CHAT_EXPRESSION_NOT_FOUND", "表情资源不存在：$expressionId")
            return
        }

        val message = MessageFactory.createEmojiMessage(
            sessionId,
            expressionId,
            expressionName,
            drawable,
            SessionTypeEnum.P2P
        )
        MessageFactory.sendMessageInternal(
            message,
            SessionTypeEnum.P2P,
            false,
            selfImId,
            "message",
            1,
            createSendCallback(message)
        )
        promise.resolve(mapMessage(message))
    }

    fun sendLocation(
        sessionId: String,
        building: String,
        address: String,
        imageURL: String,
        latitude: Double,
        longitude: Double,
        promise: Promise
    ) {
        if (sessionId.isEmpty() || sessionId != activeSessionIdProvider()) {
            promise.reject("PRIVATE_CHAT_SESSION_INVALID", "私信会话未准备完成")
            return
        }
        if (!activeCanChatProvider()) {
            promise.reject("PRIVATE_CHAT_NOT_ALLOWED", "当前会话暂不可发送消息")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            promise.reject("PRIVATE_CHAT_NETWORK_UNAVAILABLE", "当前网络不可用")
            return
        }
        val selfImId = activeSelfImIdProvider()
        if (selfImId.isEmpty()) {
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }

        // Coordinates and text fields are passed through without range or emptiness checks.
        val message = MessageFactory.createLocationMessage(
            sessionId,
            building,
            address,
            imageURL,
            latitude,
            longitude,
            SessionTypeEnum.P2P
        )
        MessageFactory.sendMessageInternal(
            message,
            SessionTypeEnum.P2P,
            false,
            selfImId,
            "message",
            1,
            createSendCallback(message)
        )
        promise.resolve(mapMessage(message))
    }

    /**
     * The checks run in a different order from the send methods: own IM id first, then chat
     * permission (reported with its own retry code), then the lookup. No network check is made on
     * this path.
     */
    fun retryMessage(messageId: String, promise: Promise) {
        val selfImId = activeSelfImIdProvider()
        if (selfImId.isEmpty()) {
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }
        if (!activeCanChatProvider()) {
            promise.reject("PRIVATE_CHAT_RETRY_UNAVAILABLE", "当前消息暂不可重试")
            return
        }

        val message = queryMessageByUuid(messageId)
        // A uuid found in another session is treated as not found, so a retry can only resend
        // within the active conversation.
        if (message == null || message.sessionId != activeSessionIdProvider()) {
            promise.reject("PRIVATE_CHAT_MESSAGE_NOT_FOUND", "找不到待重试消息")
            return
        }

        // The stored message object is reused, so both status events carry its original uuid
        // rather than a new one.
        message.status = MsgStatusEnum.sending
        emitMessageEvent("status", message)
        MessageFactory.resendMessage(
            message,
            selfImId,
            SessionTypeEnum.P2P,
            "message",
            1,
            createSendCallback(message)
        )
        promise.resolve(mapMessage(message))
    }

    fun sendMedia(
        sessionId: String,
        type: String,
        filePath: String,
        duration: Double,
        promise: Promise
    ) {
        Log.i(LOG_TAG, "sendMedia request sessionId=$sessionId type=$type path=$filePath duration=$duration")
        if (sessionId.isEmpty() || sessionId != activeSessionIdProvider()) {
            promise.reject("PRIVATE_CHAT_SESSION_INVALID", "私信会话未准备完成")
            return
        }
        if (!activeCanChatProvider()) {
            promise.reject("PRIVATE_CHAT_NOT_ALLOWED", "当前会话暂不可发送消息")
            return
        }
        // Only the three type strings in the companion object are accepted. The comparison is
        // case-sensitive, so "Image" is rejected.
        if (type != MEDIA_AUDIO && type != MEDIA_IMAGE && type != MEDIA_VIDEO) {
            promise.reject("PRIVATE_CHAT_MEDIA_UNSUPPORTED", "暂不支持该媒体类型：$type")
            return
        }
        if (activeSelfImIdProvider().isEmpty()) {
            promise.reject("PRIVATE_CHAT_SELF_ID_EMPTY", "当前登录用户 IM ID 为空")
            return
        }
        val localPath = filePath.removePrefix("file://")
        if (localPath.isEmpty() || !File(localPath).exists()) {
            promise.reject("PRIVATE_CHAT_MEDIA_FILE_NOT_FOUND", "媒体文件不存在：$filePath")
            return
        }
        // Videos leave here for compression. compressVideo settles the Promise on every outcome it
        // reports, including through sendMediaMessage with the compressed file.
        if (type == MEDIA_VIDEO) {
            compressVideo(
                sessionId = sessionId,
                filePath = localPath,
                promise = promise
            )
            return
        }

        sendMediaMessage(
            sessionId = sessionId,
            type = type,
            filePath = localPath,
            duration = duration,
            promise = promise
        )
    }

    /**
     * This is shared by the direct audio and image path and the post-compression video path. The
     * own IM id is read again from the provider at dispatch time rather than passed in.
     */
    private fun sendMediaMessage(
        sessionId: String,
        type: String,
        filePath: String,
        duration: Double,
        promise: Promise
    ) {
        val message = when (type) {
            // duration.toLong() truncates toward zero, so 3.9 becomes 3. Only this branch uses
            // duration.
            MEDIA_AUDIO -> MessageFactory.createAudioMessage(
                sessionId,
                filePath,
                duration.toLong(),
                SessionTypeEnum.P2P
            )
            MEDIA_IMAGE -> MessageFactory.createImageMessage(
                sessionId,
                filePath,
                SessionTypeEnum.P2P
            )
            MEDIA_VIDEO -> MessageFactory.createVideoMessage(
                sessionId,
                filePath,
                SessionTypeEnum.P2P
            )
            else -> null
        }
        // A null message rejects with PRIVATE_CHAT_MEDIA_CREATE_FAILED, and nothing is emitted or
        // sent.
        if (message == null) {
            promise.reject("PRIVATE_CHAT_MEDIA_CREATE_FAILED", "无法读取媒体文件：$filePath")
            return
        }
        message.status = MsgStatusEnum.sending
        // Unlike the other send paths, an unavailable network does not reject media. Instead, the
        // message is first handed to MessageHelper.persistMessage with its own time, and dispatch
        // still proceeds.
        val networkAvailable = NetworkUtils.isNetworkAvailable(context)
        val persistBeforeSend = !networkAvailable
        if (persistBeforeSend) {
            MessageHelper.persistMessage(message, message.time)
        }
        Log.i(
            LOG_TAG,
            "sendMedia dispatch uuid=${message.uuid} type=$type persistBeforeSend=$persistBeforeSend status=${message.status?.value}"
        )
        if (type == MEDIA_VIDEO) {
            // The safe cast keeps this logging from throwing if the attachment is not a
            // VideoAttachment. Absent paths log as empty strings.
            val videoAttachment = message.attachment as? VideoAttachment
            Log.i(
                LOG_TAG,
                "[PrivateChat][video] send dispatch uuid=${message.uuid} path=${videoAttachment?.path.orEmpty()} pathForSave=${videoAttachment?.pathForSave.orEmpty()} thumbPath=${videoAttachment?.thumbPath.orEmpty()} thumbPathForSave=${videoAttachment?.thumbPathForSave.orEmpty()} thumbUrl=${videoAttachment?.thumbUrl.orEmpty()}"
            )
        }
        emitMessageEvent("status", message)

        MessageFactory.sendMessageInternal(
            message,
            SessionTypeEnum.P2P,
            false,
            activeSelfImIdProvider(),
            "message",
            1,
            createSendCallback(
                message = message,
                successAction = {
                    Log.i(LOG_TAG, "sendMedia success uuid=${message.uuid} type=$type")
                },
                failedAction = { code ->
                    Log.w(LOG_TAG, "sendMedia failed uuid=${message.uuid} type=$type code=$code")
                },
                exceptionAction = { throwable ->
                    Log.e(LOG_TAG, "sendMedia exception uuid=${message.uuid} type=$type", throwable)
                }
            )
        )

        promise.resolve(mapMessage(message))
    }

    /**
     * 在发送前先压缩本地视频。
     */
    private fun compressVideo(
        sessionId: String,
        filePath: String,
        promise: Promise
    ) {
        // Output goes to a private-chat-video folder under the app's files directory. If that
        // folder neither exists nor can be created, the request rejects before compression starts.
        val cacheDir = File(context.filesDir, "private-chat-video")
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            promise.reject("PRIVATE_CHAT_VIDEO_COMPRESS_FAILED", "无法创建视频缓存目录")
            return
        }

        // Each run writes to a new file whose name comes from the current time in milliseconds.
        val outputFile = File(cacheDir, "video_${System.currentTimeMillis()}.mp4")
        // runCatching only covers exceptions thrown synchronously by this call. Failures reported
        // later arrive through the listener's onFail.
        runCatching {
            VideoCompress.compressVideoMedium(
                filePath,
                outputFile.absolutePath,
                object : VideoCompress.CompressListener {
                    override fun onStart() = Unit

                    override fun onProgress(f: Float) = Unit

                    override fun onFail() {
                        promise.reject("PRIVATE_CHAT_VIDEO_COMPRESS_FAILED", "视频压缩失败")
                    }

                    override fun onSuccess() {
                        // A success report with a missing or zero-length output still rejects, so
                        // an empty output file is not sent.
                        if (!outputFile.exists() || outputFile.length() <= 0L) {
                            promise.reject("PRIVATE_CHAT_VIDEO_COMPRESS_FAILED", "视频压缩结果为空")
                            return
                        }
                        // Duration is passed as 0.0 because only the audio branch of
                        // sendMediaMessage reads it.
                        sendMediaMessage(
                            sessionId = sessionId,
                            type = MEDIA_VIDEO,
                            filePath = outputFile.absolutePath,
                            duration = 0.0,
                            promise = promise
                        )
                    }
                }
            )
        }.onFailure { throwable ->
            promise.reject("PRIVATE_CHAT_VIDEO_COMPRESS_FAILED", throwable.message, throwable)
        }
    }

    /**
     * This builds the one callback shape used by every send and retry. Each handler writes the
     * final status onto the same message object, runs the caller's optional hook, then emits. The
     * emitted event therefore carries the updated status, and both failure codes and exceptions
     * end as fail.
     */
    private fun createSendCallback(
        message: IMMessage,
        successAction: () -> Unit = {},
        failedAction: (Int) -> Unit = {},
        exceptionAction: (Throwable) -> Unit = {}
    ) = object : ActionCallback<Void> {
        override fun onSuccess(v: Void?) {
            message.status = MsgStatusEnum.success
            successAction()
            emitMessageEvent("status", message)
        }

        override fun onFailed(i: Int) {
            message.status = MsgStatusEnum.fail
            failedAction(i)
            emitMessageEvent("status", message)
        }

        override fun onException(e: Throwable) {
            message.status = MsgStatusEnum.fail
            exceptionAction(e)
            emitMessageEvent("status", message)
        }
    }

    private fun attachReplyExtension(
        message: IMMessage,
        replyMessage: ReadableMap,
        sessionId: String,
        selfImId: String
    ) {
        // Without a client id there is nothing to reference, so the message keeps no reply
        // extension.
        val replyId = replyMessage.readStringValue("id")
        if (replyId.isEmpty()) {
            return
        }

        val direction = replyMessage.readStringValue("direction")
        val senderId = replyMessage.readStringValue("senderId")
        // An explicit senderId wins. Otherwise an outgoing reply is attributed to the current
        // user, and any other direction to the peer, which in a P2P session is the sessionId. For
        // example, an empty senderId with direction "incoming" gives from = sessionId.
        val replyFrom = when {
            senderId.isNotEmpty() -> senderId
            direction == "outgoing" -> selfImId
            else -> sessionId
        }

        val replyPayload = mutableMapOf<String, Any>(
            "idClient" to replyId,
            "scene" to SessionTypeEnum.P2P.toString(),
            "from" to replyFrom,
            "to" to sessionId
        )

        // The server id and time are added only when present and non-empty. The timestamp arrives
        // as a JS number and is truncated to Long, so 1234.9 becomes 1234.
        replyMessage.readStringValue("serverId")
            .takeIf { it.isNotEmpty() }
            ?.let { replyPayload["idServer"] = it }

        if (replyMessage.hasKey("timestamp") && !replyMessage.isNull("timestamp")) {
            replyPayload["time"] = replyMessage.getDouble("timestamp").toLong()
        }

        // Existing remote extension entries are kept and only yxReplyMsg is set or replaced. The
        // map is assigned back so that a newly created map is stored on the message.
        val remoteExtension = (message.remoteExtension ?: mutableMapOf()).apply {
            put("yxReplyMsg", replyPayload)
        }
        message.remoteExtension = remoteExtension
    }

    /**
     * Reads loosely typed JS values as text. Missing or null gives an empty string, and numbers go
     * through Double, so 3 reads as "3.0". Booleans become "true" or "false", and maps or arrays
     * give an empty string.
     */
    private fun ReadableMap.readStringValue(key: String): String {
        if (!hasKey(key) || isNull(key)) return ""
        return when (getType(key)) {
            ReadableType.String -> getString(key).orEmpty()
            ReadableType.Number -> getDouble(key).toString()
            ReadableType.Boolean -> getBoolean(key).toString()
            else -> ""
        }
    }

    /**
     * Missing or null reads as false. Strings match "true" case-insensitively, so "TRUE" is true
     * and "yes" is false. Any non-zero number, such as 2, is true.
     */
    private fun ReadableMap.readBooleanValue(key: String): Boolean {
        if (!hasKey(key) || isNull(key)) return false
        return when (getType(key)) {
            ReadableType.Boolean -> getBoolean(key)
            ReadableType.String -> getString(key).equals("true", ignoreCase = true)
            ReadableType.Number -> getDouble(key) != 0.0
            else -> false
        }
    }

    companion object {
        private const val LOG_TAG = "PrivateChatBridge"
        private const val MEDIA_IMAGE = "image"
        private const val MEDIA_VIDEO = "video"
        private const val MEDIA_AUDIO = "audio"
        /**
         * Delay in milliseconds before the share-success notification and EventBus post in
         * sendShareMessage.
         */
        private const val SHARE_DELAY_MS = 100L
    }
}
