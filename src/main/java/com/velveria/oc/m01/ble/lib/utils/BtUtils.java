/*
 * Static Bluetooth helpers that get the adapter through BluetoothManager, test whether Bluetooth
 * is switched on, and check the runtime permissions for scanning, connecting and advertising.
 * isBluetoothEnable builds on getBluetoothAdapter, and the three permission checks share one
 * pattern that depends on the Android version. Every method except getAllowLowestAbsRssi first
 * lets the PatchProxy redirect supply its result.
 */
package com.velveria.oc.m01.ble.lib.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Description: 蓝牙相关的一些操作
 */
public class BtUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BtUtils() {
    }

    //最小排除值
    private static final int ALLOW_LOWEST_ABS_RSSI = 90;

    public static int getAllowLowestAbsRssi() {
        return ALLOW_LOWEST_ABS_RSSI;
    }

    /**
     * Description: 获取蓝牙适配器
     */
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016727, new Class[]{Context.class}, BluetoothAdapter.class);
        if (result.isSupported) {
            return (BluetoothAdapter) result.result;
        }
        // The instanceof test covers both a null service and an unexpected type, and returns null
        // in either case.
        Object obj = context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (obj instanceof BluetoothManager) {
            return ((BluetoothManager) obj).getAdapter();
        }
        return null;
    }

    /**
     * Description: 判断蓝牙开关
     */
    public static boolean isBluetoothEnable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016728, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A device without an adapter counts as disabled.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    /**
     * 是否有权限扫描蓝牙
     */
    public static boolean checkHasScanPermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016729, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE are runtime permissions
            // only from Android 12 (VERSION_CODES.S). Earlier versions have no such grant to
            // check, so these methods return true there.
            return true;
        } else {
            // On S and later, the result is true only when the permission is currently granted to
            // this app, so a denied or revoked grant gives false.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }

    /**
     * 是否有权限连接蓝牙
     */
    public static boolean checkHasConnectPermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016730, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            // Same check as for scanning, but for BLUETOOTH_CONNECT, so a caller that needs both
            // scanning and connecting must call both methods.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }

    /**
     * 是否有广播权限
     */
    public static boolean checkHasAdvertisePermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016731, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            // Advertising has its own permission, so a granted scan or connect permission does not
            // make this return true.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }
}
