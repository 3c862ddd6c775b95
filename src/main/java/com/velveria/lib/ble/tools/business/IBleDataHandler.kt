/*
 * Declares key-based reads of int, string and boolean values, plus plain string writes and a
 * separate encrypted write-and-read pair for strings.
 */
package com.velveria.lib.ble.tools.business

interface IBleDataHandler {

    fun getInt(key:String):Int

    fun setString(key:String,value:String)

    fun getString( key:String):String

    fun getBoolean(key:String):Boolean

    /**
     * 该车型是否支持安全id
     */
    fun getVehicleSupportVersion(key : String):String

    fun setStringEncrypt(key: String,value:String)

    fun getStringEncrypt( key:String): String
}
