/*
 * Turns the SDK's result for a request to turn BLE wakeup on or off into a VendorWakeupResult. The
 * key id and requested state are held only so each log line can name them. The optional callback
 * is told SUCCESS or FAILED once per SDK outcome, and is skipped when it is null.
 */
package com.velveria.oc.m01.vendor.samsung

import com.velveria.oc.m01.vendor.base.VendorWakeupCallback
import com.velveria.oc.m01.vendor.base.VendorWakeupResult
import com.prilania.android.log.logcat.ErrorLogWriter
import com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyCallback
import logging.Logger

class WakeupEnabledCallback internal constructor(
    private val keyId: String,
    private val enabled: Boolean,
    private val callback: VendorWakeupCallback?
) : SDigitalKeyCallback<Any>() {
    fun onWakeupSet(result: Boolean) {
        Logger.info(
            "SamsungCarHelper",
            "set ble wakeup enabled result, keyId:$keyId enabled:$enabled result:$result",
            ErrorLogWriter.getInstance()
        )
        callback?.onResult(if (result) VendorWakeupResult.SUCCESS else VendorWakeupResult.FAILED)
    }

    override fun onError(code: Int, error: Throwable) {
        Logger.error(
            "SamsungCarHelper",
            "set ble wakeup enabled error, keyId:$keyId enabled:$enabled code:$code error:$error",
            ErrorLogWriter.getInstance()
        )
        callback?.onResult(VendorWakeupResult.FAILED)
    }

    override fun onResult(value: Any) {
        // A result that is not a Boolean makes this cast throw before the callback is notified.
        onWakeupSet(value as Boolean)
    }
}
