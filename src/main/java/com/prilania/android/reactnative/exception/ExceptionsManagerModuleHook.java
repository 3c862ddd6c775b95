/*
 * Turns a JavaScript exception report from React Native into a tracker event and tells the caller
 * whether to treat it as consumed. It reads the message, stack and fatal flag with defaults,
 * formats the stack against the message, logs everything, and on the unpatched path tracks every
 * report. It returns true when the RN hook-exception switch is on and the error is fatal;
 * otherwise it returns false.
 */
package com.prilania.android.reactnative.exception;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.util.ExceptionDataHelper;
import com.facebook.react.util.JSStackTrace;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.HashMap;

import rnexception.BatchUploadCallback;

import org.json.JSONObject;

public class ExceptionsManagerModuleHook {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ExceptionsManagerModuleHook";

    private ExceptionsManagerModuleHook() {
    }

    public static boolean reportException(Object exceptionsManagerModule, ReadableMap readableMap) {
        // Hot-patch dispatch: a patched implementation, if present, takes over
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{exceptionsManagerModule, readableMap}, null, changeQuickRedirect, true, 5019714, new Class[]{Object.class, ReadableMap.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Missing keys fall back to defaults, so a map with none of them yields an empty message,
        // an empty stack and a non-fatal error.
        String message = readableMap.hasKey("message") ? readableMap.getString("message") : "";
        ReadableArray array = readableMap.hasKey("stack") ? readableMap.getArray("stack") : Arguments.createArray();
        boolean fatal = readableMap.hasKey("isFatal") ? readableMap.getBoolean("isFatal") : false;
        String extraDataAsJson = ExceptionDataHelper.getExtraDataAsJson(readableMap);
        // The JS stack frames are rendered together with the message into a single text, which
        // becomes componentStack below.
        String stackTrace = JSStackTrace.format(message, array);
        boolean noRegistered = BatchUploadCallback.isNoRegistered(message);
        boolean hookEnabled = BatchUploadCallback.isRnHookExceptionEnabled();
        AppLogger.error(TAG, "ExceptionsManagerModuleHook reportException:" + stackTrace + ",extraDataAsJson:" + extraDataAsJson + ",isNoRegistered:" + noRegistered + ",enableRnHookException:" + hookEnabled);
        HashMap hashMap = new HashMap();
        // The flag is stored as the string "true" or "false", because the event map carries text
        // values.
        hashMap.put("isFatal", "" + fatal);
        // If the JSON cannot be built, the event still goes out with only isFatal.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("_data_", message);
            jSONObject.put("componentStack", stackTrace);
            jSONObject.put("extraData", extraDataAsJson);
            hashMap.put("msg", jSONObject.toString());
        } catch (Exception e) {
            AppLogger.error(TAG, "ExceptionsManagerModuleHook reportException error:" + e.getMessage());
        }
        // Unlike the native-side hook, this tracks the report even when the hook switch is off.
        TrackerManager.getInstance().trackEventWithData("show_656d8198X3", hashMap);
        // Both conditions are needed: with the switch on and a non-fatal error the result is
        // false, so the caller keeps its normal handling.
        if (hookEnabled && fatal) {
            AppLogger.info(TAG, "rn isFatal:true");
            return true;
        }
        return false;
    }
}
