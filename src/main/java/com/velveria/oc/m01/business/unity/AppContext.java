/*
 * Holds the application Context and the debug flag that init stores at startup, so code without a
 * Context of its own can reach them through the static getters.
 */
package com.velveria.oc.m01.business.unity;

import android.app.Application;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AppContext {
    private static Context appContext;
    private static boolean debuggable;

    public static ChangeQuickRedirect changeQuickRedirect;

    private AppContext() {
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * This stores the application-level Context, not the Application itself. Until it runs,
     * getContext returns null and isDebug returns false. The boolean reaches PatchProxy packed as
     * a Byte of 1 or 0.
     */
    public static void init(Application application, boolean debug) {
        if (PatchProxy.proxy(new Object[]{application, new Byte(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5018074, new Class[]{Application.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        appContext = application.getApplicationContext();
        debuggable = debug;
    }

    public static boolean isDebug() {
        return debuggable;
    }
}
