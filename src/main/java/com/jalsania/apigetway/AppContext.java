/*
 * Holds the Application and a debug flag in static fields, which init sets together and any caller
 * can read afterwards.
 */
package com.jalsania.apigetway;

import android.app.Application;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;

public class AppContext {
    private static boolean debugEnabled = false;
    private static Application application;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return application;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void init(Application application, boolean debugEnabled) {
        AppContext.application = application;
        AppContext.debugEnabled = debugEnabled;
    }
}
