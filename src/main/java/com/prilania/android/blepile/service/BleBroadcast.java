/*
 * Listens for Bluetooth adapter on/off broadcasts and passes them to one optional callback.
 * register installs the inner receiver with an action filter and a broadcast permission. The
 * receiver turns ACTION_STATE_CHANGED intents into onBluetoothOn or onBluetoothOff, and unregister
 * removes it again. unregister must follow a register: calling it without one, or twice, makes the
 * platform throw IllegalArgumentException.
 */
package com.prilania.android.blepile.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

/**
 * 监听蓝牙开关
 */
public class BleBroadcast {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These two custom action names are added to the filter, but onReceive acts only on
     * ACTION_STATE_CHANGED, so an intent carrying either of them produces no callback.
     */
    public static final String STATE_OFF_ACTION = "android.bluetooth.BluetoothAdapter.STATE_OFF";
    public static final String STATE_ON_ACTION = "android.bluetooth.BluetoothAdapter.STATE_ON";

    private final Context context;
    private final BlueToothStatusReceiver receiver;
    /**
     * Read by the receiver each time a broadcast arrives, so it can be set or replaced after
     * register; while it is null, state changes are only logged.
     */
    private StatusCallback2 callback;

    public BleBroadcast(Context context) {
        this.context = context;
        this.receiver = new BlueToothStatusReceiver();
    }

    public void register() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(STATE_OFF_ACTION);
        intentFilter.addAction(STATE_ON_ACTION);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only senders holding the given permission can deliver to this receiver, and with a
            // null scheduler onReceive runs on the main thread. API 26 and later use the overload
            // with a flags argument to mark the receiver exported.
            context.registerReceiver(receiver, intentFilter, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST",
                    null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null);
        }
    }

    public void setCallback(StatusCallback2 callback) {
        this.callback = callback;
    }

    public void unregister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }


    /**
     * 监听蓝牙开关
     */
    public interface StatusCallback2 {
        /**
         * 蓝牙已打开
         */
        void onBluetoothOn();

        /**
         * 蓝牙已关闭
         */
        void onBluetoothOff();
    }

    public class BlueToothStatusReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        BlueToothStatusReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5012175, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing EXTRA_STATE yields 0, and the turning-on and turning-off states fall
                // through the switch, so only a finished change to on or off reaches the callback.
                int state =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        AppLogger.infoFormat("BlueToothStatusReceiver.onReceive STATE_ON");
                        if (callback != null) {
                            callback.onBluetoothOn();
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        AppLogger.infoFormat("BlueToothStatusReceiver.onReceive STATE_OFF");
                        if (callback != null) {
                            callback.onBluetoothOff();
                        }
                        break;
                }
            }
        }
    }
}
