/*
 * Supplies a parking check item that blocks when BleConnectStatusHelper reports connection state
 * 1, and returns dialog texts picked by type. Each overridden method except positiveIntent first
 * tries PatchProxy under its own id and returns the proxied value when that is supported.
 * Otherwise type 1 selects the parking_guide_ strings and any other type the parking_check_
 * strings.
 */
package com.velveria.oc.m01.vehicle.li.bean

import android.content.DialogInterface
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.li.helper.parking.BaseParkingCheckItem
import com.velveria.oc.vehicle.helper.BleConnectStatusHelper
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class VehicleParkingCheckSettingError @JvmOverloads constructor(type: Int = 0) : BaseParkingCheckItem(type) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The check reads only the current connection state and does not look at the loaded vehicle or
     * any stored time.
     */
    override fun checkBlock(): Boolean {
        // The result type passed is Boolean's primitive class, which matches the Boolean cast
        // below when the proxy handles the call.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012665, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // This is an exact match: state 1 returns true and blocks, while 0, 2 or any other value
        // lets the check pass.
        return BleConnectStatusHelper.getCurrentConnectionState() == 1
    }

    override fun title(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012661, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // Each text method picks its resource with the same type test. Any new type value
        // therefore shows the parking_check_ text from every else branch.
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_setting_error_title)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_setting_error_title)
        }
    }

    override fun content(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012662, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_setting_error_content)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_setting_error_content)
        }
    }

    override fun negative(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012663, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_setting_error_negative)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_setting_error_negative)
        }
    }

    override fun positive(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012664, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_setting_error_positive)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_setting_error_positive)
        }
    }

    override fun positiveIntent(): DialogInterface.OnClickListener {
        // The positive button handler only forwards the dialog and button index to
        // FedDataAutoTrackHelper.
        return DialogInterface.OnClickListener { dialog, which -> FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which) }
    }

}
