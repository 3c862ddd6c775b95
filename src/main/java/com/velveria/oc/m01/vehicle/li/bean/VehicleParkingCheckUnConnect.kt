/*
 * Supplies a parking check item that blocks whenever BleConnectStatusHelper reports a connection
 * state other than 4 or 5, and returns dialog texts picked by type. Each overridden method except
 * positiveIntent first tries PatchProxy under its own id and returns the proxied value when that
 * is supported. Otherwise type 1 selects the parking_guide_ strings and any other type the
 * parking_check_ strings.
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

class VehicleParkingCheckUnConnect @JvmOverloads constructor(type: Int = 0) : BaseParkingCheckItem(type) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkBlock(): Boolean {
        // When the proxy handles the call, its result is cast to Boolean and returned instead of
        // reading the connection state.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012670, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only states 4 and 5 let the check pass. For example, state 2 makes both comparisons true
        // and blocks, while state 5 fails the second comparison and returns false.
        return BleConnectStatusHelper.getCurrentConnectionState() != 4 && BleConnectStatusHelper.getCurrentConnectionState() != 5
    }

    override fun title(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012666, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // Type 1 gets the guide wording, and the default type 0 and every other value get the
        // parking_check_ resource. Content, negative and positive use the same test.
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_un_connect_title)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_un_connect_title)
        }
    }

    override fun content(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012667, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_un_connect_content)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_un_connect_content)
        }
    }

    override fun negative(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012668, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_un_connect_negative)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_un_connect_negative)
        }
    }

    override fun positive(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5012669, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return if (type == 1) {
            BaseApplication.getInstance().getString(R.string.parking_guide_check_un_connect_positive)
        } else {
            BaseApplication.getInstance().getString(R.string.parking_check_un_connect_positive)
        }
    }

    override fun positiveIntent(): DialogInterface.OnClickListener {
        // Clicking the positive button only reports the click through FedDataAutoTrackHelper.
        return DialogInterface.OnClickListener { dialog, which -> FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which) }
    }

}
