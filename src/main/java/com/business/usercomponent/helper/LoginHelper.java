/*
 * Static helpers for the login flow: input checks for a phone number and a verification code, and
 * a step that closes the phone input and login web screens together with the calling activity.
 */
package com.business.usercomponent.helper;

import android.app.Activity;

import com.jalsania.base.utils.StringUtils2;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class LoginHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ignores activity and resId and returns defaultValue as given.
     */
    public static String pickString(Activity activity, int resId, String defaultValue) {
        return defaultValue;
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 5015312, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        StringUtils2.isBlank(phoneNumber);
        return StringUtils2.isAlphanumericUTF(phoneNumber);
    }

    public static boolean isValidVerifyCode(String phoneNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 5015313, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Example: "1234" and "ab 1" pass, since only blankness and a length of exactly 4 are
        // checked, while "123" fails.
        return !StringUtils2.isBlank(phoneNumber) && phoneNumber.length() == 4;
    }

    public static void finishLoginActivities(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5015311, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        List<Activity> activities = LXActivityStackManage.getInstance().copyActivities();
        for (Activity act : activities) {
            String clsName = act.getClass().getName();
            // Matching is by substring of the full class name, so any activity whose name contains
            // either text is finished too.
            if (clsName.contains("InputPhoneActivity") || clsName.contains("LiLoginWebActivity")) {
                act.finish();
            }
        }
        // The caller is finished last, whether or not it matched above.
        activity.finish();
    }
}
