/*
 * Declares the string keys that name categories of vehicle state, from range, charging, doors,
 * locks, windows and location to seats, climate, OTA, health, sentry and fridge status. A final
 * group covers summon and valet parking data such as the map, route, topology and finish events.
 * Each value is the constant's own name spelled identically, so a string checked against these
 * keys must match that name exactly, including case. Most keys share the LXVehicleInfoKey prefix,
 * but the summon group uses LXVehicleSummon instead, so any handling by prefix must account for
 * both.
 */
package com.velveria.lib.vehicle.constant

/**
 * Holds nothing but its companion constants; it has no instance members.
 */
class StateKeyConst {

    /**
     * Constants in this companion object compile to static final fields of StateKeyConst and are
     * inlined where used, so changing a value requires recompiling every caller.
     */
    companion object {
        // 距离 续航 能源
        const val LXVehicleInfoKeyEndurance = "LXVehicleInfoKeyEndurance"

        // 充电
        const val LXVehicleInfoKeyCharge = "LXVehicleInfoKeyCharge"

        // 车门
        const val LXVehicleInfoKeyDoor = "LXVehicleInfoKeyDoor"

        //锁信息
        const val LXVehicleInfoKeyLock = "LXVehicleInfoKeyLock"

        //车窗
        const val LXVehicleInfoKeyWindow = "LXVehicleInfoKeyWindow"

        //当前位置
        const val LXVehicleInfoKeyLocation = "LXVehicleInfoKeyLocation"

        // 车辆身份信息
        const val LXVehicleInfoKeyBase = "LXVehicleInfoKeyBase"

        // 音视频-拍照

        const val LXVehicleInfoKeyPhoto = "LXVehicleInfoKeyPhoto"

        /**
         * 座椅数据
         */
        const val LXVehicleInfoKeySeat = "LXVehicleInfoKeySeat"

        /**
         * 车辆配置
         */
        const val LXVehicleInfoKeyConfig = "LXVehicleInfoKeyConfig"

// 统一模式
        const val LXVehicleInfoKeyUnity = "LXVehicleInfoKeyUnity"

        /**
         * 报警信息
         */
        const val LXVehicleInfoKeyWarning = "LXVehicleInfoKeyWarning"

        /**
         * OTA 更新
         */
        const val LXVehicleInfoKeyOTA = "LXVehicleInfoKeyOTA"

        /**
         *  车辆健康信息
         */
        const val LXVehicleInfoKeyHealth = "LXVehicleInfoKeyHealth"

        /**
         *  场景信息
         */
        const val LXVehicleInfoKeyScene = "LXVehicleInfoKeyScene"

        /**
         *  获取车辆空调信息
         */
        const val LXVehicleInfoKeyAC = "LXVehicleInfoKeyAC"
        /**
         *  获取车辆空调预约指令
         */
        const val LXVehicleInfoKeyAcAppointment = "LXVehicleInfoKeyAcAppointment"
// 当前里程与能量信息
        const val LXVehicleInfoKeyMileageEnergy = "LXVehicleInfoKeyMileageEnergy"
        /**
         *  激活状态
         */
        const val LXVehicleInfoKeyActive = "LXVehicleInfoKeyActive"
        /**
         *  车辆权限信息
         */
        const val LXVehicleInfoKeyAuthorized = "LXVehicleInfoKeyAuthorized"
        /**
         *  充电详情
         */
        const val LXVehicleInfoKeyChargeDetail = "LXVehicleInfoKeyChargeDetail"
        /**
         *  车辆服务维保信息
         */
        const val LXVehicleInfoKeyMaintain = "LXVehicleInfoKeyMaintain"
        /**
         * TBox 蓝牙配置
         */
        const val LXVehicleInfoKeyBLEConfig = "LXVehicleInfoKeyBLEConfig"
        /**
         * 哨兵状态
         */
        const val LXVehicleInfoKeySentry = "LXVehicleInfoKeySentry"
// 冰箱状态
        const val LXVehicleInfoKeyFridge = "LXVehicleInfoKeyFridge"
        /**
         * Breaks both naming patterns above, with no InfoKey part and no doc comment; its value
         * still equals its name, so it must be referred to by this exact string rather than by an
         * LXVehicleInfoKey form.
         */
        const val LXVehicleDkConfig = "LXVehicleDkConfig"
        /**
         * 蓝牙
         */
        const val LXVehicleInfoKeyBLE = "LXVehicleInfoKeyBLE"

        // *********************代客泊车map************************
        /**
         * 代客泊车地图
         */
        const val LXVehicleSummonAvpMap = "LXVehicleSummonAvpMap"

        /**
         * FSD加载进度
         */
        const val LXVehicleSummonFSDBootProgress = "LXVehicleSummonFSDBootProgress"

        /**
         * 代客泊车自检
         */
        const val LXVehicleSummonSelfCheck = "LXVehicleSummonSelfCheck"

        /**
         * 代客泊车停车场状态
         */
        const val LXVehicleSummonParkStatus = "LXVehicleSummonParkStatus"

        /**
         * 代客泊车路书
         */
        const val LXVehicleSummonNaviRoute = "LXVehicleSummonNaviRoute"

        /**
         * 代客泊车地图拓扑结构
         */
        const val LXVehicleSummonRoamTopo = "LXVehicleSummonRoamTopo"

        /**
         * 代客泊车可召唤列表
         */
        const val LXVehicleSummonPoiList = "LXVehicleSummonPoiList"

        /**
         * 代客泊车结束
         */
        const val LXVehicleSummonFinish = "LXVehicleSummonFinish"
    }
}
