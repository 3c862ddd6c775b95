/*
 * Activity that hosts one React Native screen, opened by router path. onCreate reads the launch
 * intent to choose the component name, the module name and an optional JS bundle file. It falls
 * back to a route table, a whole-package bundle service or the module "main", and it makes sure
 * the launch bundle carries a page id. createHelper reads those fields to acquire a
 * ReactNativeHost from ModuleNativeHostFactory, and onDestroy releases that same host. Resume,
 * pause and finish each send an event to JavaScript, the first two tagged with the page id.
 */
package com.prilania.android.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.constant.RNConstant;
import com.prilania.android.reactnative.dev.DevRnConstant;
import com.prilania.android.reactnative.miniprogram.constant.MiniprogramConstant;
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo;
import com.prilania.android.reactnative.miniprogram.service.WholePackageMiniProgramService;
import com.prilania.android.route.util.RouterManagerV2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging3.AppLogger;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

/**
 * ARouter registers this activity under this path, so navigation to that path opens this screen.
 */
@Route(path = "/chjlibreactnative/react")
public class LXReactActivity extends LXReactBaseActivity {
    private static final String TAG = "LXReactActivity";
    /**
     * Launch-bundle key for the page id; the same key names the id in the appear and disappear
     * events.
     */
    public static final String PAGE_ID_KEY = "rnPageId";
    /**
     * When PatchProxy reports a call as supported, the proxied methods return its result and skip
     * their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Launch options for the screen; after onCreate it holds a page id, and getLaunchOptions and
     * getBundle return this same object.
     */
    private Bundle bundle;
    /**
     * Path to a JS bundle file on disk; it stays null or empty when neither the intent nor the
     * whole-package service supplies one.
     */
    private String jsBundleFile;
    private String moduleName;
    private ReactNativeHost reactNativeHost;
    private String pageId;
    /**
     * Starts as an empty string but becomes null when the intent lacks "_React_Component_", which
     * getRnComponentName guards against.
     */
    private String componentName = "";

    public LXReactActivity() {
        jsBundleFile = null;
        moduleName = "";
    }

    /**
     * Only diagnoses. A given path that does not exist, or that points to a zero-byte file, is
     * reported through reportError, and loading goes on either way. An exception from the file
     * check is only logged.
     */
    private void checkJsBundleFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(jsBundleFile)) {
                File file = new File(jsBundleFile);
                if (!file.exists()) {
                    reportError("checkJsBundleFile exists false");
                } else if (file.length() == 0) {
                    reportError("checkJsBundleFile listFiles length=0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.errorFormat(e.getMessage(), e);
        }
    }

    private static String generatePageId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5019615, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Random UUID with a fixed prefix, so each page that lacks an id gets a fresh one.
        return "pageid_" + UUID.randomUUID().toString();
    }

    /**
     * Logs the message and also sends it as a "miniapp_error" tracker event under the key "data".
     */
    private void reportError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5019617, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.errorFormat(message);
        HashMap hashMap = new HashMap();
        hashMap.put("data", message);
        com.prilania.android.tracker.TrackerManager.getInstance().trackEventWithData("miniapp_error", hashMap);
    }

    @Deprecated
    public Bundle getBundle() {
        return this.bundle;
    }

    public String getRnComponentName() {
        // Unlike getMainComponentName, which returns the raw field, this turns null into an empty
        // string.
        String name = this.componentName;
        return name == null ? "" : name;
    }

    public String getRnModuleName() {
        return this.moduleName;
    }

    public String getPageId() {
        return this.pageId;
    }

    public ReactNativeHost getCurrentReactNativeHost() {
        return this.reactNativeHost;
    }

    public static class LXReactDelegate extends LXReactActivityDelegate {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LXReactDelegate(Activity activity, ReactNativeHost reactNativeHost, @Nullable String mainComponentName, @Nullable Bundle bundle) {
            super(activity, reactNativeHost, mainComponentName, bundle);
        }

        @Override
        public ReactRootView createRootView() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019602, new Class[0], ReactRootView.class);
            if (proxy.isSupported) {
                return (ReactRootView) proxy.result;
            }
            // The root view gets a wrapper holding the application context and only a weak
            // reference to the activity, instead of the activity itself; Fabric is switched on
            // from RNConstant.isHostEnabled().
            ReactRootView reactRootView = new ReactRootView(new ActivityContextWrapper(getHostActivity()));
            reactRootView.setIsFabric(RNConstant.isHostEnabled());
            return reactRootView;
        }
    }

    /**
     * Wraps the application context with the activity's theme, taking resources and the window and
     * input method services from the activity as long as it is still alive.
     */
    public static class ActivityContextWrapper extends ContextThemeWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak, so a wrapper held by a root view does not keep a destroyed activity in memory; the
         * lookups below fall back to the application context once it is cleared.
         */
        private final WeakReference<Activity> activityRef;

        public ActivityContextWrapper(Activity activityActivity) {
            super(activityActivity.getApplicationContext(), activityActivity.getTheme());
            this.activityRef = new WeakReference<>(activityActivity);
        }

        @Override
        public Object getSystemService(String name) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5019600, new Class[]{String.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            Activity activity = this.activityRef.get();
            // Only the window and input method services come from the activity, and only while it
            // is still reachable; every other name, or any name once the activity is gone, goes to
            // the application context.
            if (activity == null || (!"window".equals(name) && !"input_method".equals(name))) {
                return super.getSystemService(name);
            }
            return activity.getSystemService(name);
        }

        @Override
        public Resources getResources() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019601, new Class[0], Resources.class);
            if (proxy.isSupported) {
                return (Resources) proxy.result;
            }
            Activity activity = this.activityRef.get();
            // Activity resources while the activity is reachable, otherwise those of the wrapped
            // application context.
            return activity != null ? activity.getResources() : super.getResources();
        }
    }

    /**
     * Returns the bundle it was given, modified in place, or a new one when given null. An
     * existing page id is kept; only a bundle without the key gets "pageid_" plus a random UUID.
     */
    public static Bundle ensurePageId(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 5019609, new Class[]{Bundle.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey(PAGE_ID_KEY)) {
            String newPageId = generatePageId();
            AppLogger.debugFormat("LXReactActivity pageId       :" + newPageId);
            bundle.putString(PAGE_ID_KEY, newPageId);
        }
        return bundle;
    }

    public void setOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 5019618, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The destroy event is sent after super.finish() and carries the component name as
        // pageName rather than the page id.
        super.finish();
        WritableMap map = Arguments.createMap();
        map.putString("pageName", getMainComponentName());
        sendEvent("RNWindowWillDestroy", map);
    }

    @Override
    @Nullable
    public String getMainComponentName() {
        return this.componentName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 5019610, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NotNull @NonNull Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 5019608, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        AppLogger.info("LXReactActivity", "onConfigurationChanged:" + configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5019603, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // RNInitHelper.init() runs before anything reads the intent or the parent sets up the
        // screen.
        RNInitHelper.init();
        Intent intent = getIntent();
        // The intent comes in two shapes. With a "moduleName" extra, that value is the component,
        // and parameters come from "_React_Param_" or, if that is absent, from all intent extras.
        // Without it, the component comes from "_React_Component_" and parameters only from
        // "_React_Param_". The module name is read from the "bundle" extra in both cases.
        String moduleExtra = intent.getStringExtra("moduleName");
        this.moduleName = intent.getStringExtra("bundle");
        String version = null;
        if (moduleExtra != null) {
            Bundle bundleExtra = intent.getBundleExtra("_React_Param_");
            if (bundleExtra == null) {
                bundleExtra = intent.getExtras();
            }
            this.bundle = ensurePageId(bundleExtra);
            this.jsBundleFile = intent.getStringExtra("_React_JSBundleFile_");
            this.componentName = moduleExtra;
        } else {
            this.bundle = ensurePageId(intent.getBundleExtra("_React_Param_"));
            this.jsBundleFile = intent.getStringExtra("_React_JSBundleFile_");
            this.componentName = intent.getStringExtra("_React_Component_");
        }
        if (TextUtils.isEmpty(this.moduleName)) {
            // Falls back to the router's component-to-module table; the lookup can still yield
            // null, which the TextUtils.isEmpty checks below treat as empty.
            this.moduleName = RouterManagerV2.getModuleBundles().get(this.componentName);
        }
        // Read only after ensurePageId has run on this.bundle, so the key is present.
        this.pageId = this.bundle.getString(PAGE_ID_KEY);
        // Applies only when no bundle file was passed and whole-package mode is on. The lookup
        // uses "main" for a missing module name without storing it. version is set only on this
        // path, so tracking otherwise receives null.
        if (TextUtils.isEmpty(this.jsBundleFile) && MiniprogramConstant.getWholePackageEnabled()) {
            String bundleModule = TextUtils.isEmpty(this.moduleName) ? "main" : this.moduleName;
            MiniProgramsBundleInfo bundleInfo = WholePackageMiniProgramService.getInstance().getBundleInfo(bundleModule, true);
            if (bundleInfo != null) {
                AppLogger.info(TAG, "LXReactActivity androidMainJsBundleFile:" + bundleInfo.getBundlePath());
                this.jsBundleFile = bundleInfo.getBundlePath();
                version = bundleInfo.getVersion();
            }
        }
        // With neither a bundle file nor a module name, the module defaults to "main", so
        // createHelper gets a module name whenever no file is known.
        if (TextUtils.isEmpty(this.jsBundleFile) && TextUtils.isEmpty(this.moduleName)) {
            AppLogger.debugFormat("LXReactActivity moduleName is null");
            this.moduleName = "main";
        }
        checkJsBundleFile();
        AppLogger.info(TAG, String.format("LXReactActivity moduleName:%s,componentName:%s,jsBundleFile:%s,devSource:%s", this.moduleName, this.componentName, this.jsBundleFile, DevRnConstant.getDevMiniAppLoadSource()));
        AppLogger.debugFormat("LXReactActivity bundle           :" + this.bundle);
        AppLogger.debugFormat("LXReactActivity bundle pageId    :" + this.pageId);
        // The parent receives null rather than the incoming saved state; every field it can read
        // through getMainComponentName or getLaunchOptions is set before this call.
        super.onCreate(null);
        // Runs after the parent's onCreate and reports the final module, component, version and
        // bundle path.
        RNTrackerHelper.trackRNShow(this.moduleName, this.componentName, version, this.jsBundleFile);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the host that createHelper stored, pairing with acquireHost there.
        ModuleNativeHostFactory.releaseHost(this.reactNativeHost);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        WritableMap map = Arguments.createMap();
        // Pause and resume events carry the page id so JavaScript can tell which screen they
        // concern.
        map.putString(PAGE_ID_KEY, this.pageId);
        sendEvent("RNWindowWillDisappear", map);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        WritableMap map = Arguments.createMap();
        map.putString(PAGE_ID_KEY, this.pageId);
        sendEvent("RNNewWindowWillAppear", map);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // In this developer mode the activity finishes as soon as it stops, which also sends
        // RNWindowWillDestroy through the finish override.
        if (DevRnConstant.DEV_MINIAPP_KILL_ENABLE) {
            finish();
        }
    }

    @Override
    public LXReactActivityDelegate createHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019605, new Class[0], LXReactActivityDelegate.class);
        if (proxy.isSupported) {
            return (LXReactActivityDelegate) proxy.result;
        }
        // Uses jsBundleFile and moduleName as onCreate left them; the host is stored so onDestroy
        // can release it and getCurrentReactNativeHost can return it.
        ReactNativeHost host = ModuleNativeHostFactory.acquireHost(this.jsBundleFile, this.moduleName, true);
        this.reactNativeHost = host;
        return new LXReactActivityDelegate(this, host, getMainComponentName(), getLaunchOptions());
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The "VideoDetail" screen uses the one-argument setTransparent, while every other screen
        // calls the two-argument form with null; both then switch to light mode.
        if ("VideoDetail".equals(this.componentName)) {
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setTransparent(this, null);
            StatusBarUtils.setLightMode(this);
        }
    }

    @Override
    @Nullable
    public Bundle getLaunchOptions() {
        // Same object as getBundle: the launch bundle with its page id, or null before onCreate
        // has set it.
        return this.bundle;
    }
}
