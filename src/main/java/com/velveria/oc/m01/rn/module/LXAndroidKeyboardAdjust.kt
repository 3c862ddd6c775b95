package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import logging3.AppLogger

/**
 * Lets a React page choose how the keyboard affects its window: each setter applies one
 * WindowManager.LayoutParams softInputMode value to the current activity's window (on the UI thread);
 * getSoftInputMode answers the window's current value (0 without an activity).
 */
@ReactModule(name = LXAndroidKeyboardAdjust.NAME)
class LXAndroidKeyboardAdjust(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "LXAndroidKeyboardAdjust"
    }

    override fun getName(): String = NAME

    @ReactMethod
    fun getSoftInputMode(callback: Callback?) {
        callback?.invoke(currentActivity?.window?.attributes?.softInputMode?.toDouble() ?: 0.0)
    }

    @ReactMethod
    fun setSoftInputMode(value: Double) {
        AppLogger.info(NAME, "setSoftInputMode $value")
        val activity = currentActivity ?: return
        activity.runOnUiThread { activity.window.setSoftInputMode(value.toInt()) }
    }

    @ReactMethod
    fun setAdjustNothing() = setSoftInputMode(48.0)

    @ReactMethod
    fun setAdjustPan() = setSoftInputMode(32.0)

    @ReactMethod
    fun setAdjustResize() = setSoftInputMode(16.0)

    @ReactMethod
    fun setAdjustUnspecified() = setSoftInputMode(0.0)

    @ReactMethod
    fun setUnchanged() = setSoftInputMode(1.0)

    @ReactMethod
    fun setHidden() = setSoftInputMode(2.0)

    @ReactMethod
    fun setAlwaysHidden() = setSoftInputMode(3.0)

    @ReactMethod
    fun setVisible() = setSoftInputMode(4.0)

    @ReactMethod
    fun setAlwaysVisible() = setSoftInputMode(5.0)
}
