/*
 * Uploads a vehicle's signal data and reports the result through a callback. run builds the
 * request from the vin, the signal data and a bleId looked up for that vin. It sends the request
 * on an IO thread and observes it on the main thread through a subscriber that is given this task.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.response.BaseResponse
import com.velveria.oc.m01.common.manager.CommonManager
import com.selvinor.ble.model.BleSelfConfigRes
import com.selvinor.ble.model.BleSignalDataReq
import com.prilania.android.log.logcat.LogcatHelper
import logging.Logger2
import l4.TaskBase
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UpSignalDataTask(private val vin:String, private val signalData:String, val callback: (Boolean, String) -> Unit) : TaskBase<BaseResponse<BleSelfConfigRes>?>(3) {

    override fun run(n: Int) {
        val req = BleSignalDataReq();
        req.setVin(vin)
        req.setSignalData(signalData)
        req.setBleId(AbsBleCoreApi.getupSignalBleId(vin))
        CommonManager.getInstance().api().upSignalData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpSignalDataRunSubscriber(this))
    }

    /**
     * Logs the outcome, then passes on the server's signal data on success. A null response or
     * null data still reports true.
     */
    override fun taskResult(isSucceed: Boolean, response: BaseResponse<BleSelfConfigRes>?) {
        Logger2.info("AbsBleCoreApi", "up signal result $isSucceed $response", LogcatHelper.getLogger())
        if (isSucceed) {
            callback.invoke(true, response?.data?.signalData ?: "")
        } else {
            callback.invoke(false, "")
        }
    }

}
