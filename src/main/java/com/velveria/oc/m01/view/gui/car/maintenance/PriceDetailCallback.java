/*
 * Receives the price-detail reply requested by PickUpCarV2Activity and writes it into that
 * activity's pay widget.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.responsebody.OspOrderInfoBean;

import logging.Logger2;

public class PriceDetailCallback extends HttpResponseSubscriber<OspOrderInfoBean> {

    final PickUpCarV2Activity activity;

    PriceDetailCallback(PickUpCarV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmSucceed(BaseResponse<OspOrderInfoBean> baseResponse) {
        // Code 0 with data fills the widget, and code 0 without data does nothing. Other codes
        // show the server message, and a failed call logs the message and shows it.
        if (baseResponse.getCode() == 0) {
            OspOrderInfoBean bean = baseResponse.getData();
            if (bean == null) {
                return;
            }
            activity.mPucPayWidget.setPriceDetail(bean);
        } else {
            ToastUtils.showErrorToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onAmFailed(BaseResponse<OspOrderInfoBean> baseResponse) {
        Logger2.log("价格详情 :" + baseResponse.getMsg());
        ToastUtils.showErrorToast(baseResponse.getMsg());
    }
}
