package com.velveria.oc.business.message.ui

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveria.oc.m01.view.base.BaseMvpFragment2
import app.net.ResultCallback2
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.CommonDialog
import com.velveria.oc.sharing.helper.DialogHelper
import com.jalsania.community.entity.responsebody.RecommedBean
import com.velveria.oc.business.message.R
import com.velveria.oc.business.message.adapter.MessageAdapter
import com.velveria.oc.business.message.databinding.MessageFragmentBinding
import com.velveria.oc.business.message.helper.ConversationHelper
import com.velveria.oc.business.message.service.MessageListService
import com.velveria.oc.m01.customer.helper.CustomerServiceHelper
import com.jalsania.user.entity.requestbody.ServicePortalReq
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.common.service.IAppModuleService
import com.velveria.oc.m01.common.service.IMessageService
import com.velveria.oc.m01.customer.ChatManager
import com.velveria.oc.m01.yx.chat.PrivateChatActivity
import com.velveria.oc.chat.helper.ChatContactUserHelper
import com.velveria.oc.chat.helper.ImLoginHelper
import com.velveria.oc.chat.room.ChatUserInfo
import com.velveria.oc.chat.room.ChatUserInfoDatabase
import com.velveria.oc.chat.room.ChatUserInfoRepository
import com.velveria.oc.chat.room.ChatUserInfoViewModel
import com.velveria.oc.chat.room.ChatUserInfoViewModelFactory
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.prilania.android.tracker.Tracker
import com.prilania.android.view.iconfont.IconFontUtils
import com.prilania.fed.sdk.track.bean.TrackerPageVariable
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.Observer
import com.qiyukf.nimlib.sdk.StatusCode
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import app.message2.ConversationBean
import app.message2.ConversationItem
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import track.TrackParams
import app.message3.MainMessageViewModel

@TrackerPageVariable(pageId = "p_default_MessageFragment")
class MessageFragment : BaseMvpFragment2<MessagePresenter>(), MessageContract.View {
    //数据
    private lateinit var dataBinding: MessageFragmentBinding

    //适配器
    private var messageAdapter: MessageAdapter? = null
    private lateinit var messageViewModel: MainMessageViewModel

    /**
     * 是否加载过数据
     */
    private var dataLoaded = false

    //是否有用户信息
    var hasUserInfo = false

    //是否登陆IM
    var imLoggedIn = false

    val database by lazy { ChatUserInfoDatabase.getDatabase(BaseApplication.getInstance()) }
    val repository by lazy { ChatUserInfoRepository(database.getChatUserInfoDao()) }
    private val userInfoViewModel: ChatUserInfoViewModel by viewModels {
        ChatUserInfoViewModelFactory(repository)
    }

    private val unreadChatCount = MutableStateFlow(0)
    private val unreadNoticeCount = MutableStateFlow(0)

    private val listService = MessageListService()

    private var recentContactObserver = Observer<List<RecentContact>> { contacts ->
        observeRecentContacts(contacts)
    }

    private val messageDataCallback = object : MessageListService.MessageDataCallback {
        override fun onSuccess(list: List<ConversationItem>) {
            val mList: MutableList<ConversationItem> = list.toMutableList()
            if (mList.isNotEmpty()) {
                // 第一项作为头部单独展示
                messageViewModel.mainMessage.postValue(mList.removeFirst())
            }
            presenter.onListChanged(mList, messageViewModel.mListMutableLiveData)
            if (!dataLoaded) {
                dataLoaded = true
                Tracker.onPageDataLoaded()
            }
        }

        override fun onError() {
            if (CollectionUtils.isListEmpty(messageViewModel.mListMutableLiveData.value)) {
                messageViewModel.showLoading()
            }
        }
    }

    private fun checkImLoginStatus() {
        ImLoginHelper.checkIMLoginStatus(object : ResultCallback2<Boolean> {
            override fun apply(result: Boolean) {
                AppLogger.info("CHAT checkIMLoginStatus result:$result")
                imLoggedIn = true
                requestData()
            }
        })
    }

    private fun syncHxAndUserData() {
        AppLogger.debug("CHAT syncHxAndUserData")
        ChatContactUserHelper.diffAllUsers(userInfoViewModel, object : ResultCallback2<Boolean> {
            override fun apply(result: Boolean) {
                if (result) {
                    //数据库有数据更新
                    AppLogger.debug("CHAT 数据库数据有变更，延时刷新页面，防止数据库未同步[待优化]")
                    //保证数据库中的数据已经更新到userInfo中
                    dataBinding.rvMsgList.postDelayed({ constructData(false) }, 100)
                } else {
                    AppLogger.debug("CHAT 数据库数据无变更，直接刷新页面")
                    constructData(false)
                }
            }
        })
    }

    private fun constructData(isAnim: Boolean) {
        AppLogger.info("CHAT LOADING constructData")

        val list = userInfoViewModel.chatUserInfos.value ?: ArrayList<ChatUserInfo>()
        listService.loadData(isAnim, list, messageDataCallback)
    }

    private fun refreshList() {
        val list = userInfoViewModel.chatUserInfos.value ?: ArrayList<ChatUserInfo>()
        listService.refreshChatList(list, messageDataCallback)
    }

    private fun loadMessagesNoUserInfo() {
        listService.refreshNoticeList(messageDataCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        messageViewModel = ViewModelProvider(this).get(MainMessageViewModel::class.java)
        dataBinding = DataBindingUtil.inflate<MessageFragmentBinding>(
            inflater,
            getLayoutId2(),
            container, false
        )
        dataBinding.setLifecycleOwner(this)
        dataBinding.setClick(ClickHandler())
        dataBinding.setVm(messageViewModel)
        return dataBinding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()
        messageViewModel.bindPresenter(presenter)
        dataBinding.toolbarView.setTitle(R.string.message)
        dataBinding.toolbarView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        dataBinding.toolbarView.getTvMiddle().setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(
                requireContext(), R.mipmap.message_icon_clear
            ), null
        )
        dataBinding.toolbarView.getTvMiddle()
            .setOnClickListener {
                dataBinding.click?.clearMessages()
            }
        dataBinding.toolbarView.setRightImage(
            IconFontUtils.getIconDrawable(
                getContext(),
                R.string.icon_28_tongxunlu
            )
        )
        dataBinding.toolbarView.setLeftImage(
            IconFontUtils.getIconDrawable(
                getContext(),
                R.string.icon_28_fanhui
            )
        )
        dataBinding.toolbarView.getIvRight()
            .setOnClickListener {
                dataBinding.click?.openContacts()
            }
        dataBinding.toolbarView.getIvLeft()
            .setOnClickListener {
                requireActivity().finish()
            }
        listService.init()
    }

    private fun initEvent() {
        dataBinding.click?.presenter = presenter
        messageAdapter = MessageAdapter(presenter)
        messageAdapter!!.setHasStableIds(true)
        dataBinding.rvMsgList.setLayoutManager(LinearLayoutManager(context))
        dataBinding.rvMsgList.setPullRefreshEnabled(true)
        dataBinding.rvMsgList.setLoadingMoreEnabled(false)
        dataBinding.rvMsgList.setItemAnimator(null)
        dataBinding.rvMsgList.setAdapter(messageAdapter)

        //头部变化
        messageViewModel.mainMessage
            .observe(viewLifecycleOwner) { headItem ->
                messageAdapter?.updateHeadItem(headItem)
                AppLogger.info("CHAT LOADING mHeadItemState")
            }

        messageViewModel.mListMutableLiveData
            .observe(viewLifecycleOwner) { messageDisplayList ->
                messageAdapter?.updateList(messageDisplayList)
                dataBinding.rvMsgList.refreshComplete()
                messageViewModel.hideLoading()
                AppLogger.log(
                    "CHAT", "CHAT LOADING mlistMutableLiveData size:" + messageDisplayList.size
                )
            }
        dataBinding.rvMsgList.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                checkImLoginStatus()
                Tracker.getInstance().track("requestDatadataBinding.rvMsgList onRefresh")
            }

            override fun onLoadMore() {
            }
        })
        dataBinding.loadingView
            .setOnRetryClickListener {
                checkImLoginStatus()
                Tracker.getInstance().track("requestDatadataBinding.loadingView onRefresh")
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infos = userInfoViewModel.chatUserInfos
        infos.observe(viewLifecycleOwner) { chatUserInfos ->
            AppLogger.info("CHAT LOADING 有插入用户数据 infos.size：" + chatUserInfos.size)
            if (!hasUserInfo) {
                hasUserInfo = true
                requestData()
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            unreadChatCount.debounce(500).collect { count ->
                withContext(Dispatchers.Main) {
                    AppLogger.debug("CHAT getChatUnread 真实的请求 $count")
                    if (count > 0) {
                        refreshList()
                    }
                }
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            unreadNoticeCount.debounce(500).collect { count ->
                withContext(Dispatchers.Main) {
                    AppLogger.debug("CHAT getNoticeUnread 真实的请求 $count")
                    if (count > 0) {
                        loadMessagesNoUserInfo()
                    }
                }
            }
        }
    }

    private fun openConversation(item: ConversationBean?) {
        if (item != null && getActivity() != null) {
            if (item.isUnicornCustomer()) {
                CustomerServiceHelper.startCustomerService(
                    getActivity(),
                    ServicePortalReq(ServicePortalReq.CrmServicePortalItem("32", null, null)),
                    true
                )
            } else if (item.isFoldGroup()) {
                ChatTeamFinishActivity.start(requireActivity())
            } else if (!item.isGroup()) {
                PrivateChatActivity.startByImId(getActivity(), item.getConversationId(), false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        AppLogger.debug("CHAT onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        messageAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun showClearDialog() {
        //系统消息清空
        DialogHelper.createTwoButtonDialog(
            getActivity(),
            getString(R.string.message_is_clear),
            getString(R.string.cancel),
            getString(R.string.confirm),
            DialogInterface.OnClickListener { _, _ -> },
            DialogInterface.OnClickListener { _, _ -> presenter.clearSystemMessages() }
        ).show()
    }

    override fun initLazyView() {
    }

    private fun requestData() {
        AppLogger.info("CHAT LOADING requestData $hasUserInfo $imLoggedIn")
        AppLogger.info("CHAT LOADING requestData NIMClient.getStatus():" + NIMClient.getStatus())
        if (!hasUserInfo) {
            return
        }
        if (!imLoggedIn) {
            AppLogger.debug("CHAT LOADING requestData NIMClient.getStatus():" + NIMClient.getStatus())
            Tracker.getInstance().track("云信登录失败 onError=" + NIMClient.getStatus())
            return
        }
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            constructData(false)
            return
        }
        syncHxAndUserData()
    }

    inner class ClickHandler {
        var presenter: MessagePresenter? = null

        fun clearMessages() {
            presenter?.onClearClick()
        }

        fun openNotificationSettings() {
            presenter?.openNotificationSettings()
        }

        fun openContacts() {
            presenter?.onContactsClick()
        }

        fun closeNotificationTip() {
            presenter?.closeNotificationTip()
        }
    }

    private fun observeRecentContacts(contacts: List<RecentContact>) {
        AppLogger.debug("CHAT observeRecentContact contacts.size:" + contacts.size)
        ChatContactUserHelper.diffUsers(contacts, userInfoViewModel, object : ResultCallback2<Boolean> {
            override fun apply(result: Boolean) {
                if (result) {
                    //数据库有数据更新
                    AppLogger.debug("CHAT 数据库数据有变更，延时刷新页面，防止数据库未同步[待优化]")
                    //保证数据库中的数据已经更新到userInfo中
                    dataBinding.rvMsgList.postDelayed({ refreshList() }, 100)
                } else {
                    AppLogger.debug("CHAT 数据库数据无变更，不做处理")
                }
            }
        })
    }

    private fun subscribeRecentContacts(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(recentContactObserver, register)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        AppLogger.info("CHAT LOADING onFragmentVisibleChanged:$visible")
        val isUserLogin = UserManager.getInstance().isLoggedIn()
        if (visible) {
            Tracker.getInstance().track("p_community_a162d99a6f")
            val initialStatus = NIMClient.getStatus()
            AppLogger.info("CHAT onFragmentVisible NIMClient.getStatus():" + NIMClient.getStatus())
            if (isUserLogin) {
                checkImLoginStatus()
            }
            refreshData()
            // 延时复查云信状态，状态有变且未登录时重新检查
            dataBinding.rvMsgList.postDelayed({
                if (initialStatus != NIMClient.getStatus() && (NIMClient.getStatus() != StatusCode.LOGINED && NIMClient.getStatus() != StatusCode.LOGINING)) {
                    AppLogger.info("CHAT onFragmentVisible delay check status1: $initialStatus  status2: ${NIMClient.getStatus()}")
                    checkImLoginStatus()
                }
            }, 500)
        }
        subscribeRecentContacts(visible)
        val notificationManager =
            requireActivity().getSystemService("notification") as NotificationManager
        val messageService =
            ARouter.getInstance().build("/messagemodule/service").navigation() as IMessageService
        val cancelSystemNotify = messageService.getUnreadMessageIds()
        if (cancelSystemNotify != null) for (id in cancelSystemNotify) {
            notificationManager.cancel(id)
        }
        messageService.markAllRead()
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_message
    }

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter("PAGE_MESSAGE_LIST")
    }

    fun refreshData() {
        messageViewModel.refresh()
    }

    override fun showConversationMenu(conversationItem: ConversationItem) {
        val item = ArrayList<String>()
        val d = conversationItem
        if (d.isDeleteEnable()) {
            item.add(getString(R.string.hd_del))
        }
        if (d.isTop()) {
            //置顶话题
            item.add(getString(R.string.message_unPink))
        } else {
            item.add(getString(R.string.message_top))
        }
        val conversationTitle: String
        conversationTitle = if (d.title.isNotEmpty()) {
            d.title
        } else {
            if (d.getConversationBean().isGroup()) getString(R.string.message_team) else getString(R.string.message_personal_communication)
        }
        DialogHelper.createListDialog(
            activity, conversationTitle,
            item.toTypedArray()
        ) { dialog, which ->
            if (item[which] == getString(R.string.hd_del)) {
                if (d.getConversationBean().isGroup()) {
                    Tracker.getInstance().trackClick(
                        "click_6gup034UsQ",
                        TrackParams.build(d.getConversationBean().getConversationId(), 0)
                    )
                }
                CommonDialog(context)
                    .setContent(R.string.hd_delete_tip)
                    .setCancelButton(
                        getString(R.string.cancel),
                        null
                    )
                    .setConfirmButton(
                        getString(R.string.hd_delete_confirm)
                    ) {
                        if (d.getConversationBean().isFoldGroup()) {
                            //删除全部已结束群聊
                            for (each in ConversationHelper.getFinishTeamList()) {
                                presenter.deleteConversationById(each.getConversationId(), SessionTypeEnum.Team)
                            }
                            Tracker.getInstance().trackClick(
                                "click_83Zp897M0S",
                                TrackParams.build(d.getConversationBean().getConversationId(), 0)
                            )
                        } else if (d.getConversationBean().isGroup()) {
                            presenter.deleteConversation(d, SessionTypeEnum.Team)
                        } else {
                            presenter.deleteConversation(d, SessionTypeEnum.P2P)
                        }
                        dataBinding.rvMsgList.postDelayed({ EventBus.getDefault().post(0, "msg_count") },
                            200
                        )
                    }
                    .show()
            } else if (item[which] == getString(R.string.message_unPink)) {
                d.setTop(false)
                presenter.saveTopState()
                constructData(true)
                //刷新数据
                Tracker.getInstance().track("requestDataunPink onRefresh")
            } else if (item[which] == getString(R.string.message_top)) {
                d.setTop(true)
                presenter.saveTopState()
                constructData(true)
                Tracker.getInstance().track("requestDatatop onRefresh")
            }
            if (dialog != null) {
                dialog.dismiss()
            }
        }.show()
    }

    override fun openOperation(operationBean: RecommedBean.OperationBean) {
        val operationDataBean = RecommedBean.OperationBean()
        operationDataBean.website = operationBean.getWebsite()
        operationDataBean.type = operationBean.getType()
        operationDataBean.productId = operationBean.getProductId()
        val iAppModuleService =
            ARouter.getInstance().build("/moduleApp/feature/serviceEntrance").navigation()
        (iAppModuleService as IAppModuleService).handleOperation(context, operationDataBean)
    }

    override fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts(
            "package", getActivity()?.packageName, null as String?
        )
        startActivity(intent)
    }

    override fun onConversationClick(conversation: ConversationBean) {
        ChatManager.getInstance().login(object : ChatManager.ChatCallback {
            override fun onError(code: Int, message: String?) {
                if (getActivity() == null) {
                    return
                }
                getActivity()?.runOnUiThread {
                    ToastUtils.showShort(getActivity()?.resources?.getString(R.string.hd_login_error))
                }
            }

            override fun onSuccess(message: String?) {
                openConversation(conversation)
            }
        })
    }

    @Subscriber(tag = "get_new_chat_message")
    fun getUnreadChatMsg(message: String?) {
        AppLogger.debug("CHAT getUnreadChatMsg")
        if (dataLoaded) {
            unreadChatCount.value = unreadChatCount.value + 1
        }
    }

    @Subscriber(tag = "get_unread_msg")
    fun getUnreadMsg(message: String?) {
        AppLogger.debug("CHAT getUnreadMsg")
        if (dataLoaded) {
            unreadNoticeCount.value = unreadNoticeCount.value + 1
        }
    }

    @Subscriber(tag = "IM_LOGIN_SUCCESS")
    fun onIMLoginSuccess(message: String?) {
        AppLogger.info("CHAT onIMLoginSuccess event")
        imLoggedIn = true
        requestData()
    }

    //退出登录
    @Subscriber(tag = "SIGN_OUT")
    fun signOutHome(msg: String?) {
        dataBinding.rvMsgList.removeAllViews()
        listService.clear()
        messageAdapter?.setHeaderData(null)
        messageAdapter?.notifyDataSetChanged()
    }
}
