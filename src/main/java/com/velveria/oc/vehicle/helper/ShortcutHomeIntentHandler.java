/*
 * Handles a shortcut Intent carrying an int extra "shortcut_key", defaulting to -1. It requires
 * login first; without login it opens registration and stops. Otherwise it schedules the home page
 * to open one second later and then, if the network is connected, offers the key to IntQueue right
 * away. So the key is queued before the delayed page opens, and when offline the page still opens
 * but the key is dropped.
 */
package com.velveria.oc.vehicle.helper;

import android.content.Intent;
import android.os.Handler;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.vehicle.manager.IntQueue;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import app.net.IntentCallback;
import app.router.AppNavigator;

public class ShortcutHomeIntentHandler implements IntentCallback {

    private static final String TAG = "ShortcutHomeIntentHandler";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onIntent(@NonNull Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5013343, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "handleIntent() key =  " + intent.getIntExtra("shortcut_key", -1));
        if (!checkLoginAndProceed()) return;
        // The shown delayOpenHomePage body always returns true, so this only stops when the proxy
        // returns false.
        if (!delayOpenHomePage()) return;
        if (NetworkUtils2.isNetworkConnected(BaseApplication.getInstance(), true)) {
            IntQueue.getInstance().offer(intent.getIntExtra("shortcut_key", -1));
        }

    }



    private static void openHomePage() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013346, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Opens a fixed page address through AppNavigator.
        AppNavigator.openUrl("https://www.carmaker.example/vehicle/home/.html");
    }

    private boolean checkLoginAndProceed() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5013344, new Class[]{}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Login state comes from ServiceManager's settings. When logged out, registration is
        // opened and onIntent stops before any page or queue step.
        if (!ServiceManager.getInstance().getSettings().isLoggedIn()) {
            LoginNavigator.openRegister();
            return false;
        }
        return true;
    }


    private boolean delayOpenHomePage() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5013345, new Class[]{}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // new Handler() binds to the calling thread's Looper and throws RuntimeException on a
        // thread without one. The 1000 ms delay runs on that Looper.
        new Handler().postDelayed(() -> openHomePage(), 1_000);
        return true;
    }

}
