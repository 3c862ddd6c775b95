/*
 * Hosts a React Native screen inside a fragment through a ReactDelegate built in onCreate from the
 * application's ReactNativeHost. Each created view is an empty, touch-logging FrameLayout. The
 * root view is added on the first visible callback and removed in onDestroyView. After each
 * attach, a delayed check reports an empty root view to TrackerManager and restores the view's
 * instance manager through reflection. Lifecycle, result, back and key-up events go to the
 * delegate. Permission requests keep a single listener until that listener reports it is done.
 */
package com.prilania.android.reactnative;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jalsania.base.base.LazyVisibilityFragment;
import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.prilania.android.reactnative.constant.RNConstant;
import com.prilania.android.reactnative.util.ReactNativeLogUtils;
import com.prilania.android.tracker.TrackerManager;

import annotation.MayBeNull;
import annotation.NeverNull;

import logging3.AppLogger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Hosts a React Native root view through ReactDelegate. The view is added to the container only
 * the first time each created fragment view becomes visible.
 */
public abstract class LXReactBaseFragment extends LazyVisibilityFragment implements PermissionAwareActivity {
    private static final String TAG = "LXReactBaseFragment";
    /**
     * Created in onCreate and used by every later callback, which assume it already exists.
     */
    private ReactDelegate reactDelegate;
    /**
     * Prevents adding the root view twice, which Android rejects because a view can have only one
     * parent.
     */
    private boolean viewAttached = false;
    private FrameLayout containerLayout = null;

    /**
     * Holds only the latest listener, so a second request made before the result arrives replaces
     * the first listener.
     */
    @MayBeNull
    private PermissionListener permissionListener;

    public ReactDelegate createReactDelegate() {
        // Uses getActivity(), so it must be called while the fragment is attached, as it is from
        // onCreate.
        return new ReactDelegate(getActivity(), getReactNativeHost(), getMainComponentName(), getLaunchOptions(),
                RNConstant.isHostEnabled());
    }

    @MayBeNull
    public Bundle getLaunchOptions() {
        return null;
    }

    @MayBeNull
    public String getMainComponentName() {
        return null;
    }

    public ReactNativeHost getReactNativeHost() {
        // Casts the application to ReactApplication, so an application of any other type throws
        // ClassCastException here.
        return ((ReactApplication) getActivity().getApplication()).getReactNativeHost();
    }

    /**
     * react-native 检测到ReactContext 销毁以后容器View 并未销毁，因此需要手动重新设置
     */
    public void reflectReStore() {
        // Same restore as in the activity: it does nothing without a delegate or root view, and
        // only requests layout when a manager is already set.
        if (reactDelegate != null && reactDelegate.getReactRootView() != null) {
            if (reactDelegate.getReactRootView().getReactInstanceManager() == null) {
                TrackerManager.getInstance().trackEventKey(getMainComponentName() + " rnFragment reflectReStore");
                Class<?> viewClazz = reactDelegate.getReactRootView().getClass();
                try {
                    // getDeclaredField only looks at fields declared on the runtime class. A
                    // missing field is caught and printed, and the view is left unchanged.
                    Field declaredField = viewClazz.getDeclaredField("mReactInstanceManager");
                    declaredField.setAccessible(true);
                    declaredField.set(reactDelegate.getReactRootView(), getReactNativeHost().getReactInstanceManager());
                    declaredField.setAccessible(false);
                    reactDelegate.getReactRootView().requestLayout();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                reactDelegate.getReactRootView().requestLayout();
            }
        }
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return getActivity().checkPermission(permission, pid, uid);
    }

    @Override
    @TargetApi(23)
    public int checkSelfPermission(String permission) {
        return getActivity().checkSelfPermission(permission);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactDelegate.onActivityResult(requestCode, resultCode, data, true);
    }

    /**
     * Not a framework callback: the hosting activity must call it. It returns whether React Native
     * handled the press.
     */
    public boolean onBackPressed() {
        return reactDelegate.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NeverNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ReactNativeLogUtils.logInfo(TAG + "-onConfigurationChanged-newConfig-" + getMainComponentName(),
                newConfig.toString());
        ReactNativeLogUtils.logScreenInfo(getContext(), TAG + "-onConfigurationChanged-" + getMainComponentName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactDelegate = createReactDelegate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loadApp runs each time a view is created, before the container exists. The root view is
        // only put into the container later, in onVisibilityChanged.
        reactDelegate.loadApp();
        containerLayout = new CustomeFrameLayout(getContext(), getMainComponentName(), this);
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return containerLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Errors from tearing down the host are caught and logged so they do not escape
            // onDestroy.
            reactDelegate.onHostDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        // Detach the root view from this container so a recreated view can attach it again.
        containerLayout.removeView(reactDelegate.getReactRootView());
        viewAttached = false;
        super.onDestroyView();
    }

    /**
     * Not an override, so the hosting activity must forward key-up events. The result is only the
     * delegate's dev-menu-or-reload decision.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return reactDelegate.shouldShowDevMenuOrReload(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        reactDelegate.onHostPause();
        ReactNativeLogUtils.logScreenInfo(getContext(), TAG + "-onPause-" + getMainComponentName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is cleared only when it returns true. A false return keeps it for later
        // results.
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions,
                grantResults)) {
            permissionListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reactDelegate.onHostResume();
        ReactNativeLogUtils.logScreenInfo(getContext(), TAG + "-onResume-" + getMainComponentName());
    }

    @Override
    @TargetApi(23)
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        // Calls the Fragment's two-argument requestPermissions, so the result returns through
        // onRequestPermissionsResult above.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Acts only when the fragment becomes visible with nothing attached. Hiding, or becoming
        // visible again while attached, does nothing.
        if (isVisible && !viewAttached) {
            viewAttached = true;
            // 首次可见时挂载 ReactRootView
            containerLayout.addView(reactDelegate.getReactRootView());
            // Five seconds after each attach, check that the root view has children and, if
            // it has none, try to reattach the instance manager.
            ThreadLifecycleUtil.runOnUiTaskFragmentDelayed(this, this::reloadIfNeeded, 5000);
        }
    }

    /**
     * 判断当前View 是否正常挂载，未挂载时上报埋点
     */
    public boolean checkReactNativeView() {
        AppLogger.debugFormat("LXDelayReactFragment checkReactNativeViewAndLoad");
        // Assumes the delegate and its root view exist. A root view with no children means nothing
        // rendered, and the host's state is recorded under a fragment-specific event key.
        if (reactDelegate.getReactRootView().getChildCount() <= 0) {
            Map<String, Object> props = new HashMap<>();
            ReactNativeHost h = getReactNativeHost();
            if (h != null) {
                props.put("hasInstance", h.hasInstance());
                ReactInstanceManager rm = h.getReactInstanceManager();
                if (rm != null) {
                    // Example: a live host whose manager has no current context gives hasInstance
                    // plus currentReactContext=false.
                    props.put("currentReactContext", rm.getCurrentReactContext() == null ? false : true);
                } else {
                    props.put("reactInstanceManager", "null");
                }
            } else {
                props.put("reactNativeHost", "null");
            }
            TrackerManager.getInstance().trackEventWithData("common_delay_react_error_fragment", props);
            return false;
        }
        return true;
    }

    private void reloadIfNeeded() {
        if (!checkReactNativeView()) {
            reflectReStore();
        }
    }

    /**
     * Container that logs touches reaching the React Native view, together with the owning
     * fragment's visible and resumed state.
     */
    public static class CustomeFrameLayout extends FrameLayout {
        /**
         * With 5, the fifth, tenth and fifteenth consecutive MOVE events are logged.
         */
        private static final int TOUCH_LOG_INTERVAL = 5;
        private final String mComponentName;
        private final Fragment mFragment;
        /**
         * Counts consecutive MOVE events and is reset to 0 by any other action.
         */
        private int mTouchCount = 0;

        public CustomeFrameLayout(@NeverNull Context context, String componentName, Fragment fragment) {
            super(context);
            this.mComponentName = componentName;
            this.mFragment = fragment;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // 非 MOVE 事件每次都记录，MOVE 事件每隔 TOUCH_LOG_INTERVAL 次记录一次
            boolean needLog = true;

            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchCount++;
                // Moves one to four give counts 1 to 4 and no log. The fifth gives 5 % 5 == 0 and
                // logs. A DOWN or UP in between logs and restarts the count.
                needLog = mTouchCount % TOUCH_LOG_INTERVAL == 0;
            } else {
                mTouchCount = 0;
            }

            if (needLog) {
                AppLogger.info(TAG, "touch-through / dispatchTouchEvent" +
                        " / mComponentName: " + mComponentName +
                        " / isVisible: " + mFragment.isVisible() +
                        " / isResume: " + mFragment.isResumed() +
                        " / x: " + ev.getX() +
                        " / y: " + ev.getY() +
                        " / action: " + ev.getAction() +
                        " / actionIndex: " + ev.getActionIndex());
            }

            // Logging never changes dispatch, so the event always continues to normal FrameLayout
            // handling.
            return super.dispatchTouchEvent(ev);
        }
    }
}
