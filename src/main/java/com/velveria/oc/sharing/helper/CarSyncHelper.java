/*
 * Sends a car status sync message to the account API and reports the outcome through SyncCallback.
 * sendSyncMessage builds the request from a vin, type and content, then hands it to
 * syncLocationCar. syncLocationCar runs the call on an IO thread and delivers the result on the
 * main thread.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.requestbody.CarSyncMsgReq;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.util.java.JsonUtils2;
import logging3.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>描述：
 *     车辆所有状态同步逻辑统一处理
 * </p>
 */
public class CarSyncHelper {

    private Context context;

    public CarSyncHelper(Context context) {
        this.context = context;
    }

    /**
     * When a request goes out, both methods run on the main thread. For a null request, onError
     * runs right away on the caller's own thread.
     */
    public interface SyncCallback{
        void onSuccess();
        void onError(String msg);
    }

    public void syncLocationCar(CarSyncMsgReq carSyncMsgReq, SyncCallback callback) {
        // A null request fails at once with an empty message, before any logging or network work.
        if (carSyncMsgReq == null) {
            callback.onError("");
            return;
        }
        AppLogger.debugConfigured(CarSyncHelper.class.getName(),"syncLocationCar: " + JsonUtils2.toJsonString(carSyncMsgReq), ErrorLogWriter.getInstance());
        // The call runs on the IO scheduler and its result is observed on the main thread, so the
        // callback never runs on the IO thread.
        ServiceManager.getInstance().getAccountApi()
                .syncCarMessage(carSyncMsgReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmFailed(BaseResponse response) {
                        AppLogger.debugConfigured(CarSyncHelper.class.getName(),"onAmFailed: " + JsonUtils2.toJsonString(response), ErrorLogWriter.getInstance());
                        callback.onError(response.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse response) {
                        AppLogger.debugConfigured(CarSyncHelper.class.getName(),"onAmSucceed: " + JsonUtils2.toJsonString(response), ErrorLogWriter.getInstance());
                        // A delivered reply counts as success only when its code is 0. Any other
                        // code goes to onError with the server's message, even though the
                        // transport succeeded.
                        if(response.getCode() == 0){
                            callback.onSuccess();
                        }else{
                            callback.onError(response.getMsg());
                        }
                    }
                });
    }

    public void sendSyncMessage(String vin, String type, String content, SyncCallback callBack){
        // With an empty or null vin nothing is sent and the callback is never invoked, so callers
        // get no signal in that case.
        if(TextUtils.isEmpty(vin)){
            return;
        }
        CarSyncMsgReq carSyncMsgReq = new CarSyncMsgReq();
        carSyncMsgReq.setType(type);
        // Source is always the fixed tag lx_app. Type and content pass through unchanged, even
        // when null.
        carSyncMsgReq.setSource("lx_app");
        carSyncMsgReq.setVin(vin);
        carSyncMsgReq.setContent(content);
        syncLocationCar(carSyncMsgReq,callBack);
    }

}
