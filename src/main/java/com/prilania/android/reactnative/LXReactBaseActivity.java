/*
 * Runs a React Native screen inside an activity by passing lifecycle, key, intent, result and
 * permission callbacks to a LXReactActivityDelegate that the subclass supplies. The delegate is
 * created in onCreate, and every forwarding method reads it, so createHelper must return a
 * non-null delegate. After creation, a deferred check looks at the root view. If the view has no
 * children, the activity reports the host's state to TrackerManager. It then uses reflection to
 * give the root view the host's instance manager if the view has lost its own. Screen information
 * is logged on resume, pause and configuration changes.
 */
package com.prilania.android.reactnative;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.reactnative.util.ReactNativeLogUtils;

import annotation.MayBeNull;

import logging3.AppLogger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LXReactBaseActivity extends CommonReactBaseActivity implements DefaultHardwareBackBtnHandler,
        PermissionAwareActivity {
    private static final String TAG = "LXReactBaseActivity";
    /**
     * Set once in onCreate from createHelper and null before that, so no forwarding method may run
     * earlier.
     */
    private LXReactActivityDelegate reactHelper;

    /**
     * The default returns null and subclasses override it. The value only appears in log and
     * tracking strings, where null is concatenated as "null".
     */
    @MayBeNull
    public String getMainComponentName() {
        return null;
    }

    @MayBeNull
    public Bundle getLaunchOptions() {
        return null;
    }

    /**
     * Children of {@link LXReactBaseActivity} should implement this method to call correct constructor of {@link
     * LXReactActivityDelegate}
     *
     * @return {@link LXReactActivityDelegate}
     */
    public LXReactActivityDelegate createHelper() {
        // Returning null here makes onCreate throw a NullPointerException when it calls
        // reactHelper.onCreate.
        return null;
    }

    /**
     * Returns the instance of the {@link ReactInstanceManager}.
     *
     * @return the instance of the {@link ReactInstanceManager}
     */
    public final ReactInstanceManager getReactInstanceManager() {
        return reactHelper.getReactInstanceManager();
    }

    public final ReactNativeHost getReactNativeHost() {
        return reactHelper.getReactNativeHost();
    }

    /**
     * 执行默认的返回键处理
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the platform back handling directly, bypassing the override below, so the delegate
        // is not asked again once React Native hands the press back.
        super.onBackPressed();
    }

    /**
     * 加载应用程序
     *
     * @param appKey AppRegistry.registerComponent 注册的组件名称
     */
    public final void loadApp(String appKey) {
        reactHelper.loadApp(appKey);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform handling runs first, then the delegate receives the same result.
        reactHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The delegate gets the press first, and the platform default runs only when it returns
        // false.
        if (!reactHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Display metrics are re-read so React Native layout uses the new size and density before
        // the delegate sees the change.
        DisplayMetricsHolder.initDisplayMetrics(this);
        ReactNativeLogUtils.logScreenInfo(getApplicationContext(),TAG+"-onConfigurationChanged2-"+getMainComponentName());
        // Pushes the new configuration into the application context's resources as well, so code
        // reading resources through that context matches this activity.
        getApplicationContext().getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
        reactHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives null instead of the saved state, so the base activity restores nothing.
        // Only the delegate below gets savedInstanceState.
        super.onCreate(null);
        reactHelper = createHelper();
        reactHelper.onCreate(savedInstanceState);
        // Hands reloadIfNeeded to ThreadLifecycleUtil with this activity and the value 1000, so
        // the root view check runs after creation instead of inline.
        ThreadLifecycleUtil.runOnUiTask(this, this::reloadIfNeeded, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reactHelper.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuits: when the delegate consumes the key, the platform handler is not called.
        return reactHelper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return reactHelper.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return reactHelper.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!reactHelper.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reactHelper.onPause();
        ReactNativeLogUtils.logScreenInfo(getApplicationContext(),TAG+"-onPause-"+getMainComponentName());
    }

    @Override
    public void onResume() {
        super.onResume();
        reactHelper.onResume();
        ReactNativeLogUtils.logScreenInfo(getApplicationContext(),TAG+"-onResume-"+getMainComponentName());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        reactHelper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // super is not called, so the delegate alone handles the result.
        reactHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        reactHelper.requestPermissions(permissions, requestCode, listener);
    }

    /**
     * react-native 检测到ReactContext 销毁以后容器View 并未销毁，因此需要手动重新设置
     */
    public void reflectReStore() {
        AppLogger.debugFormat(TAG + " reflectionReStore");
        // Does nothing when onCreate has not run yet or the delegate has no root view.
        if (reactHelper != null && reactHelper.getReactRootView() != null) {
            if (reactHelper.getReactRootView().getReactInstanceManager() == null) {
                TrackerManager.getInstance().trackEventKey(getMainComponentName() + " " + TAG + " reflectReStore");
                Class<?> viewClazz = reactHelper.getReactRootView().getClass();
                try {
                    // getDeclaredField searches only the root view's runtime class, not its
                    // superclasses. If the field is absent, the exception is caught and printed,
                    // and the view stays unchanged.
                    Field declaredField = viewClazz.getDeclaredField("mReactInstanceManager");
                    declaredField.setAccessible(true);
                    // Points the view at the manager the host currently holds. requestLayout then
                    // asks the view to lay out again with it.
                    declaredField.set(reactHelper.getReactRootView(), getReactNativeHost().getReactInstanceManager());
                    declaredField.setAccessible(false);
                    reactHelper.getReactRootView().requestLayout();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                // The manager is still set, so only a fresh layout pass is requested.
                reactHelper.getReactRootView().requestLayout();
            }

        }
    }

    /**
     * 给RN层发送event
     *
     * @param eventName  事件名称
     * @param properties 事件参数
     */
    public void sendEvent(final String eventName, @MayBeNull final WritableMap properties) {
        RNInitHelper.sendEventToRN(eventName, properties);
    }

    /**
     * 判断当前View 是否正常挂载，未挂载时上报埋点
     */
    public boolean checkReactNativeView() {
        AppLogger.debugFormat(TAG + " checkReactNativeViewAndLoad");
        // An existing root view with no children means nothing was rendered into it. A missing
        // delegate or root view counts as mounted and returns true.
        if (reactHelper != null && reactHelper.getReactRootView() != null
                && reactHelper.getReactRootView().getChildCount() <= 0) {
            Map<String, Object> props = new HashMap<>();
            ReactNativeHost h = getReactNativeHost();
            if (h != null) {
                props.put("hasInstance", h.hasInstance());
                ReactInstanceManager rm = h.getReactInstanceManager();
                if (rm != null) {
                    // Example: if the host has a manager but no current context, props holds
                    // hasInstance and currentReactContext=false.
                    props.put("currentReactContext", rm.getCurrentReactContext() == null ? false : true);
                } else {
                    props.put("reactInstanceManager", "null");
                }
            } else {
                props.put("reactNativeHost", "null");
            }
            TrackerManager.getInstance().trackEventWithData("common_delay_react_error_activity", props);
            return false;
        }
        return true;
    }

    private void reloadIfNeeded() {
        // The reflection restore runs only after the check has reported an empty root view.
        if (!checkReactNativeView()) {
            reflectReStore();
        }
    }
}
