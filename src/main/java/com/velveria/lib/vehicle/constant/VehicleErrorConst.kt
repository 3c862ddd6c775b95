/*
 * Defines four integer error codes, 5001 to 5004, for network, vehicle token, JSON parsing and job
 * failures.
 */
package com.velveria.lib.vehicle.constant

class VehicleErrorConst {
    companion object {
        // 网络错误
        const val LX_NETWORK_ERROR = 5001

        //车辆token错误
        const val LX_VEHICLE_TOKEN_ERROR = 5002

        //json 解析错误
        const val LX_JSON_PARSE_ERROR = 5003
        //任务错误
        const val LX_JOB_ERROR = 5004

    }
}
