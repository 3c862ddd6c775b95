/*
 * Supplies a parking check item that blocks unless the vehicle status held by BleKeyControl
 * reports APCtrlMode 3, and it has dialog texts only for type 1. Each overridden method except
 * positiveIntent first hands its call to PatchProxy under its own id and returns the proxied value
 * when that is supported.
 */
package com.velveria.oc.m01.vehicle.li.bean

import android.content.DialogInterface
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.li.helper.parking.BaseParkingCheckItem
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * Unlike the sibling checks, an instance built with the default type 0 shows no text, since every
 * text method needs type 1.
 */
class VehicleParkingCheckLeaveParkingStatus @JvmOverloads constructor(type: Int = 0) : BaseParkingCheckItem(type) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkBlock(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012660, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null vehicleStatus from the BleKeyControl singleton leaves no status to check, so the
        // item blocks by returning true.
        val vehicleStatus = BleKeyControl.getSingleInstance(BaseApplication.getInstance()).vehicleStatus
                ?: return true
        // APCtrlMode is converted with toInt() before the comparison. For example, mode 3 gives
        // false and the check passes, while mode 0 or 1 gives true and it blocks.
        return vehicleStatus.APCtrlMode.toInt() != 3
    }

    override fun title(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012656, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // Only type 1 has texts here. Type 0, the default, gets an empty string from title, and
        // from content, negative and positive alike.
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_status_title)
        } else {
            ""
        }
    }

    override fun content(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012657, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_status_content)
        } else {
            ""
        }
    }

    override fun negative(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012658, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_status_negative)
        } else {
            ""
        }
    }

    override fun positive(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012659, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_status_positive)
        } else {
            ""
        }
    }

    override fun positiveIntent(): DialogInterface.OnClickListener {
        // As in the other checks, the listener only forwards the click to FedDataAutoTrackHelper
        // and takes no other action.
        return DialogInterface.OnClickListener { dialog, which -> FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which) }
    }

}
