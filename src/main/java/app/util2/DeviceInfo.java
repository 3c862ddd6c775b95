/*
 * Reads the running app's version code and version name from PackageManager, and checks the device
 * brand by lower-casing Build.BRAND and testing it with contains(). Every public static method
 * first calls PatchProxy.proxy with its arguments and the shared changeQuickRedirect field. When
 * the result reports isSupported, the method returns that result's value and skips its normal
 * body. getCurrentVersionCode passes its own package name on to getVersionCode, so one call can go
 * through two proxy checks.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 获取版本名称、版本号、设备品牌等
 */

public class DeviceInfo {
    /**
     * Passed to PatchProxy.proxy by each static method below; no method in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取本应用的版本号
     */
    public static long getCurrentVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5017470,
                new Class[]{Context.class}, long.class);
        if (result.isSupported) return (Long) result.result;
        // Returns whatever getVersionCode gives for this app's own package, including its 0
        // fallback.
        return getVersionCode(context, context.getPackageName());
    }

    /**
     * 获取应用的版本号
     */
    public static long getVersionCode(Context context, String packageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true,
                5017471, new Class[]{Context.class, String.class}, long.class);
        if (result.isSupported) return (Long) result.result;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        // Stays 0 when the package lookup throws NameNotFoundException, because the catch below
        // only prints the stack trace and falls through to the return.
        long versionCode = 0;
        try {
            packInfo = packageManager.getPackageInfo(packageName, 0);
            // From API 28 the long code is read, which also carries versionCodeMajor in its upper
            // 32 bits. Older releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packInfo.getLongVersionCode();
            } else {
                versionCode = packInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取本应用的版本名
     */
    public static String getVersionName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5017472,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) return (String) result.result;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        // The empty string is returned when the lookup of this app's own package throws
        // NameNotFoundException.
        String versionName = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // PackageInfo.versionName is null when the manifest sets none, so this method can
            // still return null.
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private DeviceInfo() {
    }

    /**
     * 判断是否属于小米产品
     */
    public static boolean isXiaomi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017465,
                new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        return Build.BRAND.toLowerCase().contains("mi");
    }

    /**
     * 判断是否属于VIVO产品
     */
    public static boolean isVivo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017466,
                new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        // Same pattern as the other brand checks: the brand is lower-cased before contains(), so
        // the brand's own letter case does not change the result.
        return Build.BRAND.toLowerCase().contains("vivo");
    }

    /**
     * 判断是否属于华为产品
     */
    public static boolean isHuawei() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017468,
                new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        return Build.BRAND.toLowerCase().contains("huawei");
    }

    /**
     * 判断是否属于荣耀产品
     */
    public static boolean isHonor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017467,
                new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        return Build.BRAND.toLowerCase().contains("honor");
    }

    /**
     * 判断是否属于三星产品
     */
    public static boolean isSamsung() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017469,
                new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        return Build.BRAND.toLowerCase().contains("samsung");
    }

}
