/*
 * Checks that GPS is open, after BluetoothChecker has passed; a Bluetooth block is reported as is
 * and GPS is not looked at.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.check.checkers.gps.GpsPresenter;

/**
 * Gps 打开检测器
 */
public class GpsChecker extends BaseBleProblemChecker {
    @Override
    public int getCode() {
        // Literal 1 equals BleProblemCode.GPS_CLOSED.
        return 1;
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        return new BluetoothChecker();
    }

    @Override
    public String getMsg(Context context) {
        return "gps未开启";
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        // A new GpsPresenter is built for each check and asked about the same context.
        if (new GpsPresenter(context).gpsIsOpen(context)) {
            listener.onCheckPassed(getCode());
        } else {
            listener.onCheckBlocked(getBleProblem(context));
        }
    }
}
