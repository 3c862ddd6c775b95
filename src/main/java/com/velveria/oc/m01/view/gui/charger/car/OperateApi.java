/*
 * Declares an operation call that takes an OperateReq, reports its BaseResponse<OperateRes> result
 * through a success or failure callback, and returns an RxJava Subscription.
 */
package com.velveria.oc.m01.view.gui.charger.car;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.oc.m01.charger.entity.requestbody.OperateReq;
import com.velveria.oc.m01.charger.entity.responsebody.OperateRes;

import rx.Subscription;

public interface OperateApi {

    public interface OperateCallback {
        void onFailed(BaseResponse<OperateRes> baseResponse);

        void onSucceed(BaseResponse<OperateRes> baseResponse);
    }

    /**
     * The returned Subscription lets callers unsubscribe from the call while it is pending.
     */
    Subscription execute(OperateReq operateReq, OperateCallback operateCallback);
}
