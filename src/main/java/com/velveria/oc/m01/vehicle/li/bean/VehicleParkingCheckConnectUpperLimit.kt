/*
 * Supplies one parking check item: checkBlock decides from a stored time and the BLE connection
 * state whether the check blocks, and title, content, negative and positive return the dialog
 * texts for it. Every overridden method except positiveIntent first asks PatchProxy under its own
 * id and returns the proxied result when that is supported. The type given to the constructor
 * chooses between the parking_guide_ string resources (type 1) and the parking_check_ ones (any
 * other value).
 */
package com.velveria.oc.m01.vehicle.li.bean

import android.content.DialogInterface
import app.util2.DeviceInfo
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.li.helper.parking.BaseParkingCheckItem
import com.velveria.oc.vehicle.helper.BleConnectStatusHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class VehicleParkingCheckConnectUpperLimit @JvmOverloads constructor(type: Int = 0) : BaseParkingCheckItem(type) {
    companion object {

        /**
         * Shared by every PatchProxy.proxy call in this class as the redirect argument.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkBlock(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012655, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        // When the proxy reports support, its result replaces everything below, and the cast
        // expects a Boolean.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With no loaded vehicle there is no VIN to key the stored time on, so the check blocks
        // outright by returning true.
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return true
        // Blocks only within 10 seconds of the last connect upper limit broadcast for this vehicle
        val lastBroadcastTime = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                .getLong(DigitalCacheKey.KEY_BLE_BROADCAST_CONNECT_UPPER_LIMIT_TIME(vehicle.vin))
        // Both halves must hold. For example, a time stored 7,000 ms ago gives 7,000 < 10,000, and
        // the check then blocks only if the connection state is 2, or 3 on devices where the
        // DeviceInfo brand check is true. At 12,000 ms the left side is false and the state is
        // never read.
        return System.currentTimeMillis() - lastBroadcastTime < 10 * 1000 && (BleConnectStatusHelper.getCurrentConnectionState() == 2 || (DeviceInfo.isHonor() && BleConnectStatusHelper.getCurrentConnectionState() == 3))
    }

    override fun title(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012651, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // Type 1 selects the guide text, and 0 or any other value falls to the else branch.
        // Content, negative and positive use the same split.
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_connect_limit_title)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_connect_limit_title)
        }
    }

    override fun content(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012652, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_connect_limit_content)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_connect_limit_content)
        }
    }

    override fun negative(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012653, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_connect_limit_negative)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_connect_limit_negative)
        }
    }

    override fun positive(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012654, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_connect_limit_positive)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_connect_limit_positive)
        }
    }

    override fun positiveIntent(): DialogInterface.OnClickListener {
        // The listener only forwards the dialog and button index to FedDataAutoTrackHelper for
        // click tracking. No other action runs on a positive click.
        return DialogInterface.OnClickListener { dialog, which -> FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which) }
    }
}
