/*
 * Shared values for the watch BLE link: one service UUID, three storage key names and five
 * one-byte command codes.
 */
package com.velveria.oc.m01.vehicle.helper.watch

/**
 * 功能：手表ble常量
 */
object WatchBleConstants {

    const val SERVICE_UUID = "3E400001-B5D3-A393-D0A9-F50E24DCCA02"

    const val BLE_NAME_KEY = "watch_ble_name"

    const val PASSCODE_KEY = "watch_ble_passcode"

    const val APP_VERSION_KEY = "watch_app_version"

    const val COMMAND_1: Byte = 0x50

    const val COMMAND_2: Byte = 0x51

    const val COMMAND_3: Byte = 0x52

    const val COMMAND_4: Byte = 0x53

    const val COMMAND_5: Byte = 0x54

}
