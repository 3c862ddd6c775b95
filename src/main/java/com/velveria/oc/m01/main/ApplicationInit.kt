/*
 * Runs app startup for each Android process: the main process calls onCreate, and the beacon,
 * BLE-key and chat crm processes call their own entry methods, which run smaller subsets of the
 * same private init steps. onCreate runs at most once per object lifetime because of the
 * initialized flag. It times each step into one StringBuilder and logs the whole timing line at
 * the end. Some steps must run in a fixed order. ARouter.init has to come before initGraySystem
 * looks up a service through ARouter. initApiGateway has to come before the download client and
 * vehicle setup that read the gateway from CommonManager. ConfigManager flags decide whether
 * logcat output and HTTP event listening are turned on.
 */
package com.velveria.oc.m01.main

import android.app.Application
import android.content.Context

import apigateway.ApiGatewayRegistry
import appdata.DataStoreConfig
import bus.BusRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.ApiGateway
import com.jalsania.apigetway.InternalStub
import com.jalsania.base.ApiBase
import com.velveria.oc.business.common.config.JsBridgeConfig
import com.velveria.oc.business.common.router.CommonRouterInterceptor
import com.velveria.oc.m01.app.AppInit
import com.velveria.oc.m01.app.ShareKeys
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.business.common.http.BizHttpAction
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable
import com.velveria.oc.m01.businessutils.BusinessUtils
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.database.DatabaseHelper
import com.velveria.oc.m01.common.http.ApiInterceptor
import com.velveria.oc.m01.common.http.HostUtil
import com.velveria.oc.m01.common.http.HttpClients
import com.velveria.oc.m01.common.location.LocationDatabaseHelper
import com.velveria.oc.m01.common.log.LogConfig
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.common.router.service.GraySystemService
import com.velveria.oc.m01.common.util.BuildUtil
import com.velveria.oc.m01.common.util.TimeUtil
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.model.ModelHolder
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.m01.vehicle.delegate.WidgetVehicleControlDelegate
import com.velveria.oc.m01.view.ViewFactory
import com.prilania.android.config.ConfigManager
import com.prilania.android.datastore.DataStoreManager
import com.prilania.android.download.DownloadConfig
import com.prilania.android.reactnative.interceptor.MiniProgramRouterInterceptor
import com.prilania.android.route.util.MethodRouterInterceptor
import com.prilania.android.route.util.RouterManagerV2
import com.prilania.android.share.page.ShareDialogImpl
import com.prilania.android.util.android.LXEnvConfigManager
import com.prilania.android.util.android.DebugUtil
import com.prilania.android.view.webview.LXWebView
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVRecoverStrategic

import component.ViewFactoryRegistry
import interceptor.CommonInterceptor
import interceptor.DefaultInterceptor
import logfile.LogFileManager
import logging.Logger
import patch.PatchManager
import screenshot.ScreenshotCapture
import security.Security
import share.ShareRegistry
import storage.PathUtil
import vendor2.VendorFactory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.EventListener
import okhttp3.Interceptor

import xcrash.ICrashCallback
import xcrash.XCrash

import kotlin.jvm.JvmStatic

/**
 * 应用级初始化编排
 *
 * Application 是调用入口，这里集中承载各类初始化顺序。
 */
object ApplicationInit {
    /**
     * Every Logger call in this object uses this tag, including the calls made from
     * MmkvLogCallback.
     */
    const val TAG = "ApplicationInit"

    /**
     * The first onCreate sets this and nothing resets it, so any later onCreate only logs and
     * returns. The other process entry methods neither read nor set it.
     */
    private var initialized = false

    /**
     * Reads the "android_logcat" config flag and falls back to false when the flag is unset.
     */
    @JvmStatic
    fun isLogcatEnabled(): Boolean =
        ConfigManager.getBoolean(
            "android_logcat",
            false
        )

    /**
     * Returns the HttpClients factory only when "android_http" is enabled, and null otherwise.
     * Both initApiGateway and onBleKeyCreate pass this value straight into ApiBase.init.
     */
    @JvmStatic
    fun getHttpEventListenerFactory(): EventListener.Factory? =
        if (ConfigManager.isEnabled("android_http")) HttpClients.getEventListenerFactory() else null

    /**
     * 初始化 ApiGateway 相关内容（包括 Http Client 初始化等）
     */
    private fun initApiGateway(application: Application) {
        // ModelHolder is initialized before ApiBase. It is told onApiGatewayReady only after the
        // gateway is registered, so the two calls bracket the HTTP setup.
        ModelHolder.getInstance().init(application)
        // Kotlin evaluates the arguments before the call, so createApiInterceptors reads
        // ApiBase.getInstance().getConfig() before this init call runs.
        ApiBase.getInstance().init(
            application,
            ApiConfig.API_HOST,
            ApiConfig.WEB_HOST,
            BuildUtil.getEnvName(),
            createApiInterceptors(),
            createCommonInterceptors(),
            createDefaultInterceptors(),
            getHttpEventListenerFactory(),
            BuildUtil.isRelease()
        )
        // The gateway is read from CommonManager after ApiBase.init and is then published through
        // ApiGatewayRegistry for other modules.
        val apiGateway: ApiGateway = CommonManager.getInstance().getApi()
        ApiGatewayRegistry.getInstance().setApiGateway(apiGateway)

        ModelHolder.getInstance().onApiGatewayReady()

        // Runs only after the gateway has been registered and ModelHolder has been notified.
        BizHttpAction.init()
    }

    /**
     * 初始化 Web 和路由相关内容
     */
    private fun initWebAndRouter() {
        // 设置 JsBridge 注入的包名列表
        LXWebView.setJsBridgePackageList(JsBridgeConfig().getJsBridgePackageList())

        // 设置 H5 域名
        val paramsMap: MutableMap<String, String> = mutableMapOf()
        // The web account host reaches the router as the "id_www_domain" parameter. The
        // interceptors below are added in this order: common, method, mini program.
        val webAccountHost: String = ApiConfig.getWebAccountHost()
        paramsMap["id_www_domain"] = webAccountHost
        RouterManagerV2.setParams(paramsMap)

        // 设置路由拦截器
        RouterManagerV2.addInterceptor(CommonRouterInterceptor())

        // router 内部逻辑扩展，用于注册方法路由
        RouterManagerV2.addInterceptor(MethodRouterInterceptor())

        // router 内部逻辑扩展，用于注册小程序路由
        RouterManagerV2.addInterceptor(MiniProgramRouterInterceptor())
    }

    /**
     * 初始化 Context 相关组件
     */
    private fun initContextComponents(application: Application) {
        // DebugUtil is first initialized with false, and setDebug then overrides that with
        // !isRelease, so release builds end with debug off and other builds with debug on.
        DebugUtil.init(application, false)
        val isRelease = BuildUtil.isRelease()

        DebugUtil.setDebug(!isRelease)
        // 非 Release 模式下初始化 DevTool
        initDevTools(application, isRelease)
    }

    /**
     * 初始化存储组件
     */
    private fun initDataStore(application: Application) {
        // MMKV has to be initialized before any MMKV use. The handler is registered straight away
        // so MMKV log output at warning level and above reaches MmkvLogCallback. DataStoreManager
        // is set up afterwards.
        MMKV.initialize(application)
        MMKV.setLogLevel(MMKVLogLevel.LevelWarning)
        MMKV.registerHandler(MmkvLogCallback())

        // 初始化 DataStore
        DataStoreManager.init(DataStoreConfig())
    }

    /**
     * 初始化 DevTools（非 Release 模式下）
     */
    private fun initDevTools(application: Application, isRelease: Boolean) {
        // Release builds return here. In other builds the dev tool class is looked up by name at
        // runtime. If the class or method is missing, the exception is printed and startup
        // continues.
        if (isRelease) return
        try {
            val clazz: Class<*> = Class.forName("com.velveria.oc.m01.business.devtool.DevToolInit")
            // The lookup needs a method with exactly the parameters (Context, primitive boolean).
            // Calling invoke with a null receiver needs that method to be static. The call passes
            // false.
            val init =
                clazz.getDeclaredMethod("init", Context::class.java, Boolean::class.javaPrimitiveType)
            init.invoke(null, application, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化分享平台的配置
     */
    private fun initShareConfig() {
        // Builds a flat key map for LXEnvConfigManager. The app id and mini program user name come
        // from either the release or the debug constants, and the mini program type is "0" in
        // release builds and "2" otherwise.
        val map: MutableMap<String, String> = mutableMapOf()
        // 一 : weibo
        map["share.weiBoAppKey"] = ShareKeys.WEIBOAPPKEY
        map["share.weiBoScope"] = ShareKeys.WEIBOSCOPE
        map["share.weiBoRedirectUrl"] = ShareKeys.WEIBOREDIRECT_URL
        // 二 : weixin
        if (BuildUtil.isRelease()) {
            map["share.weixinAppId"] = ShareKeys.WEIXINAPPID_RELEASE
            map["share.weixinMiniProgramUserName"] = ShareKeys.WEIXINMINPROGRAMID_RELEASE
            map["share.weixinMiniprogramType"] = "0"
        } else {
            map["share.weixinAppId"] = ShareKeys.WEIXINAPPID_DEBUG
            map["share.weixinMiniProgramUserName"] = ShareKeys.WEIXINMINPROGRAMID_DEBUG
            map["share.weixinMiniprogramType"] = "2"
        }
        // 三 : general
        map["share.weixinScope"] = ShareKeys.WEIXINSCOPE
        LXEnvConfigManager.getInstance().setConfig(map)
    }

    /**
     * 初始化 JNI Wrapper
     */
    private fun initJniWrapper() {
        // Passes 1 when BuildUtil reports the online environment and 0 otherwise.
        InternalStub.init(if (BuildUtil.isOnlineEnv()) 1 else 0)
    }

    /**
     * 初始化日志
     */
    private fun initLog(application: Application) {
        // The first flag is false in the online environment and true elsewhere; the second flag is
        // always true. The crash handler is installed here too, so every entry method that calls
        // initLog also gets crash capture.
        if (BuildUtil.isOnlineEnv()) {
            LogConfig.init(application, false, true)
        } else {
            LogConfig.init(application, true, true)
        }
        onCrashCallbackInit(application)
    }

    /**
     * 初始化灰度系统
     */
    private fun initGraySystem() {
        // Looks up the service implementation by interface through ARouter, so ARouter.init must
        // already have run. If the lookup returns null, no gray config is requested.
        val graySystemService = ARouter.getInstance()
            .navigation(GraySystemService::class.java) as GraySystemService?
        if (graySystemService != null) {
            graySystemService.requestGrayConfig()
        }
    }

    /**
     * 初始化 Router
     */
    private fun initRouter(application: Application) {
        ARouter.init(application)
    }

    /**
     * 初始化其他 SDK 及子模块
     */
    private fun initSdk() {
        // 要注册到自定义组件的Factory,可以调用此方法
        ViewFactoryRegistry.register(ViewFactory())
        // Hands DatabaseHelper the fully qualified class name of LocationDatabaseHelper.
        DatabaseHelper.init(LocationDatabaseHelper::class.java.name)
        // 分享
        ShareRegistry.setShareDialog(ShareDialogImpl())
    }

    /**
     * Makes the same DatabaseHelper.init call as initSdk, but inside a GlobalScope coroutine, so
     * it returns before the initialization finishes.
     */
    @JvmStatic
    fun initDatabaseAsync(application: MainApplication) {
        @Suppress("DEPRECATION")
        GlobalScope.launch {
            DatabaseHelper.init(LocationDatabaseHelper::class.java.name)
        }
    }

    /**
     * 初始化握手连接组件
     */
    private fun initVendorConnector(application: Application) {
        // The widget delegate is always initialized first. If VendorFactory returns a vendor, the
        // vendor is attached to the docking delegate together with the shared
        // VehicleTerminalCapable.instance. Otherwise the widget delegate receives that capability
        // directly.
        val widgetVehicleControlDelegate =
            WidgetVehicleControlDelegate
                .getInstance(application)
        widgetVehicleControlDelegate.initWidget()
        val vendorHelper = VendorFactory.createVendor(application)
        if (vendorHelper != null) {
            Logger.log("vendorHelper.getVendorType() = " + vendorHelper.getOrigin())
            val vehicleControlDockingDelegate =
                VehicleControlDockingDelegate
                    .getInstance(application)
            // The safe call skips attaching when getInstance returns null.
            vehicleControlDockingDelegate?.attachVendor(
                vendorHelper,
                VehicleTerminalCapable.instance
            )
        } else {
            widgetVehicleControlDelegate.initTerminalCapable(
                VehicleTerminalCapable
                    .instance
            )
        }
    }

    /**
     * 构建 ApiInterceptors. 用于ApiGatewayClient
     */
    private fun createApiInterceptors(): MutableList<Interceptor> {
        // HostUtil parses the comma-joined service names into a list. To add a service, append
        // another comma-separated name to the string.
        val broadApiList: MutableList<String?> =
            HostUtil.parseList(
                "ssp-as-mobile-api," +
                        "ssp-cloud-vss-service," +
                        "ssp-vehicle-control-service," +
                        "iot-connect-manager-service," +
                        "ssp-travel-x-service"
            )

        return mutableListOf(
            ApiInterceptor(broadApiList, ApiBase.getInstance().getConfig())
        )
    }

    /**
     * 构建 CommonInterceptors. 用于ApiGatewayClient
     */
    private fun createCommonInterceptors(): MutableList<Interceptor> = mutableListOf(CommonInterceptor())

    /**
     * 构建 DefaultInterceptors. 用于ApiGatewayClient
     */
    private fun createDefaultInterceptors(): MutableList<Interceptor> = mutableListOf(DefaultInterceptor())

    /**
     * crash callback
     */
    private fun onCrashCallbackInit(application: Application) {
        // One lambda forwards to onCrashCallback, and the builder chain below passes that same
        // lambda three times. It also passes the app version and the "crash" directory path taken
        // from PathUtil.
        val callback =
            ICrashCallback { logFile, emergency -> onCrashCallback(logFile, emergency) }
        val logPath = PathUtil.getDirPath(application, "crash")
        // The two string arrays hold regular expressions. For example, "^main$" matches only the
        // exact string main, while ".*Chrome.*" matches any string that contains Chrome.
        XCrash.init(
            application, XCrash.InitParameters()
                .p(BusinessUtils.getAppVersion(application))
                .A(true)
                .w(10)
                .t(arrayOf("^main$", "^Binder:.*", ".*Finalizer.*"))
                .s(10)
                .q(callback)
                .R(true)
                .N(10)
                .I(
                    arrayOf(
                        "^xcrash\\.sample$",
                        "^Signal Catcher$",
                        "^Jit thread pool$",
                        ".*(R|r)ender.*",
                        ".*Chrome.*"
                    )
                )
                .H(10)
                .F(callback)
                .o(true)
                .k(10)
                .g(callback)
                .S(3)
                .T(512)
                .C(logPath)
                .D(1000)
        )
    }

    /**
     * Attempts a screenshot only outside the online environment. A failure is logged and never
     * rethrown, so crash handling continues.
     */
    private fun onCrashCallback(logFile: String?, emergency: String?) {
        if (BuildUtil.isOnlineEnv()) return

        try {
            ScreenshotCapture().capture()
        } catch (e: Exception) {
            Logger.error(TAG, "崩溃截屏失败: ${e.message}", e)
        }
    }

    /**
     * MainApplication 的初始化，只执行一次
     */
    fun onCreate(application: Application) {
        // Only this entry method is guarded; the other process entry methods run every time they
        // are called.
        if (initialized) {
            Logger.info(TAG, "onCreate init. ignore")
            return
        }
        initialized = true

        // Each step is measured as the gap between two consecutive timestamps. For example,
        // time1=1000 and time2=1040 append ",initContextComponent:40". The final total is time13
        // minus this first timestamp.
        val currentTimeMillis = System.currentTimeMillis()
        val time = java.lang.StringBuilder()
        time.append("startTime:").append(currentTimeMillis)
        val time1 = System.currentTimeMillis()

        initContextComponents(application)
        val time2 = System.currentTimeMillis()
        time.append(",initContextComponent:").append(time2 - time1)

        initLog(application)
        val time3 = System.currentTimeMillis()
        time.append(",initLog:").append(time3 - time2)

        Logger.info(TAG, "MainApplication onCreate initLog")
        initShareConfig()
        val time4 = System.currentTimeMillis()
        time.append(",initEvnConfig:").append(time4 - time3)

        initJniWrapper()
        val time5 = System.currentTimeMillis()
        time.append(",initJniWrapper:").append(time5 - time4)

        initDataStore(application)
        val time6 = System.currentTimeMillis()
        time.append(",initDataStore:").append(time6 - time5)

        initRouter(application)
        val time7 = System.currentTimeMillis()
        time.append(",initRouter:").append(time7 - time6)

        initApiGateway(application)
        val time8 = System.currentTimeMillis()
        time.append(",initApiGatewayComponent:").append(time8 - time7)

        initSdk()
        val time9 = System.currentTimeMillis()
        time.append(",initSdk:").append(time9 - time8)

        initVendorConnector(application)
        val time10 = System.currentTimeMillis()
        time.append(",initVendorConnector:").append(time10 - time9)

        initWebAndRouter()
        val time11 = System.currentTimeMillis()
        // The "init" label records how long initWebAndRouter took.
        time.append(",init:").append(time11 - time10)

        // sdk初始化
        DownloadConfig.setHttpClient(CommonManager.getInstance().getApi().getDownloadClient())

        BusRegistry.addListener(BusEventListener())

        // Third-party SDKs and services start only when Security.isReady() returns true at this
        // moment. Nothing in this method retries them later.
        if (Security.isReady()) {
            AppInit.initThirdParty(application)
            AppInit.initServices(application)
        }
        val time12 = System.currentTimeMillis()
        // The "sdk" segment covers the download client, the bus listener and the guarded block
        // above.
        time.append(",sdk:").append(time12 - time11)

        // The gray config lookup runs after initRouter, which is what makes the ARouter lookup
        // possible.
        initGraySystem()
        PatchManager.init(application)
        val time13 = System.currentTimeMillis()
        time.append(",patch:").append(time13 - time12)

        // The log line ends with the total onCreate time, the current clock value and
        // TimeUtil.getStartTime().
        Logger.info(
            TAG, "MainApplication onCreate end " +
                    time.append(",onCreate:").append(time13 - currentTimeMillis)
                        .append(",currentTimeMillis:").append(System.currentTimeMillis())
                        .append(",StartTime:").append(TimeUtil.getStartTime())
        )
    }

    /**
     * beacon 进程处理
     */
    fun onBeaconReceiverCreate(application: Application) {
        // The beacon process sets up context, logging and storage only, with no router or API
        // gateway. LogFileManager's file is initialized before the first disk log.
        initContextComponents(application)
        initLog(application)
        Logger.info(TAG, "BeaconReceiver Application onCreate initLog")
        initDataStore(application)
        LogFileManager.getInstance().initFile(application)
        Logger.logToDisk(TAG, "beaconReceiver process start", Disk.getSingleton())
        Logger.info(TAG, "BeaconReceiver Application onCreate end")
    }

    /**
     * bleKey 进程处理
     */
    fun onBleKeyCreate(application: Application) {
        initContextComponents(application)
        initLog(application)
        Logger.info(TAG, "BleKey Application onCreate initLog")
        initJniWrapper()
        initDataStore(application)

        // The Disk singleton's file is initialized before logToDisk is given that same singleton.
        Disk.getSingleton().initFile(application)
        Logger.logToDisk(TAG, "ble process start", Disk.getSingleton())

        // Unlike the main process, this process passes null for all three interceptor lists and
        // keeps only the optional event listener factory.
        ApiBase.getInstance().init(
            application,
            ApiConfig.API_HOST,
            ApiConfig.WEB_HOST,
            BuildUtil.getEnvName(),
            null,
            null,
            null,
            getHttpEventListenerFactory(),
            BuildUtil.isRelease()
        )

        AppInit.initBleKeyProcess(application)
        // initRouter runs before initGraySystem, the same order used in onCreate.
        initRouter(application)
        initGraySystem()
        Logger.info(TAG, "BleKey Application onCreate end")
    }

    /**
     * chat crm 进程处理
     */
    fun onChatCrmCreate(application: Application) {
        // The chat crm process starts customer service only when Security.isReady() returns true.
        initContextComponents(application)
        initLog(application)
        Logger.info(TAG, "Chat crm core Application onCreate initLog")
        initDataStore(application)
        if (Security.isReady()) {
            CustomerServiceHelper.init(application)
        }
    }

    /**
     * wantLogRedirecting returns true, which sends MMKV log messages into mmkvLog, where they
     * become debug lines under TAG. Both error callbacks return null rather than choosing a
     * recovery strategy.
     */
    class MmkvLogCallback : MMKVHandler {
        override fun mmkvLog(
            level: MMKVLogLevel?, file: String?, line: Int, function: String?,
            message: String?
        ) {
            Logger.debug(
                TAG,
                "MMKV mmkvLog level:$level,file:$file,line:$line,func:$function,message:$message"
            )
        }

        override fun wantLogRedirecting(): Boolean {
            return true
        }

        override fun onMMKVCRCCheckFail(path: String?): MMKVRecoverStrategic? {
            return null
        }

        override fun onMMKVFileLengthError(path: String?): MMKVRecoverStrategic? {
            return null
        }
    }
}
