/*
 * Gives each climate operation a numeric code held as a String. The codes cover AC on and off,
 * auto mode, hot and cold air, defrost, steering-wheel heating, per-seat hot air in three levels,
 * and front-seat cold air. Open and close pairs do not follow one order: auto opens with 22 and
 * closes with 23, while hot air closes with 30 and opens with 31. Together the codes use every
 * number from 1 to 33 exactly once, so no two operations share a code.
 */
package com.velveria.lib.vehicle.m.constant

/**
 * Seat hot-air codes come in blocks of four, close first and then levels one to three: FL 3–6, FR
 * 7–10, ML 11–14, MR 15–18. Level n for a seat is its close code plus n, so FR level 2 is 7 + 2 =
 * 9.
 */
class MTemperatureTypeConst {
    /**
     * The values are strings, so comparing them as text does not follow numeric order: "10" sorts
     * before "2". Only FL and FR have cold-air codes, each with a single on code, and that code is
     * named THREE.
     */
    companion object {
        // 关闭空调
        const val TYPE_CLOSE_AC = "19"

        // 打开空调
        const val TYPE_OPEN_AC = "20"

        // 设置温度
        const val TYPE_SET_TEMP = "21"


        // 关闭空调自动模式
        const val TYPE_CLOSE_AUTO = "23"

        // 打开空调自动模式
        const val TYPE_OPEN_AUTO = "22"


        // 关闭热风
        const val TYPE_CLOSE_HEART = "30"

        // 打开热风
        const val TYPE_OPEN_HEART = "31"


        // 关闭冷风
        const val TYPE_CLOSE_COLD = "28"

        // 打开冷风
        const val TYPE_OPEN_COLD = "29"


        // 关闭除霜
        const val TYPE_CLOSE_DEICING = "33"

        // 打开除霜
        const val TYPE_OPEN_DEICING = "32"


        // 关闭方向盘加热
        const val TYPE_CLOSE_STEERING_HEAT = "1"

        // 打开方向盘加热
        const val TYPE_OPEN_STEERING_HEAT = "2"

        // 关闭主驾热风
        const val TYPE_FL_HOT_CLOSE = "3"

        // 打开主驾热风1档
        const val TYPE_FL_HOT_ONE = "4"

        // 打开主驾热风2档
        const val TYPE_FL_HOT_TWO = "5"

        // 打开主驾热风3档
        const val TYPE_FL_HOT_THREE = "6"

        // 关闭副驾热风
        const val TYPE_FR_HOT_CLOSE = "7"

        // 打开副驾热风1档
        const val TYPE_FR_HOT_ONE = "8"

        // 打开副驾热风2档
        const val TYPE_FR_HOT_TWO = "9"

        // 打开副驾热风3档
        const val TYPE_FR_HOT_THREE = "10"


        // 关闭二排左侧热风
        const val TYPE_ML_HOT_CLOSE = "11"

        // 打开二排左侧热风1档
        const val TYPE_ML_HOT_ONE = "12"

        // 打开二排左侧热风2档
        const val TYPE_ML_HOT_TWO = "13"

        // 打开二排左侧热风3档
        const val TYPE_ML_HOT_THREE = "14"

        // 关闭二排右侧热风
        const val TYPE_MR_HOT_CLOSE = "15"

        // 打开二排右侧热风1档
        const val TYPE_MR_HOT_ONE = "16"

        // 打开二排右侧热风2档
        const val TYPE_MR_HOT_TWO = "17"

        // 打开二排右侧热风3档
        const val TYPE_MR_HOT_THREE = "18"

        // 关闭主驾冷风
        const val TYPE_FL_COLD_CLOSE = "24"

        // 开启主驾冷风
        const val TYPE_FL_COLD_THREE = "25"

        // 关闭副驾冷风
        const val TYPE_FR_COLD_CLOSE = "26"

        // 开启副驾冷风
        const val TYPE_FR_COLD_THREE = "27"
    }
}
