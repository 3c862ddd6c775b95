/*
 * Collects device helpers: dp and pixel conversion from display density, device id and language
 * lookup, model and serial from Build, a null-or-empty string test, and a su-binary root check.
 * Most methods first let PatchProxy supply a replacement result and return it when isSupported is
 * set. getDeviceId2 reads from the credential store shared through ApiUtils.getInstance. isRooted
 * checks two fixed su paths and, for each one that exists, calls isRootBinary, which starts a
 * shell listing and inspects the owner permission character.
 */
package com.jalsania.apigetway.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dp) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 5021052, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Adding 0.5 before truncating rounds to the nearest int; with dp 10 and density 2.75 this
        // is 27.5 + 0.5 = 28.0, giving 28.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPxSystem(int dp) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(dp)}, null, changeQuickRedirect, true, 5021059, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Uses the system display metrics rather than the app's, so no Context is needed;
        // Math.round gives the nearest int.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getDeviceId2(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021053, new Class[]{Context.class}, String.class);
        // Returns whatever the shared MmkvCredentialStore holds under its device id key, which is
        // an empty string if none was ever set.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : ApiUtils.getInstance(context).getDeviceId();
    }

    public static String getLanguage(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021055, new Class[]{Context.class}, String.class);
        // Reads the primary locale from the configuration and returns only its language code, such
        // as "en".
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSerialNumber() {
        // Build.SERIAL is deprecated, and on recent Android versions it reports Build.UNKNOWN
        // instead of the real serial.
        return Build.SERIAL;
    }

    public static boolean isBlankOrNull(String text) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5021054, new Class[]{String.class}, Boolean.TYPE);
        // Only null and zero length count as blank, so a string of spaces returns false.
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : (text == null || text.length() == 0);
    }

    // Runs "ls -l" on the path and checks whether the owner permission has the setuid or execute bit
    private static boolean isRootBinary(String path) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5021057, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + path);
            // Only the first output line is read; for a listing starting "-rwsr-xr-x", index 3 is
            // 's', so the file counts as a root binary.
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            if (line != null && line.length() >= 4) {
                char permission = line.charAt(3);
                if (permission == 's' || permission == 'x') {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            // A failing exec or read returns false, so a listing that cannot be produced is
            // treated as not rooted.
            return false;
        } finally {
            // The child process is destroyed on every path, including the early return of true.
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static boolean isRooted() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5021056, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        File file = new File("/system/bin/su");
        // /system/bin is checked first and a hit returns at once; the xbin path is checked only
        // when the first does not qualify.
        if (file.exists() && isRootBinary(file.getAbsolutePath())) {
            return true;
        }
        File xbinFile = new File("/system/xbin/su");
        return xbinFile.exists() && isRootBinary(xbinFile.getAbsolutePath());
    }

    public static String nullToColon(String text) {
        // Null becomes the single string ":"; any other value, including an empty string, passes
        // through unchanged.
        return text == null ? ":" : text;
    }

    public static float pxToDpSystem(float px) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(px)}, null, changeQuickRedirect, true, 5021058, new Class[]{Float.TYPE}, Float.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Float) patchProxyResult.result).floatValue();
        }
        // densityDpi / 160 gives the scale factor; at 480 dpi that is 3.0, so 90 px becomes 30 dp.
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f);
    }
}
