/*
 * Hosts one React Native component inside a Fragment. onCreate reads the launch arguments, fills a
 * missing module name from the router table and guarantees an "rnPageId" in the launch options.
 * When no bundle path was passed, it looks up a whole-package mini program bundle. Only then does
 * it call the base onCreate, create the optional page delegate and record a show event.
 * createReactDelegate acquires a ModuleNativeHostFactory host from the jsBundlePath and moduleName
 * set in onCreate, and onDestroyView releases it. Configuration and visibility changes reach JS as
 * events carrying the page id, so JS code can tell pages apart. Most methods first ask
 * PatchProxy.proxy and return early when its result is supported.
 */
package com.prilania.android.reactnative;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.prilania.android.reactnative.constant.RNConstant;
import com.prilania.android.reactnative.dev.DevRnConstant;
import com.prilania.android.reactnative.miniprogram.constant.MiniprogramConstant;
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo;
import com.prilania.android.reactnative.miniprogram.service.WholePackageMiniProgramService;
import com.prilania.android.route.util.RouterManagerV2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.UUID;

public class ReactFragment extends LXReactBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG4 = "LXReactFragment";

    private String jsBundlePath;
    private String componentName;
    private String moduleName;
    private String extensionClassName;
    private Bundle launchOptions;
    /**
     * Set in createReactDelegate together with reactNativeHost; the host is what onDestroyView
     * hands back to the factory.
     */
    private ReactDelegate reactDelegate2;
    private ReactNativeHost reactNativeHost;
    /**
     * Null when no extension class was given or its construction failed, so every use must check
     * for null.
     */
    private ReactPageDelegate pageHandler;
    protected String pageId;

    private EventListener eventListener;

    /**
     * Returns a bundle that holds an "rnPageId". A null input becomes a new Bundle, and an
     * existing key is kept as is, even if its value is empty; onCreate handles that empty case by
     * generating a new id. A non-null bundle is changed in place and returned, not copied.
     */
    public static Bundle withPageId(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 5019664, new Class[]{Bundle.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (!bundle.containsKey("rnPageId")) {
            String pageId = generatePageId();
            AppLogger.debugFormat(TAG4, String.format("LXReactActivity pageId       :%s", pageId));
            bundle.putString("rnPageId", pageId);
        }
        return bundle;
    }

    /**
     * Builds ids of the form "pageid_" followed by a random UUID string, so each call gives a
     * different id.
     */
    private static String generatePageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5019675, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "pageid_" + UUID.randomUUID().toString();
    }

    /**
     * Loads the class named by the "_React_Extension_" argument by reflection and calls its public
     * constructor that takes a ReactFragment. Any exception, such as a missing class, no such
     * public constructor or a class that is not a ReactPageDelegate, is printed and leaves
     * pageHandler null.
     */
    private void initPageHandler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // fragment 启动可能没有自定义业务逻辑定制，这里搞保护
        if (this.extensionClassName != null) {
            try {
                Class clazz = Class.forName(this.extensionClassName);
                pageHandler = (ReactPageDelegate) clazz.getConstructor(ReactFragment.class).newInstance(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onCreate requires fragment arguments, so the bundle passed here must be non-null and should
     * carry the keys read there.
     */
    public static ReactFragment newInstance2(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 5019662, new Class[]{Bundle.class}, ReactFragment.class);
        if (result.isSupported) {
            return (ReactFragment) result.result;
        }
        ReactFragment fragment = new ReactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public ReactDelegate createReactDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019667, new Class[0], ReactDelegate.class);
        if (result.isSupported) {
            return (ReactDelegate) result.result;
        }
        // Depends on onCreate having set jsBundlePath and moduleName. The host is kept in a field
        // so onDestroyView can release it.
        reactNativeHost = ModuleNativeHostFactory.acquireHost(jsBundlePath, moduleName, true);
        reactDelegate2 = new ReactDelegate(getActivity(), reactNativeHost, getMainComponentName(), getLaunchOptions(), RNConstant.isHostEnabled());
        return reactDelegate2;
    }

    @Override
    @Nullable
    public Bundle getLaunchOptions() {
        return this.launchOptions;
    }

    @Override
    @Nullable
    public String getMainComponentName() {
        return this.componentName;
    }

    public String getComponentName() {
        return componentName;
    }

    public ReactPageDelegate getPageHandler() {
        return pageHandler;
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * RNInitHelper.sendEventToRN receives no page id of its own, so callers put "rnPageId" in
     * params for JS to match the event to this page.
     */
    public void emitEvent(String eventName, @Nullable WritableMap params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 5019674, new Class[]{String.class, WritableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        RNInitHelper.sendEventToRN(eventName, params);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5019673, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // pageHandler may be null when no extension class was given or its creation failed.
        if (pageHandler != null) {
            pageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5019669, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // Display metrics are refreshed before the base class handles the change, so the work
        // after it uses metrics from the new configuration.
        DisplayMetricsHolder.initDisplayMetrics(this.getContext());
        super.onConfigurationChanged(newConfig);
        WritableMap params = Arguments.createMap();
        params.putString("rnPageId", pageId);
        emitEvent("onConfigurationChanged", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5019663, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        RNInitHelper.init();
        // Requires fragment arguments. Any key read here may be absent, which leaves the matching
        // field null.
        Bundle arguments = getArguments();
        this.launchOptions = arguments.getBundle("_React_Param_");
        this.jsBundlePath = arguments.getString("_React_JSBundleFile_");
        this.moduleName = arguments.getString("bundle");
        this.componentName = arguments.getString("_React_Component_");
        this.extensionClassName = arguments.getString("_React_Extension_");

        String miniProgramVersion = null;

        // 参数中没有模块名称时，按组件名从路由表中获取
        if (TextUtils.isEmpty(moduleName)) {
            // Example: with no "bundle" argument and component "Home", the module name comes from
            // the router's module bundle map. If "Home" is not in that map, moduleName stays null
            // here.
            moduleName = RouterManagerV2.getModuleBundles().get(componentName);
        }

        // 获取页面ID，如果没有传入则创建一个
        launchOptions = withPageId(launchOptions);

        // withPageId keeps an existing key, so an empty stored id is caught by the check below. It
        // is then replaced both in the field and in launchOptions, which later go to the
        // ReactDelegate.
        pageId = launchOptions.getString("rnPageId");

        if (TextUtils.isEmpty(pageId)) {
            pageId = generatePageId();
            launchOptions.putString("rnPageId", pageId);
        }

        // 设置小程序包
        if (TextUtils.isEmpty(this.jsBundlePath)) {
            // Runs only when no bundle path was passed and the whole-package switch is on. The
            // lookup uses "main" for an empty module name but does not write that back to
            // moduleName. When no bundle info is found, jsBundlePath stays empty and
            // miniProgramVersion stays null.
            if (MiniprogramConstant.getWholePackageEnabled()) {
                String curModuleName = !TextUtils.isEmpty(moduleName) ? moduleName : "main";
                MiniProgramsBundleInfo miniProgramsBundleInfo = WholePackageMiniProgramService.getInstance().getBundleInfo(curModuleName, true);
                if (miniProgramsBundleInfo != null) {
                    AppLogger.info(TAG4, "LXReactFragment androidMainJsBundleFile:" + miniProgramsBundleInfo.getBundlePath());
                    jsBundlePath = miniProgramsBundleInfo.getBundlePath();
                    miniProgramVersion = miniProgramsBundleInfo.getVersion();
                }
            }
        }

        // Falls back to "main" only when neither a bundle path nor a module name is known. With a
        // resolved whole-package path, an empty module name stays empty.
        if (TextUtils.isEmpty(jsBundlePath) && TextUtils.isEmpty(moduleName)) {
            AppLogger.debugFormat(TAG4, "LXReactActivity moduleName is null");
            moduleName = "main";
        }

        AppLogger.infoFormat(TAG4, String.format("LXReactFragment moduleName:%s,componentName:%s,jsBundleFile:%s,devSource:%s", moduleName, componentName, jsBundlePath, DevRnConstant.getDevMiniAppLoadSource()));
        AppLogger.debugFormat(TAG4, String.format("LXReactFragment bundle             :%s", launchOptions));
        AppLogger.debugFormat(TAG4, String.format("LXReactFragment bundle pageId      :%s", pageId));

        // Passes null instead of savedInstanceState, so the base class never receives saved state.
        // Every field set above is ready before this call.
        super.onCreate(null);

        // 初始化业务定制逻辑，如果是fragment启动，业务定制逻辑可能为空
        initPageHandler();

        // miniProgramVersion is null unless a whole-package bundle was found above.
        RNTrackerHelper.trackRNShow(moduleName, componentName, miniProgramVersion, jsBundlePath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5019670, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View reactView;
        reactView = super.onCreateView(inflater, container, savedInstanceState);
        return reactView;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Release comes after the base class tears down the view, and only if createReactDelegate
        // ran and acquired a host.
        if (reactNativeHost != null) {
            // 释放ReactNativeHost
            ModuleNativeHostFactory.releaseHost(reactNativeHost);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5019665, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the listener call until the view's message queue runs the task, after
        // onViewCreated returns. The listener is read at that time, so one set in between still
        // gets "onViewCreated" with null params.
        view.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019661, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (ReactFragment.this.eventListener != null) {
                    ReactFragment.this.eventListener.onEvent("onViewCreated", null);
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019668, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(show);
        // A shown page sends "RNNewWindowWillAppear" and a hidden one "RNWindowWillDisappear",
        // each carrying this page's rnPageId.
        if (show) {
            WritableMap params = Arguments.createMap();
            params.putString("rnPageId", pageId);
            emitEvent("RNNewWindowWillAppear", params);
        } else {
            WritableMap params = Arguments.createMap();
            params.putString("rnPageId", pageId);
            emitEvent("RNWindowWillDisappear", params);
        }
    }

    /**
     * Receives lifecycle notices from this fragment; the only event sent here is "onViewCreated",
     * with null params.
     */
    public interface EventListener {
        void onEvent(String eventName, Map<String, Object> params);
    }

}
