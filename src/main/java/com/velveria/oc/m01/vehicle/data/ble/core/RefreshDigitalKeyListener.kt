/*
 * Handles a digital key refresh response by giving a non-empty key list for the vin to the api.
 * When a notice id was given, it then sends a success receipt for that notice.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.ApiGatewayHttpStatus
import com.jalsania.apigetway.response.BaseResponse
import com.selvinor.ble.model.BleKeyRes
import com.selvinor.ble.model.NoticeCallbackForm
import logging.Logger2
import com.jalsania.base.net.HttpResponseSubscriber as AmResponseListener

class RefreshDigitalKeyListener(private val api: AbsBleCoreApi, private val vin:String?, private val noticeId:Int?) : AmResponseListener<BleKeyRes?>() {

    override fun onAmSucceed(response: BaseResponse<BleKeyRes?>?) {
        if (response != null && response.data != null && response.code == 0 && response.data.accountBleList != null
                && response.data.accountBleList.isNotEmpty()) {
            api.handleBleKeyResponse(vin, response.data)
            // The receipt is sent only after the keys have been handled.
            noticeId?.let {
                api.sendCallBack(it,  NoticeCallbackForm(true, "发送回执成功"))
            }
        } else {
            // Responses without keys are dropped, and only the three listed key-invalid codes
            // leave a warning. A transport failure in onAmFailed is ignored entirely.
            if (response != null) {
                if (response.code == ApiGatewayHttpStatus.BLE_KEY_DEVICE_INVALID.value() || response.code == ApiGatewayHttpStatus.BLE_KEY_ST_INVALID.value() || response.code == ApiGatewayHttpStatus.BLE_KEY_ST_LOST.value()) {
                    Logger2.warn("BleLiCoreApi", "getBleKeyWithoutCallback() code = " + response.code)
                }
            }
        }
    }

    override fun onAmFailed(response: BaseResponse<BleKeyRes?>) {
    }

}
