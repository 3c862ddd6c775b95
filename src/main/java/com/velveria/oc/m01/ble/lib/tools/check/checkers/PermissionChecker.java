/*
 * A BLE problem check that passes when the app holds at least foreground location permission, as
 * judged by LocationChecker. It names a new GpsChecker as its dependency checker. On success it
 * reports code 2 to the listener. On failure it reports the problem built by getBleProblem, using
 * the fixed message from getMsg.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class PermissionChecker extends BaseBleProblemChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getCode() {
        // Code sent with onCheckPassed; ScannerChecker uses 4.
        return 2;
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this, changeQuickRedirect, false, 5016626,new Class[]{},BaseBleProblemChecker.class);
        if(patchProxyResult.isSupported){
            return  (BaseBleProblemChecker) patchProxyResult.result;
        }


        // A fresh instance on each call, so no checker state carries over between calls.
        return new GpsChecker();
    }

    @Override
    public String getMsg(Context context) {
        return "权限设置错误";
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context,listener},this, changeQuickRedirect, false, 5016627,new Class[]{Context.class, IBleProblemCheckListener.class},Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }


        // Either granted status passes. NON_PERMISSION blocks, and a null context also gives
        // NON_PERMISSION. The status is read again for the second comparison.
        if (LocationChecker.foregroundCheck(context) == LocationChecker.FOREGROUND_AND_BACKGROUND
                || LocationChecker.foregroundCheck(context) == LocationChecker.ONLY_FOREGROUND) listener.onCheckPassed(getCode());
        else listener.onCheckBlocked(getBleProblem(context));
    }
}
