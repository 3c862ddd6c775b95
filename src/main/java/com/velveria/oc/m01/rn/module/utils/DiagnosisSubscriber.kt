/*
 * Receives the result of the diagnosis upload: a failure is only logged, and a success is logged
 * and also shown to the user as a short centered toast.
 */
package com.velveria.oc.m01.rn.module.utils

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ToastUtils
import logging3.AppLogger

class DiagnosisSubscriber : HttpResponseSubscriber<String>() {

    override fun onAmFailed(response: BaseResponse<String>) {
         AppLogger.infoFormat("sendDiagnosis onAmFailed")
    }

    override fun onAmSucceed(response: BaseResponse<String>) {
        AppLogger.infoFormat("sendDiagnosis onAmSucceed")
        ToastUtils.showShortCentered("检测成功")
    }

}
