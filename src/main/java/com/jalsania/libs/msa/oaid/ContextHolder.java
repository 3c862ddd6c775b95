/*
 * A static holder for an app Context and an enabled flag. init must run first, because
 * getAppContext otherwise dereferences a null field.
 */
package com.jalsania.libs.msa.oaid;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;
    public static boolean enabled;

    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }

    public static void init(Context appContext, boolean enabled) {
        ContextHolder.appContext = appContext;
        ContextHolder.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
