/*
 * Declares the native module contract through which React Native gives JavaScript keep-awake
 * control. A concrete subclass supplies activate and deactivate, and this base fixes the module
 * name that the JavaScript side looks up.
 */
package com.braritra.keepawake;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import androidx.annotation.NonNull;
import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeKCKeepAwakeSpec extends ReactContextBaseJavaModule implements TurboModule, ReactModuleWithSpec {

    /**
     * This is the registered module name, so JavaScript must request exactly this string or the
     * lookup fails.
     */
    public static final String NAME = "ReactNativeKCKeepAwake";

    public NativeKCKeepAwakeSpec(ReactApplicationContext context) {
        super(context);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @ReactMethod
    @DoNotStrip
    public abstract void activate();

    @ReactMethod
    @DoNotStrip
    public abstract void deactivate();
}
