/*
 * Reports the BLE key's connection state as a small status code, forwards key/value pairs to the
 * BLE key control, and at construction registers a receiver that signals a BLE data change.
 * getConnectStatus asks BleKeyControl first and, on a live link, pushes code 13 into the docking
 * delegate and VehicleStatusHelper; otherwise it maps the delegate's stored code. The receiver
 * compares an incoming VIN with the stored one before invoking the shared data-changed callback.
 */
package com.prilania.vehicle.capable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.ble.helper.VehicleStatusHelper
import com.velveria.lib.vehicle.demand.BleCapable
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate

class VehicleBleCapable : BleCapable {

    /**
     * Application context, so the receiver registration is tied to the application rather than to
     * any activity.
     */
    private val context = BaseApplication.getInstance()

    override fun getConnectStatus(): Int {
        // A live link overrides the delegate's stored code: both the delegate and
        // VehicleStatusHelper are set to 13, so a later call on the else path also returns 2.
        if (BleKeyControl.getSingleInstance(BaseApplication.getInstance()).isBleConnected()) {
            // 已连接
            VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.updateConnectStatus(13)
            VehicleStatusHelper.syncConnectStatus(13)
            return 2
        } else {
            // 按代理当前的连接状态码映射返回值
            val nowStatus = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getConnectStatus() ?: -1
            // Delegate code 13 maps to 2, 17 to 3, 6 or 3 to 1, 18 to 4, and anything else to 0;
            // for example, code 6 returns 1.
            when (nowStatus) {
                13 -> {
                    return 2
                }
                17 -> {
                    return 3
                }
                6 ,3 -> {
                    return 1
                }
                18 -> {
                    return 4
                }
                else -> {
                    return 0
                }
            }
        }
    }

    override fun allowsRemoteStartOverBLE(): Boolean {
        return false
    }

    override fun syncDataToBle(dataPair: Pair<String, String>) {
        BleKeyControl.getSingleInstance(BaseApplication.getInstance())
            .syncDataToBle(dataPair.first, dataPair.second)
    }

    /** 监听丢失原因 **/
    private val bleKeyInvalidReasonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing or blank VIN is ignored; otherwise the match ignores case, so "abc"
            // matches a stored "ABC".
            val vin = intent?.getStringExtra("vin")
            val vinRemote  = BlePreferencesHelper.getInstance(this@VehicleBleCapable.context).getVin()
            if (!vin.isNullOrBlank() && vin.equals(vinRemote, true)) {
                // If no callback is set, the broadcast has no effect.
                VehicleStatusHelper.dataChangedCallback?.invoke(listOf("LXVehicleInfoKeyBLE"))
            }
        }
    }

    init {
        val filter = IntentFilter("com.velveria.oc.m01.action.BLE_KEY_INVALID_REASON_CHANGED")
        // Both branches require senders to hold the multi-process permission; only API 33 and
        // above also pass the not-exported flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                bleKeyInvalidReasonReceiver, filter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                bleKeyInvalidReasonReceiver, filter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null
            )
        }
    }
}
