/*
 * Checks, with no dependency, that the Bluetooth adapter is enabled, as judged by BtUtils.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.utils.BtUtils;

/**
 * 蓝牙开启工作检测
 */
public class BluetoothChecker extends BaseBleProblemChecker {
    @Override
    public int getCode() {
        // Literal 3 equals BleProblemCode.BLUETOOTH_UNABLE and is reported both on pass and in the
        // BleProblem on block.
        return 3;
    }

    @Override
    public String getMsg(Context context) {
        return "蓝牙未打开";
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        return null;
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        if (BtUtils.isBluetoothEnable(context)) {
            listener.onCheckPassed(getCode());
        } else {
            listener.onCheckBlocked(getBleProblem(context));
        }
    }
}
