/*
 * Names the tracking stages of a vehicle-control command that LXVehicleTrack stores in its
 * trackEvent field.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * 跟踪状态
 */
enum class TrackEvent {
    //发出车控指令
    VehicleSend,

    //车控进度返回
    VehicleDone,

    //车控进度返回(finish)
    VehicleFinish,

    //车控指令成功
    VehicleSuccess,

    //车控指令失败
    VehicleFail;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
