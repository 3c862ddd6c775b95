/*
 * Implements the g_2 callback interface with handlers that write a fixed message to the file log
 * under the OppoCarLinkCallback tag. Each handler first offers the call to PatchProxy and returns
 * early if the proxy reports it as supported.
 */
package com.velveria.oc.m01.listener;

import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.oplus.ocs.carlink.a_2;
import com.oplus.ocs.carlink.c_2;
import com.oplus.ocs.carlink.g_2;

import logging3.AppLogger;

public class OppoCarLinkCallbackImpl implements g_2 {
    private static final String TAG = "OppoCarLinkCallback";
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    @Override
    public void b(a_2 bluetoothKey, int state) {
        if (PatchProxy.proxy(new Object[]{bluetoothKey, new Integer(state)}, this, changeQuickRedirect, false, 5006415, new Class[]{a_2.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugToFile(TAG, "onGetBluetoothKeyState");
    }

    @Override
    public void c(a_2 bluetoothKey) {
        if (PatchProxy.proxy(new Object[]{bluetoothKey}, this, changeQuickRedirect, false, 5006416, new Class[]{a_2.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugToFile(TAG, "onUserConfirmedUnlock");
    }

    public OppoCarLinkCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs a fixed label followed by the value returned by c_2.a().d().
        AppLogger.debugToFile(TAG, "是否初始化完成：" + c_2.a().d());
    }

    @Override
    public void d(ScanResult scanResult, a_2 bluetoothKey) {
        if (PatchProxy.proxy(new Object[]{scanResult, bluetoothKey}, this, changeQuickRedirect, false, 5006414, new Class[]{ScanResult.class, a_2.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugToFile(TAG, "接到车机广播");
    }

    @Override
    public void e() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugToFile(TAG, "onServiceTerminated");
    }
}
