/*
 * Maps each remote vehicle action to the key string used for that command. Almost all climate
 * actions share one key: AC on and off, auto mode, hot and cold air, defrost, steering-wheel
 * heating, setting the temperature and the seat entries. Anything that branches on these strings
 * alone, such as a map or a when, would merge those actions into one. The charging appointment,
 * charging target, OTA appointment, battery heat, AC appointment, photo, sentry and wake-up
 * entries hold numeric-looking strings like "102.0" rather than command names.
 */
package com.velveria.lib.vehicle.m.constant

/**
 * Every member is a compile-time const String in the companion object, so each use site inlines
 * the value and refers to it as MControlKeyConst.Name without creating an instance.
 */
class MControlKeyConst {
    companion object {
        // 启动发动机
        const val LXVehicleControlTypeRemoteStart = "remote_engine_start"
        const val LXVehicleControlTypeBLEStart = ""
        // 停止发动机
        const val LXVehicleControlTypeRemoteStop = ""
        // 锁门
        const val LXVehicleControlTypeDoorlock = "remote_central_lock_lock"
        // 开门
        const val LXVehicleControlTypeDoorUnlock = "remote_central_lock_unlock"
        // 打开车窗
        const val LXVehicleControlTypeOpenWindow = "remote_window_open"
        // 关闭车窗
        const val LXVehicleControlTypeCloseWindow = "remote_window_close"
        // 打开后备箱
        const val LXVehicleControlTypeOpenTrunk = "remote_plg_open"
        // 关闭后备箱
        const val LXVehicleControlTypeCloseTrunk = "remote_plg_close"
        // 打开空调
        const val LXVehicleControlTypeOpenAC = "remote_ac_ctrl_new"
        // 关闭空调
        const val LXVehicleControlTypeCloseAC = "remote_ac_ctrl_new"
        // 寻车
        const val LXVehicleControlTypeLocation = "remote_veh_search"
        // 关闭空调自动模式
        const val LXVehicleControlTypeCloseACAuto = "remote_ac_ctrl_new"
        // 打开空调自动模式
        const val LXVehicleControlTypeOpenACAuto = "remote_ac_ctrl_new"
        // 关闭热风
        const val LXVehicleControlTypeACRapidHeatingClose = "remote_ac_ctrl_new"
        // 打开热风
        const val LXVehicleControlTypeACRapidHeating = "remote_ac_ctrl_new"
        // 关闭冷风
        const val LXVehicleControlTypeACRapidCoolingClose = "remote_ac_ctrl_new"
        // 打开冷风
        const val LXVehicleControlTypeACRapidCooling = "remote_ac_ctrl_new"
        // 关闭除霜
        const val LXVehicleControlTypeACDeicingClose = "remote_ac_ctrl_new"
        // 打开除霜
        const val LXVehicleControlTypeACDeicing = "remote_ac_ctrl_new"
        // 关闭方向盘加热
        const val LXVehicleControlTypeCloseSteeringHeat = "remote_ac_ctrl_new"
        // 打开方向盘加热
        const val LXVehicleControlTypeOpenSteeringHeat = "remote_ac_ctrl_new"
        // 设置温度
        const val LXVehicleControlTypeSetTemp = "remote_ac_ctrl_new"
        // 开启座椅暖风
        const val LXVehicleControlTypeFLSeat = "remote_ac_ctrl_new"
        /**
         * The FL, FR, ML and MR seat and seat-blow constants all reuse the climate key. The seat,
         * and whether the action is heat or blow, cannot be told apart by this key.
         */
        const val LXVehicleControlTypeFLSeatBlow = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeFRSeat = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeFRSeatBlow = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeMLSeat = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeMLSeatBlow = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeMRSeat = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeMRSeatBlow = "remote_ac_ctrl_new"
        const val LXVehicleControlTypeBLSeat = ""
        const val LXVehicleControlTypeBLSeatBlow = ""
        const val LXVehicleControlTypeBRSeat = ""
        const val LXVehicleControlTypeBRSeatBlow =""
        // 开始充电
        const val LXVehicleControlTypeStartCharging = "remote_charging_start"
        // 结束充电
        const val LXVehicleControlTypeStopCharging = "remote_charging_stop"
        // 充电预约
        const val LXVehicleControlTypeAppointmentCharging = "102.0"
        // 充电目标
        const val LXVehicleControlTypeChargingTarget = "101.0"
        // 设置预约OTA时间
        const val LXVehicleControlTypeAppointmentOTA = "103.0"
        // 设置电池预热
        const val LXVehicleControlTypeBatteryHeat = "100.0"
        // 设置空调预约
        const val LXVehicleControlTypeAppointmentAC = "104.0"
        // 拍照
        const val LXVehicleControlTypeStartPhoto = "50.0"
        // 哨兵模式
        const val LXVehicleControlTypeSentry = "55.0"
        // 唤醒
        const val LXVehicleControlTypeWakeUp = "60.0"

    }
}
