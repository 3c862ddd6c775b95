/*
 * Turns system broadcasts that close system dialogs into one listener callback when the dismissal
 * came from the recents key, the home key or a full-screen gesture. The constructor builds an
 * anonymous receiver and registers it at once for that single action, so events can arrive as soon
 * as construction returns. Each matching broadcast calls KeyListener.onSystemKeyPressed, and the
 * reason of every broadcast is logged first. unregister detaches the receiver and clears the
 * field.
 */
package com.business.usercomponent.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

public class DeviceKeyMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private static final String EXTRA_REASON = "reason";
    private static final String REASON_RECENT_APPS = "recentapps";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_FS_GESTURE = "fs_gesture";

    public static interface KeyListener {
        void onSystemKeyPressed();
    }

    /**
     * Must be non-null: it is called without a check on each matching broadcast.
     */
    private KeyListener listener;
    private BroadcastReceiver receiver;

    public DeviceKeyMonitor(Context context, KeyListener listener) {
        this.context = context;
        this.listener = listener;
        this.receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5015494, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    if (!TextUtils.isEmpty(intent.getAction()) && "android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction())) {
                        String stringExtra = intent.getStringExtra(DeviceKeyMonitor.EXTRA_REASON);
                        StringBuilder sb = new StringBuilder();
                        sb.append("多任务  reason ");
                        sb.append(stringExtra);
                        AppLogger.debugFormat(sb.toString());
                        // A missing reason extra gives null and is skipped; for example, reason
                        // "homekey" fires the listener, while any other value only reaches the
                        // log.
                        if (stringExtra != null && (DeviceKeyMonitor.REASON_RECENT_APPS.equals(stringExtra) || DeviceKeyMonitor.REASON_HOME_KEY.equals(stringExtra) || DeviceKeyMonitor.REASON_FS_GESTURE.equals(stringExtra))) {
                            DeviceKeyMonitor.this.listener.onSystemKeyPressed();
                        }
                    }
                }
            }
        };
        // Registration happens in the constructor, so every instance must later call unregister.
        this.context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), Context.RECEIVER_EXPORTED);
    }

    public void unregister() {
        // Clearing the receiver makes a second call do nothing instead of unregistering twice.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015495, new Class[0], Void.TYPE).isSupported && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
