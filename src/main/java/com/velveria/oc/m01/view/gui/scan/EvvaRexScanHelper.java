/*
 * Starts a charging session from a scanned charger QR code. It sends the QR code with the device's
 * current latitude and longitude to the meta API on an IO thread. The result comes back on the
 * main thread through EvvaRexScanCallback as an order number or as an error message and code. Both
 * subscriber callbacks report through that callback, and onError5 can call onOrderNo and then
 * onError for one response.
 */
package com.velveria.oc.m01.view.gui.scan;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.AppContext;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.mall.entity.requestbody.EvvaRexScanStartReq;
import com.velveria.mall.entity.responsebody.EvvaRexScanStartResBean;
import com.velveria.oc.m01.app.M01Application;

import java.util.List;

import logging3.AppLogger;
import app.network3.BaseResponseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 扫充电桩二维码帮助类
 */
public class EvvaRexScanHelper {
    public static final String PENDING_PAYMENT_FLAG = "B_Exist_Pending_Payment";

    /**
     * 扫码开始充电获取订单号回调接口
     */
    public interface EvvaRexScanCallback {
        /**
         * 获取订单号
         *
         * @param orderNo 订单号
         */
        void onOrderNo(String orderNo);

        /**
         * 获取订单号报错
         *
         * @param message   错误信息
         * @param errorCode 错误码
         */
        void onError(String message, String errorCode);
    }

    /**
     * @param callback    回调
     * @param qrCode 二维码
     * @description 功能描述 : 扫描充电桩二维码开始充电
     */
    public static void startChargeScan(String qrCode, EvvaRexScanCallback callback) {
        // Location is read from the app context at call time. The latitude and longitude strings
        // go into the request unchanged.
        String currentLat = AppContext.getInstance().getLocationInfo().getLatitude();
        String currentLon = AppContext.getInstance().getLocationInfo().getLongitude();
        AppLogger.debugFormat("currentLat " + currentLat + " currentLon " + currentLon);
        EvvaRexScanStartReq scanStartReq = new EvvaRexScanStartReq();
        scanStartReq.setLatitude(currentLat);
        scanStartReq.setLongitude(currentLon);
        scanStartReq.setQrCode(qrCode);
        M01Application.getInstance3()
                .getUserModel()
                .getMetaApi()
                .startEvvaRexScan(scanStartReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<EvvaRexScanStartResBean>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<EvvaRexScanStartResBean> response) {
                        AppLogger.debugFormat("充电网络-扫码失败");
                        // With no callback the response is only logged.
                        if (callback == null) {
                            return;
                        }
                        // With no errors the caller gets an empty order number. Otherwise only the
                        // first error's message and code are reported.
                        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                        if (CollectionUtils.isListEmpty(errors)) {
                            callback.onOrderNo("");
                        } else {
                            callback.onError(errors.get(0).getMessage(), errors.get(0).getErrorCode());
                        }
                    }

                    @Override
                    public void onError5(RestApiBaseResponseV2<EvvaRexScanStartResBean> response) {
                        EvvaRexScanStartResBean data = response.getData();
                        // Missing data gives a null order number instead of an exception.
                        String orderNo = data == null ? null : data.getOrderNo();
                        AppLogger.debugFormat("充电网络-扫码成功 orderNo " + orderNo);
                        if (callback == null) {
                            return;
                        }
                        // Errors are reported here only when data is missing. Present data with a
                        // blank order number gives onOrderNo with "". A non-blank order number
                        // gives onOrderNo and then onError, with the first error or, when there
                        // are none, an empty message and code "B_Device_Startup". For example,
                        // data with order "A1" and no errors calls onOrderNo("A1") and then
                        // onError("", "B_Device_Startup").
                        if (data == null && !CollectionUtils.isListEmpty(response.getErrors())) {
                            callback.onError(response.getErrors().get(0).getMessage(), response.getErrors().get(0).getErrorCode());
                        } else if (StringUtils2.isBlank(orderNo)) {
                            callback.onOrderNo("");
                        } else {
                            callback.onOrderNo(orderNo);
                            List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                            if (CollectionUtils.isListEmpty(errors)) {
                                callback.onError("", "B_Device_Startup");
                            } else {
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getErrorCode());
                            }
                        }
                    }
                });
    }
}
