/*
 * Final step of the chain: runs only after BleConnectChecker has passed, then passes while
 * BleStatusData's current defeat code is 0.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;

/**
 * 认证检测
 */
public class BleVerifyChecker extends BaseBleProblemChecker {

    @Override
    public String getMsg(Context context) {
        return "认证异常";
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        return new BleConnectChecker();
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        // Any non-zero defeat code blocks with VERIFY_ERROR (6). On success, 6 is also what
        // reaches onCheckPassed, so a fully passed chain reports 6.
        if (BleStatusData.getSingleton().getCurrentDefeatCode() == 0) {
            listener.onCheckPassed(getCode());
        } else {
            listener.onCheckBlocked(getBleProblem(context));
        }

    }

    @Override
    public int getCode() {
        return BleProblemCode.VERIFY_ERROR;
    }

}
