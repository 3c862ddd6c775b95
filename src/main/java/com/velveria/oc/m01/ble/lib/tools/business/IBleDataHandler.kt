/*
 * Defines the key-based storage and configuration lookups the BLE code calls, with separate plain
 * and encrypted string accessors.
 */
package com.velveria.oc.m01.ble.lib.tools.business

interface IBleDataHandler {

    fun getBoolean(key: String): Boolean

    fun getInt(key: String): Int

    /**
     * 获取加密的String
     */
    fun getStringEncrypt(key: String): String

    /**
     * 存储加密的String
     */
    fun setStringEncrypt(key: String, value: String)

    /**
     * 存储非加密的String
     */
    fun setString(key: String, value: String)

    /**
     * 获取非加密的String
     */
    fun getString(key: String): String

    /**
     * 获取当前车型支持的版本号
     */
    fun getVehicleSupportVersion(key: String): String
}
