/*
 * Callback contract: an observer lists the business ids it watches and receives the data and extra
 * bytes for a business id.
 */
package com.velveria.oc.m01.ble.entrance

/**
 * 业务数据观察者
 */
interface BleCustomDataObserver {
    /** 观察的业务id */
    fun observerBusinessId(): List<Byte>

    fun customDataCallback(businessId: Byte, data: ByteArray, extra: ByteArray)
}
