/*
 * Runs the app's main screen: a five-page ViewPager that cannot be swiped, driven by a bottom
 * navigation bar. Tab selection goes through onBottomBarItemClick, which logs tracking events,
 * sends logged-out users to login for tabs that require it, and only then switches the page and
 * tells the tab. onCreate builds the views and fragments, registers a network receiver and the
 * greenrobot bus, loads config and opens any chat or customer-service screen carried by the launch
 * intent; onNewIntent repeats that intent handling. Process foreground and background callbacks
 * show pending vehicle dialogs, reload config and switch customer-service notifications. After the
 * Wi-Fi settings screen returns, a coroutine polls the connection and opens the DVR screen when
 * the SSID matches a stored one.
 */
package com.velveria.oc.business.home.ui

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.ArrayMap
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allenliu.versionchecklib.v2.eventbus.CommonEvent
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.config.ChjConfigHelper
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.StringUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.CommonDialog
import com.business.usercomponent.ui.login.LoginManager
import com.velveria.car.utils.ResourceCacheManager
import com.velveria.oc.business.home.delegate.HomeActivityDelegate
import com.velveria.oc.business.home.delegate.HomeEventBusDelegate
import com.velveria.oc.business.home.delegate.HomeEventHandler
import com.velveria.oc.business.home.net.NetBroadcastReceiver
import com.velveria.oc.business.home.servcie.HomePresenter
import com.velveria.oc.business.home.utils.HomeActivityAt
import com.velveria.oc.business.home.utils.HomeTabPosition
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.ReactNativeConfigProvider
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.m01.business.vehicle.service.IDvrServiceImpl
import com.velveria.oc.video.businessutils.FeatureSwitch
import com.velveria.oc.m01.common.location.GaoDeLocationHelper
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.component.MyMessageIntentService
import com.velveria.oc.m01.component.RedPointFlags
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.model.bean.HomeTabItemBean
import com.velveria.reactnative.mine.MineFragment
import com.velveria.oc.m01.view.gui.charger.car.CountDownHelper
import com.velveria.oc.m01.view.widget.FragmentListPagerAdapter
import com.velveria.oc.m01.view.widget.UnScrollViewPager
import com.velveria.oc.m01.vehicle.dialog.TestDriveDialogFragment
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.vehicle.helper.PatchStore
import com.velveria.oc.vehicle.helper.VehicleUiHolder
import com.velveria.oc.m01.vehicle.callalia.helper.UnityPlayerManager
import com.velveria.oc.m01.vehicle.view.drive.DriveAgreementDialog
import com.velveria.oc.m01.yx.chat.PrivateChatActivity
import com.velveria.oc.chat.helper.IMLoginHelper
import com.velveria.oc.view.bottombarlayoutview.BottomBarLayout
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.prilania.android.config.ConfigManager
import com.prilania.android.download.DownloadManager
import com.prilania.android.reactnative.ReactFragment
import com.prilania.android.reactnative.RNInitHelper
import com.prilania.android.reactnative.interfaces.WritableMapProvider
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils
import com.prilania.preview.helper.VideoHelper
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.velveria.oc.m01.rn.view.CommunityHomeFragment
import com.velveria.oc.m01.rn.view.MallFragment
import com.velveria.oc.m01.rn.view.ServeFragment
import com.velveria.oc.m01.rn.vehicle.VehicleFragment
import chat.prefs.ChatPrefs
import app.chat.ChatMessageCounter
import logging3.AppLogger
import tracking.EventTracker
import network.NetworkListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reached through ARouter at the path "/home2/home". It is also the React Native back-button
 * handler, a process lifecycle listener and the provider of current-page parameters.
 */
@Route(path = "/home2/home")
class HomeActivity : BaseSupportActivity(), DefaultHardwareBackBtnHandler, LXProcessLifecycleOwner.LifecycleListener, WritableMapProvider {
    /**
     * Assigned in initView before initFragments uses it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: UnScrollViewPager
    /**
     * Assigned in initView just before initBottomView configures it.
     */
    lateinit var bottomNav: BottomBarLayout
    @JvmField
    var homeFragment: CommunityHomeFragment? = null
    var communityFragment: ServeFragment? = null
    @JvmField
    var vehicleFragment: VehicleFragment? = null
    @JvmField
    var profileFragment: MineFragment? = null
    var rnFragment: MallFragment? = null
    private var netReceiver: NetBroadcastReceiver? = null
    @JvmField
    var currentPosition: Int = 0
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private var lastBackPressTime: Long = 0
    var homeService: HomePresenter = HomePresenter()
    var delegate: HomeActivityDelegate = HomeActivityDelegate(this)
    /**
     * Nullable like eventBusDelegate, so onDestroy reaches it with a safe call.
     */
    var homeDelegate: HomeEventHandler? = HomeEventHandler(this)
    var eventBusDelegate: HomeEventBusDelegate? = HomeEventBusDelegate(this)
    /**
     * List order fixes the tab indices used everywhere else: 0 community home, 1 mall, 2 vehicle,
     * 3 serve, 4 mine.
     */
    private val fragments: MutableList<Fragment?> = mutableListOf()

    companion object {
        const val TAG: String = "HomeActivity"
        // Request code for the Wi-Fi settings round trip. onWifiMismatch reuses it so the SSID
        // check runs again when settings returns.
        private const val WIFI_REQUEST_CODE: Int = 666

        // Gives other classes the private request code so their results are routed to the Wi-Fi
        // branch of onActivityResult.
        fun getWifiRequestCode(): Int {
            return WIFI_REQUEST_CODE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not forwarded, so the framework restores no old fragments. Together
        // with isSaveEnabled = false on the pager, the tabs are always rebuilt fresh by
        // initFragments.
        super.onCreate(null)
        AppLogger.infoFormat("TAG-MainActivity onCreate")
        setContentView(R.layout.activity_home)
        // Runs before initData because initData and the delegate rely on the pager, bottom bar and
        // fragments already existing.
        initView()
        initData()

        delegate.onHomeDestroy()

        // 解析商务通消息
        parseUnicornIntent(intent)

        // 注册生命周期监听
        LXProcessLifecycleOwner.getInstance().addListener(this)
    }

    private fun initView() {
        // React Native must be configured before the RN-backed fragments are created in
        // initFragments.
        checkReactNativeConfig()

        bottomNav = findViewById(R.id.bottomNavLayout)
        viewPager = findViewById(R.id.viewPagerLayout)

        // 初始化状态栏
        StatusBarUtils.setTransparent(this, null)
        StatusBarUtils.setLightMode(this)

        // Must precede initBottomView, which reads its tab list from the fragments this fills.
        initFragments()
        initBottomView()
        initTabConfig()
    }

    // React Native 未初始化时补做初始化
    private fun checkReactNativeConfig() {
        // Acts as a lazy guard: setup runs only when no config exists yet, so a normal start with
        // RN already initialized skips it.
        if (RNInitHelper.getConfig() == null) {
            AppLogger.warnFormat(TAG, "checkRN config is null")
            RNInitHelper.setConfig(ReactNativeConfigProvider.instance)
            RNInitHelper.init()
        }
    }

    private fun initData() {
        // The receiver reports connectivity changes to stateListener. onDestroy unregisters it.
        netReceiver = NetBroadcastReceiver().apply {
            setNetworkListener(stateListener)
            registerNetReceiver(this@HomeActivity)
        }
        // Registers this activity for greenrobot events, which receiveEvent handles. onDestroy
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        // 加载本地配置
        loadLocalConfig()
    }

    private fun loadLocalConfig() {
        val data = ChjConfigHelper.getInstance().chjLocalConfigData
        // A blank cached config is neither saved nor announced, so listeners keep the previous
        // config.
        if (!StringUtils.isBlank(data)) {
            UserManager.getInstance().appPreferences.saveConfigJson(data)
            ConfigManager.getInstance().notifyConfigChanged()
        }
        // The remote fetch runs whether or not a local copy existed.
        homeService.fetchConfig(this)
    }

    private fun initFragments() {
        // Clearing first stops a second call from appending a duplicate set of pages.
        fragments.clear()

        homeFragment = CommunityHomeFragment.newCommunityHome()
        vehicleFragment = VehicleFragment.newInstance()
        rnFragment = MallFragment.newInstance()
        communityFragment = ServeFragment.newInstance()
        profileFragment = MineFragment.newInstance3()

        fragments.apply {
            add(homeFragment)
            add(rnFragment)
            add(vehicleFragment)
            add(communityFragment)
            add(profileFragment)
        }

        viewPager.apply {
            adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
            // A limit equal to the page count (5) keeps every tab's fragment alive off screen, so
            // switching tabs never recreates them.
            offscreenPageLimit = fragments.size
            // Pages change only through setCurrentItem from the bottom bar, never by swiping.
            setScrollable(false)
            isSaveEnabled = false
            addOnPageChangeListener(PageChangeListener())
        }
    }

    private fun initBottomView() {
        // Each fragment must implement IBottomNavItem or this cast throws ClassCastException. Tab
        // info comes out in the same order as fragments.
        val tabList = fragments.map { (it as IBottomNavItem).getTabInfo() }

        bottomNav.apply {
            setNormalTextColor(Color.parseColor(""))
            setSelectTextColor(Color.parseColor(""))
            setTabList(tabList)
            setOnItemClickListener { position, isUserClick ->
                onBottomBarItemClick(position, isUserClick)
            }
        }

        val isLogin = UserManager.getInstance().userPreferences.isLogin()
        // The starting tab is chosen by HomeTabPosition from the fragment list, and is selected
        // with isUserClick false.
        val itemPosition = HomeTabPosition.getInitBottomItemPosition(fragments)
        AppLogger.infoFormat("HomeActivity initBottomView initBottomItemPosition:$itemPosition")
        bottomNav.selectTabAt(itemPosition, false)
        // A logged-out user starts with the bar reset and a message count of 0.
        if (!isLogin) {
            bottomNav.reset()
            bottomNav.setMessageCount(0)
        }
    }

    private fun initTabConfig() {
        // Nothing happens if the "community"/"tabConfig" entry is missing or its JSON does not
        // parse; then tab 0 keeps its built-in icons.
        ConfigManager.getInstance().getString("community", "tabConfig")?.let { json ->
            JsonUtils.fromJson(json, HomeTabItemBean::class.java)?.let { downloadTabIcons(it) }
        }
    }

    private fun parseUnicornIntent(intent: Intent) {
        // The intent is handled only when it carries the notification extra and the user is logged
        // in. Otherwise it is left untouched.
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT") && UserManager.getInstance().userPreferences.isLogin()) {
            // The cast to ArrayList<IMMessage> is unchecked. A null extra gives null, and the
            // emptiness check below catches that.
            val messages = intent.getSerializableExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage>?
            AppLogger.debugFormat("CHAT parseUnicornIntent messages:${messages?.size ?: 0}")
            if (CollectionUtils.isListEmpty(messages)) {
                // Replacing the intent with an empty one keeps a later call from handling the same
                // notification again.
                setIntent(Intent())
                return
            }
            // Only the first message picks the destination; the others are ignored. P2P opens a
            // private chat, Team does nothing, and Ysf opens customer service.
            val message = messages!![0]
            when (message.sessionType) {
                SessionTypeEnum.P2P -> {
                    PrivateChatActivity.startByImId(this, message.sessionId, false)
                }
                SessionTypeEnum.Team -> {
                }
                SessionTypeEnum.Ysf -> {
                    var title = CustomerServiceHelper.getTitle()
                    // An empty title falls back to a string resource, and the feature switch picks
                    // which one.
                    if (TextUtils.isEmpty(title)) {
                        title = if (FeatureSwitch.isEnabled()) resources.getString(R.string.chat_base_title) else resources.getString(R.string.customer)
                    }
                    // 获取群组ID
                    var groupId = CustomerServiceHelper.getGroupId()
                    // A group ID of 0 or -1 is treated as unset and replaced by the car-owner
                    // skill ID. For example, -1 becomes getCarOwnerSkillId().
                    if (groupId == 0L || groupId == -1L) {
                        groupId = CustomerServiceHelper.getCarOwnerSkillId()
                    }
                    CustomerServiceHelper.updateAvatar(ServiceManager.getInstance().settings.avatar)
                    CustomerServiceHelper.openServiceActivity(
                        this,
                        title,
                        groupId,
                        CustomerServiceHelper.getSourceUrl(),
                        CustomerServiceHelper.getSourceTitle(),
                        CustomerServiceHelper.getRobotId(),
                        CustomerServiceHelper.getSessionTag(),
                        CustomerServiceHelper.getEntranceType()
                    )
                }
                else -> {}
            }
            // Clears the handled intent after every session type, including the ones that open
            // nothing.
            setIntent(Intent())
        }
    }
    private fun postTabIcons(
        icon: String?,
        iconSelect: String?,
        title: String?,
    ) {
        // Download callbacks can arrive on any thread, so runOnUiThread moves the bar update onto
        // the main thread. Only tab 0 changes.
        runOnUiThread {
            bottomNav.updateTabInfo(0, icon, iconSelect, title)
            AppLogger.infoFormat(TAG, "Tab图标路径已更新: normal=$icon, select=$iconSelect")
        }
    }
    /**
     * Downloads the normal and highlighted icons into filesDir/tab_icons under fixed names. Each
     * run overwrites the previous files.
     */
    private fun downloadTabIcons(item: HomeTabItemBean) {
        val icon = item.icon
        val iconSelect = item.iconHighLight
        val title = item.title
        val downloadDir = File(filesDir, "tab_icons")
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        // These stay null when their URL is null or empty, and postTabIcons then receives null for
        // that icon.
        var iconPath: String? = null
        var iconSelectPath: String? = null
        // Both downloads share this listener. Each successful file calls onSuccess once and
        // re-posts tab 0 with whichever paths were set at that moment. A failure only logs.
        val downloadListener: DownloadManager.DownloadListener = object : DownloadManager.DownloadListener {
            /**
             * 下载开始
             */
            override fun onStart() {
                AppLogger.infoFormat(TAG, "")
            }

            /**
             * 下载进度
             *
             * @param progress 下载进度
             */
            override fun onProgress(progress: Int) {
                AppLogger.debugFormat(TAG, "" + progress + "%")
            }

            /**
             * 下载成功
             */
            override fun onSuccess() {
                postTabIcons(iconPath, iconSelectPath, title)
            }

            /**
             * 下载失败
             * @param msg 失败原因
             */
            override fun onFailure(msg: String) {
                AppLogger.errorFormat(TAG, "图标下载失败: $msg")
            }
        }
        if (icon != null && icon.isNotEmpty()) {
            val iconFile: File = File(downloadDir, "tab_normal_icon.png")
            // The path is recorded before the download starts so onSuccess can pass it on.
            iconPath = iconFile.absolutePath
            DownloadManager.getInstance().startDownload(icon, iconFile, downloadListener)
        }
        if (iconSelect != null && iconSelect.isNotEmpty()) {
            val iconSelectFile: File = File(downloadDir, "tab_select_icon.png")
            iconSelectPath = iconSelectFile.absolutePath
            DownloadManager.getInstance().startDownload(iconSelect, iconSelectFile, downloadListener)
        }
    }

    private fun handleBackPress() {
        // Two presses within 2000 ms exit. For example, a press at 10000 ms shows the toast; a
        // press at 11500 (difference 1500) exits; a press at 12500 instead (difference 2500) shows
        // the toast again.
        if (System.currentTimeMillis() - lastBackPressTime >= 2000) {
            ToastUtils.showShort(getString(R.string.press_one_more_times_exit))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // With fast shutdown the activity finishes, and onDestroy then kills the process.
            // Otherwise the task only moves to the background and the activity stays alive.
            if (HomeActivityAt.isFastShutdown()) {
                finish()
            } else {
                moveTaskToBack(true)
            }
        }
    }


    /**
     * Called by the bottom bar with isUserClick telling whether the user tapped the tab. Tracking
     * and red-point handling come first, then the login gate, then the page switch.
     */
    fun onBottomBarItemClick(position: Int, isUserClick: Boolean) {
        AppLogger.infoFormat("onBottomBarItemClick position:%s,isUserClick:%s", position, isUserClick)
        currentPosition = position
        // The selection is stored whether or not a tap caused it.
        HomeTabPosition.saveSelectIndex(isUserClick, position)
        when (position) {
            0 -> {
                if (isUserClick) {
                    delegate.refreshOnLogin(isUserClick)
                    TrackerManager.getInstance().trackEventKey("")
                }
            }

            1 -> {
                if (isUserClick) {
                    TrackerManager.getInstance().trackEventKey("")
                }
            }

            // The vehicle tab is tracked even when the selection was not a tap.
            2 -> {
                val isLogin = UserManager.getInstance().userPreferences.isLogin()
                val isOwner = VehicleCache.getInstance().getBooleanWithDefault("vehicle_li_select_v1", false)
                // The owner label needs both login and the cached owner flag. A logged-in user
                // with the flag false is tracked as a non-owner.
                val userTypeName = if (isLogin && isOwner) R.string.tab_vehicle_owner else R.string.tab_car_un_owner
                val map = HashMap<String, String>()
                map.put("user_type",getString(userTypeName))
                TrackerManager.getInstance().trackEventWithData("", map)
            }

            3 -> {
                if (isUserClick) {
                    TrackerManager.getInstance().trackEventKey("click_05405c5C62")
                    AppLogger.infoFormat("HomeActivity onRedInsuranceEvent 点击小红点")
                    // A tap on tab 3 clears its red point on the bar.
                    RedPointFlags.hidden = false
                    bottomNav.showRedPointAt(3, false)
                }
            }

            4 -> {
                if (isUserClick) {
                    val msgCount = ChatMessageCounter.getMsgCount()
                    val map = HashMap<String, String>()
                    map.put("red_dot_num", msgCount.toString())
                    TrackerManager.getInstance().trackEventWithData("", map)
                }
            }

            else -> {}
        }

        val isLogin = UserManager.getInstance().userPreferences.isLogin()
        // Same order as initFragments; a position outside 0–4 throws IndexOutOfBoundsException
        // here.
        val iBottomNavItem = fragments[position] as IBottomNavItem
        val isNeedLogin = iBottomNavItem.isNeedLogin()
        // A logged-out user tapping a login-only tab is sent to the login route, and the page does
        // not change.
        if (!isLogin && isNeedLogin) {
            var registerActionCode = ""
            // Only the mine tab (4) passes a register action code. Every other tab passes an empty
            // string.
            if (position == 4) {
                registerActionCode = "106"
            }
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", registerActionCode).navigation()
            return
        }
        // The previous page is read before switching so onTabChanged gets both the old and new
        // index.
        val item = viewPager.getCurrentItem()
        viewPager.setCurrentItem(position, false)
        iBottomNavItem.onTabChanged(item, position)
    }

    /**
     * Gives React Native the component name and page ID of the visible tab, with "" for a missing
     * value. Any failure returns null instead of throwing.
     */
    override fun provideParams(): WritableMap? {
        return try {
            val currentPosition = viewPager.getCurrentItem()
            // A page that is not a ReactFragment, or a null from getOrNull, makes the cast throw.
            // The catch below turns that into a null result.
            val fragment = fragments.getOrNull(currentPosition) as ReactFragment
            val data = Arguments.createMap().apply {
                putString("pageName", fragment.getComponentName() ?: "")
                putString("pageId", fragment.getPageId() ?: "")
            }
            AppLogger.infoFormat(TAG, "getTopPageInfo: className=${fragment.getComponentName()}, pageId=${fragment.getPageId()}")
            data
        } catch (e: Exception) {
            AppLogger.errorFormat(TAG, "getTopPageInfo error: ${e.message}")
            null
        }
    }

    /**
     * Created with the activity, before onCreate, so it already exists when initData hands it to
     * the receiver.
     */
    var stateListener: NetworkListener = object : NetworkListener {
        override fun onNetworkConnected() {
            // On reconnect the upgrade starts again only when a helper exists and the user has not
            // chosen to ignore the upgrade.
            if (delegate.upgradeHelper != null && !delegate.upgradeHelper!!.isUpgradeIgnored) {
                delegate.upgradeHelper?.startUpgrade(true)
            }
        }

        override fun onNetworkDisconnected() {}
    }

    /**
     * React Native calls this when it does not handle back itself, which leads to the default back
     * behaviour.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onEnterForeground() {
        AppLogger.infoFormat("TAG-MainActivity onEnterForeground")
        delegate.onHomeStop()
        val instance = LXActivityStackManage.getInstance()
        // Pending vehicle dialogs and the config reload happen only when this activity is the
        // current one.
        if (instance.getCurrentActivity() === this) {
            if (VehicleUiHolder.dialog != null) {
                val topActivity = instance.topActivity
                if (topActivity is FragmentActivity) {
                    // The dialog is shown on the top activity, which must be a FragmentActivity to
                    // own a DialogFragment.
                    val dialogFragment = TestDriveDialogFragment(VehicleUiHolder.dialog)
                    dialogFragment.show(topActivity.getSupportFragmentManager(), MyMessageIntentService::class.java.getName())
                }
                // Cleared even when no dialog could be shown, so each pending dialog is offered at
                // most once.
                VehicleUiHolder.dialog = null
            }
            if (VehicleUiHolder.driveView != null) {
                val topActivity = instance.topActivity
                if (topActivity is FragmentActivity) {
                    val dialogFragment = DriveAgreementDialog(VehicleUiHolder.driveView)
                    dialogFragment.show(topActivity.getSupportFragmentManager(), MyMessageIntentService::class.java.getName())
                }
                VehicleUiHolder.driveView = null
            }
            loadLocalConfig()
        }
        // Customer-service notifications are turned off while the app is in the foreground.
        // onEnterBackground decides whether to turn them back on.
        CustomerServiceHelper.toggleNotification(false)
        delegate.registerCallaliaCallback()

        IMLoginHelper.autoLogin()
    }

    override fun onEnterBackground() {
        AppLogger.infoFormat("TAG-MainActivity onEnterBackground")
        delegate.onHomeStart()

        // True when logged out, or when customer chat is disabled for the account. For example,
        // logged in with chat enabled gives false, so notifications stay off.
        val SUpToggleNotification = if (!ServiceManager.getInstance().settings.isLogin()) true else !ChatPrefs.isCustomerChatEnabled(ServiceManager.getInstance().settings.accountId)
        AppLogger.debugFormat("CHAT onEnterBackground $SUpToggleNotification")
        CustomerServiceHelper.toggleNotification(SUpToggleNotification)
    }

    /**
     * Annotated for API 26 and above.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppLogger.info(TAG, "onActivityResult 得到requestCode为" + requestCode)

        if (requestCode == WIFI_REQUEST_CODE) {
            // Reads the stored Wi-Fi target as JSON; empty JSON ends the check.
            val json = PatchStore.string("")
            if (TextUtils.isEmpty(json)) {
                AppLogger.info(TAG, "")
                return
            }

            // The parse result is cast without a check to a map of strings. A null or empty map
            // ends the check.
            val wifiInfoMap: HashMap<String, String>? = JsonUtils.fromJson(json, HashMap::class.java) as HashMap<String, String>?

            if (wifiInfoMap == null || wifiInfoMap.isEmpty()) {
                AppLogger.info(TAG, "");
                return
            }

            // Allows up to 9 connection checks (tryCount 0 to 8), 500 ms apart after an initial
            // 500 ms wait, so giving up takes about 4.5 s.
            val reTryTimes = 8

            // Runs on the main thread, so delay suspends the coroutine instead of blocking the UI.
            CoroutineScope(Dispatchers.Main).launch {
                if (reTryTimes < 0) {
                    return@launch

                }
                var tryCount = 0
                delay(500)
                while (tryCount <= reTryTimes) {
                    val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    val wifiManager = this@HomeActivity.getSystemService(WIFI_SERVICE) as WifiManager
                    val ssid = connMgr.activeNetworkInfo?.extraInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        val wifiInfo = wifiManager.connectionInfo
                        // Android reports the SSID wrapped in quotes, so the quotes are removed
                        // before comparing it with the stored value.
                        if (wifiInfo.ssid.replace("\"", "") == wifiInfoMap[""]) {
                            AppLogger.info(TAG, "" + wifiInfo.ssid + "" + wifiInfoMap.get("") + " 相同，启动服务");
                            val service = IDvrServiceImpl()
                            service.navigateToDvr();
                            AppLogger.info(TAG, "服务启动成功");

                        } else {
                            AppLogger.info(TAG, "" + wifiInfo.ssid + "" + wifiInfoMap.get("") + "");
                            // Android reports an SSID like "<unknown ssid>" when it cannot read
                            // the name, so the DVR screen opens without a real match.
                            if (wifiInfo.ssid.contains("unknown"))
                            {
                                AppLogger.info(TAG, "" + wifiInfo.ssid + " 尝试直接启动服务");
                                val service = IDvrServiceImpl()
                                service.navigateToDvr();
                            } else {
                                onWifiMismatch(wifiInfoMap)
                            }
                        }
                        // Any connected result ends the polling, whether or not the SSID matched.
                        break
                    } else {
                        // 连接失败或未连接，重试
                        tryCount++
                        if (tryCount <= reTryTimes) {
                            delay(500) // 每次重试间隔500ms
                        } else {
                            // 尝试次数达到上限，停止重试
                            AppLogger.info(TAG, "" + wifiInfoMap[""] + " ")
                            // No connection by the last try is handled like a wrong network.
                            onWifiMismatch(wifiInfoMap)
                            break
                        }
                    }
                }
            }
        } else if (requestCode == 8080) {
            // Result 8080 is forwarded on the simple EventBus. RESULT_OK goes out as a picture
            // result and -9 as a video result; other codes are dropped.
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(data, "event_home_pic_select_result")
            } else if (resultCode == -9) {
                EventBus.getDefault().post(data, "event_home_video_select_result")
            }
        }
    }

    /**
     * Shows the mismatch dialog on the UI thread, since the caller may be the polling coroutine.
     */
    fun onWifiMismatch(wifiInfoMap: HashMap<String, String>) {
        val wifiName = "" + wifiInfoMap.get("") + "" + wifiInfoMap.get("")
        runOnUiThread {
            AppLogger.info(TAG, "")
            val dialog: Dialog = CommonDialog(this).setHeaderText(R.string.wifi_mismatch).setContent(wifiName)
                .setConfirmButton("") {
                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // ClipData is used on Android R and above; older versions use the text setter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", wifiInfoMap.get("")))
                    } else {
                        clipboardManager.text = wifiInfoMap.get("")
                    }
                    ToastUtils.showShort(resources.getString(R.string.copy_success))
                    val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
                    // Opens Wi-Fi settings with WIFI_REQUEST_CODE from the current activity. The
                    // result returns to that activity's onActivityResult, so this check repeats
                    // only if it is HomeActivity.
                    topActivity!!.startActivityForResult(Intent("android.settings.WIFI_SETTINGS"), WIFI_REQUEST_CODE)
                }
                .setCancelButton("") {
                    // Cancelling only records a tracking event and does not retry.
                    val params = ArrayMap<String, String>()
                    params.put("code", "1")
                    params.put("type", "user")
                    EventTracker.trackEvent("input_4x67830xX2", params)
                }
                .setConfirmTextColor(Color.parseColor(""))
            dialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData so the bus does not keep a reference to this
        // destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        delegate.unregisterListeners()
        LXProcessLifecycleOwner.getInstance().removeListener(this)
        VideoHelper.soundEnabled = true
        delegate.upgradeHelper?.cancelUpgrade()
        netReceiver?.unregisterNetReceiver(this)
        homeDelegate?.unregister2()
        eventBusDelegate?.unregisterEventBus()

        ResourceCacheManager.getInstance().cancelAll()

        // 停止定位服务
        GaoDeLocationHelper.getInstance().stopLocation()

        CountDownHelper.create().cancel()

        // A failure in releasing the login manager is printed and does not stop the rest of the
        // teardown.
        try {
            LoginManager.getInstance().release()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        UnityPlayerManager.instance.destroy()
        // With fast shutdown the whole process ends after teardown, which pairs with the finish()
        // in handleBackPress.
        if (HomeActivityAt.isFastShutdown()) {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here and goes through the double-press check instead of the
        // default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the new intent before the delegate and the notification parser
        // read it.
        setIntent(intent)
        delegate.getIntentScheme(intent)
        parseUnicornIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        delegate.onActivityPause()
    }

    override fun onRestart() {
        super.onRestart()
        delegate.onActivityStop()
        // Same upgrade restart rule as stateListener, run whenever the activity comes back from
        // being stopped.
        if (delegate.upgradeHelper != null && !delegate.upgradeHelper!!.isUpgradeIgnored) {
            delegate.upgradeHelper!!.startUpgrade(true)
        }
    }

    override fun onResume() {
        super.onResume()
        delegate.onActivityResume()
    }

    override fun onStart() {
        super.onStart()
        delegate.refreshOppoWidget()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppLogger.infoFormat("HomeActivity onWindowFocusChanged:$hasFocus")
        // This runs on every focus gain, not only the first, as far as this method is concerned.
        if (hasFocus) {
            HomeActivityAt.reportAppStartTime()
            TrackerManager.getInstance().trackHomeStart()

            delegate.scheduleDelayInit()
        }
        // 遍历给所有的fragment分发事件
        fragments?.forEach {
            // Only fragments implementing OnWindowFocusChangedListener receive the focus change,
            // and this happens for both gained and lost focus.
            if (it is OnWindowFocusChangedListener) {
                it.onWindowFocusChanged(hasFocus)
            }
        }
    }

    /**
     * Announces each selected page index on the simple EventBus with the tag
     * "HOME_ACTIVITY_CHANGE_PAGE".
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 不作处理
        }

        override fun onPageSelected(position: Int) {
            EventBus.getDefault().post(position, "HOME_ACTIVITY_CHANGE_PAGE")
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 不作处理
        }
    }

    /**
     * 接收全局注册的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(commonEvent: CommonEvent<*>) {
        // Event type 99 carries a Boolean; false starts the upgrade and true is ignored.
        if (commonEvent.eventType == 99) {
            val uninstall: Boolean = commonEvent.data as Boolean
            if (!uninstall) {
                val upgradeHelper = delegate.upgradeHelper
                upgradeHelper!!.startUpgrade(true)
            }
        }
    }

    /**
     * 接收指定标签的事件
     */
    @Subscriber(tag = "show_tab")
    fun showTab(tab: Int) {
        // Delivered by the simple EventBus for the "show_tab" tag, which is separate from the
        // greenrobot bus used by receiveEvent.
        AppLogger.infoFormat("HomeActivity showTab tab:$tab")
        // Only tabs 0–2 can be chosen this way, and each is selected with isUserClick false. Other
        // values are ignored.
        when (tab) {
            0 -> bottomNav.selectTabAt(0, false)
            1 -> bottomNav.selectTabAt(1, false)
            2 -> bottomNav.selectTabAt(2, false)
            else -> {}
        }
    }

}
