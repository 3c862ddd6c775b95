/*
 * Short log tags for the Bluetooth turbo module, vendor support and vehicle connection, kept in
 * one companion object.
 */
package com.velveria.oc.m01.ble.lib.constant

/**
 * @Description:  统一管理蓝牙日志TAG
 */

class BleLogTAGConst {

    companion object{

        //蓝牙大模块
        const val BLE_TURBO_MODULE = "ble_tur_mod"

        //厂商支持
        const val  BLE_VENDOR_SUPPORT = "ble_ven_sup"

        //连接车辆
        const val BLE_VEHICLE_CONNECT = "ble_veh_con"



    }
}
