/*
 * Runs a one-to-one chat screen on top of BaseChatFragment. It reads userId and imId from the
 * fragment arguments and resolves the other party's ChatUserInfoRes, first from the local store
 * through userInfoViewModel and then from the getUsersBatch endpoint. That record is then served
 * to the base class hooks for session id, title, send rights and message queries. chatUserInfo is
 * the shared state, and most overrides read it, so they may only run after initChaterInfo or
 * fetchChatUserInfo has assigned it. initChaterInfo reads the userId and imId that onPageReady
 * stored, and it calls initChat once a partner record exists. A bottom menu offers home page,
 * report and blacklist actions, and the blacklist actions keep chatUserInfo.isIsBlackList in step
 * with the server.
 */
package com.velveria.oc.m01.yx.chat

import android.content.DialogInterface
import android.text.TextUtils
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.DialogHelper
import com.jalsania.data.bean.EventBlackListBean
import com.jalsania.user.entity.responsebody.ChatUserInfoRes
import com.velveria.oc.m01.chat.data.ChatApiManager
import com.velveria.oc.m01.chat.data.ChatCallbacks
import com.velveria.oc.m01.chat.widget.BottomMenuPopup
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.chat.helper.ChatMessageClickHelper
import com.velveria.oc.chat.helper.MessageHelper
import com.velveria.oc.chat.room.ChatUserInfoMapper
import com.google.gson.reflect.TypeToken
import com.hyphenate.helpdesk.R
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.iconfont.IconFontUtils
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import app.router.AppNavigator
import org.simple.eventbus.EventBus
import qa.tracking.QaEventTracker

/**
 * 单聊页面
 */
public class PrivateChatFragment : BaseChatFragment() {

    /**
     * 底部菜单弹窗
     */
    private lateinit var bottomMenuBoard: BottomMenuPopup

    /**
     * userId
     */
    private var userId: String? = null

    /**
     * 聊天用户ImId
     */
    private var imId: String? = null

    /**
     * 聊天用户信息
     */
    public lateinit var chatUserInfo: ChatUserInfoRes

    /**
     * 对方信息加载任务
     */
    private val chaterInfoJob = Job()

    /**
     * Cancelling the shared job stops every coroutine launched with chaterInfoJob as parent, so no
     * partner lookup can call initChat or touch the title bar after destruction. Scopes built on
     * plain Dispatchers.Main, as used for toasts below, are not tied to this job.
     */
    override fun onDestroy() {
        chaterInfoJob.cancel()
        super.onDestroy()
    }

    /**
     * onPageReady
     */
    override fun onPageReady() {
        // Without arguments the method returns before super.onPageReady, so neither the base setup
        // nor the title icon below happens.
        val bundle = arguments ?: return
        userId = bundle.getString("userId")
        imId = bundle.getString("imId")
        // Either id alone is enough for the partner lookup. Only when both are null or empty does
        // the user get an error toast and the hosting activity is finished.
        if (userId.isNullOrEmpty() && imId.isNullOrEmpty()) {
            ToastUtils.showShortCenteredRes(R.string.hd_user_data_error)
            if (activity != null) {
                activity?.finish()
            }
        }

        super.onPageReady()
        // The right title icon is the icon-font glyph whose string resource getChatScene returns;
        // the matching click arrives in onTitleRightMenuClick.
        val title = chatTitleBar
        title.setRightImageDrawable(IconFontUtils.getIconDrawable(context, getChatScene()))
    }

    /**
     * 单聊不支持@
     * @return Boolean
     */
    public override fun isAitEnabled(): Boolean {
        return false
    }

    /**
     * 获取昵称对应的人ID
     * @param nickname String
     * @return String
     */
    public override fun getAitAccountId(nickname: String): String {
        // Only the partner's exact nickname maps to an id. Any other name, the user's own
        // included, yields an empty string. This reads chatUserInfo, so it must not run before the
        // partner record is assigned.
        if (nickname == chatUserInfo.nickname) {
            return chatUserInfo.im_id
        }
        return ""
    }

    /**
     * 是否允许@当前用户
     * @param nickname String
     * @return Boolean
     */
    public override fun isAitMember(nickname: String): Boolean {
        return nickname == chatUserInfo.nickname
    }

    /**
     * 是否可以发送消息
     * @return Boolean
     */
    public override fun canSendMessage(): Boolean {
        // Send rights come from the partner record's isIsChitchat flag, so a server refresh that
        // changes the flag changes the answer on the next call.
        return chatUserInfo.isIsChitchat
    }

    /**
     * 配置变化
     */
    public override fun registerCustomObservers() {

    }

    /**
     * 是否可以回复
     * @param message IMMessage
     * @return Boolean
     */
    public fun canReply(message: IMMessage): Boolean {
        return false
    }

    /**
     * 是否可以撤回
     * @return Boolean
     */
    override fun canRevokeMessage(): Boolean {
        return true
    }

    /**
     * 是否可以引用
     * @return Boolean
     */
    override fun canReplyMessage(): Boolean {
        return true
    }

    /**
     * 是否可以删除
     * @return Boolean
     */
    override fun canDeleteMessage(): Boolean {
        return true
    }

    /**
     * 聊天消息页面, 消息准备
     */
    public override fun unregisterCustomObservers() {

    }

    /**
     * 初始化adapter里面的用户信息
     */
    public override fun onAdapterInitialized() {
        // Both parties are registered by im_id so the adapter can resolve avatar and nickname for
        // messages in either direction. fetchChatUserInfo later reads this partner entry with
        // getChatter and replaces it when the avatar changed.
        this.adapter.putChatter(chatUserInfo.im_id, chatUserInfo)
        this.adapter.putChatter(senderUserInfo.im_id, senderUserInfo)
    }

    /**
     * 自己的信息加载完成
     */
    public override fun onSelfInfoLoaded() {
        // The partner lookup waits for the own user info, because initAdapterData also registers
        // senderUserInfo.
        initChaterInfo(userId, imId)
    }

    /**
     * 初始化chatUserInfo，本地没有时从服务端获取
     * @param accountId String?
     * @param imId String?
     */
    private fun initChaterInfo(accountId: String?, imId: String?) {
        AppLogger.debugFormat("CHAT 初始化对方信息")
        // The coroutine runs on Main with chaterInfoJob as parent, so onDestroy cancels it. Only
        // the local store lookup hops to IO, and the result comes back to Main for view work.
        CoroutineScope(Dispatchers.Main + chaterInfoJob).launch {
            AppLogger.debugFormat("CHAT initReceiverInfoNew 1:${Thread.currentThread().name}")
            val deferred = withContext(Dispatchers.IO) {
                AppLogger.debugFormat("CHAT initReceiverInfoNew 2:${Thread.currentThread().name}")
                // accountId takes precedence, and imId is used only when accountId is null or
                // empty. With both missing the result is null, which leads to the network branch,
                // where fetchChatUserInfo finds no id and returns without a request.
                if (accountId.isNullOrEmpty()) {
                    imId?.let { userInfoViewModel.getChatUserInfoByImId(it) }
                } else {
                    userInfoViewModel.getChatUserInfoByAccountId(accountId)
                }
            }

            AppLogger.debugFormat("CHAT initReceiverInfoNew 3:${Thread.currentThread().name}")
            // With a cached record the chat opens at once from local data. The server copy is then
            // fetched to refresh the title, the avatar and the cache.
            if (deferred != null) {
                AppLogger.debugFormat("CHAT initReceiverInfoNew 本地有用户信息")
                chatUserInfo = ChatUserInfoMapper.toChatUserInfoRes(deferred)
                initChat()
                fetchChatUserInfo(accountId, imId)
            } else {
                AppLogger.debugFormat("CHAT initReceiverInfoNew 本地无用户信息， 从服务端获取")
                // Without a cached record the server is the only source. Offline, the user gets a
                // toast, the coroutine waits 500 ms, and the activity is closed.
                if (NetworkUtils2.isNetworkAvailable(activity)) {
                    fetchChatUserInfo(accountId, imId)
                    return@launch
                }
                ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.chat_net_error))
                delay(500)
                if (activity != null) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 从服务端获取聊天用户信息
     * @param accountId String?
     * @param imId String?
     */
    private suspend fun fetchChatUserInfo(accountId: String?, imId: String?) {
        // The request is built and subscribed on IO. The callbacks below open their own Main
        // scopes for toasts and view updates.
        withContext(Dispatchers.IO) {
            val list = arrayListOf<String>()
            val source: String
            // The source tag tells the batch endpoint which kind of id the list holds: "LI_USER"
            // goes with accountId and "YUN_XIN" with imId. accountId wins when both are set, the
            // same order as in initChaterInfo.
            if (!accountId.isNullOrEmpty()) {
                list.add(accountId)
                source = "LI_USER"
            } else if (!imId.isNullOrEmpty()) {
                list.add(imId)
                source = "YUN_XIN"
            } else {
                return@withContext
            }
            ChatApiManager.getInstance().chatApi.getUsersBatch(source, list)
                .subscribe(object: HttpResponseSubscriber<List<ChatUserInfoRes>>() {
                    override fun onAmSucceed(response: BaseResponse<List<ChatUserInfoRes>>) {
                        // An answer flagged as not succeeded only shows its message on Main and
                        // leaves the page as it is.
                        if (!response.isSucceed()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                ToastUtils.showShortCentered(response.msg)
                            }
                            return
                        }

                        // response.data is serialised and parsed back with ChatUserListTypeToken
                        // so the elements come out typed as ChatUserInfoRes. Only the first
                        // element is used, because one id was sent.
                        val chatList = JsonUtils2.fromJsonString<List<ChatUserInfoRes>>(JsonUtils2.toJsonString(response.data), ChatUserListTypeToken().type)
                        if (chatList != null && !chatList.isEmpty()) {
                            chatUserInfo = chatList[0]
                            // If ready is false the chat has not been set up yet, which is the
                            // no-cache path, so initChat runs with the server record. Otherwise
                            // only the title and, if needed, the avatar are refreshed.
                            CoroutineScope(Dispatchers.Main + chaterInfoJob).launch {
                                if (!ready) {
                                    this@PrivateChatFragment.initChat()
                                    return@launch
                                }
                                chatTitleBar.setTitle(chatUserInfo.nickname)
                                val localPlayer = adapter.getChatter(chatUserInfo.im_id)
                                // Kotlin's nullable equals makes a missing local entry unequal to
                                // a non-null server avatar. In that case the entry is replaced and
                                // the whole list redrawn, while matching avatars skip the redraw.
                                if (localPlayer?.avatar.equals(chatUserInfo.avatar)) {
                                    AppLogger.debugFormat("CHAT 头像无变更，不刷新列表")
                                } else {
                                    AppLogger.debugFormat("CHAT 头像有变更，刷新列表")
                                    adapter.putChatter(chatUserInfo.im_id, chatUserInfo)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            // The cache write happens whichever branch runs on Main. The next open
                            // of this chat can then take the cached path in initChaterInfo.
                            val info = ChatUserInfoMapper.toChatUserInfo(chatUserInfo)
                            // 插入新数据到 Room
                            userInfoViewModel.insertChatUserInfo(info)
                        } else {
                            // An empty or unparsable list is treated as a network error. The
                            // activity is closed only if the chat never became ready, so a page
                            // opened from cache keeps running on its local data.
                            CoroutineScope(Dispatchers.Main).launch {
                                ToastUtils.showShortCenteredRes(R.string.chat_net_error)
                            }
                            if (!ready && activity != null) {
                                activity?.finish()
                            }
                        }
                    }

                    // When the server sends no message, the generic network-error text is shown
                    // instead. As in the empty-list case, only a page that is not ready yet is
                    // closed.
                    override fun onAmFailed(response: BaseResponse<List<ChatUserInfoRes>>) {
                        CoroutineScope(Dispatchers.Main).launch {
                            if (response.msg.isNullOrEmpty()) {
                                ToastUtils.showShortCenteredRes(R.string.chat_net_error)
                            } else {
                                ToastUtils.showShortCentered(response.msg)
                            }
                        }
                        if (!ready && activity != null) {
                            activity?.finish()
                        }
                    }
                })
        }
    }

    /**
     * 获取引用消息的标题
     * @return String
     */
    public override fun getSenderName(message: IMMessage): String {
        // The own id is checked first, then the partner's. Messages from any other account get an
        // empty sender name.
        if (message.fromAccount == senderUserInfo.im_id) {
            return senderUserInfo.nickname
        }
        if (message.fromAccount == chatUserInfo.im_id) {
            return chatUserInfo.nickname
        }
        return ""
    }

    /**
     * Direction is decided by comparing fromAccount with the own im_id, not by the message's
     * direction flag.
     */
    override fun isSelfMessage(message: IMMessage): Boolean {
        return message.fromAccount == senderUserInfo.im_id
    }

    /**
     * Text opens its preview; media and locations open through ChatMessageClickHelper. A finished video
     * download redraws the list.
     */
    override fun handleMessageClick(message: IMMessage) {
        ChatMessageClickHelper.onMessageClick(activity, message, true) { adapter.notifyDataSetChanged() }
    }

    /**
     * 发送不允许消息事件
     * @return String
     */
    public override fun getCannotSendTip(): String {
        return getString(R.string.hd_can_not_send_message)
    }

    /**
     * 获取布局id
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.hd_fragment_my_private_chat
    }

    /**
     * 获取聊天类型。 1 表示 Private
     * @return Int
     */
    override fun getChatType(): Int {
        return 1
    }

    /**
     * 更多菜单
     */
    public override fun onTitleRightMenuClick() {
        showBottomMenu()
    }

    /**
     * 获取标题
     * @return String
     */
    public override fun getChatTitle(): String {
        return chatUserInfo.nickname
    }

    /**
     * 获取右边按钮icon
     * @return Int
     */
    public override fun getChatScene(): Int {
        return R.string.icon_28_gengduo
    }

    /**
     * getTargetId
     * @return String
     */
    override fun getReceiverAccount(): String {
        return "message"
    }

    /**
     * 获取子类型
     * @return Int
     */
    public override fun getChatMode(): Int {
        return 0
    }

    /**
     * 获取会话ID
     * @return String
     */
    public override fun getSessionId(): String {
        // The session id is the partner's im_id. getInitialMessages queries history with it, and
        // getUnreadCount looks up the recent contact by the same value.
        return chatUserInfo.im_id
    }

    /**
     * 获取会话标题
     * @return String
     */
    public override fun getTargetName(): String {
        return chatUserInfo.nickname
    }

    /**
     * 获取SessionType
     * @return SessionTypeEnum
     */
    override fun getSessionType(): SessionTypeEnum {
        return SessionTypeEnum.P2P
    }

    /**
     * 获取初始未读数
     * @return Int
     */
    public override fun getUnreadCount(): Int {
        var unreadCount = 0
        // The recent-contact lookup runs twice: once for the null check and once to read
        // unreadCount. With no recent contact the count stays 0.
        if (MessageHelper.queryRecentContact2(chatUserInfo.im_id, getSessionType()) != null) {
            unreadCount = MessageHelper.queryRecentContact2(chatUserInfo.im_id, getSessionType()).unreadCount
            AppLogger.debugFormat("CHAT unreadCount$unreadCount")
        }
        return unreadCount
    }

    /**
     * 获取聊天消息
     * @return List<IMMessage>
     */
    override fun getInitialMessages(): MutableList<IMMessage> {
        return MessageHelper.queryMessagesBySession(getSessionId(), getSessionType())
    }

    /**
     * 获取AccountId
     * @return String
     */
    public override fun getChatAccountId(): String {
        return chatUserInfo.account_id
    }

    /**
     * 获取昵称
     * @return String
     */
    public override fun getChatNickname(): String {
        return chatUserInfo.nickname
    }

    /**
     * 根据消息方向跳转到对应用户的个人主页
     * @param message IMMessage
     */
    public fun resendMessage(message: IMMessage) {
        // Incoming messages lead to the partner's home page and outgoing ones to the user's own.
        // Both post the account id on EventBus under the "HOME_PAGE_INTENT" tag.
        if (message.direct == MsgDirectionEnum.In) {
            if (TextUtils.isEmpty(chatUserInfo.account_id)) {
                return
            }
            // When the chat was opened from a home page, the activity is closed instead of posting
            // a new home-page request.
            if (fromHomePage) {
                if (activity != null) {
                    activity?.finish()
                }
                return
            }
            EventBus.getDefault().post(chatUserInfo.account_id, "HOME_PAGE_INTENT")
        } else {
            // The own account id comes from the settings service, and nothing is posted when it is
            // empty.
            val accountId = ServiceManager.getInstance().settings.accountId
            if (!TextUtils.isEmpty(accountId)) {
                EventBus.getDefault().post(accountId, "HOME_PAGE_INTENT")
            }
        }
    }


    /**
     * 展示底部菜单
     */
    private fun showBottomMenu() {
        // The tracking params are built once and passed to the listener, so every menu click event
        // carries the partner's account id, nickname and session id.
        val params: Map<String, Any> = QaEventTracker.buildImUserParams(
            getChatAccountId(),
            getChatNickname(),
            getSessionId()
        )

        TrackerManager.getInstance().trackEventWithData("click_67gGayJ152", params)
        // A new popup is created on each open and replaces bottomMenuBoard. The listener's
        // dismiss2 calls therefore act on the latest instance.
        bottomMenuBoard = BottomMenuPopup(context, BottomMenuListener(params, this))
        // The blacklist entry reflects the cached flag, which addToBlackList and
        // removeFromBlackList change only after a successful call.
        bottomMenuBoard.updateBlacklistState(chatUserInfo.isIsBlackList)

        TrackerManager.getInstance().trackEventWithData("show_9msu4iCqWn", params)
        bottomMenuBoard.showWithAnimation()
    }

    /**
     * 添加到黑名单
     * @param accountId String?
     */
    public fun addToBlackList(accountId: String?) {
        // ClickUtils rejects repeated taps, and a rejected tap returns silently. When offline, a
        // toast is shown and no request is made.
        if (!ClickUtils.isClickAllowed()) {
            return
        }

        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            ToastUtils.showShortCentered(requireContext().resources.getString(R.string.base_net_error_tip))
            return
        }

        val eventBlackListBean = EventBlackListBean()
        eventBlackListBean.accountId = accountId
        eventBlackListBean.position = -1
        eventBlackListBean.isInBlackList = true
        // The local flag is set only in onSucceed. A failure shows the server message and leaves
        // the menu state unchanged.
        userCommand.addToBlackList(eventBlackListBean, object : ChatCallbacks.ObjectCallback {
            override fun onSucceed(response: BaseResponse<Any>) {
                chatUserInfo.isIsBlackList = true
            }

            override fun onFailed(response: BaseResponse<Any>) {
                ToastUtils.showShort(response.msg)
            }
        })
    }

    /**
     * 从黑名单移除
     * @param accountId String?
     */
    public fun removeFromBlackList(accountId: String?) {
        if (!ClickUtils.isClickAllowed()) {
            return
        }

        // Offline, removal returns without a toast, unlike addToBlackList.
        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            return
        }

        val eventBlackListBean = EventBlackListBean()
        eventBlackListBean.accountId = accountId
        eventBlackListBean.position = -1
        eventBlackListBean.isInBlackList = false
        // A successful call clears the cached flag, so the next showBottomMenu offers blocking
        // again.
        userCommand.removeFromBlackList(eventBlackListBean, object : ChatCallbacks.ObjectCallback {
            override fun onSucceed(response: BaseResponse<Any>) {
                chatUserInfo.isIsBlackList = false
            }

            override fun onFailed(response: BaseResponse<Any>) {
                ToastUtils.showShort(response.msg)
            }
        })
    }

    /**
     * 底部菜单点击监听器
     * @property map 埋点参数
     * @property fragment PrivateChatFragment
     * @constructor
     */
    private class BottomMenuListener(

    /**
     * params
     */
    private val map: Map<String, Any>,

    /**
     * 私聊View
     */
    private val fragment: PrivateChatFragment
) : BottomMenuPopup.MenuItemClickListener {

        /**
         * onHomePageClick
         */
        override fun onHomePageClick() {
            TrackerManager.getInstance().trackEventWithData(
                "click_P980pLMliV",
                map
            )
            // On the home-page path the method returns right after closing the activity, so the
            // dismiss2 call below is not reached on that path.
            if (fragment.fromHomePage) {
                if (fragment.activity != null) {
                    fragment.activity?.finish()
                }
                AppLogger.debugForClass(PrivateChatFragment::class.java, "从个人主页跳转过来，直接关闭当前页面返回个人主页")
                return
            }
            // Navigation is requested by posting the partner's account id under
            // "HOME_PAGE_INTENT". An empty id only logs an error.
            if (!TextUtils.isEmpty(fragment.chatUserInfo.account_id)) {
                EventBus.getDefault().post(fragment.chatUserInfo.account_id, "HOME_PAGE_INTENT")
            } else {
                AppLogger.errorForClass(PrivateChatFragment::class.java, "跳转到个人主页异常，accountId为空")
            }
            fragment.bottomMenuBoard.dismiss2()   // 点击菜单后立即关闭弹窗
        }

        /**
         * onReportClick
         */
        override fun onReportClick() {
            TrackerManager.getInstance().trackEventWithData(
                "click_850fnqbR46",
                map
            )
            // The report page opens with the partner's account id appended as the sourceId query
            // parameter.
            AppNavigator.openUrl("https://www.app.example/app/commonpkg/MeDoReport.html?reportSource=community&bizType=4&type=4&sourceId=" + fragment.chatUserInfo.account_id)
            fragment.bottomMenuBoard.dismiss2()   // 点击菜单后立即关闭弹窗
        }

        /**
         * onBlacklistClick
         */
        override fun onBlacklistClick() {
            // The confirmation text is built from the nickname. When the nickname is empty,
            // nothing is tracked or shown, but the popup is still dismissed.
            if (!TextUtils.isEmpty(fragment.chatUserInfo.nickname)) {
                // Blocking asks for confirmation through a dialog, while unblocking an already
                // blocked user happens at once with no dialog.
                if (!fragment.chatUserInfo.isIsBlackList) {
                    TrackerManager.getInstance().trackEventWithData(
                        "click_nC2yM2Fl3L",
                        map
                    )
                    // The first lambda handles cancel through onCancelBlockClick. The trailing
                    // lambda handles confirm through onConfirmBlockClick, which calls
                    // addToBlackList.
                    val alertDialog = DialogHelper.createConfirmDialog(fragment.activity,
                        fragment.getString(
                            R.string.hd_black_tip,
                            fragment.chatUserInfo.nickname
                        ), { di, i ->
                            onCancelBlockClick(di, i)
                        }) { di, i ->
                        onConfirmBlockClick(fragment, di, i)
                    }

                    alertDialog.show()
                } else {
                    TrackerManager.getInstance().trackEventWithData(
                        "click_609fUV3hQO",
                        map
                    )
                    if (!TextUtils.isEmpty(fragment.chatUserInfo.account_id)) {
                        fragment.removeFromBlackList(fragment.chatUserInfo.account_id)
                    } else {
                        AppLogger.errorForClass(PrivateChatFragment::class.java, "解除拉黑出现异常，accountId为空")
                    }
                }
            }
            fragment.bottomMenuBoard.dismiss2()   // 点击菜单后立即关闭弹窗
        }
    }

    /**
     * 聊天用户列表
     * @constructor
     */
    private class ChatUserListTypeToken : TypeToken<List<ChatUserInfoRes>>()

    /**
     * The dialog handlers take the fragment as an explicit parameter, because companion functions
     * cannot reach instance members.
     */
    private companion object {
        /**
         * 取消拉黑，无需处理
         * @param di DialogInterface?
         * @param i Int
         */
        private fun onCancelBlockClick(di: DialogInterface?, i: Int) {
        }

        /**
         * 确认拉黑
         * @param fragment PrivateChatFragment
         * @param di DialogInterface?
         * @param i Int
         */
        private fun onConfirmBlockClick(fragment: PrivateChatFragment, di: DialogInterface?, i: Int) {
            // With an empty account id, confirming only logs an error and sends no request.
            if (!TextUtils.isEmpty(fragment.chatUserInfo.account_id)) {
                fragment.addToBlackList(fragment.chatUserInfo.account_id)
            } else {
                AppLogger.errorForClass(PrivateChatFragment::class.java, "拉黑出现异常，accountId为空")
            }
        }
    }
}
