/*
 * Names the stage of a BLE operation at which an error arose.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

enum class BleErrorStep {
    CONNECTION,
    SERVICE_DISCOVERY,
    MTU_CHANGE,
    CHARACTERISTIC_READ,
    CHARACTERISTIC_WRITE,
    DESCRIPTOR_WRITE,
    ENABLE_NOTIFICATION,
    READ_RSSI,
}
