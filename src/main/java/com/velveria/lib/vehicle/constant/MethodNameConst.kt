/*
 * Groups method-name strings into nested holders: Control for command calls, Info for
 * subscription, refresh, forward and suspend calls, and Params for one parameter key.
 */
package com.velveria.lib.vehicle.constant

class MethodNameConst {

    class Control{
        companion object{
            // *************************操作*********************************
            // 传入key 执行
            const val SEND_CONTROL_WITH_KEY = "sendControlWithKey"

            // ********************************ble 操作**************************************
            // 执行Ble 操作
            const val EXECUTE_BLE_OPERATION = "executeBleOperation"
        }
    }

    class Info{
        companion object{
            const val UN_SUBSCRIBE_VEHICLE_WITH_KEY_ID = "unSubscribeVehicleWithKeyId"
            // 根据key 订阅车辆
            const val SUBSCRIBE_VEHICLE_STATE_WITH_KEY = "subscribeVehicleStateWithKey"

            const val REFRESH_VEHICLE_STATE = "refreshVehicleState"

            const val FORWARD = "forward"

            const val SUSPEND = "suspend"
        }
    }

    class Params{
        companion object{
            /**
             * A snake_case parameter key, unlike the camelCase method names in Control and Info,
             * read as MethodNameConst.Params.REASON_PARAM.
             */
            const val REASON_PARAM = "reason_param"
        }
    }

}
