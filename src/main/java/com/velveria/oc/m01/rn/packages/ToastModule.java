/*
 * Lets React Native JavaScript show short toasts through ToastUtils, registered as "M01Toast".
 * show uses the default placement, and showWithCustomStyle pins the toast to the top with a
 * caller-chosen vertical offset. Both methods log the message first and skip their body when
 * PatchProxy.proxy reports a supported result.
 */
package com.velveria.oc.m01.rn.packages;

import android.view.Gravity;

import com.jalsania.base.utils.ToastUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

import androidx.annotation.NonNull;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.RecursiveStubTwo;

public class ToastModule extends ReactContextBaseJavaModule {

    /**
     * JavaScript looks the module up under this name, which getName returns without a proxy check.
     */
    private static final String MODULE_NAME = "M01Toast";
    /**
     * Static and shared by every instance, this is passed to both PatchProxy.proxy calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ToastModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
    }

    @NonNull
    @Override
    public String getName() {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return MODULE_NAME;
    }

    @ReactMethod
    public void show(String message) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 164007376, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.d("弱网 message " + message);
        // The toast uses ToastUtils' default position and short duration. The message goes through
        // as JavaScript sent it.
        ToastUtils.showShort(message);
    }

    @ReactMethod
    public void showWithCustomStyle(String message, int yOffset) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // yOffset is boxed with Integer.valueOf so that it fits the Object[] argument list. The
        // matching Class[] entry is Integer.TYPE, which records the parameter as a primitive int.
        if (PatchProxy.proxy(new Object[]{message, Integer.valueOf(yOffset)}, this, changeQuickRedirect, false, 164007377, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.d("弱网 message " + message);
        // Only the vertical offset comes from JavaScript. The gravity argument is fixed at
        // Gravity.TOP and the horizontal offset at 0.
        ToastUtils.showShortAt(message, Gravity.TOP, 0, yOffset);
    }
}
