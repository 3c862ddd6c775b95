/*
 * Runs one request, getTireAlarm, on the io scheduler and reports the answer on the main thread.
 * The view gets showCondition with true only for code 0, and with false plus the response for any
 * failure.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.condition;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.responsebody.VehicleAlarmRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the car's tire states and alarms from the vehicle service for the condition page; an answer after the
 * view is gone is dropped.
 */
public class VehicleConditionPresenter extends BasePresenter<BaseModel, VehicleConditionContract.View> implements VehicleConditionContract.Presenter {

    @Override
    public BaseModel createModel() {
        // The presenter keeps no data of its own, so an empty BaseModel is returned.
        return new BaseModel() {
        };
    }

    @Override
    public void loadCondition(String vin) {
        getDataManager().getVehicleManager().getTireAlarm(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehicleAlarmRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VehicleAlarmRes> response) {
                        if (view != null) {
                            // The data body is not checked for null, so code 0 with an empty body
                            // still reports success and the view must handle a null body.
                            view.showCondition(response.getCode() == 0, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VehicleAlarmRes> response) {
                        if (view != null) {
                            view.showCondition(false, response);
                        }
                    }
                });
    }
}
