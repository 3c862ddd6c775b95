package com.velveria.oc.sharing.helper;

import android.content.Context;

import androidx.annotation.StringRes;

import com.jalsania.base.base.BaseApplication;

/**
 * Reads the app's resources where no view or activity is at hand, through the application context.
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }
}
