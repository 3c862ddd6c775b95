/*
 * Configures a React Native host for one JS bundle. The constructor combines the given bundle file
 * and module name with the developer load source and the debug flag to decide whether developer
 * support is on, and it may replace the bundle file with null and the module name with "miniapp".
 * The getters then hand those final fields to the React Native framework, giving the asset name
 * "index.<module>.bundle" and the main module name "index.<module>". Each override except
 * getUseDeveloperSupport first calls PatchProxy.proxy and, when the result is supported, returns
 * that value instead of running its own body.
 */
package com.prilania.android.reactnative;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.prilania.android.reactnative.constant.RNConstant;
import com.prilania.android.reactnative.dev.DevRnConstant;
import com.prilania.android.util.android.DebugUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import java.util.List;

public class ModuleReactNativeHost extends DefaultReactNativeHost {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ModuleReactNativeHost";

    /**
     * Both jsBundleFile and moduleName may be rewritten by the constructor, so the getters see the
     * resolved values rather than the constructor arguments.
     */
    private String jsBundleFile;
    private String moduleName;
    private boolean useDeveloperSupport;

    /**
     * Decides developer support once, and nothing later changes it. Example: source "miniapp" with
     * jsBundleFile "/data/a.bundle" ends with support on, jsBundleFile null and moduleName
     * "miniapp". As a result, getJSBundleFile returns null, getBundleAssetName returns
     * "index.miniapp.bundle" and getJSMainModuleName returns "index.miniapp". With source "local",
     * support turns on only when no bundle file was given, whatever the debug flag.
     */
    public ModuleReactNativeHost(Application application, String jsBundleFile, String moduleName) {
        super(application);
        this.jsBundleFile = jsBundleFile;
        this.moduleName = moduleName;
        this.useDeveloperSupport = false;
        String devLoadSource = DevRnConstant.getDevMiniAppLoadSource();
        boolean debug = DebugUtil.isDebug();
        AppLogger.info(TAG, "ModuleReactNativeHost: jsBundleFile=" + jsBundleFile + ", moduleName=" + moduleName + ",devLoadSource:" + devLoadSource + ",debug:" + debug);
        if ("local".equals(devLoadSource)) {
            AppLogger.info(TAG, "devLoadSource:" + devLoadSource + ",debug:" + debug);
            if (TextUtils.isEmpty(this.jsBundleFile)) {
                this.useDeveloperSupport = true;
            }
        } else if ("miniapp".equals(devLoadSource)) {
            AppLogger.info(TAG, "devLoadSource:" + devLoadSource + ",debug:" + debug);
            if (TextUtils.isEmpty(this.jsBundleFile)) {
                if (debug) {
                    //包内包外文件都没有且是debug需要打开调试
                    this.useDeveloperSupport = true;
                }
            } else {
                //强制使用远端包
                this.useDeveloperSupport = true;
                this.jsBundleFile = null;
                this.moduleName = "miniapp";
            }
        } else if ("all".equals(devLoadSource)) {
            AppLogger.info(TAG, "devLoadSource:" + devLoadSource + ",debug:" + debug);
            if (TextUtils.isEmpty(this.jsBundleFile)) {
                this.useDeveloperSupport = true;
            } else {
                //强制使用远端包
                this.useDeveloperSupport = true;
                this.jsBundleFile = null;
                this.moduleName = "miniapp";
            }
        } else {
            // Any other source, including null, keeps the given bundle and module and turns
            // support on only in debug builds.
            if (debug) {
                //默认情况下如果是debug需要打开调试
                AppLogger.info(TAG, "devLoadSource:" + devLoadSource + ",debug:" + debug);
                this.useDeveloperSupport = true;
            }
        }
    }

    @Nullable
    @Override
    public String getBundleAssetName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019677, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty module name falls back to the parent's asset name.
        if (!TextUtils.isEmpty(moduleName)) {
            return "index." + moduleName + ".bundle";
        } else {
            return super.getBundleAssetName();
        }
    }

    @Nullable
    @Override
    public String getJSBundleFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019678, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty and null bundle paths both yield null.
        if (!TextUtils.isEmpty(this.jsBundleFile)) {
            return this.jsBundleFile;
        } else {
            return null;
        }
    }

    @Override
    public String getJSMainModuleName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019676, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "index." + moduleName;
    }

    @Nullable
    @Override
    public JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019682, new Class[]{}, JavaScriptExecutorFactory.class);
        if (result.isSupported) {
            return (JavaScriptExecutorFactory) result.result;
        }
        // isHermesEnabled returns the same flag, so the executor chosen here and the engine
        // reported there agree.
        if (RNConstant.isReleaseEnabled()) {
            return new HermesExecutorFactory();
        } else {
            return super.getJavaScriptExecutorFactory();
        }
    }

    @Override
    public List<ReactPackage> getPackages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019679, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Every host gets its package list from the same static ModuleNativeHostFactory call.
        return ModuleNativeHostFactory.getPackages();
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return this.useDeveloperSupport;
    }

    @Override
    public Boolean isHermesEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019681, new Class[]{}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return RNConstant.isReleaseEnabled();
    }

    @Override
    public boolean isNewArchEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019680, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return RNConstant.isHostEnabled();
    }
}
