/*
 * Passes on Android 8.1 (API level 27) or newer and blocks on anything older, with no dependency
 * to run first.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.content.Context;
import android.os.Build;

import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;

/**
 * 手机型号支持的检测
 */
public class BlePhoneSupportChecker extends BaseBleProblemChecker {
    @Override
    public int getCode() {
        // The same code, -1, is reported on pass and on block; it is not one of the BleProblemCode
        // values.
        return -1;
    }

    @Override
    public String getMsg(Context context) {
        return "手机型号不支持";
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        return null;
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            listener.onCheckPassed(getCode());
        } else {
            listener.onCheckBlocked(getBleProblem(context));
        }
    }
}
