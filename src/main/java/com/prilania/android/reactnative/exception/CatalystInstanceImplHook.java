/*
 * Handles an exception raised on React Native's native side. The exception is always logged; when
 * the RN hook-exception switch is on, the message, a formatted Java stack trace and, if available,
 * the bridge's source URL are sent to the tracker, and true reports the exception as handled. With
 * the switch off, nothing is tracked and false is returned.
 */
package com.prilania.android.reactnative.exception;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.HashMap;
import java.util.Locale;

import rnexception.BatchUploadCallback;

import org.json.JSONObject;

public class CatalystInstanceImplHook {
    private CatalystInstanceImplHook(){}
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean onNativeException(Object catalystInstanceImpl, Exception e) {
        // Hot-patch dispatch: a patched implementation, if present, takes over
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{catalystInstanceImpl, e}, null, changeQuickRedirect, true, 5019713, new Class[]{Object.class, Exception.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String message = e.getMessage();
        // This flag only feeds the log line below; it does not affect whether the exception is
        // tracked.
        boolean noRegistered = BatchUploadCallback.isNoRegistered(message);
        boolean hookEnabled = BatchUploadCallback.isRnHookExceptionEnabled();
        AppLogger.errorFormat("CatalystInstanceImplHook onNativeException:" + message + ",isNoRegistered:" + noRegistered + ",enableRnHookException:" + hookEnabled);
        if (hookEnabled) {
            HashMap hashMap = new HashMap();
            // The parameter is typed Object, so this guard is needed; any other type leaves the
            // sourceURL key out of the event.
            if (catalystInstanceImpl instanceof CatalystInstanceImpl) {
                CatalystInstanceImpl catalystInstance = (CatalystInstanceImpl) catalystInstanceImpl;
                hashMap.put("sourceURL", catalystInstance.getSourceURL());
            }
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                // Locale.US keeps the %d line number in ASCII digits on any device locale, giving
                // lines such as "com.a.B.run(B.java:42)"; a null file name prints as "null".
                sb.append(String.format(Locale.US, "%s.%s(%s:%d)", new Object[]{stackTraceElement.getClassName(), stackTraceElement.getMethodName(), stackTraceElement.getFileName(), Integer.valueOf(stackTraceElement.getLineNumber())}));
                sb.append(System.lineSeparator());
            }
            // If building the JSON fails, the event is still tracked, just without the msg key.
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("_data_", message);
                jSONObject.put("componentStack", sb.toString());
                hashMap.put("msg", jSONObject.toString());
            } catch (Exception jsonError) {
                AppLogger.error("CatalystInstanceImplHook", " onNativeException error:" + jsonError.getMessage());
            }
            TrackerManager.getInstance().trackEventWithData("show_656d8198X3", hashMap);
            // True tells the caller the exception was consumed here.
            return true;
        }
        return false;
    }
}
