/*
 * Keeps one unavailability reason per vin in BlePreferencesHelper and broadcasts each change
 * inside the app package. The LI and ICCE entry points filter replies by Bluetooth state and key
 * type, then call report to escalate or clear to reset. Both report and clear are synchronized, so
 * their read-compare-write on the stored value is not interleaved. A broadcast is sent only when
 * the stored value actually changes.
 */
package com.velveria.oc.m01.ble.lib.model

import android.content.Context
import android.content.Intent
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized
import logging.Logger

/** 保存并广播蓝牙钥匙不可用原因。 */
object BleKeyInvalidReasonManager {
    private const val TAG = "BleKeyInvalidReason"
    private const val ICCE_AUTH_ERROR_CODE_KEY_DELETED = 13

    const val ACTION_BLE_KEY_INVALID_REASON_CHANGED =
        "com.velveria.oc.m01.action.BLE_KEY_INVALID_REASON_CHANGED"
    const val EXTRA_VIN = "vin"
    const val EXTRA_REASON = "reason"

    @JvmStatic
    @Synchronized
    fun report(context: Context, vin: String, reason: Int) {
        // Only the defined non-NONE reasons are stored here. Resetting goes through clear.
        if (vin.isBlank() || reason !in BleKeyInvalidReason.LONG_TIME_UNUSED_EXPIRED..BleKeyInvalidReason.ICCE_KEY_DELETED) return
        val helper =
            BlePreferencesHelper.getInstance(context.applicationContext)
        val oldReason = readReason(helper, vin)
        val newReason = BleKeyInvalidReason.merge(oldReason, reason)
        // Equal means the new reason does not outrank the stored one, so nothing is written or
        // broadcast.
        if (newReason == oldReason) return

        helper.setInt(DigitalCacheKey.BLE_KEY_INVALID_REASON(vin), newReason)
        Logger.warn(TAG, "report ble key invalid reason vin:$vin reason:$newReason", Disk.getSingleton())
        notifyChanged(context, vin, newReason)
    }

    @JvmStatic
    fun reportLiVerifyStatus(
        context: Context,
        vin: String,
        bleVersion: Int,
        verifyStatus: Int,
        type: Int,
        errorCode: Int
    ) {
        Logger.info(
            TAG,
            "report li verify status vin:$vin version:$bleVersion status:$verifyStatus type:$type errorCode:0x${errorCode.toString(16)}",
            Disk.getSingleton()
        )
        // The status is logged before the blank-vin check, so even ignored calls leave a record.
        if (vin.isBlank()) return

        // A null mapping matches no branch, so unrecognized LI replies leave the stored reason as
        // it is.
        when (val mappedReason = BleKeyInvalidReason.mapLiVerifyStatus(bleVersion, verifyStatus, errorCode)) {
            BleKeyInvalidReason.NONE -> clear(context, vin)
            BleKeyInvalidReason.LONG_TIME_UNUSED_EXPIRED -> {
                val helper = BlePreferencesHelper.getInstance(context.applicationContext)
                val keyType = helper.getInt(DigitalCacheKey.KEY_SWITCH_TYPE(vin))
                // 仅在蓝牙已开启且钥匙类型不为 1 时上报
                val isBluetoothKey = helper.isBleOpen(vin) && keyType != 1
                if (isBluetoothKey) report(context, vin, mappedReason)
            }
        }
    }

    @JvmStatic
    fun reportIcceAuthStatus(context: Context, vin: String, result: BleKeyInvalidReason.IcceAuthResult) {
        if (vin.isBlank()) return

        when (result) {
            BleKeyInvalidReason.IcceAuthResult.Success -> clear(context, vin)
            is BleKeyInvalidReason.IcceAuthResult.Failure -> {
                Logger.warn(
                    TAG,
                    "receive ICCE auth error vin:$vin errorCode:0x${result.errorCode.toString(16)}",
                    Disk.getSingleton()
                )
                // Other ICCE error codes are only logged.
                if (result.errorCode == ICCE_AUTH_ERROR_CODE_KEY_DELETED) {
                    val helper = BlePreferencesHelper.getInstance(context.applicationContext)
                    val keyType = helper.getInt(DigitalCacheKey.KEY_SWITCH_TYPE(vin))
                    // This mirrors the LI path. Deletion is reported only when Bluetooth is open
                    // and the key type equals 1, while LI expiry is reported only when the key
                    // type differs from 1.
                    if (helper.isBleOpen(vin) && keyType == 1) {
                        report(context, vin, BleKeyInvalidReason.ICCE_KEY_DELETED)
                    }
                }
            }

            BleKeyInvalidReason.IcceAuthResult.Unrecognized -> Unit
        }
    }

    @JvmStatic
    @Synchronized
    fun clear(context: Context, vin: String) {
        if (vin.isBlank()) return
        val helper =
            BlePreferencesHelper.getInstance(context.applicationContext)
        // Returning when the reason is already NONE avoids a redundant write and broadcast on
        // repeated success replies.
        if (readReason(helper, vin) == BleKeyInvalidReason.NONE) return

        helper.setInt(DigitalCacheKey.BLE_KEY_INVALID_REASON(vin), BleKeyInvalidReason.NONE)
        Logger.info(TAG, "clear ble key invalid reason vin:$vin", Disk.getSingleton())
        notifyChanged(context, vin, BleKeyInvalidReason.NONE)
    }

    private fun readReason(helper: BlePreferencesHelper, vin: String): Int =
        when (val reason = helper.getInt(DigitalCacheKey.BLE_KEY_INVALID_REASON(vin))) {
            BleKeyInvalidReason.LONG_TIME_UNUSED_EXPIRED,
            BleKeyInvalidReason.ICCE_KEY_DELETED -> reason

            else -> BleKeyInvalidReason.NONE
        }

    private fun notifyChanged(context: Context, vin: String, reason: Int) {
        val appContext = context.applicationContext
        // setPackage limits delivery to this app, and the permission argument further limits it to
        // receivers holding that permission. Receivers read the vin and reason extras.
        val intent = Intent(ACTION_BLE_KEY_INVALID_REASON_CHANGED)
            .setPackage(appContext.packageName)
            .putExtra(EXTRA_VIN, vin)
            .putExtra(EXTRA_REASON, reason)
        appContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }
}
