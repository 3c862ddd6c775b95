/*
 * Finds how far content must sit below the top of the screen. It takes the larger of the
 * platform's status_bar_height dimension and the display cutout's safe top inset.
 * getStatusBarHeight calls getTopCutoutHeight, and both first consult PatchProxy.proxy, returning
 * its result when supported.
 */
package com.prilania.android.util.android;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class StatusBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getStatusBarHeight(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5025248, new Class[]{Activity.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int statusHeight = 0;
        try {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the dimension cannot be resolved, the NotFoundException is caught and the height
            // stays 0, so the cutout inset alone decides.
            statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Taking the maximum covers notched screens: a 72 px status bar beside a 96 px cutout
        // inset yields 96.
        return Math.max(statusHeight, getTopCutoutHeight(activity));
    }

    public static int getTopCutoutHeight(Activity activity) {
        WindowInsets windowInsets;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5025249, new Class[]{Activity.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // Cutout insets exist only from API level 28 (P), and getRootWindowInsets gives null
            // before the decor view is attached. In both cases, and on any exception, the method
            // falls through to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (windowInsets = activity.getWindow().getDecorView().getRootWindowInsets()) != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    return displayCutout.getSafeInsetTop();
                }
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
