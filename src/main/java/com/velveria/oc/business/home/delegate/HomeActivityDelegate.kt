/*
 * Carries out HomeActivity's deferred startup work, routes the launch intent to chat, mini-app
 * routes, push targets or detail pages, and reacts to app-upgrade results. The activity calls
 * scheduleDelayInit once; that queues delayInitData, which creates the UpgradeHelper with this
 * object as its callback, registers the chat listeners and shortcut handler, starts the sampling
 * system and finally feeds the launch intent to getIntentScheme. Upgrade outcomes return through
 * the UpgradeCallback overrides, and all but onSucceed end by offering the agreement-upgrade
 * dialog. A process-lifecycle listener and a Handler share logRunnable, so chat stays connected in
 * the foreground and is disconnected after ten minutes in the background. unregisterListeners
 * undoes what initChat and samplingSystem.start set up.
 */
package com.velveria.oc.business.home.delegate

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.config.ChjConfigHelper
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ThreadUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.user.entity.responsebody.ActionPushBean
import com.jalsania.user.entity.responsebody.AppUpgradeRes
import com.business.usercomponent.helper.upgrade.UpgradeCallback
import com.business.usercomponent.helper.upgrade.UpgradeHelper
import com.business.usercomponent.ui.login.LoginNavigator
import com.velveria.car.utils.CardPermissionUtil
import com.velveria.oc.business.home.servcie.SamplingSystem
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.business.home.utils.HomeActivityAt
import com.velveria.oc.business.home.utils.HomeTabPosition
import com.velveria.oc.business.home.utils.HomeUtils
import com.velveria.oc.business.message.service.MessageListPresenter
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.OpenInstallHelper
import com.velveria.oc.m01.ble.lib.utils.BleAppStartUpUtils
import com.velveria.oc.m01.business.home.helper.PrefetchDownload
import com.velveria.oc.m01.business.user.ui.agreement.AgreementUpgradeFragment
import com.velveria.oc.video.businessutils.PushIntentFactory
import com.velveria.oc.m01.common.manager.IntentDispatcher
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.router.service.GraySystemService
import com.velveria.oc.m01.customer.ChatManager
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.model.prefs.SpCacheManager
import com.velveria.oc.vehicle.helper.ShortcutHomeIntentHandler
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper
import com.velveria.oc.m01.yx.chat.PrivateChatActivity
import com.velveria.oc.chat.helper.MessageHelper
import com.prilania.android.config.FeatureToggle
import com.prilania.android.callalia.push.CallaliaSyncHelper
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zhihu.matisse.util.HeifConvertUtil
import app.util2.DeviceInfo
import app.config4.PageConfig
import logging3.AppLogger
import callback.Callback
import startup.InitCallbackHelper
import appstate.AppStateInitializer
import holder.ContextHolder
import org.simple.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap

/**
 * HomeActivity 的委托类，负责处理 HomeActivity 的生命周期和相关逻辑
 */
class HomeActivityDelegate(var activity: HomeActivity) : UpgradeCallback {

    /**
     * SpCacheManager key for the expiring flag that limits how often showLoginIfNeeded opens the
     * register page.
     */
    private val loginFlagKey = "ShowLogin"

    /**
     * Stays null until delayInitData creates it, so onSucceed uses a safe call and does nothing
     * before that point.
     */
    var upgradeHelper: UpgradeHelper? = null
        private set

    /**
     * Guards scheduleDelayInit so delayInitData is queued at most once until initPostedState is
     * set back to false.
     */
    private var initPosted = false

    /** 懒加载 */
    private val samplingSystem: SamplingSystem by lazy {
        // Built on first use by whichever of onHomeStart, onHomeStop, delayInitData or
        // unregisterListeners touches it first.
        SamplingSystem()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the delegate, so
     * logRunnable runs on that thread.
     */
    private val handler = Handler()
    private val logRunnable = Runnable {
        logAfterBackground()
    }

    /**
     * Registered in initChat and removed in unregisterListeners; it pairs a delayed disconnect
     * with its cancellation.
     */
    private val lifecycleObserver = object : LXProcessLifecycleOwner.LifecycleListener {
        override fun onEnterForeground() {
            AppLogger.info(logTag, "CHAT  进入前台，建立长连接")
            EventBus.getDefault().post("1", "onEnterForeground")
            // Re-enables the chat connection that logAfterBackground may have turned off, then
            // removes any pending disconnect so a short trip to the background never drops the
            // connection.
            ChatManager.getInstance().enableConnect2(true)
            handler.removeCallbacks(logRunnable)
        }

        override fun onEnterBackground() {
            AppLogger.info(logTag, "CHAT  进入后台")
            // 600000 ms is 10 minutes; the disconnect only runs if onEnterForeground does not
            // cancel it first.
            handler.postDelayed(logRunnable, 600000)
        }
    }

    /**
     * Registered with Unicorn in initChat; the same instance must be passed back when detaching
     * it.
     */
    private val unreadCountListener = UnreadCountChangeListener { count ->
        onUnreadCountChanged(count)
    }

    fun onHomeDestroy() {
        // Only writes the log and reports the language; listeners and the delayed runnable are
        // released by unregisterListeners, which is a separate call.
        releaseResources()
    }

    /**
     * 取消监听和延迟任务。
     */
    fun unregisterListeners() {
        // Passing false here, against the true used in initChat, detaches the same listener
        // instance.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false)
        LXProcessLifecycleOwner.getInstance().removeListener(lifecycleObserver)
        handler.removeCallbacks(logRunnable)
        samplingSystem.stop()
    }

    fun onHomeStart() {
        samplingSystem.resetBackgroundCount()
    }

    fun onHomeStop() {
        samplingSystem.disableBackgroundKill()
    }

    fun refreshOnLogin(refresh: Boolean) {
        // Both conditions must hold: a refresh request from a user who has not signed the
        // agreement loads nothing.
        if (refresh && UserManager.getInstance().userPreferences.isAgreementSigned()) {
            activity.homeService.loadUserLimits(activity)
            activity.homeService.loadPushMessages(activity)
        }
    }

    /**
     * 安排延迟初始化任务。
     */
    fun scheduleDelayInit() {
        if (!initPosted) {
            initPosted = true
            // Posting to the decor view queues delayInitData on the UI thread instead of running
            // it inside the caller.
            activity.window.decorView.post {
                delayInitData()
            }
        }
    }

    fun onActivityResume() {
        // Empty payload; subscribers are matched only by the event tag.
        EventBus.getDefault().post("", "HOME_ACTIVITY_ON_RESUME")
    }

    fun onActivityPause() {
        EventBus.getDefault().post("", "HOME_ACTIVITY_ON_PAUSE")
    }

    fun refreshOppoWidget() {
        oppoWidgetRefresh()
    }

    fun onActivityStart() {
    }

    fun onActivityStop() {
    }

    var initPostedState: Boolean
        get() = initPosted
        set(value) {
            // Setting this back to false allows a later scheduleDelayInit to queue delayInitData
            // again.
            initPosted = value
        }

    /**
     * Without a data URI, the extras decide the target; with one, its query parameters do. Any
     * exception, including a NumberFormatException from a non-numeric pid or mSchemeType, ends in
     * the outer catch, which logs it and passes its text to AppContextHolder.check.
     */
    fun getIntentScheme(intent: Intent?) {
        try {
            if (intent == null) {
                AppLogger.warn(logTag, " intent == null ")
                return
            }
            val uri = intent.data
            if (uri == null) {
                // These extras are read from activity.intent, whereas dispatch and
                // home_wonder_index below use the intent argument; delayInitData passes
                // activity.intent, so there they are the same object.
                val conversationId: String? = activity.intent.getStringExtra("conversationId")
                val router: String? = activity.intent.getStringExtra("router")
                val assistRouter = activity.intent.getStringExtra("ASSIST_ROUTER")
                AppLogger.info(
                    logTag,
                    "HomeActivityDelegate getIntentScheme router:$router,conversationId:$conversationId,assistRouter:$assistRouter"
                )
                // Not part of the else-if chain below, so a conversationId and a router in one
                // intent both trigger navigation.
                if (!(TextUtils.isEmpty(conversationId))) {
                    activity.lifecycleScope.launch {
                        // Each branch waits in lifecycleScope, so pending navigation is dropped if
                        // the activity's lifecycle ends first.
                        delay(500)
                        ChatManager.getInstance().login(object : ChatManager.ChatCallback {
                            override fun onSuccess(mEmail: String) {
                                TrackerManager.getInstance().trackEventKey("click_aR3773ECe3")
                                // Login callbacks may arrive off the main thread, so the chat
                                // screen and the toast are both moved to the UI thread.
                                ThreadUtils.runOnUiThread {
                                    PrivateChatActivity.startByImId(
                                        activity,
                                        conversationId,
                                        false
                                    )
                                }
                            }

                            override fun onError(code: Int, error: String) {
                                AppLogger.info(logTag, "环信登陆异常，异常code：$code 异常信息：$error")
                                ThreadUtils.runOnUiThread(Runnable {
                                    if (!TextUtils.isEmpty(error)) {
                                        ToastUtils.showShortCentered(error)
                                    }
                                })
                            }
                        })
                    }
                }
                // The extra alone is not enough; the application-level assistRouter must also be
                // non-empty. Clearing it after opening means a second pass over the same intent
                // skips this branch and falls to the router check.
                if (!TextUtils.isEmpty(assistRouter)
                    && !TextUtils.isEmpty(M01Application.getInstance().assistRouter)
                ) {
                    activity.lifecycleScope.launch {
                        delay(500)
                        MiniAppRouter(activity).openRoute(assistRouter)
                        M01Application.getInstance().assistRouter = ""
                    }
                } else if (!TextUtils.isEmpty(router)) {
                    activity.lifecycleScope.launch {
                        delay(500)
                        MiniAppRouter(activity).openRoute(router)
                        M01Application.getInstance().assistRouter = ""
                    }
                } else if (activity.intent.getIntExtra("push_notification_tag", 0) == 1) {
                    var pushTypeInt = 0
                    pushTypeInt =
                        activity.intent.getIntExtra("push_type", 0)
                    val productId: String? =
                        activity.intent.getStringExtra("push_productid")
                    var jumpUrl: String?
                    jumpUrl = activity.intent
                        .getStringExtra("push_url")
                    val jumpIntent = PushIntentFactory.resolveJumpIntent(
                        activity, pushTypeInt,
                        productId, jumpUrl
                    )
                    if (jumpIntent != null) {
                        activity.startActivity(jumpIntent)
                    }
                } else {
                    // The shortcut handler is registered in delayInitData before that method calls
                    // getIntentScheme, so it is present when this dispatch runs.
                    IntentDispatcher.dispatch(intent);
                    val homeWonderIndex = intent.getIntExtra("home_wonder_index", -1)
                    // The default of -1 means only an explicit value of 2 switches the bottom bar
                    // to tab index 2.
                    if (homeWonderIndex == 2) {
                        AppLogger.infoFormat("HomeActivityDelegate getIntentScheme selectTabPosition BottomBarLayout.CAR")
                        activity.bottomNav.selectTabAt(2, false)
                        TrackerManager.getInstance()
                            .trackEventKey("c_mall_7dgGZbc1S1");
                    }
                }
                return
            }
            AppLogger.info(logTag, "HomeActivityDelegate getIntentScheme uri:$uri")
            var pid = ""
            var mSchemeType = ""
            var router: String? = null
            // queryParameterNames holds each key once, and getQueryParameter returns the first
            // decoded value, so a repeated pid uses its first occurrence.
            val parameterNames = uri.queryParameterNames
            val iterator = parameterNames.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if ("pid" == key) {
                    pid = uri.getQueryParameter(key) ?: ""
                }
                if ("mSchemeType" == key) {
                    mSchemeType = uri.getQueryParameter(key) ?: ""
                }
                if ("router" == key) {
                    router = uri.getQueryParameter(key)
                }
                val value = uri.getQueryParameter(key)
            }
            // Detail pages are used only when no router is given and both numbers are present,
            // e.g. "?pid=12&mSchemeType=3" opens jumpToDetail(12, 3, null, null, null) after 300
            // ms and returns.
            if (TextUtils.isEmpty(router)) {
                if (!StringUtils2.isBlank(mSchemeType)
                    && !StringUtils2.isBlank(pid)
                ) {
                    val pidInt = Integer.parseInt(pid)
                    val schemeTypeInt = Integer.parseInt(mSchemeType)
                    activity.lifecycleScope.launch {
                        delay(300)
                        RecommendHelper.jumpToDetail(
                            pidInt,
                            schemeTypeInt,
                            null,
                            null,
                            null
                        )
                    }
                    return
                }
            }
            AppLogger.info(logTag, "router= $router")
            val isAgree = UserManager.getInstance().userPreferences.isAgreementSigned()
            // The login page is skipped when the agreement is already signed; String?.equals is
            // null-safe, so a null router simply fails this test.
            if (router.equals("https://www.vendor.example/user/login.html") && isAgree) {
                return
            }
            try {
                val value = URLDecoder.decode(router, "UTF-8")
                HomeReporter.handleOpenInstallUrl(value)
                AppLogger.debugToFile("OpenInstall", "onNewIntent decode $value")
                // Customer-service skill routes wait 2000 ms before opening; every other route
                // opens at once.
                if (value.contains("user/skillCustomService/crmSkillName")) {
                    activity.lifecycleScope.launch {
                        delay(2000)
                        MiniAppRouter(activity).openRoute(value)
                    }
                } else {
                    MiniAppRouter(activity).openRoute(value)
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            AppLogger.error(logTag, "getIntentScheme error:$e")
            AppContextHolder.check(e.toString())
        }
    }

    override fun onSucceed(appUpgradeRes: AppUpgradeRes?, isUpgrade: Boolean) {
        // startUpgrade takes over the flow, so the agreement dialog is not offered from this path.
        upgradeHelper?.startUpgrade(isUpgrade)
    }

    override fun onFailed(appUpgradeRes: AppUpgradeRes?) {
        showAgreementUpgrade()
    }

    override fun noNewVersion(appUpgradeRes: AppUpgradeRes?) {
        showAgreementUpgrade()
    }

    /**
     * For cancel code 1 with a response, the target version is stored for 48 * 60 * 60 = 172800
     * seconds. A first cancel of version X stores X and shows the agreement dialog; another cancel
     * of X within 48 hours matches the stored tag and returns without showing it.
     */
    override fun canceledUpgrade(integer: Int?, res: AppUpgradeRes?) {
        if (integer?.toInt() == 1 && res != null) {
            val tag =
                SpCacheManager.getInstance(activity)
                    .getString("TagVersion", "")
            if (tag == res.getTargetVersion()) {
                return
            }
            SpCacheManager.getInstance(activity)
                .putStringWithExpiry(
                    "TagVersion",
                    res.getTargetVersion(),
                    48 * 60 * 60
                )
        }
        showAgreementUpgrade()
    }

    fun registerCallaliaCallback() {
        IIDaasService.instance
            .getUserInfo(ServiceMapCallback())
    }

    class ServiceMapCallback : Callback<Map<String, Any>> {
        override fun apply(value: Map<String, Any>) {
        }
    }

    /**
     * 用户协议升级弹窗
     */
    private fun showAgreementUpgrade() {
        AgreementUpgradeFragment.checkAndUpgrade(
            activity.supportFragmentManager,
            false
        )
    }

    /**
     * After 500 ms, ContextHolder.clear runs only when OPPO control is enabled, the vehicle has a
     * model id and is allowed the card, and then either no vehicle loads on the second lookup or
     * the agreement is unsigned. AppStateInitializer.initialize runs after the delay whatever
     * those checks decide.
     */
    private fun oppoWidgetRefresh() {
        activity.lifecycleScope.launch {
            delay(500)
            val vehicleConfigBean = ChjConfigHelper.getInstance().chjVehicleConfigBean
            if (vehicleConfigBean != null && vehicleConfigBean.isOPPOControlEnable_android) {
                val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
                if (vehicle != null && !TextUtils.isEmpty(vehicle.modelId)) {
                    val isPermission =
                        CardPermissionUtil.isOppoCardAllowed(vehicle.modelId, vehicle.vehicleRoleId)
                    if (isPermission) {
                        val bean = VehicleBasicDataManager.getInstance().loadVehicle()
                        val agreementSigned =
                            UserManager.getInstance().userPreferences.isAgreementSigned()
                        if (bean != null && agreementSigned) {
                        } else {
                            ContextHolder.clear()
                        }
                    }
                }
            }
            AppStateInitializer.initialize(activity)
        }
    }

    /**
     * 延迟初始化任务：在首页展示后执行升级检查、统计上报等。
     */
    private fun delayInitData() {
        // Later steps depend on earlier ones: the shortcut handler precedes getIntentScheme, and
        // the Huawei time config must be set before samplingSystem.start.
        AppLogger.info(logTag, "startTime delayInitData")
        activity.lifecycleScope.launch {
            // The login prompt waits 3000 ms and runs on the activity's delegate only if the
            // agreement is still unsigned at that moment.
            delay(3000)
            if (!UserManager.getInstance().userPreferences.isAgreementSigned()) {
                activity.delegate.showLoginIfNeeded()
            }
        }
        BleAppStartUpUtils.appColdStart(HomeTabPosition.getSelectIndex())
        // Read once here; the loads at the isAgree check below use this value even if the user
        // signs the agreement in the meantime.
        val isAgree = UserManager.getInstance().userPreferences.isAgreementSigned()
        // This object is the callback, so the version check's outcome comes back through
        // onSucceed, onFailed, noNewVersion or canceledUpgrade.
        upgradeHelper = UpgradeHelper(activity, this)
        upgradeHelper?.checkVersion()
        M01PermissionHelper(activity).checkNotification()
        // The registered block only calls complete.
        InitCallbackHelper.register {
            InitCallbackHelper.complete()
        }
        initGraySystem()
        // Every video start goes through pauseVideoIfBackground.
        GSYVideoManager.instance()
            .setGSYVideoStartListener {
                pauseVideoIfBackground()
            }
        IntentDispatcher.register("shortcut", ShortcutHomeIntentHandler());

        PushInitializer.initCloudChannel(M01Application.getInstance())

        // Adds the unread-count and process-lifecycle listeners that unregisterListeners later
        // removes.
        initChat()

        if (isAgree) {
            activity.homeService.loadUserLimits(activity)
            activity.homeService.loadPushMessages(activity)
            val updateUnreadCount = MessageListPresenter()
            updateUnreadCount.updateUnreadCount(activity)
        }

        // 加载content数据
        activity.homeService.uploadVideoPlayCounts(activity)

        // 加载推荐数据
        activity.homeService.checkOaidSdkCert(activity)

        //预拉取资源
        PrefetchDownload().exe()

        // Reads the labels through the application's user model rather than UserManager.
        val prefs = M01Application.getInstance().userModel.userPreferences
        HomeReporter.reportCarOwner(prefs.labels)
        HomeReporter.reportPushEnabled()
        HomeReporter.reportIMPushEnabled()

        HomeReporter.initTrackerService()

        HomeActivityAt.checkDeviceModel()

        initOpenInstall()

        HomeUtils.bindDevSettingEntry(activity.bottomNav.homeView)
        HomeUtils.bindFeedbackEntry(activity.bottomNav.mineView)

        getIntentScheme(activity.intent)

        // Custom exit timing applies only on Huawei devices with the page toggle on; otherwise
        // start runs with whatever config the sampling system already has.
        if (DeviceInfo.isHuawei() && FeatureToggle.isFeatureEnabled(PageConfig.PageNames.BG_EXIT_PAGE)) {
            HomeUtils.getBackgroundExitTime()?.let { timeConfig ->
                samplingSystem.setTimeConfig(timeConfig)
            }
        }
        samplingSystem.start()

        // 分析应用退出信息
        ApplicationExitInfoAnalyze(activity.applicationContext).asyncDump()

        //清除存储的Heif文件
        HeifConvertUtil.clean(AppContextHolder.getContext())

        HomeActivityAt.initOaid(AppContextHolder.getContext())

        // IDAAS进行用户同步
        CallaliaSyncHelper.sync()

        HomeActivityAt.initUploadTask()

        HomeActivityAt.replaceLoadingStatus()

        try {
            // The instance is destroyed at once; an exception from constructing it is only logged
            // and does not stop the rest of the method.
            val webView = WebView(activity)
            webView.destroy()
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
    }


    /**
     * 未登录时回到首页UI上才检测是否登录，则登录注册
     */
    private fun showLoginIfNeeded() {
        // The flag defaults to true when absent. A logged-out user sees the register page, the
        // flag is then stored as false for 7 * 24 * 60 * 60 = 604800 seconds, so the page opens at
        // most once every 7 days.
        val isLogin = UserManager.getInstance().userPreferences.isLogin
        val showLogin = SpCacheManager.getInstance(activity).getBoolean(loginFlagKey, true)
        if (!isLogin && showLogin) {
            LoginNavigator.openRegister()
            // 7 天弹出一次  60 * 60 * 24 * 7
            SpCacheManager.getInstance(activity)
                .putBooleanWithExpiry(loginFlagKey, false, 7 * 24 * 60 * 60)
        }
    }

    /**
     * 初始化客服聊天
     */
    private fun initChat() {
        CustomerServiceHelper.init()
        CustomerServiceHelper.updateNotificationEntrance(HomeActivity::class.java)
        // true attaches the listener; unregisterListeners passes false with the same instance.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true)
        MessageHelper.registerCustomAttachmentParser2()
        AppLogger.infoFormat("CHAT 登录云信来源 app启动")
        // From here on, background and foreground changes drive the chat connection through
        // lifecycleObserver.
        LXProcessLifecycleOwner.getInstance().addListener(lifecycleObserver)
    }

    private fun onUnreadCountChanged(count: Int) {
        AppLogger.debugFormat("CHAT UnreadCountChangeListener count:" + count)
        // The red-point refresh is posted for every count, including zero.
        EventBus.getDefault().post(ActionPushBean(), "GLOBAL_REFRESH_RED_POINT")
        // The JSON {"type":"im"} is sent only when the chat session is logged in; if serialization
        // returns null, an empty string is posted instead.
        if (MessageHelper.isLoggedIn()) {
            val map: HashMap<String, String> = HashMap<String, String>()
            map["type"] = "im"
            val json: String? = JsonUtils2.toJsonString(map)
            EventBus.getDefault().post(json ?: "", "get_new_chat_message")
        }
    }

    /**
     * 初始化OpenInstall
     */
    private fun initOpenInstall() {
        AppLogger.infoFormat("sdk init: openInstall")
        val openInstallHelper = OpenInstallHelper()
        // Initialization comes before reportSourceUrl on the same helper instance.
        openInstallHelper.initOpenInstall(M01Application.getInstance())
        openInstallHelper.reportSourceUrl()
    }

    private fun releaseResources() {
        HomeActivityAt.updateLog(activity)
        HomeReporter.reportLanguage()
    }

    private fun initGraySystem() {
        try {
            // navigation by interface class returns the registered provider or null; the safe
            // calls skip a missing provider and any exception is only printed.
            val graySystemService = ARouter.getInstance().navigation(
                GraySystemService::class.java
            )
            // reset runs before enabling, so the enabled flag is applied to freshly reset state.
            graySystemService?.reset()
            graySystemService?.setGrayEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 应用不在前台时暂停视频
     *
     * @callScene 仅被GSYVideoManager.setGSYVideoStartListener中调用
     */
    private fun pauseVideoIfBackground() {
        // GSYVideoManager.onPause runs whenever the stack manager reports isFinishing as false.
        if (!LXActivityStackManage.getInstance().isFinishing) {
            GSYVideoManager.onPause()
        }
    }

    /**
     * 应用切到后台10分钟后触发
     */
    private fun logAfterBackground() {
        AppLogger.info(logTag, "CHAT HandlerLog，应用切到后台10分钟后触发日志")
        // Runs only when the app has stayed in the background for the full 10 minutes;
        // onEnterForeground turns the connection back on.
        ChatManager.getInstance().enableConnect2(false)
    }

    companion object {
        /**
         * Shared by the instance methods and by lifecycleObserver's log lines.
         */
        val logTag = "HomeActivityDelegate"
    }
}
