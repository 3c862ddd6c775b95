/*
 * Sets up the application process, giving each Android process its own startup path.
 * attachBaseContext runs first: it sets up the context holder, MMKV storage and log sink, then the
 * base context, with extra setup only in the main process. onCreate then publishes the singleton,
 * registers shared hooks and picks one initializer per process type. The main process also
 * forwards foreground and background changes to the BLE key layer. The nested handlers adapt
 * permission and MMKV logging callbacks.
 */
package com.prilania.app

import ab.RuntimeFlags
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import c9.DefaultLogSink
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.business.vehicle.util.VehicleUnityBundleUtils
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.util.ProcessUtil
import com.velveria.oc.m01.listener.ActivityLifecycleListener
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.prilania.android.rn.module.deprecated.DeprecatedModulesPackage
import com.prilania.android.util.android.ActivityTracker
import com.prilania.android.util.android.AppContextHolder
import com.prilania.bridge.AppType
import com.velveria.oc.m01.model.UserManager
import com.prilania.push.PushDispatcher
import com.prilania.reactview.listperformance.ListPerformanceReactPackage
import com.prilania.shell.react.webview.PermissionProvider
import com.prilania.shell.react.webview.PermissionProviderRegistry
import com.prilania.shell.react.wrapper.HostRegistry
import com.prilania.theme.LXThemeManager
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import hi.Analytics
import ji.TrackerDelegate
import kh.registerLogSink
import li.DefaultTrackerDelegate
import nj.Callback2
import nj.Callback2Dispatcher
import logging.Logger
import wi.ShellReactPackage
import x7.ComponentInitializer
import java.io.File

class ShellApplication : BaseApplication(), ReactApplication, Callback2 {

    /**
     * Assigned in onCreate just before registration; reading it before onCreate throws because it
     * is lateinit.
     */
    private lateinit var activityLifecycleCallbacks: ActivityLifecycleListener
    /**
     * Stays null until setAssistRouter is called; getAssistRouter turns null into an empty string.
     */
    private var assistRouter: String? = null

    private fun loadReactPackages(): List<ReactPackage> = PackageList(this).packages

    /**
     * MMKV.initialize must come before the log level and handler are set. The level is Warning, so
     * only warnings and errors reach MmkvLogHandler.
     */
    private fun initMmkv(cxt: Context) {
        MMKV.initialize(cxt)
        MMKV.setLogLevel(MMKVLogLevel.LevelWarning)
        MMKV.registerHandler(MmkvLogHandler())

        registerLogSink(DefaultLogSink())
    }

    /**
     * Only url is used; type and checksum are ignored, and the result is whatever getBundleFile
     * returns for that url.
     */
    override fun resolveBundleFile(type: String, url: String, checksum: String): File? {
        return VehicleUnityBundleUtils.getBundleFile(url)
    }

    /**
     * Order matters: the context holder and MMKV are ready before super.attachBaseContext runs.
     * KeysuiteInitializer runs only in the main process, while the theme manager is set up in
     * every process.
     */
    public override fun attachBaseContext(base: Context) {
        AppContextHolder.setup(this, false)
        initMmkv(base)
        super.attachBaseContext(base)

        if (ProcessUtil.isMainProcess(this)) {
            KeysuiteInitializer.initialize(this)
        }


        // 初始化主题管理器
        LXThemeManager.init()
    }

    /**
     * Returns null whenever the page registry is null, so callers must handle the lack of a host.
     */
    override fun getReactHost(): ReactHost? = HostRegistry.getPageRegistry()?.reactHost

    fun createTrackerDelegate(): TrackerDelegate {
        return DefaultTrackerDelegate()
    }

    fun getAppType(): AppType {
        return AppType.M01
    }
    /**
     * Left empty; all startup work happens in attachBaseContext and onCreate.
     */
    override fun init() {

    }

    fun getAssistRouter(): String {
        return assistRouter ?: ""
    }

    fun getTopActivity(): Activity? = ActivityTracker.getInstance().currentActivity

    fun getDataManager(): UserManager = UserManager.getInstance()

    /**
     * Autolinked packages come first, followed by the three extra packages in a fixed order.
     */
    fun getAllReactPackages(): List<ReactPackage> = loadReactPackages() + listOf(
        DeprecatedModulesPackage(),
        ShellReactPackage(),
        ListPerformanceReactPackage()
    )

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(TAG, "onConfigurationChanged newConfig=$newConfig")
    }

    /**
     * instance is set first, so code run later in this method can reach the app through
     * getInstance. when takes the first process check that matches, so each process runs at most
     * one initializer. A process that matches no check gets only the shared setup above the when.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this

        Callback2Dispatcher.attach(this)
        PermissionProviderRegistry.register(PermissionHandler())

        activityLifecycleCallbacks = ActivityLifecycleListener(this)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        when {
            ProcessUtil.isMainProcess(this) -> {
                val app = this
                // With the flag on, initMain runs later inside ComponentInitializer.initAsync and
                // onCreate returns at once; with it off, initMain finishes before
                // PushDispatcher.start is called.
                if (RuntimeFlags.isAsyncInitEnabled()) {
                    ComponentInitializer.initAsync {
                        AppInitializer.initMain(app)
                    }
                } else {
                    AppInitializer.initMain(app)
                }
                PushDispatcher.start {
                    ComponentInitializer.initAll()
                }
                // lifecycleObserver is a property initializer, so it already exists here even
                // though it is declared lower in the class.
                LXProcessLifecycleOwner.getInstance().addCallback(lifecycleObserver)
            }

            ProcessUtil.isPushProcess(this) -> {
                AppInitializer.initOther(this)
            }

            ProcessUtil.isWebProcess(this) -> {
                AppInitializer.initWeb(this)
            }

            ProcessUtil.isToolProcess(this) -> {
                AppInitializer.initTool(this)
            }
        }
    }

    /**
     * The saved flag and the status code go together: background stores true and sends 0, and
     * foreground stores false and sends 1.
     */
    private fun reportEnterBackground() {
        Logger.info(TAG, "ShellApplication onEnterBackground")
        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
            .setBool("app_is_background_status", true)
        BleKeyControl.getSingleInstance(this).sendFrontBackStatus(0)
    }

    fun reportEnterForeground() {
        Logger.info(TAG, "ShellApplication onEnterForeground")
        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
            .setBool("app_is_background_status", false)
        BleKeyControl.getSingleInstance(this).sendFrontBackStatus(1)
    }

    /**
     * Forwards process-wide app state changes to the two report methods; it is added only in the
     * main process.
     */
    private val lifecycleObserver = object : LXProcessLifecycleOwner.AppStateCallback() {
        override fun onAppForeground() {
            reportEnterForeground()
        }

        override fun onAppBackground() {
            reportEnterBackground()
        }
    }

    /**
     * The delegate is set before attach, so Analytics already has its delegate when it is attached
     * to the app.
     */
    fun initTrackerDelegate() {
        val delegate = createTrackerDelegate()
        Logger.debug(TAG, "initTrackerDelegate delegate=${delegate.javaClass.name}")
        Analytics.getInstance().setDelegate(delegate)
        Analytics.getInstance().attach(this)
    }

    /**
     * Each call builds a new M01PermissionHelper for the given activity and wraps the callback, so
     * no state is kept between calls. The three forwarders behave the same way, and each passes
     * granted or denied straight through.
     */
    class PermissionHandler : PermissionProvider {
        override fun checkPermission(activity: FragmentActivity, callback: PermissionProvider.Callback) {
            M01PermissionHelper(activity).checkPermissions(PermissionCallbackForwarderB(callback))
        }

        override fun requestPermissionWithCheck(activity: FragmentActivity, isShowTipsIfDenied: Boolean, callback: PermissionProvider.Callback) {
            M01PermissionHelper(activity).checkAndRequest(isShowTipsIfDenied, PermissionCallbackForwarderA(callback))
        }

        override fun requestPermissions(activity: FragmentActivity, callback: PermissionProvider.Callback) {
            M01PermissionHelper(activity).requestPermissions(PermissionCallbackForwarderC(callback))
        }

        class PermissionCallbackForwarderA(private val callback: PermissionProvider.Callback) : M01PermissionHelper.PermissionCallback {
            override fun onPermissionsGranted() = callback.onPermissionsGranted()

            override fun onPermissionDenied() = callback.onPermissionDenied()

        }

        class PermissionCallbackForwarderB(private val callback: PermissionProvider.Callback) : M01PermissionHelper.PermissionCallback {
            override fun onPermissionsGranted() = callback.onPermissionsGranted()

            override fun onPermissionDenied() = callback.onPermissionDenied()

        }

        class PermissionCallbackForwarderC(private val callback: PermissionProvider.Callback) : M01PermissionHelper.PermissionCallback {
            override fun onPermissionsGranted() = callback.onPermissionsGranted()

            override fun onPermissionDenied() = callback.onPermissionDenied()

        }
    }

    /**
     * Overwrites any earlier value; there is no way to reset it to null.
     */
    fun setAssistRouter(assistRouter: String) {
        this.assistRouter = assistRouter
    }

    /**
     * Every MMKV message is logged at warn level whatever its level, and it carries the native
     * file, line and function.
     */
    class MmkvLogHandler : MMKVHandler {
        override fun mmkvLog(level: MMKVLogLevel, file: String, line: Int, func: String, message: String) {
            Logger.warn(
                TAG,
                "MMKV mmkvLog level:$level,file:$file,line:$line,func:$func,message:$message"
            )
        }

        /**
         * Returns null for both CRC and file length errors and chooses no recover strategy of its
         * own.
         */
        override fun onMMKVCRCCheckFail(mmapID: String?): MMKVRecoverStrategic? {
            return null
        }

        override fun onMMKVFileLengthError(mmapID: String?): MMKVRecoverStrategic? {
            return null
        }

        /**
         * Returning true sends MMKV's own log output to mmkvLog instead of its default logging.
         */
        override fun wantLogRedirecting(): Boolean {
            return true
        }
    }

    companion object {
        private const val TAG = "ShellApplication"
        @JvmStatic
        fun getInstance(): ShellApplication? = instance
        private var instance: ShellApplication? = null
    }
}
