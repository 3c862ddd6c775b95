/*
 * Holds process-wide state that is set once when the component's Application starts: the
 * application Context and a debug flag. Both are static, so init must run before getContext or
 * isDebug are read; until then they return null and false.
 */
package com.velveria.oc.m01.business.unity;

import android.app.Application;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TemplateInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean mIsDebug;
    private static Context mContext;
    private TemplateInit() {

    }

    public static Context getContext() {
        return mContext;
    }

    //组件Application初始化
    public static void init(Application application, boolean isDebug) {

        if (PatchProxy.proxy(new Object[]{application, new Byte(isDebug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 307009958, new Class[]{Application.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the application context rather than the Application, so one lifetime-wide context
        // is shared by all callers.
        mContext = application.getApplicationContext();
        mIsDebug = isDebug;
    }

    /**
     * 是不是debug模式
     */
    public static boolean isDebug() {
        return mIsDebug;
    }
}
