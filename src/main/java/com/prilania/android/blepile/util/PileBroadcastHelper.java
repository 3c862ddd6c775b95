/*
 * Watches the system Bluetooth adapter state and passes switch-on and switch-off events to a
 * single BluetoothStateListener. register creates a fresh BlueToothStatusReceiver and registers it
 * with the context, and unregister removes it. The receiver reads the helper's current listener on
 * each broadcast, so setListener may be called before or after register. Each register call should
 * be matched by an unregister call so the receiver is not left registered.
 */
package com.prilania.android.blepile.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

public class PileBroadcastHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Non-null exactly while a receiver is registered. register relies on this to avoid
     * registering twice, and unregister relies on it to avoid unregistering twice.
     */
    private BlueToothStatusReceiver receiver;
    /**
     * May stay null, in which case broadcasts still arrive but are dropped.
     */
    private BluetoothStateListener listener;
    private static final String TAG = "BroadcastHelper";

    public PileBroadcastHelper(Context context) {
        this.context = context;
    }

    public void register() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registering again replaces the old receiver rather than leaving two active, which would
        // deliver each event twice.
        if (receiver != null) {
            unregister();
        }
        receiver = new BlueToothStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // Only this action is acted on in onReceive; the filter also accepts the other two
        // actions, but onReceive ignores them.
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public void setListener(BluetoothStateListener bluetoothStateListener) {
        this.listener = bluetoothStateListener;
    }

    public void unregister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calling this twice, or before register, does nothing, because receiver is null at those
        // times.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public interface BluetoothStateListener {
        void onBluetoothOn();

        void onBluetoothOff();
    }

    /**
     * An inner, non-static class, so it can read the enclosing helper's listener field.
     */
    public class BlueToothStatusReceiver extends BroadcastReceiver {
        public static final String ACTION_STATE_OFF = "android.bluetooth.BluetoothAdapter.STATE_OFF";
        public static final String ACTION_STATE_ON = "android.bluetooth.BluetoothAdapter.STATE_ON";
        public static ChangeQuickRedirect changeQuickRedirect;

        BlueToothStatusReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5012270, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported ||
                    PileBroadcastHelper.this.listener == null ||
                    !"android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                return;
            }
            // The extra defaults to 0 when absent, which matches neither case. Transitional states
            // such as STATE_TURNING_ON and STATE_TURNING_OFF also fall through to default and are
            // ignored.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0)) {
                case BluetoothAdapter.STATE_OFF:
                    AppLogger.infoConfigured(PileBroadcastHelper.TAG, "bluetooth switch off", Disk.getSingleton());
                    PileBroadcastHelper.this.listener.onBluetoothOff();
                    return;
                case BluetoothAdapter.STATE_ON:
                    AppLogger.infoConfigured(PileBroadcastHelper.TAG, "bluetooth switch on", Disk.getSingleton());
                    PileBroadcastHelper.this.listener.onBluetoothOn();
                    return;
                default:
                    return;
            }
        }
    }
}
