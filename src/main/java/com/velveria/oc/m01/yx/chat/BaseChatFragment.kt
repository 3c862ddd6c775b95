/*
 * Abstract chat screen that shows one IM session's messages in a RecyclerView and sends text,
 * sticker, audio, image, GIF, video, location and share messages through ChatMessageHelper, while
 * subclasses supply the session identity and the per-scene rules through the abstract methods.
 * Setup runs in stages: onPageReady looks up the host activity's views and starts initSelfInfo,
 * which fills senderUserInfo and then calls onSelfInfoLoaded. initChat, once called, builds the
 * adapter, loads messages, wires listeners, sends any shared content and registers the NIM
 * observers. Those observers feed incoming messages, status changes, attachment progress and
 * revokes into the adapter; they are registered again on each onResume once ready is set and
 * removed in onDestroy. New messages go through sendMessage, and reply and Ait state is written
 * into a text message's remote extension just before it is sent.
 */
package com.velveria.oc.m01.yx.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import audio.AudioPlayer
import callback.ActionCallback
import app.net.ResultCallback2
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.LiSimpleFragment
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.user.entity.responsebody.ChatUserInfoRes
import com.velveria.oc.m01.chat.bean.ChatAitBean
import com.velveria.oc.m01.chat.bean.ShareMessageBean
import com.velveria.oc.m01.chat.data.RelationRepository
import com.velveria.oc.m01.chat.helper.PrivateChatHelper
import com.velveria.oc.m01.chat.map.AMapSelectLocationActivity
import com.velveria.oc.m01.chat.model.ReplyInfo
import com.velveria.oc.chat.util.BitmapUtils
import com.velveria.oc.m01.chat.widget.ChatInputWidget
import com.velveria.oc.m01.chat.widget.ChatTitleBar
import com.velveria.oc.m01.chat.widget.LoadingDialogFragment
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.emoji.EmoticonRegistry
import com.velveria.oc.m01.share.bean.ShareChannel
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager
import com.velveria.oc.map.widget.PopupMenuHelper
import com.velveria.chat.adapter.ChatMessageAdapter
import com.velveria.oc.chat.helper.ImLoginHelper
import com.velveria.oc.chat.helper.ImMessageTypes
import com.velveria.oc.chat.helper.MessageHelper
import com.velveria.oc.chat.helper.ChatMessageHelper
import com.velveria.oc.chat.helper.PrivateHelperEntry
import com.velveria.oc.chat.room.ChatUserInfo
import com.velveria.oc.chat.room.ChatUserInfoDatabase
import com.velveria.oc.chat.room.ChatUserInfoMapper
import com.velveria.oc.chat.room.ChatUserInfoRepository
import com.velveria.oc.chat.room.ChatUserInfoViewModel
import com.velveria.oc.chat.room.ChatUserInfoViewModelFactory
import com.hyphenate.helpdesk.R
import com.prilania.android.tracker.TrackerManager
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.Observer
import com.qiyukf.nimlib.sdk.msg.MsgService
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum
import com.qiyukf.nimlib.sdk.msg.model.RevokeMsgNotification
import com.vincent.videocompressor.VideoCompress
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoSizeFilter
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import storage.StorageManager
import qa.tracking.QaEventTracker
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.max

abstract class BaseChatFragment : LiSimpleFragment() {
    /**
     * Created on first access, so the database is not opened until initSelfInfo or the repository
     * needs it; repository and userInfoViewModel are built on top of this same instance.
     */
    val database: ChatUserInfoDatabase by lazy { ChatUserInfoDatabaseProvider() }
    val repository: ChatUserInfoRepository by lazy { ChatUserInfoRepository(database.getChatUserInfoDao()) }
    /**
     * Scoped to this fragment through the viewModels delegate, and its factory receives the lazily
     * built repository, so the ViewModel and the direct DAO read in initSelfInfo share one
     * database.
     */
    val userInfoViewModel: ChatUserInfoViewModel by viewModels { ChatUserInfoViewModelFactory(repository) }
    lateinit var adapter: ChatMessageAdapter
    private lateinit var messageRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var chatTitleBar: ChatTitleBar
    lateinit var chatInputWidget: ChatInputWidget
    private var progressDialog: LoadingDialogFragment? = null
    private lateinit var tvUnreadCount: TextView
    var clipboardManager: ClipboardManager? = null
    private lateinit var permissionHelper: M01PermissionHelper
    lateinit var userCommand: RelationRepository
    lateinit var senderUserInfo: ChatUserInfoRes

    var fromHomePage = false
    private var hasShareMessage = false
    private var fromServicePush = false
    /**
     * Written in initChat from getUnreadCount and read by initRemindMsg, the unread-tip click
     * handler and the scroll listener. It is never decreased here, so it keeps the count from when
     * the chat opened.
     */
    @Volatile
    private var unreadCount: Int = 0
    /**
     * Set to true only in initRecyclerView, after the adapter exists. onResume and
     * onExtendMenuOpen check it so they do not touch the lateinit adapter or RecyclerView before
     * initChat has run.
     */
    var ready = false
    private var replyInfo: ReplyInfo? = null

    /**
     * Starts true and turns false the first time a history fetch returns nothing. After that,
     * pull-to-refresh only shows the "no more" toast. Nothing in this class sets it back to true.
     */
    private var hasMoreFlag = true

    /**
     * Holds the target file between openCamera and onActivityResult, because the camera app writes
     * to the URI given in the intent and returns no data for the photo.
     */
    private var cameraFile: File? = null

    /**
     * Handles messages the SDK delivers while registered. Messages for other sessions are dropped.
     * A tip message whose local extension has type "RevokeTip" triggers a full reload through
     * loadMessages(true) instead of being appended, so the list shows the revoke state.
     */
    private var incomingMessageObserver: Observer<List<IMMessage>> = Observer { messages ->
        for (message in messages) {
            Logger.debug("CHAT incomingMessageObserver:${message.content}")
            if (message.sessionId == getSessionId()) {
                if (message.msgType == MsgTypeEnum.tip) {
                    val localExtension = message.localExtension
                    if (localExtension != null && "RevokeTip" == localExtension["type"] as String?) {
                        loadMessages(true)
                        continue
                    }
                }
                // The last visible position is read before the append, so it reflects what the
                // user saw. If it is 45 and the list grows to 50, then 50 - 45 = 5 is below 8 and
                // the list scrolls to the new message. A user reading far above is not moved.
                val lastVisibleItemPosition = (messageRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                adapter.appendMessage(message)
                if (adapter.itemCount - lastVisibleItemPosition < 8) {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Runs when an EventBus event with tag "NO_AUDIO" arrives and starts the microphone permission
     * request. Both callbacks are empty, so the permission result itself has no effect here.
     */
    @Subscriber(tag = "NO_AUDIO")
    fun getRecordPermission(tag: String?) {
        permissionHelper.checkMicrophone(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
            }

            override fun onPermissionDenied() {
            }
        })
    }

    /**
     * Turns byte counts into a whole percentage before toInt; transferred 512 of total 2048 gives
     * 512 * 100 / 2048 = 25. The value is matched by uuid in updateAttachmentProgress, so
     * attachments of messages not in the list are ignored.
     */
    private var attachmentProgressObserver: Observer<AttachmentProgress> = Observer { progress ->
        val percentageCompleted = (progress.transferred * 100 / progress.total).toInt()
        Logger.debug("CHAT attachmentProgressObserver:${percentageCompleted}")
        updateAttachmentProgress(percentageCompleted, progress.uuid)
    }

    /**
     * Forwards status changes (sending, success, fail) for the current session to the adapter,
     * which redraws that message; changes for other sessions are ignored.
     */
    private val msgStatusObserver = Observer { message: IMMessage ->
        Logger.debug("CHAT observeMsgStatus:${message.content}, status:${message.status}")
        if (message.sessionId == getSessionId()) {
            adapter.updateMessageStatus(message)
        }
    }

    /**
     * Forwards every revoke notification, together with the current replyInfo and the input
     * widget, to PrivateHelperEntry. There is no session check here, so the helper receives
     * revokes from any session.
     */
    private val revokeMessageObserver: Observer<RevokeMsgNotification> = Observer { revokeNotification ->
        Logger.debug("CHAT observeRevokeMessage: " + revokeNotification.customInfo)
        val message = revokeNotification.message
        PrivateHelperEntry.handleRevokedMessage(activity, replyInfo, message, getSenderName(message), chatInputWidget)
    }

    /**
     * Routes taps and long presses from the message adapter. It is attached in initListener, so no
     * click reaches these handlers before initChat has run.
     */
    private val messageItemClickListener: ChatMessageAdapter.OnItemClickListener = object : ChatMessageAdapter.OnItemClickListener {

        override fun onEditClick(view: View, message: IMMessage) {
            // Only the edit button of a tip message is handled. The text to restore comes from the
            // tip's local extension under "text"; if that is missing, nothing happens.
            if (message.msgType == MsgTypeEnum.tip && view.id == R.id.tv_edit) {
                val content: String? = PrivateChatHelper.getExtensionValue(message.localExtension, "text") as String?
                content?.let { text ->
                    if (replyInfo != null) {
                        // An existing reply is cleared first, because clearReply also empties the
                        // edit text and resets the reply banner before the restored draft is
                        // applied.
                        clearReply()
                    }
                    // If the tip points to a replied-to message, the reply is rebuilt: the draft
                    // is stored under that message's uuid, the reply view is shown, and replyInfo
                    // is read back from PrivateChatHelper so it holds the stored instance.
                    PrivateChatHelper.getReplyMessage(message)?.let { refer ->
                        val info = ReplyInfo(refer, text)
                        PrivateChatHelper.saveReplyInfo(refer.uuid, info)
                        PrivateHelperEntry.showReplyView(activity, refer, getSenderName(refer), isSelfMessage(refer), "", chatInputWidget)
                        replyInfo = PrivateChatHelper.getReplyInfo(refer.uuid)
                        chatInputWidget.showKeyboard()
                    } ?: run {
                        // Without a reply target, the text goes straight into the editor and
                        // setSelection(text.length) puts the cursor after the last character, so
                        // typing continues at the end.
                        chatInputWidget.editText.setText(text)
                        chatInputWidget.editText.setSelection(text.length)
                        chatInputWidget.showKeyboard()
                    }
                }
            }
        }

        override fun onResendClick(message: IMMessage) {
            // Asks for confirmation first. Only a confirmed dialog resends, with the same sender
            // im_id, session type, receiver and chat type as sendMessage, and a
            // SendMessageCallback that tracks the message if the resend succeeds.
            com.hyphenate.helpdesk.easeui.widget.AlertDialog(activity, null, resources.getString(R.string.hd_again_send), resources.getString(R.string.hd_again), null, { confirmed, _ ->
                if (confirmed) {
                    ChatMessageHelper.resendMessage(
                        message, senderUserInfo.im_id, getSessionType(), getReceiverAccount(), getChatType(),
                        SendMessageCallback(message)
                    )
                }
            }, true).show()
        }

        override fun onContentClick(message: IMMessage) {
            if (!ClickUtils.isValidClick()) {
                return
            }
            handleMessageClick(message)
        }

        override fun onAvatarClick(message: IMMessage) {

        }

        // The keyboard is hidden first and the menu is shown 100 ms later on the RecyclerView's
        // queue, so showMessageMenu reads the view's screen position after the hide request has
        // been posted.
        override fun onViewLongClick(view: View, message: IMMessage) {
            chatInputWidget.hideKeyBoard()
            messageRecyclerView.postDelayed({
                showMessageMenu(message, view)
            }, 100)
        }

        // Replaces the stored copy of the message with the one passed in, matched by uuid, and
        // rebinds only that row.
        override fun onReplyClick(message: IMMessage?) {
            message?.let {
                val replyMessageIndex = adapter.messageList.indexOfFirst { item -> item.uuid == message.uuid }
                Logger.trace("CHAT onAudioMessagePlay index:$replyMessageIndex")
                adapter.messageList[replyMessageIndex] = message
                adapter.notifyItemChanged(replyMessageIndex)
            }
        }

        override fun onReplyContentClick(message: IMMessage?) {
            message?.let {
                // Looks up the message this one replied to. If it exists, fetchMessage is called
                // and ReplyClickCallback scrolls to it on success; otherwise a toast says the
                // original message is missing.
                val refer = PrivateChatHelper.getReplyMessage(message)
                if (refer != null) {
                    PrivateHelperEntry.fetchMessage(activity, refer, true, ReplyClickCallback(refer))
                } else {
                    ToastUtils.showShortCenteredRes(R.string.hd_reply_msg_null)
                }
            }
        }

        // Debounced by ClickUtils like onContentClick. It fetches the message's content and
        // VideoDownloadCallback rebinds the whole list once the fetch succeeds.
        override fun onContentLongClick(message: IMMessage) {
            if (!ClickUtils.isValidClick()) {
                return
            }
            PrivateHelperEntry.fetchMessage(
                activity, message, false, VideoDownloadCallback(message)
            )
        }
    }

    // 点击被回复的消息后定位到该消息
    inner class ReplyClickCallback(private val refer: IMMessage) : ActionCallback<Void> {

        override fun onException(exception: Throwable?) {

        }

        /**
         * The target is found by uuid in the adapter's current list. If the referenced message is
         * not loaded, indexOfFirst returns -1 and no scroll happens.
         */
        override fun onSuccess(result: Void?) {
            val position = adapter.messageList.indexOfFirst { it.uuid == refer.uuid }
            if (position != -1) {
                messageRecyclerView.scrollToPosition(position)
            }
        }

        override fun onFailed(code: Int) {

        }

    }


    /**
     * Listener the input widget calls for typing, sending, recording and menu events; it is
     * attached in initListener after the adapter exists.
     */
    private val chatInputMenuListener = object : ChatInputWidget.ChatInputListener {
        override fun onInputChanged(chatStr: CharSequence, start: Int, before: Int, count: Int) {
            // While a reply is active, every edit saves the current text with the replied-to
            // message under its uuid, so the stored ReplyInfo keeps the draft that goes with that
            // reply.
            replyInfo?.message?.let {
                PrivateChatHelper.saveReplyInfo(it.uuid, ReplyInfo(it, chatStr))
            }
        }

        // Scrolls to the newest message when the extend menu opens, but only after
        // initRecyclerView has set ready and only when the list is not empty, since itemCount - 1
        // would be -1.
        override fun onExtendMenuOpen() {
            if (ready && adapter.itemCount != 0) {  //滚动到底部
                messageRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }

        override fun onReplyClose() {
            clearReply()
        }

        override fun onAudioRecorded(duration: Float, filePath: String) {
            // The recorder reports seconds as a float and the message needs milliseconds; 2.5
            // seconds becomes 2500.
            sendAudioMessage(filePath, (duration * 1000).toLong())
        }

        override fun onStickerSent(emoticoKey: String, emoticoType: String) {
            sendEmoji(emoticoKey, emoticoType)
        }

        // 删除空格时，若空格前是一个完整的@昵称，则整体删除
        override fun onTextEdited(editable: Editable, index: Int) {
            Logger.log("CHAT onSpaceDel")
            // The space has already been removed, so it is put back at index to rebuild the text
            // as it was before deletion. The code treats item[0] of each pair as the '@' position
            // and item[1] as the position of the closing space.
            val content = StringBuffer(editable).insert(index, ' ').toString()
            val aitList: List<Array<Int>> = PrivateChatHelper.getAitIndices(content, '@', ' ')
            if (aitList.isNotEmpty()) {
                for (item in aitList) {
                    Logger.log("CHAT onSpaceDel ait start:${item[0]}")
                    Logger.log("CHAT onSpaceDel ait end:${item[1]}")
                    // Only an Ait span that ends exactly at the deleted space is considered. Spans
                    // ending elsewhere are skipped, so deleting an ordinary space inside text is
                    // not affected.
                    if (index != item[1]) {
                        continue
                    }
                    // Example: typing "hi @Tom " and deleting the last space leaves "hi @Tom", the
                    // rebuilt content is "hi @Tom ", and if the pair found is [3, 7] the nickname
                    // is content.substring(4, 7) = "Tom".
                    val aitNickname = content.substring(item[0] + 1, item[1])
                    Logger.log("CHAT onSpaceDel ait nickname:$aitNickname")
                    // The span is removed only if the subclass recognises the nickname. In the
                    // example, delete(3, 7) removes "@Tom" from the editable and leaves "hi ".
                    if (isAitMember(aitNickname)) {
                        Logger.log("CHAT onSpaceDel 匹配到ait对象")
                        editable.delete(item[0], item[1])
                    }
                    // Returns after the first span ending at index, whether or not it was deleted,
                    // so at most one nickname is removed per deleted space.
                    return
                }
            }
        }

        // Only records a tracking event with the chat's account id, nickname and session id; it
        // does not change the input.
        override fun onEditTextClick() {
            //点击键盘
            val map = QaEventTracker.buildImUserParams(
                getChatAccountId(),
                getChatNickname(),
                getSessionId()
            )
            TrackerManager.getInstance().trackEventWithData("click_7sh99m25Io", map)
        }

        override fun onSendClick(message: String) {
            sendTextMessage(message)
        }
    }

    abstract fun getChatTitle(): String

    abstract fun getTargetName(): String

    abstract fun getSessionId(): String

    abstract fun getSessionType(): SessionTypeEnum

    abstract fun getChatType(): Int

    abstract fun getChatMode(): Int

    abstract fun getChatScene(): Int

    abstract fun getUnreadCount(): Int

    abstract fun getInitialMessages(): List<IMMessage>

    /**
     * Decides the side and the "self" flag passed to the reply view in onEditClick and in the
     * reply menu item.
     */
    abstract fun isSelfMessage(message: IMMessage): Boolean

    abstract fun canDeleteMessage(): Boolean

    abstract fun canReplyMessage(): Boolean

    /**
     * Called from onContentClick after the ClickUtils debounce, so subclasses receive at most one
     * call per accepted tap.
     */
    abstract fun handleMessageClick(message: IMMessage)

    abstract fun registerCustomObservers()

    abstract fun unregisterCustomObservers()

    abstract fun isAitEnabled(): Boolean

    abstract fun canSendMessage(): Boolean

    abstract fun isAitMember(nickname: String): Boolean

    /**
     * An empty return means no account id for the nickname; addAitExtension then leaves that
     * nickname out of the Ait extension.
     */
    abstract fun getAitAccountId(nickname: String): String

    abstract fun getChatNickname(): String

    abstract fun getChatAccountId(): String

    abstract fun getCannotSendTip(): String

    /**
     * One of four conditions in showMessageMenu for offering the revoke item; the message must
     * also be outgoing, sent successfully and within the time window.
     */
    abstract fun canRevokeMessage(): Boolean

    abstract fun getSenderName(message: IMMessage): String

    abstract fun getReceiverAccount(): String

    abstract fun onTitleRightMenuClick()

    /**
     * Called from initRecyclerView after the adapter is attached and ready is true, but before the
     * sender avatar and current session are set on it.
     */
    abstract fun onAdapterInitialized()

    /**
     * Called on the main thread once senderUserInfo holds a value, either from the local database
     * or from the server fetch; sendMessage and resends read senderUserInfo.im_id.
     */
    abstract fun onSelfInfoLoaded()


    /**
     * First setup step. Without fragment arguments nothing runs at all, and the views are looked
     * up in the host activity, not in this fragment's own view, so those ids must exist in the
     * activity layout.
     */
    override fun onPageReady() {
        Logger.debug("CHAT initEventAndData")
        // "isFromHomePage" and "extra_service_im_ispush" both default to false when absent;
        // fromServicePush changes what the title bar's back button does.
        val arguments = arguments ?: return
        fromHomePage = arguments.getBoolean("isFromHomePage")
        fromServicePush = arguments.getBoolean("extra_service_im_ispush", false)
        if (activity == null) {
            return
        }
        if (requireActivity() == null) {
            return
        }
        messageRecyclerView = requireActivity().findViewById(R.id.rv_message)
        swipeRefreshLayout = requireActivity().findViewById(R.id.srl_message)
        chatTitleBar = requireActivity().findViewById(R.id.title_bar)
        chatInputWidget = requireActivity().findViewById(R.id.input_view)
        tvUnreadCount = requireActivity().findViewById(R.id.tv_unread_count)
        // The clipboard service is stored for the copy item of the message menu; permissionHelper
        // is bound to the activity and must exist before any permission check, including the
        // "NO_AUDIO" event.
        clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        permissionHelper = M01PermissionHelper(requireActivity())
        // Starts the asynchronous load of the user's own info; the rest of the chat setup does not
        // wait for it here.
        initSelfInfo()
        // Only informs the user with a toast; setup continues without a network and later sends
        // are blocked in sendMessage.
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.chat_net_error))
        }

    }

    /**
     * 初始化本人信息
     */
    private fun initSelfInfo() {
        Logger.debug("CHAT 初始化本人信息")
        // Runs on the main dispatcher, so the toast, finish and onSelfInfoLoaded calls happen on
        // the UI thread; only the database read moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            val accountId = ServiceManager.getInstance().getAccountInfo().getAccountId()
            // Without an account id the screen cannot send as anyone, so the user sees an error
            // and the host activity is closed, if there is still one.
            if (accountId.isNullOrEmpty()) {
                ToastUtils.showShortCenteredRes(R.string.hd_user_data_error)
                if (activity != null) {
                    requireActivity().finish()
                }
                return@launch
            }
            var localUserInfo: ChatUserInfo? = null
            Logger.debug("CHAT initSelfInfo 1:" + Thread.currentThread().name)
            // The DAO read runs on IO and its result is copied into a local val afterwards, so the
            // null check and the later uses see one stable value.
            withContext(Dispatchers.IO) {
                localUserInfo = database.getChatUserInfoDao().getByAccountId(accountId)
            }
            Logger.debug("CHAT initSelfInfo 3:" + Thread.currentThread().name)
            val userInfo = localUserInfo
            // A local record is mapped to the server response type, so both branches leave
            // senderUserInfo as a ChatUserInfoRes.
            if (userInfo != null) {
                Logger.debug("CHAT initSelfInfo 本地有本人信息")
                senderUserInfo = ChatUserInfoMapper.toChatUserInfoRes(userInfo)
                onSelfInfoLoaded()
            } else {
                Logger.debug("CHAT initReceiverInfoNew 本地无本人信息， 从服务端获取")
                // The server result is accepted only when it is a ChatUserInfoRes; any other or
                // null result leaves senderUserInfo unset and onSelfInfoLoaded is not called.
                fetchSelfUserInfo(accountId, object : ResultCallback2<Any> {
                    override fun apply(result: Any?) {
                        if (result is ChatUserInfoRes) {
                            senderUserInfo = result
                            onSelfInfoLoaded()
                        }
                    }
                })
            }
        }

    }

    /**
     * Calls the package-level fetchSelfUserInfo of the same name on the IO dispatcher, passing
     * this fragment and the callback through unchanged.
     */
    private suspend fun fetchSelfUserInfo(accountId: String, callback: ResultCallback2<Any>) {
        withContext(Dispatchers.IO) {
            com.velveria.oc.m01.yx.chat.fetchSelfUserInfo(accountId, this@BaseChatFragment, callback)
        }
    }

    /**
     * Clears the SDK's chatting session to the "none" account and removes the four SDK observers
     * and the subclass observers. onDestroy calls it, and registerMessageObservers calls it before
     * adding them again.
     */
    private fun unregisterMessageObservers() {
        MessageHelper.setChattingSession(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(msgStatusObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeAttachmentProgress(attachmentProgressObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeMessageObserver, false)
        unregisterCustomObservers()
    }

    private fun registerMessageObservers() {
        // Removes any earlier registration before adding, so repeated calls from initChat and each
        // onResume leave one registration of each observer.
        unregisterMessageObservers()
        Logger.debug("CHAT registerMessageObservers")
        // Marks this session as the one being chatted in, then calls
        // PrivateChatHelper.onChatResumed 100 ms later on the RecyclerView's queue.
        MessageHelper.setChattingSession(getSessionId(), getSessionType())
        messageRecyclerView.postDelayed({
            PrivateChatHelper.onChatResumed()
        }, 100)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(msgStatusObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeAttachmentProgress(attachmentProgressObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeMessageObserver, true)
        registerCustomObservers()
    }

    private fun initViews() {
        initTitleBar()
        initRecyclerView() // 初始化RecyclerView Adapter
    }

    /**
     * The title comes from the subclass; both menu clicks are reported to FedDataAutoTrackHelper
     * before they are handled.
     */
    private fun initTitleBar() {
        chatTitleBar.setTitle(getChatTitle())
        chatTitleBar.setLeftMenuClickListener {
            FedDataAutoTrackHelper.fedTrackViewOnClick(it)
            if (activity == null) {
                return@setLeftMenuClickListener
            }
            // When opened from a service push, resources are released and the home route is opened
            // through ARouter; onBack still runs afterwards and may finish this screen.
            if (fromServicePush) {
                releaseResources()
                ARouter.getInstance().build("/home2/home").navigation()
            }
            onBack()
        }
        chatTitleBar.setRightMenu1ClickListener {
            FedDataAutoTrackHelper.fedTrackViewOnClick(it)
            onTitleRightMenuClick()
        }
    }

    /**
     * Creates the adapter and attaches it. The list starts hidden; scrollToBottom makes it visible
     * once there is at least one item. Change animations are switched off, so status and progress
     * rebinds do not crossfade.
     */
    private fun initRecyclerView() {
        adapter = ChatMessageAdapter()
        messageRecyclerView.visibility = View.GONE
        messageRecyclerView.layoutManager = LinearLayoutManager(context)
        messageRecyclerView.adapter = adapter
        (messageRecyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // ready is set before onAdapterInitialized, so a subclass hook that triggers onResume
        // logic or the extend menu already sees the adapter as usable.
        ready = true
        onAdapterInitialized()
        val avatar = ServiceManager.getInstance().getAccountInfo().getAvatar()
        adapter.setSenderAvatar(avatar)
        // The sender avatar comes from the account info and PrivateChatHelper learns the current
        // session id only after the subclass hook has run.
        PrivateChatHelper.setCurrentSession(getSessionId())
    }

    /**
     * Shows a tip only for 10 or more unread messages and only when more are unread than rows are
     * currently laid out; it runs 500 ms after initChat so childCount reflects a laid-out list.
     */
    @SuppressLint("SetTextI18n")
    private fun initRemindMsg() {
        Logger.info(PrivateChatFragment::class.java, "initRemindMsg")
        Logger.debug("CHAT initRemindMsg unreadCount$unreadCount")
        if (unreadCount < 10) {
            tvUnreadCount.visibility = View.GONE
            return
        }
        // If no rows are laid out yet, the method returns without deciding, and the tip keeps
        // whatever visibility it had.
        val childCount = messageRecyclerView.childCount
        Logger.info(PrivateChatFragment::class.java, "当前显示在屏幕的上item数量为：$childCount")
        if (childCount <= 0) {
            return
        }
        // Example: 30 unread with 8 rows on screen shows "30条新信息"; 6 unread never gets here, and
        // 12 unread with 15 rows hides the tip.
        if (unreadCount <= childCount) {
            tvUnreadCount.visibility = View.GONE
        } else {
            tvUnreadCount.visibility = View.VISIBLE
            tvUnreadCount.text = unreadCount.toString() + "条新信息"
        }
        // At 100 or more unread, a tracking event is sent with the chat account id as "sessionId",
        // before any click.
        if (unreadCount >= 100) {
            val map: MutableMap<String, Any> = HashMap()
            map["sessionId"] = getChatAccountId()
            TrackerManager.getInstance().trackEventWithData("show_cVtHuGPpG6", map)
        }
        tvUnreadCount.setOnClickListener { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            // Example with 30 unread: with 100 items loaded it scrolls to position 100 - 30 = 70,
            // the first unread one. With 20 loaded it fetches the 10 missing older messages before
            // the first item, inserts them and scrolls to the top.
            val itemCount = adapter.itemCount
            Logger.info(PrivateChatFragment::class.java, "点击消息数量提示->会话中的所有消息数量：$itemCount")
            if (adapter.itemCount >= unreadCount) {
                try {
                    messageRecyclerView.scrollToPosition(adapter.itemCount - unreadCount)
                } catch (e: Exception) {
                    Logger.info(PrivateChatFragment::class.java, "点击消息数量提示，跳转列表数量异常，异常信息：" + e.message)
                }
            } else {
                try {
                    val moreUnread = unreadCount - adapter.itemCount
                    if (moreUnread > 0) {
                        // Uses the current first message as the anchor, so the adapter must not be
                        // empty here; any exception is only logged and the tip is still hidden at
                        // the end.
                        val list = MessageHelper.queryMessagesBySize(adapter.messageList[0], moreUnread)
                        adapter.insertMessages(list)
                        messageRecyclerView.scrollToPosition(0)
                    }
                } catch (e: Exception) {
                    Logger.info(PrivateChatFragment::class.java, "点击消息数量提示，跳转至列表首行异常，异常信息：" + e.message)
                }
            }
            tvUnreadCount.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Pull-to-refresh loads older history; the refresh indicator is turned off by
        // loadMoreMessages in every branch.
        swipeRefreshLayout.setOnRefreshListener { loadMoreMessages() }
        // Any touch on the list closes the input panels and keyboard. Returning false leaves the
        // event to the RecyclerView, so scrolling still works.
        messageRecyclerView.setOnTouchListener { _, _ ->
            if (chatInputWidget != null) {
                chatInputWidget.hideAllPanels()
                chatInputWidget.hideKeyBoard()
            }
            false
        }
        // When the list's bottom edge moves up, for example as the keyboard opens, it scrolls to
        // the newest message so it stays in view.
        messageRecyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                scrollToBottom()
            }
        }
        messageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = messageRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Despite the name, this is the first visible position. With 100 items, 30
                    // unread and the first visible row at 70, 100 - 70 = 30 ≥ 30, so the unread
                    // tip is hidden once the first unread message is on screen.
                    val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (tvUnreadCount.visibility == View.VISIBLE &&
                        messageRecyclerView.layoutManager!!.itemCount - lastVisibleItemPosition >= unreadCount
                    ) {
                        tvUnreadCount.visibility = View.GONE
                    }
                }
            }
        })
        // Needs the adapter from initRecyclerView, so initListener must run after initViews, as
        // initChat does.
        adapter.setOnItemClickListener(messageItemClickListener)
        chatInputWidget.setChatInputMenuListener(chatInputMenuListener)
        chatInputWidget.setOnExtendMenuItemClickListener {
            FedDataAutoTrackHelper.fedTrackViewOnClick(it)
            val trackerParams = QaEventTracker.buildImUserParams(
                getChatAccountId(),
                getChatNickname(),
                getSessionId()
            )
            // Each extend-menu item is debounced by ClickUtils and records its own tracking event
            // before acting; the camera and video items share checkCameraPermission and differ
            // only in the flag.
            when (it.id) {
                R.id.ll_album -> {
                    if (!ClickUtils.isValidClick()) {
                        return@setOnExtendMenuItemClickListener
                    }
                    TrackerManager.getInstance().trackEventWithData("click_HH0v73l7P8", trackerParams)
                    openAlbum()
                }

                R.id.ll_camera -> {
                    if (!ClickUtils.isValidClick()) {
                        return@setOnExtendMenuItemClickListener
                    }
                    TrackerManager.getInstance().trackEventWithData("click_T2eYh92RO4", trackerParams)
                    checkCameraPermission(true)
                }

                R.id.ll_location -> {
                    if (!ClickUtils.isValidClick()) {
                        return@setOnExtendMenuItemClickListener
                    }
                    TrackerManager.getInstance().trackEventWithData("click_9M190OY67P", trackerParams)
                    selectLocation()
                }

                R.id.ll_video -> {
                    if (!ClickUtils.isValidClick()) {
                        return@setOnExtendMenuItemClickListener
                    }
                    TrackerManager.getInstance().trackEventWithData("click_q143uM35L1", trackerParams)
                    checkCameraPermission(false)
                }
            }
        }
    }

    /**
     * Posted to the RecyclerView's queue, so it runs after pending adapter changes are laid out.
     * An empty list stays hidden; otherwise the list is shown and jumps, without animation, to the
     * last item.
     */
    private fun scrollToBottom() {
        messageRecyclerView.post {
            if (adapter.itemCount != 0) {
                messageRecyclerView.visibility = View.VISIBLE
                messageRecyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * Sends content passed in the "chatShareMessage" argument. hasShareMessage comes from
     * initData, which initChat runs before this method.
     */
    private fun sendShareMessage() {
        if (!isAdded) {
            return
        }
        if (hasShareMessage) {
            val chatShareMessage =
                requireArguments().getSerializable("chatShareMessage")
                        as ShareMessageBean?
                    ?: return
            // Share content is dropped with a toast if the subclass forbids sending; nothing is
            // queued for later.
            if (!isSendEnabled()) {
                ToastUtils.showShortCentered(getString(R.string.hd_can_not_send_message))
                return
            }
            // A share with a non-empty webUrl and serverType 107 is sent with serverType 5; every
            // other value is kept.
            if (!TextUtils.isEmpty(chatShareMessage.webUrl)
                && chatShareMessage.serverType == 107
            ) {
                chatShareMessage.serverType = 5
            }
            messageRecyclerView.post {
                if (activity != null && !requireActivity().isDestroyed) {
                    // An order-detail share is sent as an image, and only if imgUrl names an
                    // existing local file; otherwise nothing is sent for it. Other shares become a
                    // share message built by ChatMessageHelper.
                    if (chatShareMessage.isOrderDetail) {
                        if (!TextUtils.isEmpty(chatShareMessage.imgUrl)
                            && File(chatShareMessage.imgUrl).exists()
                        ) {
                            sendImageMessage(chatShareMessage.imgUrl)
                        }
                    } else {
                        val message =
                            ChatMessageHelper.createShareMessage(
                                getSessionId(),
                                chatShareMessage, getSessionType()
                            )
                        sendMessage(message)
                    }
                }
            }

            // The leave message is posted 100 ms after the share itself so it lands after it. The
            // share success handler and the "share_lx_friend" EventBus post run here without
            // waiting for either send to succeed.
            messageRecyclerView.postDelayed({
                if (activity != null && !requireActivity().isDestroyed) {
                    if (!TextUtils.isEmpty(chatShareMessage.leaveMessage)) {
                        sendTextMessage(chatShareMessage.leaveMessage)
                    }
                    ShareResultManager.getInstance().getResultHandler()
                        .onShareSuccess(
                            ShareChannel.LI_AUTO,
                            ShareResultManager.getInstance()
                                .getShareBean()
                        )
                    EventBus.getDefault()
                        .post("success", "share_lx_friend")
                }
            }, 100)
        }
    }

    /**
     * The current first message is the anchor for older history; with an empty list, null is
     * passed and fetchHistoryMessages decides where to start.
     */
    private fun loadMoreMessages() {
        if (hasMoreFlag) {
            val message = if (!CollectionUtils.isListEmpty(adapter.messageList)) {
                adapter.messageList[0]
            } else
                null
            MessageHelper.fetchHistoryMessages(
                message, getSessionId(), getSessionType(), object : ResultCallback2<List<IMMessage>?> {
                    override fun apply(messages: List<IMMessage>?) {
                        swipeRefreshLayout.isRefreshing = false
                        // An empty or null result marks the history as exhausted, so later pulls
                        // do not query again.
                        if (CollectionUtils.isListEmpty(messages)) {
                            Toast.makeText(activity, resources.getString(R.string.hd_no_more), Toast.LENGTH_SHORT).show()
                            hasMoreFlag = false
                            return
                        }
                        // Keeps the reading position after prepending. Example: last visible
                        // position 9 and 20 older messages inserted gives 9 + 20 - 1 = 28;
                        // max(..., 0) keeps the position from going below 0.
                        val lastPosition = (messageRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        adapter.insertMessages(messages)
                        messageRecyclerView.scrollToPosition(max(lastPosition + messages!!.size - 1, 0))
                    }
                })
        } else {
            Toast.makeText(activity, resources.getString(R.string.hd_no_more), Toast.LENGTH_SHORT).show()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun isSendEnabled(): Boolean {
        return canSendMessage()
    }

    /**
     * Stops list scrolling, releases the input widget and stops audio playback; it is called on
     * exit and before the service-push navigation.
     */
    fun releaseResources() {
        messageRecyclerView.stopScroll()
        chatInputWidget.release()
        AudioPlayer.getInstance().stop()
    }

    /**
     * While this fragment is visible and the input widget is shown, back only closes the input
     * panels; otherwise resources are released and the host activity finishes.
     */
    fun onBack() {
        if (isVisible && chatInputWidget.isShown) {
            chatInputWidget.hideAllPanels()
        } else {
            releaseResources()
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Starts the system video recorder. By the MediaStore extras, quality 1 asks for high quality
     * and the duration limit is 10 seconds. The result arrives with REQUEST_CODE_VIDEO_CAPTURE.
     */
    private fun openVideoCapture() {
        val intent = Intent()
        intent.setAction("android.media.action.VIDEO_CAPTURE")
        intent.putExtra("android.intent.extra.videoQuality", 1)
        intent.addCategory("android.intent.category.DEFAULT")
        intent.putExtra("android.intent.extra.durationLimit", 10)
        startActivityForResult(intent, REQUEST_CODE_VIDEO_CAPTURE)
    }

    /**
     * Only RESULT_OK results are handled. Each request code maps to one send path, and cancelled
     * or failed results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // The photo is read from cameraFile, not from data, because openCamera passed
                    // its own output URI; a missing file sends nothing.
                    val file = cameraFile
                    if (file != null && file.exists()) {
                        val imageUri = Uri.fromFile(cameraFile)
                        sendImage(imageUri)
                        chatInputWidget.hideAllPanels()
                    }
                }

                REQUEST_CODE_PICK_IMAGE -> {
                    val selectedImage = data!!.data
                    if (selectedImage != null) {
                        sendImage(selectedImage)
                        chatInputWidget.hideAllPanels()
                    }
                }

                // The picker's extras use the keys read here. A result without address, imageUrl
                // and buildName shows a failure toast; missing coordinates default to 0.0. The
                // panels close either way.
                REQUEST_CODE_LOCATION -> {
                    data?.let {
                        val address = it.getStringExtra("address")
                        val imageUrl = it.getStringExtra("imageUrl")
                        val buildName = it.getStringExtra("buildName")
                        val aMapLat = it.getDoubleExtra("AMapLat", 0.0)
                        val aMapLng = it.getDoubleExtra("AMapLng", 0.0)
                        val aMapImageUrl = it.getStringExtra("AMapImageUrl")
                        if (
                            TextUtils.isEmpty(address)
                            && TextUtils.isEmpty(imageUrl)
                            && TextUtils.isEmpty(buildName)
                        ) {
                            ToastUtils.showShortCentered(resources.getString(R.string.hd_location_fail))
                        } else {
                            // The arguments are passed in order address, buildName;
                            // sendLocationMessage hands them on to createAndSendLocation as
                            // buildName, address.
                            sendLocationMessage(
                                address,
                                buildName,
                                aMapLat,
                                aMapLng,
                                aMapImageUrl
                            )
                        }
                    }
                    chatInputWidget.hideAllPanels()
                }

                REQUEST_CODE_VIDEO_CAPTURE -> {
                    val videoUri = data!!.data
                    if (videoUri != null) {
                        sendVideo(videoUri)
                    }
                }
            }
        }
    }

    /**
     * Removes the SDK observers and resets the chatting session, so no callbacks reach this
     * fragment after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterMessageObservers()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().pause()
        // onPause can come before initChat has created the adapter, so the lateinit is checked
        // before pausing adapter audio.
        if (this::adapter.isInitialized) {
            adapter.pauseAudio()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("CHAT onResume")
        // Before initChat has set ready, nothing is registered or loaded here, because the views
        // and adapter are not set up yet.
        if (ready) {
            registerMessageObservers()
            messageRecyclerView.post { messageRecyclerView.requestFocus() }
            // Only if the IM account is logged in: an empty list gets the subclass's initial
            // messages, otherwise up to 50 messages newer than the last one shown are appended.
            ImLoginHelper.checkIMLoginStatus(object : ResultCallback2<Boolean> {
                override fun apply(loggedIn: Boolean) {
                    if (loggedIn) {
                        if (CollectionUtils.isListEmpty(adapter.messageList)) {
                            adapter.resetMessages(getInitialMessages())
                        } else {
                            val list = MessageHelper.queryMessagesByDirection(adapter.messageList.last(), QueryDirectionEnum.QUERY_NEW, 50)
                            adapter.appendMessages(list)
                        }
                    } else {
                        Logger.log("CHAT 会话页-私信账号未登录状态")
                    }
                }
            })
        }
        // Audio resumes on every onResume, whether or not the chat setup has run.
        AudioPlayer.getInstance().resume()
    }

    // 调用系统相机
    private fun openCamera() {
        // The file name is the session id plus the current time in milliseconds, with ".jpg", in
        // the app's image directory; the directory is created if needed.
        cameraFile = File(
            StorageManager.getInstance().getImageDir(),
            getSessionId() + System.currentTimeMillis() + ".jpg"
        )
        cameraFile!!.parentFile?.mkdirs()
        Logger.debug("CHAT cameraFile:$cameraFile")
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The camera writes to a FileProvider content URI for cameraFile, using the
        // "com.velveria.oc.m01.fileprovider" authority, with read permission granted on the
        // intent.
        intent.putExtra(
            "output",
            FileProvider.getUriForFile(
                requireContext().applicationContext,
                "com.velveria.oc.m01.fileprovider", cameraFile!!
            )
        )
        // If no activity can handle the capture intent, the error is only logged and no result
        // comes back.
        try {
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        } catch (e: Throwable) {
            Logger.error(
                "open camera error, error msg :{} ",
                e.message
            )
        }
    }

    // 先申请相机权限，再申请存储权限，然后拍照或录像
    private fun checkCameraPermission(takePhoto: Boolean) {
        permissionHelper.checkCamera(false, object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                // Storage is requested only after camera permission is granted; a denial at either
                // step ends the flow with no capture.
                permissionHelper.checkStorage(object : M01PermissionHelper.PermissionCallbacks {
                    override fun onPermissionsGranted() {
                        if (takePhoto) {
                            openCamera()
                        } else {
                            openVideoCapture()
                        }
                    }

                    override fun onPermissionDenied() {
                    }
                })
            }

            override fun onPermissionDenied() {
                Logger.warn(PrivateChatFragment::class.java, "get camera permission fail")
            }
        })
    }


    // 跳转至高德地图选择位置界面
    private fun selectLocation() {
        // The picker is started only when location permission is granted, with the account id,
        // nickname and session id as extras; denial is only logged.
        permissionHelper.checkLocation(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                Logger.info(
                    PrivateChatFragment::class.java,
                    "get location permission success"
                )
                val intent =
                    Intent(activity, AMapSelectLocationActivity::class.java)
                intent.putExtra("chat_account_id", getChatAccountId())
                intent.putExtra("chat_nickname", getChatNickname())
                intent.putExtra("session_id", getSessionId())
                startActivityForResult(
                    intent,
                    REQUEST_CODE_LOCATION
                )
            }

            override fun onPermissionDenied() {
                Logger.warn(
                    PrivateChatFragment::class.java,
                    "get location permission fail"
                )
            }
        })

    }

    /**
     * An empty key shows a toast, and a key without a registered drawable shows a different toast;
     * in both cases nothing is sent.
     */
    fun sendEmoji(emoticoKey: String?, emoticoType: String?) {
        if (TextUtils.isEmpty(emoticoKey)) {
            ToastUtils.showShortCentered(resources.getString(R.string.hd_send_no_emoji))
            return
        }
        val bitmap: Drawable =
            EmoticonRegistry.getDrawable(BaseApplication.getInstance(), emoticoKey) ?: run {
                ToastUtils.showShortCentered(resources.getString(R.string.hd_send_emoji_fail))
                return
            }
        val message = ChatMessageHelper.createEmojiMessage(
            getSessionId(), emoticoKey, emoticoType, bitmap, getSessionType()
        )
        sendMessage(message)
    }

    fun sendAudioMessage(filePath: String?, duration: Long) {
        val message = ChatMessageHelper.createAudioMessage(
            getSessionId(), filePath, duration, getSessionType()
        )
        sendMessage(message)
    }

    /**
     * sendGifMessage and sendImageMessage both end in createImageMessage with the same arguments;
     * each posts the work 200 ms later on the RecyclerView's queue.
     */
    fun sendGifMessage(filePath: String?) {
        messageRecyclerView.postDelayed({
            createAndSendGif(filePath)
        }, 200)
    }

    private fun createAndSendGif(filePath: String?) {
        val message = ChatMessageHelper.createImageMessage(
            getSessionId(), filePath, getSessionType()
        )
        sendMessage(message)
    }


    fun sendImageMessage(filePath: String?) {
        messageRecyclerView.postDelayed({
            createAndSendImage(filePath)
        }, 200)
    }

    private fun createAndSendImage(filePath: String?) {
        val message = ChatMessageHelper.createImageMessage(
            getSessionId(), filePath, getSessionType()
        )
        sendMessage(message)
    }


    /**
     * Posts the location message 200 ms later, switching the argument order to buildName, address
     * for createAndSendLocation.
     */
    fun sendLocationMessage(
        address: String?,
        buildName: String?,
        latitude: Double,
        longitude: Double,
        imageUrl: String?
    ) {
        messageRecyclerView.postDelayed({
            createAndSendLocation(buildName, address, imageUrl, latitude, longitude)
        }, 200)
    }

    /**
     * Resolves a content or file URI to a local path. It first tries the "_data" column and, if
     * the resolver returns no cursor, falls back to the URI's own path. Both paths then go to the
     * GIF or image send.
     */
    fun sendImage(imageUri: Uri) {
        Logger.verbose("发送的图片的位置：{}", imageUri.path)
        chatInputWidget.hideAllPanels()
        val filePathColumn = arrayOf("_data")
        if (activity == null) {
            return
        }
        val cursor = requireActivity().contentResolver.query(imageUri, filePathColumn, null, null, null)
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            // A cursor with no rows or without the "_data" column gives null, and the literal
            // string "null" is treated the same, so both end with the "cannot find pictures"
            // toast.
            val picturePath = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
            cursor.close()
            if (picturePath == null || "null" == picturePath) {
                ToastUtils.showShortCentered(
                    getString(
                        R.string.cant_find_pictures
                    )
                )
                return
            }

            if (BitmapUtils.isGifImage(picturePath)) {
                sendGifMessage(picturePath)
            } else {
                sendImageMessage(picturePath)
            }
        } else {
            // Fallback when the resolver returns no cursor: an empty path returns silently, and a
            // path to a missing file shows the toast.
            val file = imageUri.path
            if (TextUtils.isEmpty(file)) {
                return
            }
            val temFile = File(file!!)
            if (!temFile.exists()) {
                ToastUtils.showShortCentered(
                    getString(
                        R.string.cant_find_pictures
                    )
                )
                return
            }
            if (BitmapUtils.isGifImage(file)) {
                sendGifMessage(file)
            } else {
                sendImageMessage(temFile.getAbsolutePath())
            }
        }
    }

    fun sendVideoFile(filePath: String?) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        Logger.verbose("发送的视频的位置：{}", filePath)
        sendVideoMessage(filePath)
    }

    /**
     * Resolves the URI to a path through "_data", compresses the video to a new file next to the
     * original, then sends the compressed copy. A null cursor ends the call with nothing sent.
     */
    fun sendVideo(videoUri: Uri?) {
        if (videoUri == null) {
            return
        }
        Logger.debugFormat(
            "CHAT 发送的视频的位置：{}",
            videoUri.path
        )
        chatInputWidget.hideAllPanels()
        val filePathColumn = arrayOf("_data")
        if (activity == null) {
            return
        }

        val cursor = requireActivity().contentResolver.query(videoUri, filePathColumn, null, null, null)
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            val videoPath = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
            cursor.close()
            if (videoPath == null || "null" == videoPath) {
                ToastUtils.showShortCentered(
                    getString(
                        R.string.hd_no_file
                    )
                )
                return
            }
            // The loading dialog is shown before compression starts and is dismissed in both
            // onSuccess and onFail.
            val content = resources.getString(R.string.hd_send_ing)
            showProgressDialog(content)
            // The compressed file goes in the same directory as the source. For a source at
            // /dir/a.mp4 the output is /dir/video_<current millis>.mp4, so the original is not
            // overwritten.
            val newFileName = videoPath.substring(
                0, videoPath.lastIndexOf("/")
            ) + File.separator + "video_" + System.currentTimeMillis() + ".mp4"
            Logger.debug("CHAT 压缩路径$newFileName")
            VideoCompress.compressVideoMedium(videoPath, newFileName, object : VideoCompress.CompressListener {
                override fun onSuccess() {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    sendVideoMessage(newFileName)
                }

                override fun onProgress(percent: Float) {

                }

                // On failure the user only sees a toast; the uncompressed video is not sent.
                override fun onFail() {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    ToastUtils.showShortCentered(
                        resources.getString(
                            R.string.hd_send_fail
                        )
                    )
                }

                override fun onStart() {

                }
            })
        }
    }

    /**
     * Posts the video message 200 ms later on the RecyclerView's queue, like the image and
     * location paths.
     */
    fun sendVideoMessage(filePath: String?) {
        messageRecyclerView.postDelayed({
            createAndSendVideo(filePath) }, 200)
    }

    private fun createAndSendVideo(filePath: String?) {
        val message = ChatMessageHelper.createVideoMessage(
            getSessionId(), filePath, getSessionType()
        )
        sendMessage(message)
    }


    // 视频压缩等待
    private fun showProgressDialog(content: String?) {
        // Each call creates and stores a new dialog instance, so the compression callbacks dismiss
        // the most recently shown one.
        progressDialog = LoadingDialogFragment.newInstance(content)
        progressDialog?.show(
            childFragmentManager,
            PrivateChatFragment::class
                .java.simpleName
        )
    }

    companion object {
        protected const val TYPING_BEGIN: String = "TypingBegin"
        protected const val TYPING_END: String = "TypingEnd"
        /**
         * Request codes for onActivityResult; each capture or picker flow uses its own code so
         * results can be told apart.
         */
        protected const val REQUEST_CODE_LOCATION: Int = 1

        protected const val REQUEST_CODE_CAMERA: Int = 2
        protected const val REQUEST_CODE_PICK_IMAGE: Int = 3

        protected const val REQUEST_CODE_VIDEO_CAPTURE: Int = 4

        /**
         * Used by openAlbum for the Matisse picker result.
         */
        protected const val REQUEST_CODE_MATISSE = 8080
    }

    /**
     * Rebinds the whole list after a message's content has been fetched, so the row can show the
     * downloaded state; failures are ignored.
     */
    inner class VideoDownloadCallback(private val message: IMMessage) : ActionCallback<Void> {
        override fun onSuccess(result: Void?) {
            adapter.notifyDataSetChanged()
        }

        override fun onException(exception: Throwable?) {
        }

        override fun onFailed(code: Int) {
        }

    }

    private fun openAlbum() {
        permissionHelper.checkPhoto(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                // Opens the Matisse picker after photo permission: JPEG, PNG, GIF, MP4 and WEBP,
                // up to 9 items, videos filtered at 10 * 1024 * 1024 and a minimum duration of 2 *
                // 1000, portrait only. The result is returned with REQUEST_CODE_MATISSE.
                Matisse.from(activity)
                    .choose(
                        MimeType.of(
                            MimeType.JPEG,
                            MimeType.PNG, MimeType.GIF, MimeType.MP4, MimeType.WEBP
                        )
                    )
                    .showSingleMediaType(false)
                    .capture(false)
                    .countable(true)
                    .captureStrategy(CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
                    .maxSelectable(9)
                    .addFilter(GifSizeFilter(100, 100, 1778384896))
                    .addFilter(VideoSizeFilter(10 * 1024 * 1024))
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dp_120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .selectData(null)
                    .autoHideToolbarOnSingleTap(true)
                    .setTag(PrivateChatFragment::class.java.simpleName)
                    .setVideoDurationLimitMin(2 * 1000L)
                    .setVideoNeedTrim(false)
                    .forResult(REQUEST_CODE_MATISSE)
            }

            override fun onPermissionDenied() {
            }
        })
    }



    /**
     * Given to each send and resend. Success records the tracking event for the message type;
     * failure codes are only logged and exceptions are ignored.
     */
    inner class SendMessageCallback(var message: IMMessage) : ActionCallback<Void> {
        override fun onSuccess(result: Void?) {
            Logger.debug("CHAT SendMessageCallback onSuccess")
            trackSendMessage(message)
        }

        override fun onException(exception: Throwable?) {
        }

        override fun onFailed(code: Int) {
            Logger.debug("CHAT SendMessageCallback onFailed")
            Logger.debug("CHAT SendMessageCallback onFailed code:$code")
        }
    }

    /**
     * Replaces the whole list. With a share pending, or after a revoke tip, the subclass's initial
     * messages are used; otherwise history is fetched from a null anchor. Both paths scroll to the
     * bottom once the list is reset.
     */
    private fun loadMessages(hasShare: Boolean) {
        messageRecyclerView.post {
            if (hasShare) {
                adapter.resetMessages(getInitialMessages())
                scrollToBottom()
            } else {
                MessageHelper.fetchHistoryMessages(null, getSessionId(), getSessionType(),
                    object : ResultCallback2<List<IMMessage>> {
                        override fun apply(messages: List<IMMessage>?) {
                            adapter.resetMessages(messages)
                            scrollToBottom()
                        }
                    })
            }
        }
    }

    /**
     * Numeric message type codes 0 to 4; trackSendMessage switches on the same numbers as
     * literals.
     */
    interface ChatConstants {
        companion object {
            const val TYPE_TEXT: Int = 0

            const val TYPE_IMAGE: Int = 1

            const val TYPE_AUDIO: Int = 2

            const val TYPE_VIDEO: Int = 3

            const val TYPE_FILE: Int = 4
        }
    }

    private fun trackSendMessage(message: IMMessage) {
        val trackerParams = QaEventTracker.buildImUserParams(
            getChatAccountId(),
            getChatNickname(),
            getSessionId()
        )
        // Each of the types 0 to 4 from ImMessageTypes records its own event id with the same
        // account, nickname and session parameters; any other type records nothing.
        when (ImMessageTypes.getImMessageType(message)) {
            0 -> {
                TrackerManager
                    .getInstance()
                    .trackEventWithData(
                        "click_zC48trc6y2",
                        trackerParams
                    )

            }

            1 -> {
                TrackerManager
                    .getInstance()
                    .trackEventWithData(
                        "click_ez09d5CK08",
                        trackerParams
                    )

            }

            2 -> {
                TrackerManager
                    .getInstance()
                    .trackEventWithData(
                        "click_C2aX6Aj817",
                        trackerParams
                    )

            }

            3 -> {
                TrackerManager
                    .getInstance()
                    .trackEventWithData(
                        "click_i283399yzB",
                        trackerParams
                    )
            }

            4 -> {
                TrackerManager
                    .getInstance()
                    .trackEventWithData(
                        "click_8DVl9072Aj",
                        trackerParams
                    )
            }

            else -> {
            }
        }
    }

    private fun createAndSendLocation(
        buildName: String?,
        address: String?,
        imageUrl: String?,
        latitude: Double,
        longitude: Double
    ) {
        val message = ChatMessageHelper.createLocationMessage(
            getSessionId(), buildName, address, imageUrl, latitude, longitude, getSessionType()
        )
        sendMessage(message)
    }

    /**
     * Blank input shows a toast. The Ait extension is added only when the subclass enables it, the
     * reply extension only when a reply is active, and the reply state is cleared before the
     * message is sent.
     */
    fun sendTextMessage(str: String?) {
        if (str.isNullOrBlank()) {
            ToastUtils.showShortCentered(resources.getString(R.string.hd_send_data_fail))
            return
        }
        val message = ChatMessageHelper.createTextMessage(
            getSessionId(), str, getSessionType()
        )
        // createTextMessage may return null; then nothing is sent and the reply state stays as it
        // was.
        message?.let {
            if (isAitEnabled()) {
                addAitExtension(it, str)
            }
            addReplyExtension(it, replyInfo?.message)
            // The stored draft for the replied-to uuid is set to null and clearReply resets
            // replyInfo, the banner and the edit text, so the next message is not sent as a reply.
            if (replyInfo != null) {
                PrivateChatHelper.saveReplyInfo(
                    replyInfo?.message?.uuid,
                    null
                )
                clearReply()
            }
            sendMessage(it)
        }
    }

    private fun addAitExtension(message: IMMessage, content: String) {
        val aitList: List<Array<Int>>? = PrivateChatHelper.getAitIndices(content, '@', ' ')
        if (aitList.isNullOrEmpty()) {
            return
        }
        val aitMsgMap: MutableMap<CharSequence, ChatAitBean> = LinkedHashMap()
        aitList.forEach {
            // Spans are cut the same way as in onTextEdited: nickname from it[0] + 1 to it[1], and
            // stored text from it[0] through it[1] inclusive, so "@Tom " keeps its closing
            // character.
            val aitNickname = content.substring(it[0] + 1, it[1])
            val aitAccountId = getAitAccountId(aitNickname)
            if (aitAccountId.isNotEmpty()) {
                val chatAitBean = ChatAitBean()
                chatAitBean.setText(content.substring(it[0], it[1] + 1))
                val segments: MutableList<ChatAitBean.Segment> = ArrayList()
                val segment = ChatAitBean.Segment()
                segment.start = it[0]
                segment.end = it[1]
                segments.add(segment)
                chatAitBean.setSegments(segments)
                // Keyed by account id in insertion order, so a second mention of the same account
                // replaces the first entry and only its last segment is kept.
                aitMsgMap[aitAccountId] = chatAitBean
            }
        }
        // If no nickname resolved to an account, the message's remote extension is left untouched.
        if (aitMsgMap.isEmpty()) {
            return
        }
        // An existing remote extension map is reused and extended, so keys already set on the
        // message survive.
        val remoteExtension: MutableMap<String, Any> =
            if (message.remoteExtension == null) LinkedHashMap()
            else message.remoteExtension
        remoteExtension["yxAitMsg"] = aitMsgMap
        message.remoteExtension = remoteExtension
    }

    /**
     * Adds the replied-to message's client id, session type, sender, session id, server id and
     * time under "yxReplyMsg"; with no reply message the extension is left alone.
     */
    private fun addReplyExtension(message: IMMessage, replyMessage: IMMessage?) {
        if (replyMessage != null) {
            val replyMsgMap: MutableMap<String, Any?> = LinkedHashMap()
            replyMsgMap["idClient"] = replyMessage.uuid
            replyMsgMap["scene"] = replyMessage.sessionType.toString()
            replyMsgMap["from"] = replyMessage.fromAccount
            replyMsgMap["to"] = replyMessage.sessionId
            replyMsgMap["idServer"] = replyMessage.serverId
            replyMsgMap["time"] = replyMessage.time
            val remoteExtension: MutableMap<String, Any?> =
                if (message.remoteExtension == null) LinkedHashMap()
                else message.remoteExtension
            remoteExtension["yxReplyMsg"] = replyMsgMap
            message.remoteExtension = remoteExtension
        }
    }

    /**
     * Common send path. Sending blocked by the subclass or missing network each show a toast and
     * drop the message; senderUserInfo must already be set by initSelfInfo, since its im_id is
     * read here.
     */
    private fun sendMessage(message: IMMessage) {
        if (!isSendEnabled()) {
            ToastUtils.showShortCentered(getCannotSendTip())
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            ToastUtils.showShortCentered(getString(R.string.hd_net_error))
            return
        }
        // The message is appended and shown before the network send, so its row reflects later
        // status updates from msgStatusObserver.
        adapter.appendMessage(message)
        scrollToBottom()
        ChatMessageHelper.sendMessage2(
            message, senderUserInfo.im_id, getSessionType(), getReceiverAccount(), getChatType(),
            SendMessageCallback(message)
        )
    }

    /**
     * Main setup, run after onPageReady. The order matters: views and adapter, then the message
     * load, then listeners that need the adapter, then the unread count, share sending and
     * observer registration.
     */
    fun initChat() {
        val trackerParams = QaEventTracker.buildImUserParams(
            getChatAccountId(),
            getChatNickname(),
            getSessionId()
        )
        //进入聊天页面
        TrackerManager.getInstance().trackPage("p_9t0N44FYJA", trackerParams, 1)

        initViews()
        initData()
        initListener()
        // Read once here; the unread tip is checked 500 ms later, only if the host activity still
        // exists and is not destroyed.
        unreadCount = getUnreadCount()
        messageRecyclerView.postDelayed({
            if (activity != null && !requireActivity().isDestroyed) {
                initRemindMsg()
            }
        }, 500)
        sendShareMessage()
        // Registers the observers now; onResume registers them again later, which is safe because
        // registration first removes earlier ones.
        registerMessageObservers()
    }

    /**
     * Creates userCommand and decides, from the presence of the "chatShareMessage" argument, both
     * how messages are first loaded and whether sendShareMessage sends anything.
     */
    private fun initData() {
        userCommand = RelationRepository()
        val chatShareMessage = requireArguments().getSerializable("chatShareMessage") as ShareMessageBean?
        hasShareMessage = chatShareMessage != null
        loadMessages(hasShareMessage)
    }

    /**
     * Also empties the edit text, so closing a reply discards the typed draft.
     */
    private fun clearReply() {
        replyInfo = null
        chatInputWidget.setReplyInfo("")
        chatInputWidget.editText.setText("")
    }

    /**
     * For each listed message with the given uuid, the local extension is replaced by a new map
     * holding only "attach_progress", and the row is redrawn through updateMessageStatus.
     */
    private fun updateAttachmentProgress(progress: Int, uuid: String) {
        for (message in adapter.messageList) {
            if (message.uuid == uuid) {
                val map: MutableMap<String, Any> = HashMap()
                map["attach_progress"] = progress
                message.localExtension = map
                Logger.debug("CHAT attachmentProgressObserver localExtension is null: " + (message.localExtension == null))
                adapter.updateMessageStatus(message)
            }
        }
    }


    /**
     * Menu actions are chosen by label text, so the labels must be built from the same string
     * resources that showMessageMenu puts into permMenus.
     */
    private inner class MessageContextMenuListener(
        private val permMenus: List<String>,
        private val message: IMMessage
    ) : PopupMenuHelper.OnMenuItemClickListener {
        override fun onMenuItemClick(menuPosition: Int) {
            when (permMenus[menuPosition]) {
                resources.getString(R.string.hd_copy_comment) -> {
                    clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, message.content))
                }

                resources.getString(R.string.hd_reply) -> {
                    PrivateChatHelper.saveReplyInfo(message.uuid, ReplyInfo(message, ""))
                    PrivateHelperEntry.showReplyView(activity, message, getSenderName(message), isSelfMessage(message), "", chatInputWidget)
                    replyInfo = PrivateChatHelper.getReplyInfo(message.uuid)
                    chatInputWidget.showKeyboard()
                }

                resources.getString(R.string.hd_delete_comment) -> {
                    // Deletes the message from local history, removes it from the adapter list and
                    // rebinds the whole list.
                    NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
                    adapter.messageList.remove(message)
                    adapter.notifyDataSetChanged()
                }

                resources.getString(R.string.hd_revoke) -> {
                    // Asks the SDK to revoke the message; this menu handler does not change the
                    // list itself.
                    NIMClient.getService(MsgService::class.java).revokeMessage(message)
                }
            }
        }
    }

    /**
     * Builds the menu from the checks below: reply when the subclass allows it, delete only for
     * messages that succeeded or failed, revoke only for outgoing successful messages within the
     * time window checked by isWithinTime.
     */
    private fun showMessageMenu(message: IMMessage, view: View) {
        val contextMenuHelper = PopupMenuHelper(activity)
        val permMenus: MutableList<String> = ArrayList()
        // Copy appears only for text messages.
        if (ImMessageTypes.getImMessageType(message) == ImMessageTypes.TEXT) {
            permMenus.add(resources.getString(R.string.hd_copy_comment))
        }
        if (canReplyMessage()) {
            permMenus.add(resources.getString(R.string.hd_reply))
        }
        if ((message.status == MsgStatusEnum.success || message.status == MsgStatusEnum.fail) &&
            canDeleteMessage()
        ) {
            permMenus.add(
                resources.getString(R.string.hd_delete_comment)
            )
        }
        if (message.direct == MsgDirectionEnum.Out && message.status == MsgStatusEnum.success && canRevokeMessage() &&
            PrivateChatHelper.isWithinTime(
                message.time,
                300000L
            )
        ) {
            permMenus.add(resources.getString(R.string.hd_revoke))
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewLocation = IntArray(2)
        messageRecyclerView.getLocationOnScreen(viewLocation)
        // The menu's y is the view's top on screen, but never higher than 16 dp below the list's
        // top, so a row partly scrolled out still gets its menu inside the list.
        val y = max(location[1], viewLocation[1] + DeviceUtils2.dpToPx(16.0f))
        // The menu is anchored at the view's left edge plus a quarter of its width; the listener
        // gets the same permMenus list so positions map to the shown labels.
        contextMenuHelper.showMenu(
            view, 0,
            location[0] + view.width / 4,
            y, permMenus,
            MessageContextMenuListener(
                permMenus,
                message
            )
        )
    }

}
