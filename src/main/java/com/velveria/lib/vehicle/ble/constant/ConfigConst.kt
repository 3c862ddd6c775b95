/*
 * Holds the string keys of a data-sync map and a set of error codes. Each code is also paired with
 * its message as an Int-to-String Pair.
 */
package com.velveria.lib.vehicle.ble.constant

/**
 * 常量定义
 */
class ConfigConst {

    /**
     * 数据同步map的key
     */
    class SyncDataKey {
        companion object {
            const val HEARTBEAT_DATA = "heartbeat_data"
            const val BLE_KEY_VERSION = "ble_key_version"
            const val BLE_KEY_RSSI = "ble_key_rssi"
            const val BLE_KEY_CONNECT_STATUS = "ble_key_connect_status"
        }
    }

    /**
     * 错误码
     */
    class Error {
        companion object {
            /**
             * The codes run consecutively from 15794177 to 15794181, one per error.
             */
            const val CODE_REQUIRE_VEHICLE_ONLINE: Int = 15794177
            /**
             * This is a Pair built with to: first is the code and second is the message.
             */
            val REQUIRE_VEHICLE_ONLINE = CODE_REQUIRE_VEHICLE_ONLINE to "车辆离线"

            const val CODE_REQUIRE_SAFE_TOKEN: Int = 15794178
            val REQUIRE_SAFE_TOKEN = CODE_REQUIRE_SAFE_TOKEN to "安全凭证不能为空"

            const val CODE_OPEN_BLE_KEY_DEFEAT: Int = 15794179
            val OPEN_BLE_KEY_DEFEAT = CODE_OPEN_BLE_KEY_DEFEAT to "手机钥匙开启失败，请重试"

            const val CODE_INVALID_PARAMS: Int = 15794180
            val INVALID_PARAMS = CODE_INVALID_PARAMS to "非法参数"

            const val CODE_DOOR_OPEN: Int = 15794181
            /**
             * This is not const because its message comes from StringResource.doorOpen(). The
             * message is computed once, when the companion is initialized, and that text is kept
             * afterwards.
             */
            val DOOR_OPEN = CODE_DOOR_OPEN to StringResource.doorOpen()
        }
    }
}
