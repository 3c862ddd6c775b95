/*
 * Declares the host services a verifier relies on: sending data and broadcasts, a string-keyed
 * byte cache, logging with a flag for writing to the log, RSA, and reporting verify status.
 */
package com.velveria.lib.ble.tools.verify

/**
 *@package : com.velveria.lib.ble.tools.verify
 *@usage : 平台能力
 */
interface IPlatformCapable {

    fun sendData(data: ByteArray)
    fun sendBroadcast(event: ByteArray)


    fun putCache(key: String, value: ByteArray)
    fun getCache(key: String): ByteArray
    fun getBasicData(key: String): ByteArray

    fun d(tag: String, msg: String, tolog: Boolean)
    fun i(tag: String, msg: String, tolog: Boolean)
    fun w(tag: String, msg: String, tolog: Boolean)
    fun e(tag: String, msg: String, tolog: Boolean)
    fun rsa(isEncrypt: Boolean, key: ByteArray, data: ByteArray): ByteArray

    fun syncVerifyStatus(state: Byte, status: Byte)
}
