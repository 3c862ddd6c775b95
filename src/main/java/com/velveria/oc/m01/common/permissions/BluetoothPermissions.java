/*
 * Answers whether the app may scan for and connect to Bluetooth devices. Below Android 12 (API 31)
 * the result is always true; otherwise it is whatever PermissionUtils.checkPermissions reports for
 * the scan and connect pair.
 */
package com.velveria.oc.m01.common.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.prilania.android.util.android.PermissionUtils;

public class BluetoothPermissions {

    //蓝牙添加权限
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * 判断是否已获得app蓝牙权限 true:已授权或者低于Android 12 false:未授权
     */
    public static boolean hasPermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Android 12 以下无需蓝牙运行时权限
            return true;
        }
        if (PermissionUtils.checkPermissions(context, REQUIRED_PERMISSIONS)) {
            // 已授权
            return true;
        } else {
            return false;
        }
    }

}
