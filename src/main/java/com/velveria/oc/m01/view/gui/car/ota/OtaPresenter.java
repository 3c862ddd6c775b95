/*
 * Each OTA call asks the vehicle manager from getDataManager for an Observable, runs it on
 * RxJava's io scheduler and reports to the OtaView on the Android main thread. queryOtaInfo
 * answers through onOtaInfoLoaded and requestOtaUpgrade through onUpgradeResult. The presenter
 * holds no state between calls.
 */
package com.velveria.oc.m01.view.gui.car.ota;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.requestbody.OtaReq;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the car's OTA upgrade state and sends the schedule/cancel requests of the OTA screens to the
 * vehicle service; an answer after the view is gone is dropped.
 */
public class OtaPresenter extends BasePresenter<BaseModel, OtaContract.OtaView> implements OtaContract.Presenter {

    /**
     * Requests go straight to the vehicle manager, so an empty anonymous BaseModel is enough for
     * BasePresenter.
     */
    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void queryOtaInfo(String vin, String targetVersion) {
        getDataManager().getVehicleManager().getOtaUpgradeStatus(vin, targetVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<OtaUpdateRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<OtaUpdateRes> response) {
                        if (view != null) {
                            // Success needs both code 0 and a body: a reply with code 0 but null
                            // data is reported as false, so the view may read getData() whenever
                            // the flag is true.
                            view.onOtaInfoLoaded(response.getCode() == 0 && response.getData() != null, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<OtaUpdateRes> response) {
                        if (view != null) {
                            view.onOtaInfoLoaded(false, response);
                        }
                    }
                });
    }

    @Override
    public void requestOtaUpgrade(OtaReq otaReq) {
        getDataManager().getVehicleManager().startOtaUpgrade(otaReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (view != null) {
                            // The request's upgradeType travels back with the answer and is read
                            // when the reply arrives; for a cancel with upgradeType 2 and code 0
                            // the view gets true, 2 and the response.
                            view.onUpgradeResult(response.getCode() == 0, otaReq.upgradeType, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (view != null) {
                            view.onUpgradeResult(false, otaReq.upgradeType, response);
                        }
                    }
                });
    }
}
