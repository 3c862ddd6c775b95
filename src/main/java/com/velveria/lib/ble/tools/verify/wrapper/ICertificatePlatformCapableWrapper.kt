/*
 * Gives IPlatformCapable default bodies, so subclasses override only the calls they need: rsa
 * returns an empty array, and the other three methods do nothing.
 */
package com.velveria.lib.ble.tools.verify.wrapper

import com.velveria.lib.ble.tools.verify.IPlatformCapable

/**
 * 由Java传递到Rust的能力接口类，该类的方法有封装要求
 * 可在此类进行统一的封装操作
 */
abstract class ICertificatePlatformCapableWrapper : IPlatformCapable {
    override fun rsa(isEncrypt: Boolean, key: ByteArray, data: ByteArray): ByteArray {
        return byteArrayOf()
    }

    // 默认空实现
    override fun sendData(data: ByteArray) {
    }

    // 默认空实现
    override fun sendBroadcast(data: ByteArray) {
    }

    // 默认空实现
    override fun syncVerifyStatus(step: Byte, status: Byte) {
    }
}
