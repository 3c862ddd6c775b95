package com.velveria.oc.m01.businessutils;

import android.content.Context;

import com.jalsania.base.utils.DensityUtils2;
import com.prilania.android.datastore.AccountDataStorePreferences;

/**
 * Sizes, the app's version and the signed-in account for the business screens.
 */
public final class BusinessUtils {

    private BusinessUtils() {
    }

    public static int dp2px(float dp) {
        return DensityUtils2.dp2px(dp);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils2.getStatusBarHeight(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils2.getScreenHeight(context);
    }

    /** The version name of the installed app ("" when the package can't be read). */
    public static String getAppVersion(Context context) {
        return DensityUtils2.getVersionName(context);
    }

    /** The account id of the signed-in user; "" when nobody is signed in. */
    public static String getUserId() {
        return AccountDataStorePreferences.getInstance().getAccountId();
    }
}
