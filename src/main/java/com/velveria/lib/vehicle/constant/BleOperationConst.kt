/*
 * Groups string keys into four nested holders, each exposing snake_case constants through its own
 * companion object, so callers write paths such as BleOperationConst.SyncKey.HEARTBEAT_DATA.
 */
package com.velveria.lib.vehicle.constant

class BleOperationConst {
    class SyncToBleDataKey() {
        companion object {
            /**
             * Differs from MethodNameConst.Control.SEND_CONTROL_WITH_KEY, which is the camelCase
             * "sendControlWithKey", so the two strings are not interchangeable.
             */
            const val SEND_CONTROL_WITH_KEY = "send_control_with_key"
        }
    }

    class SyncKey() {
        companion object {
            const val HEARTBEAT_DATA = "heartbeat_data"
            const val BLE_KEY_CONNECT_STATUS = "ble_key_connect_status"
        }
    }

    class BleOperationKey() {
        companion object {
            const val SYNC_STATUS = "sync_status"
            const val REST_BLE_KEY_STATUS = "rest_ble_key_status"
        }
    }

    class ParamsKeyConst() {
        companion object {
            const val SYNC_DATA_KEY = "sync_data_key"
            const val SYNC_DATA_DATA = "sync_data_data"
        }
    }
}
