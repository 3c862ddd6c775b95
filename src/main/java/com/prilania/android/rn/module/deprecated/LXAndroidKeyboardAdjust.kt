/*
 * Exposes the legacy keyboard-adjust module to JS and forwards each call to the device bridge
 * module, which is looked up from the React context on every call. Each setter logs, fetches the
 * bridge and passes one fixed mode number with a newly built ResultCallback whose outcome is never
 * read, so JS gets no result back. When the lookup returns null, the call silently does nothing.
 * getSoftInputMode is the only method that answers, through its callback.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXAndroidKeyboardAdjustSpec
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback

import logging.Logger

/**
 * 已废弃的旧版 Android 键盘调整模块，当前作为兼容层继续转发到新的设备桥接能力。
 *
 * 作用：
 * - 旧名字导出的模块只保留为转发层；
 * - 所有键盘软输入模式设置能力都统一转发到 LXDeviceBridgeModule 的实现中。
 */
@Deprecated(message = "旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXAndroidKeyboardAdjust")
open class LXAndroidKeyboardAdjust(reactContext: ReactApplicationContext) :
    NativeLXAndroidKeyboardAdjustSpec(reactContext) {

    /**
     * One tag is shared by every method, so all calls through this module appear together in the
     * log.
     */
    private val TAG = "LXAndroidKeyboardAdjust"

    /** 查询当前的软输入模式，设备桥接模块不可用时返回 `0`。 */
    override fun getSoftInputMode(callback: Callback?) {
        Logger.log(TAG, "[RNBridage] getSoftInputMode")
        // Without a callback there is nowhere to send the mode, so the bridge lookup is skipped
        // entirely.
        if (callback == null) return
        val bridge = BridgeHelper.getDeviceBridgeModule(reactApplicationContext)
        // The 0.0 fallback means JS always gets a numeric reply, even when the bridge lookup
        // returns null.
        callback.invoke(bridge?.getAndroidSoftInputMode() ?: 0.0)
    }

    /** 设置 activity 的 softInputMode 为 `adjustNothing`。 */
    override fun setAdjustNothing() {
        Logger.log(TAG, "[RNBridage] setAdjustNothing")
        // The mode is written as a Double because setAndroidSoftInputMode takes that type. The
        // ResultCallback is built with no arguments and nothing here reads its outcome.
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(48.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `adjustPan`。 */
    override fun setAdjustPan() {
        Logger.log(TAG, "[RNBridage] setAdjustPan")
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(32.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `adjustResize`。 */
    override fun setAdjustResize() {
        Logger.log(TAG, "[RNBridage] setAdjustResize")
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(16.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为未指定值 `0`。 */
    override fun setAdjustUnspecified() {
        Logger.log(TAG, "[RNBridage] setAdjustUnspecified")
        // Sending 0.0 here has the same effect as calling setSoftInputMode(0.0). The named setters
        // are fixed shortcuts over that one bridge call.
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(0.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `stateAlwaysHidden`。 */
    override fun setAlwaysHidden() {
        Logger.log(TAG, "[RNBridage] setAlwaysHidden")
        // Each named setter sends a single fixed value and never merges it with the current mode.
        // A combined value can only arrive through setSoftInputMode.
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(3.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `stateAlwaysVisible`。 */
    override fun setAlwaysVisible() {
        Logger.log(TAG, "[RNBridage] setAlwaysVisible")
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(5.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `stateHidden`。 */
    override fun setHidden() {
        Logger.log(TAG, "[RNBridage] setHidden")
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(2.0, ResultCallback())
    }

    /** 以调用方传入的数值直接设置 activity 的 softInputMode。 */
    override fun setSoftInputMode(value: Double) {
        Logger.log(TAG, "[RNBridage] setSoftInputMode")
        // value is forwarded unchecked, so any number JS sends, including fractions or negatives,
        // reaches the bridge exactly as given.
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(value, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `stateUnchanged`。 */
    override fun setUnchanged() {
        Logger.log(TAG, "[RNBridage] setUnchanged")
        // Like the other setters, this one depends on the bridge lookup. Calling it before the
        // device bridge module is available has no effect and reports nothing.
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(1.0, ResultCallback())
    }

    /** 设置 activity 的 softInputMode 为 `stateVisible`。 */
    override fun setVisible() {
        Logger.log(TAG, "[RNBridage] setVisible")
        BridgeHelper.getDeviceBridgeModule(reactApplicationContext)?.setAndroidSoftInputMode(4.0, ResultCallback())
    }
}
