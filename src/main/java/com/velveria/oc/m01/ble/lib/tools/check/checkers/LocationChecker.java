/*
 * Maps the location permissions granted to a context onto one of three status codes, which callers
 * compare with the public constants. Foreground access needs both coarse and fine location.
 * Background access is checked as a separate permission only from Android 10 (Q) on; on older
 * versions foreground access counts as background too.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 判断给定上下文的定位权限当前状态
 */
public class LocationChecker {

    /**
     * Static hook passed to PatchProxy on each call; when the proxy reports the call as supported,
     * its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only static members are used, so no instances are made.
     */
    private LocationChecker() {
    }

    /** 0： 后台定位权限打开  1：定位权限打开  2：未打开定位权限*/

    public static final int FOREGROUND_AND_BACKGROUND = 0;
    public static final int ONLY_FOREGROUND = 1;
    public static final int NON_PERMISSION = 2;

    /**
     * Returns FOREGROUND_AND_BACKGROUND, ONLY_FOREGROUND or NON_PERMISSION, in that order of
     * access.
     */
    public static int foregroundCheck(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect, true, 5016625,new Class[]{Context.class},Integer.TYPE);
        if(patchProxyResult.isSupported){
            return  (int) patchProxyResult.result;
        }


        // A null context gives NON_PERMISSION instead of throwing.
        if (context == null) return NON_PERMISSION;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // Both must be granted: coarse alone still yields NON_PERMISSION.
        if (!coarse || !fine) return NON_PERMISSION;
        // Below API 29 there is no separate background permission, so foreground access is
        // reported as full access.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return FOREGROUND_AND_BACKGROUND;
        boolean backGround = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        return backGround ? FOREGROUND_AND_BACKGROUND : ONLY_FOREGROUND;
    }
}
