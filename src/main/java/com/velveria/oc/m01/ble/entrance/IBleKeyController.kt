/*
 * Operations a BLE key controller offers: connection checks, instructions and data sends, pairing,
 * key start and stop, listener and observer registration, and wrapping or unwrapping business
 * data. LiBleKeyController implements it, and BleKeyControl reaches it through a dynamic proxy
 * that picks the target per call.
 */
package com.velveria.oc.m01.ble.entrance

import android.os.Bundle
import com.velveria.lib.ble.tools.verify.model.VehicleStatus

interface IBleKeyController {

    fun isBleConnected(): Boolean

    fun isConnected()

    fun updateConnect(bundle: Bundle)

    fun sendInstruct(instructType: Int)

    fun sendFrontBackStatus(frontWinStatus: Int)

    fun sendBleData(command: String?, blockCode: Int)

    fun createPairRequest(): Int

    fun createConnectRequest(): Int

    fun addBleControlListener(key: String, listener: IBleControlListener?)

    fun removeBleControlListener(key: String)

    fun addCustomDataObserver(key: String, observer: BleCustomDataObserver?)

    fun removeCustomDataObserver(key: String)

    fun startBleKey(params: BleParams?): Int

    fun stopBleKey(vin: String?): String

    fun checkProblem()

    fun syncDataToBle(command: String?, status: String?)

    /**
     * Through the proxy these properties become getter methods, so BleKeyControl's reads of them
     * follow the same card-binding routing as other calls.
     */
    val lastVehicleStatus: VehicleStatus?

    val currentVin: String

    val vehicleStatus: VehicleStatus?

    /**
     * 业务数据打解包[data]
     * @param isDecrypt 是否需要解密[data]
     * @param data 业务数据
     */
    fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray

    /**
     * 业务数据打解包[businessData]
     * @param isEncrypt 是否需要加密[businessData]
     * @param businessId 业务id
     * @param businessData 业务数据
     */
    fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray

    fun clear()

}
