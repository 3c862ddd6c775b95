/*
 * Runs a team chat screen for a maintenance order: it reads the team id from its arguments, loads
 * the team and its extension data, and then lets the base chat fragment drive messages through the
 * overrides below. Member lists come from the team service into members, which refreshViews, the
 * name lookups and the user info cache all read. Team service observers keep members, team and
 * teamExInfo current, and a team update that moves the chat to closed reloads the order and shuts
 * the input panel. The order detail request fills in the progress view, trailStatus and router,
 * and tracking calls report page views and clicks with these values.
 */
package com.velveria.oc.m01.yx.chat

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.ApiSubscriber
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.responsebody.ImMaintainOrderInfo
import com.jalsania.user.entity.responsebody.ChatUserInfoRes
import com.velveria.oc.m01.bean.TeamExBean
import com.velveria.oc.m01.chat.data.ChatDataManager
import com.velveria.oc.m01.chat.helper.ChatHelper
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.yx.helper.YxHelper
import com.hyphenate.helpdesk.R
import com.prilania.android.tracker.Tracker
import com.prilania.android.view.LxProcessView
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.Observer
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.team.TeamService
import com.qiyukf.nimlib.sdk.team.TeamServiceObserver
import com.qiyukf.nimlib.sdk.team.model.Team
import com.qiyukf.nimlib.sdk.team.model.TeamMember
import com.qiyukf.nimlib.sdk.uinfo.UserService
import logging.Logger2
import web.WebLauncher
import track.TrackParams
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 用户群聊
 */
class TeamChatFragment : BaseChatFragment() {

    /**
     * Set from the "imTeamId" argument in initView; every session and target id override returns
     * it, so it must be set before the base class asks for them.
     */
    private lateinit var teamId: String
    /**
     * Set from the "imTeamSource" argument; finishOrGoBack compares it with "ORDER_DETAIL" to
     * decide between finishing and opening router.
     */
    private lateinit var source: String
    /**
     * Stays null until the order detail response supplies a router, so the back action does
     * nothing but track until then.
     */
    private var router: String? = null

    /**
     * Replaced on every matching team update; the closed checks and the title all read the latest
     * value.
     */
    private lateinit var team: Team
    /**
     * Null when the team carries no extension data; loadOrderDetail then skips the order request.
     */
    private var teamExInfo: TeamExBean? = null
    /**
     * Stays -1 until the order detail arrives, so page views tracked before that report -1.
     */
    private var trailStatus = -1

    private lateinit var maintainLayout: LinearLayout
    private lateinit var processView: LxProcessView
    private lateinit var maintainTipLayout: LinearLayout

    private lateinit var aitLayout: LinearLayout
    private lateinit var aitServiceView: TextView
    private lateinit var aitMaintenanceView: TextView
    private lateinit var customerServiceView: TextView

    /**
     * Filled by initOtherUsers and edited by the member observers; refreshViews sorts it in place,
     * so its order changes over time.
     */
    private val members = mutableListOf<TeamMember>()


    /**
     * The observers are kept in fields so that registerObservers and unregisterObservers pass the
     * same instances for registering and removing.
     */
    private val memberRemoveObserver = Observer<List<TeamMember>> { handleMemberRemove(it) }
    private val memberUpdateObserver = Observer<List<TeamMember>> { handleMemberUpdate(it) }

    private val teamRemoveObserver = Observer<Team> { onTeamRemoved(it) }
    private val teamUpdateObserver = Observer<List<Team>> { handleTeamUpdate(it) }

    override fun getLayoutId(): Int {
        return R.layout.hd_fragment_my_crmgroup_chat
    }

    override fun getSessionType(): SessionTypeEnum {
        return SessionTypeEnum.Team
    }

    override fun getSessionId(): String {
        return teamId
    }

    override fun getTargetId(): String {
        return teamId
    }

    /**
     * Reads the unread count from the recent contact for this team; without a recent contact the
     * count is 0.
     */
    override fun getUnreadCount(): Int {
        var unreadCount = 0
        if (YxHelper.getRecentContact(teamId, getSessionType()) != null) {
            unreadCount = YxHelper.getRecentContact(teamId, getSessionType())?.unreadCount ?: 0
            Logger2.debug("CHAT unreadCount$unreadCount")
        }
        return unreadCount
    }

    override fun getBizType(): Int {
        return 4
    }

    override fun getBizKey(): String {
        return "maintain"
    }

    override fun getRightMenuIcon(): Int {
        return R.string.icon_28_dianhua
    }

    override fun getChatTitle(): String {
        return ChatHelper.getTeamName(team, teamExInfo)
    }

    override fun getSessionName(): String {
        return ChatHelper.getTeamName(team, teamExInfo)
    }

    override fun getTargetName(): String {
        return ChatHelper.getTeamName(team, teamExInfo)
    }

    override fun getClosedTip(): String {
        return getString(R.string.hd_team_chat_closed)
    }

    /**
     * Sets teamId, team and the views before super.initView(), because refreshViews and the get*
     * overrides read these lateinit fields, and reading one that is not set throws.
     */
    override fun initView() {
        // 检查参数
        val bundle = this.arguments ?: return
        teamId = bundle.getString("imTeamId", "")
        source = bundle.getString("imTeamSource", "")
        if (teamId.isEmpty()) {
            ToastUtils.show(R.string.hd_user_data_error)
            requireActivity().finish()
            return
        }

        // 获取群信息
        val t = YxHelper.getTeamById(teamId) ?: run {
            ToastUtils.show(R.string.hd_team_info_error)
            requireActivity().finish()
            return
        }
        team = t
        teamExInfo = ChatHelper.toTeamExBean(team)

        // 获取基础View
        maintainLayout = requireActivity().findViewById(R.id.maintainLayout)
        processView = requireActivity().findViewById(R.id.processView)

        // 客服in
        aitServiceView = requireActivity().findViewById(R.id.aitServiceView)
        aitMaintenanceView = requireActivity().findViewById(R.id.aitMaintenanceView)
        aitLayout = requireActivity().findViewById(R.id.aitLayout)
        maintainTipLayout = requireActivity().findViewById(R.id.maintainTipLayout)
        customerServiceView = requireActivity().findViewById(R.id.kefuView)


        super.initView()

        // Starts the progress view at state 0; OrderDetailCallback redraws it with the real
        // trailStatus.
        val points = ChatHelper.buildProcessPoints(mContext, 0)
        processView.setPointBeanList(points)

        aitServiceView.setOnClickListener {
            insertAitService()
        }
        aitMaintenanceView.setOnClickListener {
            insertAitMaintenance()
        }
        customerServiceView.setOnClickListener {
            GoCustomer()
        }
        getTitleBar().setRightMenu2ClickListener {
            finishOrGoBack()
        }

        loadOrderDetail()

        trackPageView()
    }

    /**
     * 可见状态变化
     */
    override fun onVisibleChanged(showing: Boolean) {
        super.onVisibleChanged(showing)
        // Skips tracking when initView returned early and team was never set.
        if (showing && ::team.isInitialized) {
            trackPageView()
        }
    }

    override fun isInputEnabled(): Boolean {
        return !ChatHelper.isOrderClosed(team)
    }

    /**
     * Returns the account of the first member whose user name equals nickname, in the current
     * order of members, or "" when none matches.
     */
    override fun getAccountByNickname(nickname: String): String {
        for (i in members) {
            val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)
            if (info?.name == nickname) {
                return i.account
            }
        }
        return ""
    }

    override fun isMemberNickname(nickname: String): Boolean {
        for (i in members) {
            val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)
            if (info?.name == nickname) {
                return true
            }
        }
        return false
    }

    override fun isImageEnabled(): Boolean {
        return !ChatHelper.isOrderClosed(team)
    }

    override fun isVoiceEnabled(): Boolean {
        return !ChatHelper.isOrderClosed(team)
    }

    override fun isMoreEnabled(): Boolean {
        return !ChatHelper.isOrderClosed(team)
    }

    override fun isMentionEnabled(): Boolean {
        return true
    }

    override fun unregisterObservers() {
        NIMClient.getService(TeamServiceObserver::class.java).observeMemberRemove(memberRemoveObserver, false)
        NIMClient.getService(TeamServiceObserver::class.java).observeMemberUpdate(memberUpdateObserver, false)
        NIMClient.getService(TeamServiceObserver::class.java).observeTeamRemove(teamRemoveObserver, false)
        NIMClient.getService(TeamServiceObserver::class.java).observeTeamUpdate(teamUpdateObserver, false)
    }

    override fun registerObservers() {
        NIMClient.getService(TeamServiceObserver::class.java).observeMemberRemove(memberRemoveObserver, true)
        NIMClient.getService(TeamServiceObserver::class.java).observeMemberUpdate(memberUpdateObserver, true)
        NIMClient.getService(TeamServiceObserver::class.java).observeTeamRemove(teamRemoveObserver, true)
        NIMClient.getService(TeamServiceObserver::class.java).observeTeamUpdate(teamUpdateObserver, true)
    }

    override fun initOtherUsers() {
        // 获取组群用户
        val callback: RequestCallback<List<TeamMember>> = object : RequestCallback<List<TeamMember>> {
            // A null list still counts as success: nothing is added, but onMembersLoaded and
            // refreshViews still run.
            override fun onSuccess(t: List<TeamMember>?) {
                Logger2.info("CHAT initOtherUsers onSuccess ${t?.size}")
                if (t != null) {
                    members.addAll(t)
                }
                onMembersLoaded()
                refreshViews()
            }

            // On failure members stays as it was, and the views are still refreshed, so the closed
            // or open state is shown.
            override fun onFailed(code: Int) {
                Logger2.info("CHAT initOtherUsers onFailed:$code")
                refreshViews()
            }

            override fun onException(exception: Throwable?) {
                Logger2.info("CHAT initOtherUsers onException")
                refreshViews()
            }
        }
        NIMClient.getService(TeamService::class.java).queryMemberList(teamId).setCallback(callback)
    }

    /**
     * Fills the user info cache for every member: the current user's entry comes from
     * getSenderUserInfo, and the others come from the SDK user info, whose avatar and name may be
     * null.
     */
    override fun updateUserInfos() {
        for (i in members) {
            val res = ChatUserInfoRes()
            if (i.account == getSenderUserInfo().im_id) {
                res.im_id = i.account
                res.avatar = getSenderUserInfo().avatar
                res.nickname = getSenderUserInfo().nickname
            } else {
                val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)
                res.im_id = i.account
                res.avatar = info?.avatar
                res.nickname = info?.name
            }
            getUserInfoCache().put(i.account, res)
        }
    }

    override fun getHistoryMessages(): MutableList<IMMessage> {
        return YxHelper.getHistoryMessages(getSessionId(), getSessionType())
    }

    /**
     * 获取用户名称
     */
    override fun getSenderName(message: IMMessage): String {
        if (message.fromAccount != getSenderUserInfo().im_id) {
            for (i in members) {
                val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)
                if (info?.account == message.fromAccount) {
                    return info.name
                }
            }
            return ""
        } else {
            return getSenderUserInfo().nickname
        }
    }

    override fun getChatType(): Int {
        return 2
    }

    override fun isFromOther(message: IMMessage): Boolean {
        return message.fromAccount != getSenderUserInfo().im_id
    }

    /**
     * Only outgoing messages, whose direction is not In, post the configured home page intent on
     * the event bus under the "HOME_PAGE_INTENT" tag, and only when that value is not empty.
     */
    override fun onMessageAdded(message: IMMessage) {
        if (message.direct != MsgDirectionEnum.In) {
            val url = CommonManager.getInstance().getConfig().getHomePageIntent()
            if (!TextUtils.isEmpty(url)) {
                EventBus.getDefault().post(url, "HOME_PAGE_INTENT")
            }
        }
    }

    override fun onRightMenuClick() {
    }

    /**
     * Queries the maintenance order on the IO scheduler and delivers the result on the main
     * thread, because the callback changes views.
     */
    private fun loadOrderDetail() {
        if (teamExInfo == null) {
            Logger2.warn("CHAT getOrderDetail 该群组无拓展字段")
            return
        }
        ChatDataManager.getInstance()
            .orderApi
            .queryMaintainOrder(teamExInfo!!.maintain.businessCode, teamExInfo!!.maintain.groupCreateType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderDetailCallback(this))
    }

    /**
     * Ignores changes for other teams; each matching member is taken out of members and the views
     * are refreshed once per matching entry.
     */
    private fun handleMemberRemove(list: List<TeamMember>) {
        for (i in list) {
            if (i.tid == teamId) {
                members.removeIf { x ->
                    x == i
                }
                refreshViews()
            }
        }
    }

    /**
     * For each updated member of this team, the cache entry is rebuilt from the SDK user info, and
     * the old entry in members is replaced with the new object, which goes to the end of the list
     * until the next sort.
     */
    private fun handleMemberUpdate(list: List<TeamMember>) {
        for (i in list) {
            if (i.tid == teamId) {
                val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)

                val res = ChatUserInfoRes()
                res.im_id = i.account
                res.avatar = info?.avatar
                res.nickname = info?.name
                getUserInfoCache().put(i.account, res)

                members.removeIf { x ->
                    x == i
                }
                members.add(i)
                refreshViews()
            }
        }
    }

    private fun onTeamRemoved(team: Team) {
    }

    /**
     * Acts only when the chat moves from open to closed: for example, if teamExInfo was open and
     * ex is closed, a toast shows, the order is reloaded and the input panel closes. A team that
     * was already closed does not repeat this, and in every case team and teamExInfo take the new
     * values.
     */
    private fun handleTeamUpdate(list: List<Team>) {
        for (i in list) {
            if (i.id == teamId) {
                val ex = ChatHelper.toTeamExBean(i)
                if (!ChatHelper.isClosed(teamExInfo) && ChatHelper.isClosed(ex)) {
                    ToastUtils.show(R.string.hd_team_chat_closed)
                    loadOrderDetail()
                    getInputPanel().onChatClosed()
                }
                team = i
                teamExInfo = ex
                refreshViews()
            }
        }
    }

    /**
     * 页面上报
     */
    private fun trackPageView() {
        Tracker.getInstance().trackPage(
            "p_0Z929B26U9",
            TrackParams.build(teamId, teamExInfo, trailStatus),
            1
        )
    }

    /**
     * 刷新页面
     */
    private fun refreshViews() {
        getTitleBar().setTitle(getChatTitle())

        if (!ChatHelper.isOrderClosed(team)) {
            maintainTipLayout.visibility = View.GONE
            aitLayout.visibility = View.VISIBLE

            getInputPanel().visibility = View.VISIBLE

            // sortWith is stable, so the name sort that follows decides the final order, and the
            // role sort only orders members with equal names.
            if (members.size > 1) {
                members.sortWith(RoleComparator())
            }
            if (members.size > 1) {
                members.sortWith(NameComparator())
            }

            var hasAitService = false
            var hasAitMaintenance = false
            var aitServiceName = ""
            var aitMaintenanceName = ""

            // Picks the first member, in sorted order, whose member extension has role 1; that
            // member's name becomes the "@name" label for the service shortcut.
            for (i in members) {
                val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)
                val member = ChatHelper.toMemberExBean(info)
                if (member != null && member.role == 1) {
                    hasAitService = true
                    aitServiceName = info.name
                    break
                }
            }
            aitServiceView.visibility = if (hasAitService) View.VISIBLE else View.GONE
            // When no member matches, the label keeps its previous text, but the view is hidden.
            if (!TextUtils.isEmpty(aitServiceName)) {
                aitServiceView.text = "@$aitServiceName"
            }


            // Same search for role 2, which feeds the maintenance shortcut.
            for (i in members) {
                val info = NIMClient.getService(UserService::class.java).getUserInfo(i.account)
                val member = ChatHelper.toMemberExBean(info)
                if (member != null && member.role == 2) {
                    hasAitMaintenance = true
                    aitMaintenanceName = info.name
                    break
                }
            }
            aitMaintenanceView.visibility = if (hasAitMaintenance) View.VISIBLE else View.GONE
            if (!TextUtils.isEmpty(aitMaintenanceName)) {
                aitMaintenanceView.text = "@$aitMaintenanceName"
            }

            // With neither role present, the whole mention row is hidden, even though the open
            // branch showed it above.
            if (!hasAitService && !hasAitMaintenance) {
                aitLayout.visibility = View.GONE
            }
        } else {
            maintainTipLayout.visibility = View.VISIBLE
            aitLayout.visibility = View.GONE
            getInputPanel().visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun insertAitMaintenance() {
        ChatHelper.insertText(getInputPanel().editText, "${aitMaintenanceView.text} ")
        getInputPanel().focusInput()

        Tracker.getInstance().trackClick(
            "click_c361KU42c8",
            TrackParams.build(teamId, teamExInfo, trailStatus)
        )
    }

    private fun insertAitService() {
        ChatHelper.insertText(getInputPanel().editText, "${aitServiceView.text} ")
        getInputPanel().focusInput()

        Tracker.getInstance().trackClick(
            "click_Bu72V5W786",
            TrackParams.build(teamId, teamExInfo, trailStatus)
        )
    }

    /**
     * Opens a fixed customer service web page in the app's web launcher and tracks the click.
     */
    private fun GoCustomer() {
        val url = "https://www.brand.example/user/skillCustomService/crmSkillName/5"
        WebLauncher.open(requireActivity(), url)

        Tracker.getInstance().trackClick("click_1em7QIXprP",TrackParams.build(teamId,teamExInfo,trailStatus))
    }

    /**
     * The right title menu action: when opened from the order detail ("ORDER_DETAIL"), it finishes
     * the activity to return there; otherwise it opens router if one was loaded.
     */
    private fun finishOrGoBack() {
        Tracker.getInstance().trackClick(
            "click_ykNj3BG639",
            TrackParams.build(teamId, teamExInfo, trailStatus)
        )
        if ("ORDER_DETAIL" == source) {
            requireActivity().finish()
        } else {
            router?.let {
                WebLauncher.openRouter(it)
            }
        }
    }

    /**
     * Holds the fragment directly and writes its fields and views from the main thread callbacks.
     */
    private class OrderDetailCallback(private val fragment: TeamChatFragment) : ApiSubscriber<ImMaintainOrderInfo>() {
        override fun onAmSucceed(response: BaseResponse<ImMaintainOrderInfo>) {
            Logger2.debug("CHAT getOrderDetail onAmSucceed")
            // A succeeded response with data sets router and trailStatus, redraws the progress
            // points and shows the order detail menu. A null payload, a response that did not
            // succeed, or onAmFailed each hide maintainLayout and clear the menu text.
            if (response.isSucceed) {
                val orderInfo = response.data
                fragment.router = orderInfo?.router
                orderInfo?.let {
                    fragment.trailStatus = orderInfo.trailStatus
                    val points = ChatHelper.buildProcessPoints(fragment.mContext, orderInfo.trailStatus)
                    fragment.processView.setPointBeanList(points)
                    fragment.getTitleBar().setRightMenu2(fragment.getString(R.string.hd_team_crm_detail))
                } ?: kotlin.run {
                    Logger2.warn("CHAT getOrderDetail orderInfo is null")
                    fragment.maintainLayout.visibility = View.GONE
                    fragment.getTitleBar().setRightMenu2("")
                }
            } else {
                Logger2.warn("CHAT getOrderDetail code:${response.code}")
                fragment.maintainLayout.visibility = View.GONE
                fragment.getTitleBar().setRightMenu2("")
            }
        }

        override fun onAmFailed(response: BaseResponse<ImMaintainOrderInfo>) {
            Logger2.warn("CHAT getOrderDetail onAmFailed")
            fragment.maintainLayout.visibility = View.GONE
            fragment.getTitleBar().setRightMenu2("")
        }
    }

    /**
     * Sorts by the numeric value of the member type, from low to high; the subtraction gives a
     * negative result when o1 comes first.
     */
    private class RoleComparator : Comparator<TeamMember> {
        override fun compare(o1: TeamMember, o2: TeamMember) : Int {
            return o1.type.value - o2.type.value
        }
    }

    /**
     * Compares user names as strings and treats a missing user info or name as "", so those
     * members come first.
     */
    private class NameComparator : Comparator<TeamMember> {
        override fun compare(o1: TeamMember, o2: TeamMember) : Int {
            val info1 = NIMClient.getService(UserService::class.java).getUserInfo(o1.account)
            val info2 = NIMClient.getService(UserService::class.java).getUserInfo(o2.account)
            return (info1?.name ?: "").compareTo(info2?.name ?: "")
        }
    }
}
