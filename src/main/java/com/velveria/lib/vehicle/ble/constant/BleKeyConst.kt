/*
 * Defines integer codes for Bluetooth connection states and a string key for a control parameter,
 * as compile-time constants nested in holder classes.
 */
package com.velveria.lib.vehicle.ble.constant

class BleKeyConst{
    //蓝牙连接状态
    class Status{
        companion object {
            const val DEFAULT = -1
            const val CONNECTING = 1
            const val CONNECTED = 2
            const val BLUETOOTH_UNABLE = 3
            const val BLUETOOTH_UN_BOND = 4
            /**
             * DISCONNECT is 0 and DEFAULT is -1, so the numeric order of the codes does not follow
             * their declaration order.
             */
            const val DISCONNECT = 0
            const val CLOSE = 5
        }
    }

    class ControlParams{
        companion object {
            //中控参数，表明是否是推拉门
            const val IS_SLIDE_DOOR = "is_slide_door"
        }
    }
}
