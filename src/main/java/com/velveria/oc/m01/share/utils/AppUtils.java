/*
 * Reads the OFFICIAL_LINE meta-data value from the app's manifest and treats "prod" as the
 * production line; isProd builds on getOfficialLine, and each method first lets the patch proxy
 * return a result in place of its body.
 */
package com.velveria.oc.m01.share.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AppUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getOfficialLine(Application application) {
        ApplicationInfo appInfo;
        // When the proxy reports the call as supported, its result is returned and the lookup
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application}, (Object) null, changeQuickRedirect, true, 5018926, new Class[]{Application.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null application or a failed package lookup both fall back to "prod", so isProd then
        // returns true.
        if (application == null) {
            return "prod";
        }
        try {
            appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return "prod";
        }
        return appInfo.metaData.getString("OFFICIAL_LINE");
    }

    public static boolean isProd(Application application) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application}, (Object) null, changeQuickRedirect, true, 5018927, new Class[]{Application.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing key makes getString return null, which does not equal "prod", so the result is
        // false.
        return "prod".equals(getOfficialLine(application));
    }
}
