/*
 * Static Bluetooth helpers that check the scan, connect and advertise runtime permissions, fetch
 * the device adapter from the system service, and report or switch on Bluetooth through that
 * adapter. Each method first hands its arguments to PatchProxy and returns the proxy's result when
 * isSupported is true, running its own body only otherwise. isBluetoothEnable and enableBluetooth
 * both go through getBluetoothAdapter, and enableBluetooth also requires checkHasConnectPermission
 * to pass.
 */
package com.velveria.lib.vehicle.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class BtUtils {
    /**
     * Kept as a magnitude: a reading of -90 has absolute value 90, equal to this bound.
     */
    private static final int ALLOW_LOWEST_ABS_RSSI = 90;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private constructor, so the class cannot be instantiated from outside and is used only
     * through its static members.
     */
    private BtUtils() {
    }

    public static int getAllowLowestAbsRssi() {
        return ALLOW_LOWEST_ABS_RSSI;
    }

    public static boolean checkHasScanPermission(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5024666, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean checkHasConnectPermission(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5024667, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean checkHasAdvertisePermission(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5024668, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADVERTISE") == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5024663, new Class[]{Context.class}, BluetoothAdapter.class);
        if (proxy.isSupported) {
            return (BluetoothAdapter) proxy.result;
        }
        // Any result that is not a BluetoothManager, including null, makes this return null, so
        // callers must handle a missing adapter.
        Object systemService = context.getSystemService("bluetooth");
        if (systemService instanceof BluetoothManager) {
            return ((BluetoothManager) systemService).getAdapter();
        }
        return null;
    }

    public static boolean isBluetoothEnable(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5024664, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // A null adapter is reported as disabled instead of being dereferenced.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static boolean enableBluetooth(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5024665, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // enable() is called only with an adapter and the connect permission; otherwise false is
        // returned, for example on API S or later without BLUETOOTH_CONNECT. When enable() is
        // called, its result is passed through unchanged.
        if (bluetoothAdapter != null && checkHasConnectPermission(context)) {
            return bluetoothAdapter.enable();
        }
        return false;
    }
}
