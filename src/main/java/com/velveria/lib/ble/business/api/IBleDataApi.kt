/*
 * Declares the BLE operations an app calls per vehicle, each keyed by a VIN string: raw data send,
 * integer control send, single or all device state lookup, and wrapping or unwrapping of business
 * payloads with encryption chosen by a flag. BleControlIns holds the named control codes.
 */
package com.velveria.lib.ble.business.api

import com.velveria.lib.ble.business.BleManager

interface IBleDataApi {

    fun sendData2(vin: String, data: ByteArray): Boolean

    fun getDeviceState(vin: String): BleManager.DeviceContext?

    fun sendControl(vin: String, control: Int): Boolean

    fun getDeviceStates(): Map<String, BleManager.DeviceContext>

    fun wrapBusinessData(vin: String, isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray

    fun unwrapBusinessData(vin: String, isDecrypt: Boolean, data: ByteArray): ByteArray


    /**
     * 定义所有可能的车辆控制指令
     * @param value 发送给车辆的控制指令码
     */
    enum class BleControlIns(val value: Int) {
        UNLOCK(0x01), // 开锁
        LOCK(0x02), // 闭锁
        OPEN_WINDOW(0x04), // 开窗
        CLOSE_WINDOW(0x05), // 关窗
        OPEN_TRUNK(0x06), // 开后备箱
        CLOSE_TRUNK(0x07), // 关后备箱
        /**
         * Codes are not declared in numeric order: LOCATION (0x03) follows the trunk codes, and
         * 0x08 to 0x0B have no entry.
         */
        LOCATION(0x03), // 车辆定位

        BLE_START(0x0C), // 蓝牙启动

        OPEN_RIGHT_SLIDE_DOOR(0x0D), // 开右侧移门（副驾侧）
        CLOSE_RIGHT_SLIDE_DOOR(0x0E), // 关右侧移门
        OPEN_LEFT_SLIDE_DOOR(0x0F), // 开左侧移门（主驾侧）
        CLOSE_LEFT_SLIDE_DOOR(0x10), // 关左侧移门
        OPEN_FRONT_TRUNK(0x11), // 开前备箱
        CLOSE_FRONT_TRUNK(0x12), // 关前备箱
    }
}
