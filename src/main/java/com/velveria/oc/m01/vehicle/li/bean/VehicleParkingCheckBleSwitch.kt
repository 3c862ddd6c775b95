/*
 * Parking check item that blocks when BleConnectStatusHelper reports connection state 0. Each text
 * method returns the guide variant of its string resource when type is 1, and the regular variant
 * for any other type, including the default 0. The positive button's listener only forwards the
 * click to the tracking helper.
 */
package com.velveria.oc.m01.vehicle.li.bean

import android.content.DialogInterface
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.vehicle.helper.BleConnectStatusHelper
import com.velveria.oc.m01.vehicle.li.helper.parking.BaseParkingCheckItem
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper

/**
 * 功能：泊车检测项 【蓝牙未打开】
 */
class VehicleParkingCheckBleSwitch (type: Int = 0) : BaseParkingCheckItem(type) {

    override fun checkBlock(): Boolean {
        // Any state other than 0 lets the check pass; for example, state 4 gives false, so this
        // item does not block.
        val isCheckSuccess = (BleConnectStatusHelper.getCurrentConnectionState() == 0)
        return isCheckSuccess
    }

    override fun title(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_ble_switch_title)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_ble_switch_title)
    }

    override fun content(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_ble_switch_content)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_ble_switch_content)
    }

    override fun negative(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_ble_switch_negative)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_ble_switch_negative)
    }


    override fun positive(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_ble_switch_positive)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_ble_switch_positive)
    }

    override fun positiveIntent(): DialogInterface.OnClickListener {
        // The click is only reported for tracking; the dialog is neither dismissed nor acted on
        // here.
        return DialogInterface.OnClickListener { dialog, which ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which)
        }
    }

}
