/*
 * Parking check item that blocks when a parking device is set and the current BLE connection state
 * is 4 or 5. The text methods choose the guide string resources for type 1 and the regular ones
 * for any other type. The positive listener only reports the click for tracking.
 */
package com.velveria.oc.m01.vehicle.li.bean

import android.content.DialogInterface
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.vehicle.helper.BleConnectStatusHelper
import com.velveria.oc.m01.vehicle.li.helper.parking.BaseParkingCheckItem
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper

/**
 * 功能：泊车检测项 【已经连接车且在泊车中】
 */
class VehicleParkingCheckConnectParkingLimit (type: Int = 0) : BaseParkingCheckItem(type) {


    /**
     * Example: a device value of 0 gives false whatever the state, because && stops early. A
     * nonzero device with state 5 gives true, and with state 3 gives false. The connection state
     * is read again for the second comparison.
     */
    override fun checkBlock(): Boolean {
        // 有泊车设备且连接状态为 4 或 5 时拦截
        val isCheckSuccess = (LXVehicleHelper.instance.getBleParkingDevice() != 0) &&
                (4 == BleConnectStatusHelper.getCurrentConnectionState()
                        || 5 == BleConnectStatusHelper.getCurrentConnectionState())
        return isCheckSuccess
    }

    override fun title(): String {
        // Type 1 selects the guide text; any other value, including the default 0, falls through
        // to the regular text. The same rule holds for content, negative and positive.
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_limit_title)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_parking_limit_title)
    }

    override fun content(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_limit_content)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_parking_limit_content)
    }

    override fun negative(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_limit_negative)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_parking_limit_negative)
    }


    override fun positive(): String {
        if (type == 1) {
            return BaseApplication.getInstance().getString(R.string.parking_guide_check_parking_limit_positive)
        }
        return BaseApplication.getInstance().getString(R.string.parking_check_parking_limit_positive)
    }

    /**
     * Nothing but the tracking call runs on the positive click, so any action has to be added
     * here.
     */
    override fun positiveIntent(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which)
        }
    }

}
