/*
 * Sets up the app differently in each process. onCreate initializes the shared SDK context
 * everywhere, asks ProcessUtils which process it is in, and runs a reduced set of init helpers for
 * the BLE key, beacon receiver and core processes, or the full chain in the main process. The main
 * chain's order matters: initApiGateway creates ServiceManager's gateway, which initSdk and
 * DownloadManager later read, and ARouter is initialized before initGraySystem looks up a service
 * through it. Almost every method first calls PatchProxy.proxy and returns early when the result
 * reports isSupported. Only the main process registers for foreground and background callbacks,
 * which pass the app state to the BLE key module.
 */
package com.velveria.oc.m01.main;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import app.router2.RouterConfig;
import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.AppContext;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.utils.AppContextUtils;
import com.jalsania.base.BaseSdkManager;
import com.jalsania.base.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.velveria.oc.business.common.config.JsBridgeConfig;
import com.velveria.oc.business.common.router.CommonRouterInterceptor;
import com.velveria.oc.m01.app.AppConstants;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.SdkInitHelper;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.business.common.http.BizHttpAction;
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable;
import com.velveria.oc.m01.businessutils.ScreenUtils;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.database.DatabaseHelper;
import com.velveria.oc.common.http.GatewayServiceInterceptor;
import com.velveria.oc.common.http.RouterUrlConfig;
import com.velveria.oc.m01.common.location.LocationDatabaseHelper;
import com.velveria.oc.m01.common.log.LogHelper;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.router.service.GraySystemService;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.m01.common.util.ProcessUtils;
import com.velveria.oc.m01.common.util.TimestampStore;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate;
import com.velveria.oc.m01.vendor.base.VendorHelper;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.router.CarSaleRouterDelegate;
import com.facebook.react.ReactNativeHost;
import com.prilania.android.datastore.CipherHolder;
import com.prilania.android.download.DownloadManager;
import com.prilania.android.reactnative.ModuleNativeHostFactory;
import com.prilania.android.reactnative.interceptor.MiniProgramRouterInterceptor;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.prilania.android.route.util.RouterManagerV2;
import com.prilania.android.route.util.RouterRegistry;
import com.prilania.android.share.page.ShareDialogImpl;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.android.LXEnvConfigManager;
import com.prilania.android.view.webview.LXWebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import androidx.annotation.NonNull;

import logging3.AppLogger;

import app.blelog.BeaconLogger;

import com.prilania.android.datastore.StubStringCipher;

import app.crash.ScreenshotCapture;

import gateway.ApiProvider;
import gateway.RestfulApiProvider;

import heif.HeifConvertUtil;

import app.callalia.RedirectInterceptor;
import app.callalia.TokenInterceptor;

import app.lifecycle.LifecycleRegistrar;

import settings.LocaleUtils;

import app.diagnostics.LogFileManager;

import privacy.PrivacyProtocol;

import share.ShareRegistry;

import vendor2.VendorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

import xcrash.ICrashCallback;
import xcrash.XCrash;

public class MainApplication extends M01Application implements LXProcessLifecycleOwner.LifecycleListener {

    /**
     * Shared by every PatchProxy.proxy call in this class; the anonymous MMKV handler declares its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with the current process name so WebView data directories are split only for
     * processes other than the one named after the package.
     */
    private static final String PACKAGE_NAME = "com.velveria.oc.m01";

    /**
     * Tag for every log line written here, including those from the anonymous MMKV handler.
     */
    private static final String LOG_TAG = "MainApplication";

    static {
        // Runs once when the class loads, so before attachBaseContext and onCreate; 1 is
        // AppCompatDelegate.MODE_NIGHT_NO, which forces the light theme.
        AppCompatDelegate.setDefaultNightMode(1);
    }

    /**
     * Installs xCrash, which writes crash logs into the "crash" logger directory. It is reached
     * only through initLog, so any process that sets up logging also gets crash reporting.
     */
    private void initCrashReporting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One callback serves Java crashes, native crashes and ANRs, so onNativeCrash runs for all
        // three kinds despite its name.
        ICrashCallback onCrashCallback = (logPath, emergency) -> MainApplication.onNativeCrash(logPath, emergency);
        String loggerPath = LogFileManager.getLoggerPath(this, "crash");
        // The rethrow flags hand each crash back to the previous handler after it is recorded.
        // Logs are capped at 10 files per kind, thread dumps are limited to threads matching the
        // whitelists, and 3 placeholder files of 512 KB are kept.
        XCrash.init(this, new XCrash.InitParameters()
                .setAppVersion(ScreenUtils.getAppVersionName(this))
                .setJavaRethrow(true).setJavaLogCountMax(10).setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"}).setJavaDumpAllThreadsCountMax(10).setJavaCallback(onCrashCallback)
                .setNativeRethrow(true).setNativeLogCountMax(10).setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"})
                .setNativeDumpAllThreadsCountMax(10).setNativeCallback(onCrashCallback)
                .setAnrRethrow(true).setAnrLogCountMax(10).setAnrCallback(onCrashCallback)
                .setPlaceholderCountMax(3).setPlaceholderSizeKb(512).setLogDir(loggerPath).setLogFileMaintainDelayMs(1000));
    }

    /**
     * Crash callback: outside the release environment it tries to save a screenshot. A capture
     * failure is logged rather than thrown, so it cannot interrupt crash handling.
     */
    private static void onNativeCrash(String logPath, String emergency) throws Exception {
        if (PatchProxy.proxy(new Object[]{logPath, emergency}, null, changeQuickRedirect, true, 5025644, new Class[]{String.class, String.class}, Void.TYPE).isSupported || AppEnvUtils.isReleaseEnv()) {
            return;
        }
        try {
            new ScreenshotCapture().captureScreen();
        } catch (Exception e) {
            AppLogger.errorThrowable(LOG_TAG, "崩溃截屏失败: " + e.getMessage(), e);
        }
    }

    /**
     * Builds the first interceptor list for BaseSdkManager.init: one GatewayServiceInterceptor for
     * the service names that RouterUrlConfig resolves from the comma-separated string, together
     * with the SDK config.
     */
    private List<Interceptor> createHttpInterceptors() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025638, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<String> serviceNames = RouterUrlConfig.resolveUrls("ssp-as-mobile-api,ssp-cloud-vss-service,ssp-vehicle-control-service,iot-connect-manager-service,ssp-travel-x-service");
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new GatewayServiceInterceptor(serviceNames, BaseSdkManager.getInstance().getConfig()));
        return interceptors;
    }

    /**
     * Second list passed to BaseSdkManager.init, holding only a TokenInterceptor. Each call
     * returns a new mutable list.
     */
    private List<Interceptor> createExtraInterceptors() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025639, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new TokenInterceptor());
        return interceptors;
    }

    /**
     * Third list passed to BaseSdkManager.init, holding only a RedirectInterceptor.
     */
    private List<Interceptor> createDefaultInterceptors() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025640, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new RedirectInterceptor());
        return interceptors;
    }

    /**
     * Main-process network setup. UserManager gets its context before the SDK starts, and the
     * gateway is read only after ServiceManager.init has created it.
     */
    private void initApiGateway() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserManager.getInstance().setContext(this);
        BaseSdkManager.getInstance().init(this, ApiConfig.API_HOST, ApiConfig.WEB_HOST, AppEnvUtils.getAppEnv(), createHttpInterceptors(), createExtraInterceptors(), createDefaultInterceptors(), MainApplicationKt.getHttpClient());
        ServiceManager.getInstance().init(this);
        ApiGateway apiGateway = ServiceManager.getInstance().getGateway();
        // Both providers get the same gateway instance, so both API styles share one client setup.
        ApiProvider.getInstance().setGateway(apiGateway);
        RestfulApiProvider.getInstance().setGateway(apiGateway);
        // Runs after the gateway is in place.
        UserManager.getInstance().updateMetaData();
        BizHttpAction.registerForEvents();
    }

    /**
     * Sets the JS bridge packages for LXWebView and the web account host for RouterManagerV2, then
     * adds three interceptors in a fixed order.
     */
    private void initRouter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LXWebView.setJS_BRIDGE_PACKAGE_LIST(new JsBridgeConfig().getJsBridgePackageList());
        HashMap<String, String> routerParams = new HashMap<>();
        routerParams.put("id_www_domain", ApiConfig.getWebAccountHost());
        RouterManagerV2.setConfigUrl(routerParams);
        RouterManagerV2.addInterceptor(new CommonRouterInterceptor());
        RouterManagerV2.addInterceptor(new MethodRouterInterceptor());
        RouterManagerV2.addInterceptor(new MiniProgramRouterInterceptor());
        // The mini-app URLs (their path carries the mini-app mark) are the router's own; the car-sale one has its delegate.
        RouterConfig.INSTANCE.setHost(MiniAppRouter.miniappTag);
        RouterRegistry.addDelegate(new CarSaleRouterDelegate());
    }

    /**
     * Runs in every process before the process check in onCreate, so all processes share these
     * contexts. Errors are thrown from AppContextHolder everywhere except the official production
     * environment.
     */
    private void initSdkComponents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppContextHolder.init(this, false);
        boolean isOfficialProd = AppEnvUtils.isOfficialProd();
        AppContextHolder.setThrowOnError(!isOfficialProd);
        initDevTools(isOfficialProd);
        AppContext.init(this, false);
        AppContextUtils.setContext(this);
        BaseSdkManager.getInstance().preInit(this);
    }

    /**
     * MMKV.initialize must come before any MMKV storage is opened in this process. Every MMKV
     * process calls this: main, BLE key, beacon receiver and core.
     */
    private void initMmkv() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MMKV.initialize(this);
        MMKV.setLogLevel(MMKVLogLevel.LevelWarning);
        // MMKV's own logging goes to AppLogger; wantLogRedirecting returning true turns the
        // redirection on.
        MMKV.registerHandler(new MMKVHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean wantLogRedirecting() {
                return true;
            }

            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String func, String message) {
                if (PatchProxy.proxy(new Object[]{level, file, new Integer(line), func, message}, this, changeQuickRedirect, false, 5025613, new Class[]{MMKVLogLevel.class, String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Written at error level whatever the MMKV level, but MMKV has been limited to
                // warnings and above.
                AppLogger.error(MainApplication.LOG_TAG, "MMKV mmkvLog level:" + level + ",file:" + file + ",line:" + line + ",func:" + func + ",message:" + message);
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String path) {
                // Both recovery callbacks return null instead of choosing a recovery strategy.
                return null;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String path) {
                return null;
            }
        });
        CipherHolder.setCipher(new StubStringCipher());
    }

    /**
     * z is the isOfficialProd flag from initSdkComponents; dev tools load only when it is false.
     */
    private void initDevTools(boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy arguments, while the declared
        // parameter type is Boolean.TYPE.
        Object[] args = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class booleanType = Boolean.TYPE;
        if (PatchProxy.proxy(args, this, redirect, false, 5025637, new Class[]{booleanType}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (z) {
                return;
            }
            // The class is loaded by name through reflection, so this code has no compile-time
            // dependency on it. If the class or its static init(Context, boolean) is missing, the
            // exception is caught and printed and startup continues.
            Class.forName("com.velveria.oc.m01.business.devtool.DevToolInit").getDeclaredMethod("init", Context.class, booleanType).invoke(null, this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills LXEnvConfigManager with Weibo and WeChat share keys. The WeChat entries depend on the
     * environment: official production uses the pay app id, the origin id and type "0", and every
     * other environment uses the app id, the mini program id and type "2".
     */
    private void initShareConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> shareConfig = new HashMap<>();
        shareConfig.put("share.weiBoAppKey", AppConstants.WEIBO_APP_KEY);
        shareConfig.put("share.weiBoScope", AppConstants.WEIBO_SCOPE);
        shareConfig.put("share.weiBoRedirectUrl", AppConstants.WEIBO_REDIRECT_URL);
        if (AppEnvUtils.isOfficialProd()) {
            shareConfig.put("share.weixinAppId", AppConstants.WECHAT_PAY_APP_ID);
            shareConfig.put("share.weixinMiniProgramUserName", AppConstants.WECHAT_ORIGIN_ID);
            shareConfig.put("share.weixinMiniprogramType", String.valueOf(0));
        } else {
            shareConfig.put("share.weixinAppId", AppConstants.WECHAT_APP_ID);
            shareConfig.put("share.weixinMiniProgramUserName", AppConstants.WECHAT_MINA_ID);
            shareConfig.put("share.weixinMiniprogramType", String.valueOf(2));
        }
        shareConfig.put("share.weixinScope", AppConstants.WECHAT_SCOPE);
        LXEnvConfigManager.getInstance().setConfig(shareConfig);
    }

    /**
     * Passes 1 in the release environment and 0 otherwise.
     */
    private void initJniWrapper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InternalStub.invokeWithInt(AppEnvUtils.isReleaseEnv() ? 1 : 0);
    }

    /**
     * The first flag is false in release and true elsewhere; the second is always true. Crash
     * reporting is installed right after logging, so crash callbacks can log.
     */
    private void initLog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (AppEnvUtils.isReleaseEnv()) {
            LogHelper.initLog(this, false, true);
        } else {
            LogHelper.initLog(this, true, true);
        }
        initCrashReporting();
    }

    /**
     * The lookup goes through ARouter, so initARouter must already have run; both callers order it
     * that way. A null service simply skips the refresh.
     */
    private void initGraySystem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GraySystemService graySystemService = ARouter.getInstance().navigation(GraySystemService.class);
        if (graySystemService != null) {
            graySystemService.refresh();
        }
    }

    private void initWebViewDataDirectory() {
        // setDataDirectorySuffix exists only from API 28. A process whose name equals the package
        // keeps the default WebView data directory, and any other process gets the "velveria"
        // suffix. This must happen before that process creates a WebView.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025631, new Class[0], Void.TYPE).isSupported || Build.VERSION.SDK_INT < 28 || PACKAGE_NAME.equals(Application.getProcessName())) {
            return;
        }
        // Because of the short-circuit order, Application.getProcessName, itself API 28+, is only
        // called once the SDK check has passed.
        WebView.setDataDirectorySuffix("velveria");
    }

    /**
     * RouteIndex.register runs before ARouter.init.
     */
    private void initARouter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RouteIndex.register(this);
        ARouter.init(this);
    }

    /**
     * Reads ServiceManager's share result, so it must follow ServiceManager.init, which
     * initApiGateway performs earlier in onCreate. The WebView call has no effect here, because
     * the main process name equals the package.
     */
    private void initSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseApplication.defaultManager = new MiniAppRouter(this);
        initWebViewDataDirectory();
        DatabaseHelper.registerInitializer(LocationDatabaseHelper.class.getName());
        ShareRegistry.register(new ShareDialogImpl(), ServiceManager.getInstance().getShareResult());
    }

    /**
     * Links a vendor helper to the vehicle control delegate. Nothing is attached when either the
     * factory or getInstance returns null.
     */
    private void initVendorConnector() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VendorHelper vendorHelper = VendorFactory.createVendor(this);
        if (vendorHelper != null) {
            AppLogger.debugFormat("vendorHelper.getOrigin() = " + vendorHelper.getVendorType());
            VehicleControlDockingDelegate delegate = VehicleControlDockingDelegate.getInstance(this);
            if (delegate != null) {
                delegate.attachVendor(vendorHelper, VehicleTerminalCapable.Companion.getInstance());
            }
        }
    }

    /**
     * Main-process callback: stores the background flag as true and sends status 0 to the BLE key
     * control.
     */
    @Override
    public void onEnterBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(LOG_TAG, "MainApplication onEnterBackground");
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool("app_is_background_status", true);
        BleKeyControl.getSingleInstance(this).sendFrontBackStatus(0);
    }

    @Override
    public void attachBaseContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5025619, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before anything else so it marks the earliest startup moment in the process.
        TimestampStore.setFirstTimestamp(System.currentTimeMillis());
        // The locale-wrapped context becomes the base context, so resources resolve with the
        // locale that LocaleUtils applies.
        super.attachBaseContext(LocaleUtils.wrapContext(context));
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Returns the proxied host when one is supplied; otherwise the shared main host from the
        // factory.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025627, new Class[0], ReactNativeHost.class);
        if (proxy.isSupported) {
            return (ReactNativeHost) proxy.result;
        }
        return ModuleNativeHostFactory.getMainReactNativeHost();
    }

    @Override
    public void init() {
    }

    /**
     * Mirror of onEnterBackground: the flag becomes false and status 1 is sent.
     */
    @Override
    public void onEnterForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(LOG_TAG, "MainApplication onEnterForeground");
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool("app_is_background_status", false);
        BleKeyControl.getSingleInstance(this).sendFrontBackStatus(1);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 5025621, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, the new configuration is logged with the display metrics and
        // LocaleUtils re-applies the locale to the base context.
        super.onConfigurationChanged(configuration);
        AppLogger.info(LOG_TAG, "onConfigurationChanged newConfig = " + configuration + "," + getResources().getDisplayMetrics());
        LocaleUtils.wrapConfiguration(getBaseContext(), configuration);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate and initSdkComponents run in every process; everything after depends on
        // the process type.
        super.onCreate();
        initSdkComponents();
        if (!ProcessUtils.isMainProcess(this)) {
            // Non-main processes get a separate WebView data directory before any of their code
            // can create a WebView.
            initWebViewDataDirectory();
            if (ProcessUtils.isBlekeysProcess(this)) {
                initLog();
                AppLogger.info(LOG_TAG, "BleKey Application onCreate initLog");
                initJniWrapper();
                initMmkv();
                Disk.getSingleton().initFile(this);
                AppLogger.infoConfigured(LOG_TAG, "ble process start", Disk.getSingleton());
                // Same SDK init as the main process but with null interceptor lists, so the BLE
                // key process does not add the gateway, token or redirect interceptors.
                BaseSdkManager.getInstance().init(this, ApiConfig.API_HOST, ApiConfig.WEB_HOST, AppEnvUtils.getAppEnv(), null, null, null, MainApplicationKt.getHttpClient());
                ServiceManager.getInstance().init(this);
                SdkInitHelper.initAnalytics(this);
                initARouter();
                initGraySystem();
                AppLogger.info(LOG_TAG, "BleKey Application onCreate end");
                return;
            }
            if (ProcessUtils.isBeaconReceiverProcess(this)) {
                initLog();
                AppLogger.info(LOG_TAG, "BeaconReceiver Application onCreate initLog");
                initMmkv();
                BeaconLogger.getInstance().initFile(this);
                AppLogger.infoConfigured(LOG_TAG, "beaconReceiver process start", BeaconLogger.getInstance());
                AppLogger.info(LOG_TAG, "BeaconReceiver Application onCreate end");
                return;
            }
            if (ProcessUtils.isCoreProcess(this)) {
                initLog();
                AppLogger.info(LOG_TAG, "Chat crm core Application onCreate initLog");
                initMmkv();
                // The core process sets up customer service only after the privacy protocol is
                // accepted; otherwise it ends with logging and MMKV only.
                if (PrivacyProtocol.isPrivacyProtocolAccepted()) {
                    CustomerServiceHelper.initConfig(this);
                    return;
                }
                return;
            }
            // Any other non-main process runs nothing beyond the shared context setup and the
            // WebView directory.
            return;
        }
        long startTime = System.currentTimeMillis();
        // Collects "label:elapsedMs " segments. For example, if initLog takes 15 ms, the builder
        // gets "initLog:15 ", and the final log reads "MainApplication onCreate end initLog:15 ...
        // onCreate:N".
        StringBuilder sb = new StringBuilder();
        long logStart = System.currentTimeMillis();
        initLog();
        sb.append("initLog:").append(System.currentTimeMillis() - logStart).append(" ");
        AppLogger.info(LOG_TAG, "MainApplication onCreate initLog");
        long envConfigStart = System.currentTimeMillis();
        initShareConfig();
        sb.append("initEvnConfig:").append(System.currentTimeMillis() - envConfigStart).append(" ");
        long jniStart = System.currentTimeMillis();
        initJniWrapper();
        sb.append("initJniWrapper:").append(System.currentTimeMillis() - jniStart).append(" ");
        // MMKV, then ARouter, then the gateway: later steps such as initSdk, DownloadManager and
        // initGraySystem rely on the gateway and router already existing.
        initMmkv();
        initARouter();
        initApiGateway();
        long sdkStart = System.currentTimeMillis();
        initSdk();
        sb.append("initSdk:").append(System.currentTimeMillis() - sdkStart).append(" ");
        long vendorStart = System.currentTimeMillis();
        initVendorConnector();
        sb.append("initVendorConnector:").append(System.currentTimeMillis() - vendorStart).append(" ");
        long routerStart = System.currentTimeMillis();
        initRouter();
        rj.ActivationHelper.activate(this, new com.prilania.bridge.impl.react.LXReactAppImpl());
        // The "init:" segment covers both initRouter and the React activation above it.
        sb.append("init:").append(System.currentTimeMillis() - routerStart).append(" ");
        // Uses the common client of the gateway created in initApiGateway, so it must follow that
        // call.
        DownloadManager.init(ServiceManager.getInstance().getGateway().getCommonClient());
        AppLogger.info(LOG_TAG, "MainApplication onCreate HeifConvertUtil");
        HeifConvertUtil.addListener(new MiniAppVersionListener());
        // The third-party SDKs start only after the user has accepted the privacy protocol;
        // otherwise they are left uninitialized in this launch.
        if (PrivacyProtocol.isPrivacyProtocolAccepted()) {
            SdkInitHelper.initSdk(this);
            SdkInitHelper.enableSdk(this);
        }
        initGraySystem();
        LifecycleRegistrar.register(this);
        // Registering here means only the main process receives the foreground and background
        // callbacks.
        LXProcessLifecycleOwner.getInstance().addListener(this);
        AppLogger.info(LOG_TAG, "MainApplication onCreate end " + sb.append("onCreate:").append(System.currentTimeMillis() - startTime).toString());
    }

    /**
     * Clears Glide's in-memory cache when the system reports low memory.
     */
    @Override
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // The level is only logged; nothing is released here beyond what super does.
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 5025622, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTrimMemory(level);
        AppLogger.info(LOG_TAG, "onTrimMemory level = " + level);
    }
}
