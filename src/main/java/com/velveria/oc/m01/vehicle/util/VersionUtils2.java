/*
 * Compares version strings split on dots or underscores, part by part as numbers, and checks the
 * running app's version name against a required minimum.
 */
package com.velveria.oc.m01.vehicle.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class VersionUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int compareVersions(String version1, String version2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{version1, version2}, null, changeQuickRedirect, true, 5013675, new Class[]{String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        long difference = 0;
        // Identical strings return 0 at once, before any splitting or number parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("[._]");
        String[] version2Array = version2.split("[._]");
        int index = 0;
        //获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        //循环判断每位的大小
        while (index < minLen && (difference = Long.parseLong(version1Array[index])
                - Long.parseLong(version2Array[index])) == 0) {
            index++;
        }
        // When the parts match up to the shorter length, the longer version is greater only if one
        // of its extra parts is above zero, so 1.2 and 1.2.0 compare as 0, while 1.2 against 1.2.1
        // gives -1.
        if (difference == 0) {
            //如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Long.parseLong(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Long.parseLong(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return difference > 0 ? 1 : -1;
        }
    }

    /**
     * 判断当前App的版本号是否不低于指定版本号
     *
     * @param versionName 需要的最低版本号，为空时视为满足
     */
    public static boolean isVersionSupported(Context context, String versionName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, versionName}, null, changeQuickRedirect, true, 5013674, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (TextUtils.isEmpty(versionName)) {
            return true;
        }
        // Supported when the app's own version is equal to or newer than the required one; an
        // empty requirement returns true without reading the app version.
        int compare = VersionUtils2.compareVersions(DeviceUtils2.getAppVersionName(context), versionName);
        return compare >= 0;
    }
}
