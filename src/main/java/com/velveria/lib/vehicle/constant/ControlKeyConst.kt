/*
 * Declares the string keys that name vehicle commands: climate, windows, trunks, sliding doors,
 * heating and ventilation for each seat, charging, remote start and stop, horn and light car
 * finding, door locking, summon, video streaming, and the sentry, pet, camping, resting, car-wash,
 * departure and mirror modes. Every value is the constant's own name spelled identically, so a
 * string compared against these keys must match that name exactly, including case. Most actions
 * come as separate open and close keys rather than one key with a flag. A few are single keys,
 * such as the seat keys, set temperature and custom.
 */
package com.velveria.lib.vehicle.constant

/**
 * Only a holder for the companion's constants: it has no fields or methods of its own, so creating
 * an instance gains nothing.
 */
class ControlKeyConst {
    /**
     * Because each const val sits in a companion object, Kotlin compiles it to a public static
     * final field on ControlKeyConst and inlines the value at each use site. Java code therefore
     * reads ControlKeyConst.LXVehicleControlTypeOpenAC, and a changed value reaches callers only
     * after they are recompiled.
     */
    companion object{
        // 打开空调
        const val LXVehicleControlTypeOpenAC = "LXVehicleControlTypeOpenAC"

        // 关闭空调
        const val LXVehicleControlTypeCloseAC = "LXVehicleControlTypeCloseAC"

        /*
         * 打开车窗
         */
        const val LXVehicleControlTypeOpenWindow = "LXVehicleControlTypeOpenWindow"

        /**
         * 关闭车窗
         */
        const val LXVehicleControlTypeCloseWindow = "LXVehicleControlTypeCloseWindow"

        /**
         * 关闭天窗
         */
        const val LXVehicleControlTypeCloseSkyWindow = "LXVehicleControlTypeCloseSkyWindow"

        /**
         * 打开后备箱
         */
        const val LXVehicleControlTypeOpenTrunk = "LXVehicleControlTypeOpenTrunk"

        /**
         * 关闭后备箱
         */
        const val LXVehicleControlTypeCloseTrunk = "LXVehicleControlTypeCloseTrunk"

        /**
         * 打开/关闭自动空调
         */
        const val LXVehicleControlTypeOpenACAuto = "LXVehicleControlTypeOpenACAuto"
        /**
         * Close half of the automatic climate pair; the open/close doc comment above attaches only
         * to LXVehicleControlTypeOpenACAuto, so this key has no doc of its own and is tied to it
         * only by pairing.
         */
        const val LXVehicleControlTypeCloseACAuto = "LXVehicleControlTypeCloseACAuto"

        /**
         * 打开/关闭车门
         */
        const val LXVehicleControlTypeOpenLeftSlideDoor = "LXVehicleControlTypeOpenLeftSlideDoor"
        /**
         * Right-side counterpart of the left open key; the doc comment above belongs only to the
         * left open key, so the four sliding-door keys are documented through that one comment.
         */
        const val LXVehicleControlTypeOpenRightSlideDoor = "LXVehicleControlTypeOpenRightSlideDoor"
        /**
         * The close keys mirror the open keys side for side, so each sliding door has one open and
         * one close string.
         */
        const val LXVehicleControlTypeCloseLeftSlideDoor = "LXVehicleControlTypeCloseLeftSlideDoor"
        /**
         * Right close key; the four keys cover two sides times two actions, so adding another door
         * would take both an open and a close key.
         */
        const val LXVehicleControlTypeCloseRightSlideDoor = "LXVehicleControlTypeCloseRightSlideDoor"

        /**
         * 关闭/打开前备箱
         */
        const val LXVehicleControlTypeCloseFrontTrunk = "LXVehicleControlTypeCloseFrontTrunk"
        /**
         * Open half of the front trunk pair; here the close key comes first and holds the doc
         * comment, the reverse of the open-then-close order used for the rear trunk.
         */
        const val LXVehicleControlTypeOpenFrontTrunk = "LXVehicleControlTypeOpenFrontTrunk"

        /**
         * 获取车辆位置
         */
        const val LXVehicleControlTypeLocation = "LXVehicleControlTypeLocation"
        // 设置空调温度
        const val LXVehicleControlTypeSetTemp = "LXVehicleControlTypeSetTemp"

        // 开始充电
        const val LXVehicleControlTypeStartCharging = "LXVehicleControlTypeStartCharging"

        // 停止充电
        const val LXVehicleControlTypeStopCharging = "LXVehicleControlTypeStopCharging"

        // 音视频, 开拍照
        const val LXVehicleControlTypeStartPhoto = "LXVehicleControlTypeStartPhoto"


        // 设置充电目标值
        const val LXVehicleControlTypeChargingTarget = "LXVehicleControlTypeChargingTarget"

        // 电池加热
        const val LXVehicleControlTypeBatteryHeat = "LXVehicleControlTypeBatteryHeat"

        /**
         * 主驾座椅加热
         *
         */
        const val LXVehicleControlTypeFLSeat = "LXVehicleControlTypeFLSeat"

        /**
         * 主驾座椅通风
         */
        const val LXVehicleControlTypeFLSeatBlow = "LXVehicleControlTypeFLSeatBlow"

        /**
         * 副驾座椅加热
         *
         */
        const val LXVehicleControlTypeFRSeat = "LXVehicleControlTypeFRSeat"

        /**
         * 副驾座椅通风
         */
        const val LXVehicleControlTypeFRSeatBlow = "LXVehicleControlTypeFRSeatBlow"
        /**
         * 中排左座椅加热
         *
         */
        const val LXVehicleControlTypeMLSeat = "LXVehicleControlTypeMLSeat"

        /**
         * 中排左座椅通风
         */
        const val LXVehicleControlTypeMLSeatBlow = "LXVehicleControlTypeMLSeatBlow"

        /**
         * 中排右座椅加热
         *
         */
        const val LXVehicleControlTypeMRSeat = "LXVehicleControlTypeMRSeat"

        /**
         * 中排右座椅通风
         */
        const val LXVehicleControlTypeMRSeatBlow = "LXVehicleControlTypeMRSeatBlow"
        /**
         * 后排左座椅加热
         *
         */
        const val LXVehicleControlTypeBLSeat = "LXVehicleControlTypeBLSeat"

        /**
         * 后排左座椅通风
         */
        const val LXVehicleControlTypeBLSeatBlow = "LXVehicleControlTypeBLSeatBlow"

        /**
         * 后排右座椅加热
         *
         */
        const val LXVehicleControlTypeBRSeat = "LXVehicleControlTypeBRSeat"

        /**
         * 后排右座椅通风
         */
        const val LXVehicleControlTypeBRSeatBlow = "LXVehicleControlTypeBRSeatBlow"

        /**
         * 方向盘加热
         */
        const val LXVehicleControlTypeOpenSteeringHeat = "LXVehicleControlTypeOpenSteeringHeat"
        /**
         * Close half of the steering wheel heating pair, with the Close word placed before the
         * feature, as in the AC and trunk keys.
         */
        const val LXVehicleControlTypeCloseSteeringHeat = "LXVehicleControlTypeCloseSteeringHeat"

        /**
         * 空调除冰
         */
        const val LXVehicleControlTypeACDeicing = "LXVehicleControlTypeACDeicing"
        /**
         * Off key for de-icing, named with a Close suffix instead of the prefix used by the
         * steering heat pair. As a result, the off key cannot be built by swapping Open for Close
         * in a name.
         */
        const val LXVehicleControlTypeACDeicingClose = "LXVehicleControlTypeACDeicingClose"

        /**
         * 空调急速制冷
         */
        const val LXVehicleControlTypeACRapidCooling = "LXVehicleControlTypeACRapidCooling"
        /**
         * Same suffix pattern as de-icing: the rapid cooling on key has no Open word, and
         * appending Close gives the off key.
         */
        const val LXVehicleControlTypeACRapidCoolingClose = "LXVehicleControlTypeACRapidCoolingClose"

        /**
         * 空调急速制热
         */
        const val LXVehicleControlTypeACRapidHeating = "LXVehicleControlTypeACRapidHeating"
        /**
         * Rapid heating off key, completing the third suffix-style pair; the on key again has no
         * Open word.
         */
        const val LXVehicleControlTypeACRapidHeatingClose = "LXVehicleControlTypeACRapidHeatingClose"


// 远程预约空调
        const val LXVehicleControlTypeAcAppointment = "LXVehicleControlTypeAcAppointment"
        /**
         * 远程启动
         */
        const val LXVehicleControlTypeRemoteStart = "LXVehicleControlTypeRemoteStart"
        /**
         * 远程熄火
         */
        const val LXVehicleControlTypeRemoteStop = "LXVehicleControlTypeRemoteStop"



        /**
         * 鸣笛寻车
         */
        const val LXVehicleControlTypeRemoteWhistle = "LXVehicleControlTypeRemoteWhistle"
        /**
         * 闪灯寻车
         */
        const val LXVehicleControlTypeRemoteFlashLight = "LXVehicleControlTypeRemoteFlashLight"

        /**
         * 唤醒车辆
         */
        const val LXVehicleControlTypeWakeUp = "LXVehicleControlTypeWakeUp"


        /*
         * 解锁车门
         */
        const val LXVehicleControlTypeDoorUnlock = "LXVehicleControlTypeDoorUnlock"

        /**
         * 锁定车门
         */
        const val LXVehicleControlTypeDoorlock = "LXVehicleControlTypeDoorlock"


        /**
         * FSD初始化
         */
        const val LXVehicleControlTypeFSDInit = "LXVehicleControlTypeFSDInit"
        /**
         * 叫车
         */
        const val LXVehicleControlSummon = "LXVehicleControlSummon"
        /**
         * Has no doc comment, and its value, like every other one here, is its own name; no other
         * constant in the file shares its Svm part.
         */
        const val LXVehicleControlSvm = "LXVehicleControlSvm"
        /**
         * Like the summon and stream keys, it omits the Type word that most control keys carry, so
         * matching on the prefix LXVehicleControlType would not cover it.
         */
        const val LXVehicleControlMobAdControl = "LXVehicleControlMobAdControl"
        /**
         * 开始推流
         */
        const val LXVehicleMobileVehPushStream = "LXVehicleMobileVehPushStream"
        /**
         * 关闭推流
         */
        const val LXVehicleMobileVehCloseStream = "LXVehicleMobileVehCloseStream"

        /**
         * 哨兵模式
         */
        const val LXVehicleControlTypeSentry = "LXVehicleControlTypeSentry"

        /**
         * 启动哨兵模式
         */
        const val LXVehicleControlOpenSentry = "LXVehicleControlOpenSentry"

        /**
         * 关闭哨兵模式
         */
        const val LXVehicleControlCloseSentry = "LXVehicleControlCloseSentry"
        /**
         * 开启遛宠模式
         */
        const val LXVehicleControlOpenPetMode = "LXVehicleControlOpenPetMode"

        /**
         * 关闭遛宠模式
         */
        const val LXVehicleControlClosePetMode = "LXVehicleControlClosePetMode"
        /**
         * 开启露营模式
         */
        const val LXVehicleControlOpenCampingMode = "LXVehicleControlOpenCampingMode"

        /**
         * 关闭露营模式
         */
        const val LXVehicleControlCloseCampingMode = "LXVehicleControlCloseCampingMode"
        /**
         * 开启智能休息
         */
        const val LXVehicleControlOpenRestingMode = "LXVehicleControlOpenRestingMode"

        /**
         * 关闭智能休息
         */
        const val LXVehicleControlCloseRestingMode = "LXVehicleControlCloseRestingMode"
        /**
         * 开始洗车模式
         */
        const val LXVehicleControlOpenWashCarMode = "LXVehicleControlOpenWashCarMode"

        /**
         * 结束洗车模式
         */
        const val LXVehicleControlCloseWashCarMode = "LXVehicleControlCloseWashCarMode"
        /**
         * 开启智能出发
         */
        const val LXVehicleControlOpenDepartureMode = "LXVehicleControlOpenDepartureMode"

        /**
         * 关闭智能出发
         */
        const val LXVehicleControlCloseDepartureMode = "LXVehicleControlCloseDepartureMode"
        /**
         * 开启后视镜翻转
         */
        const val LXVehicleControlOpenRearMirro = "LXVehicleControlOpenRearMirro"

        /**
         * 关闭后视镜翻转
         */
        const val LXVehicleControlCloseRearMirro = "LXVehicleControlCloseRearMirro"
        /**
         * 预约空调
         */
        const val LXVehicleControlTypeAppointmentAC = "LXVehicleControlTypeAppointmentAC"

        /**
         * 预约充电
         */
        const val LXVehicleControlTypeAppointmentCharging =
            "LXVehicleControlTypeAppointmentCharging"

        /**
         * 定时OTA
         */
        const val LXVehicleControlTypeAppointmentOTA =
            "LXVehicleControlTypeAppointmentOTA"

        // 蓝牙启动
        const val LXVehicleControlTypeBLEStart = "LXVehicleControlTypeBLEStart"

        // 预约冰箱温度
        const val LXVehicleControlTypeFridgeAppointment =
            "LXVehicleControlTypeFridgeAppointment"

        // 冰箱模式
        const val LXVehicleControlTypeFridgeMode = "LXVehicleControlTypeFridgeMode"

        // 自定义
        const val LXVehicleControlTypeCustom = "LXVehicleControlTypeCustom"

        /**
         * 打开AI状态灯/打开交互
         */
        const val CarKeyAIStatusAndInteractiveOpen = "CarKeyAIStatusAndInteractiveOpen"

        /**
         * 关闭AI状态灯/关闭交互
         */
        const val CarKeyAIStatusAndInteractiveClose = "CarKeyAIStatusAndInteractiveClose"
    }
}
