/*
 * Extends ReactDelegate, which owns the React root view and the host calls. The activity is
 * expected to call onCreate, which loads the component into the content view. It then forwards
 * onResume, onPause, onDestroy, results and keys, which map onto ReactDelegate's host methods.
 * Permission requests keep one listener until it reports the answer as handled.
 */
package com.prilania.android.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.PermissionListener;
import com.prilania.android.reactnative.constant.RNConstant;

/**
 * The React root of an {@link LXReactBaseActivity}, as React Native's ReactActivityDelegate keeps it for a
 * ReactActivity: it loads the component into the activity's content view and passes the activity's lifecycle,
 * keys, results and permission answers to the React host.
 */
public class LXReactActivityDelegate extends ReactDelegate {
    private final Activity activity;
    private final ReactNativeHost reactNativeHost;
    @Nullable
    private final String mainComponentName;
    @Nullable
    private PermissionListener permissionListener;

    public LXReactActivityDelegate(Activity activity, ReactNativeHost reactNativeHost, @Nullable String mainComponentName,
                                   @Nullable Bundle launchOptions) {
        // The fifth argument comes from RNConstant.isHostEnabled() and is passed to ReactDelegate
        // unchanged.
        super(activity, reactNativeHost, mainComponentName, launchOptions, RNConstant.isHostEnabled());
        this.activity = activity;
        this.reactNativeHost = reactNativeHost;
        this.mainComponentName = mainComponentName;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * The saved state is not used. Nothing loads when no component name was given, and the caller
     * can then use loadApp directly.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    @Override
    public void loadApp(String appKey) {
        super.loadApp(appKey);
        // The root view only exists once super.loadApp has run, so it must come before it is made
        // the content view.
        activity.setContentView(getReactRootView());
    }

    public void onResume() {
        onHostResume();
    }

    public void onPause() {
        onHostPause();
    }

    public void onDestroy() {
        onHostDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The final true tells ReactDelegate to pass the result on to the React instance.
        onActivityResult(requestCode, resultCode, data, true);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The KeyEvent is dropped; ReactDelegate decides from the key code alone.
        return onKeyLongPress(keyCode);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The result is true only when ReactDelegate handled the key as a dev menu or reload
        // request.
        return shouldShowDevMenuOrReload(keyCode, event);
    }

    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Only one listener is held, so a new request replaces the listener of any earlier one
        // that has not been answered.
        permissionListener = listener;
        activity.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener is cleared only when it returns true. When it returns false, it stays to
        // receive a later answer.
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
