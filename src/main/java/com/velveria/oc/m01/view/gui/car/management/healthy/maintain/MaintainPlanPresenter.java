/*
 * The page calls requestMaintainPlans or requestResetMaintainItem, and each builds a
 * vehicle-manager request through getDataManager. The request runs on RxJava's io scheduler, and
 * the answer comes back on the Android main thread to the matching MaintainPlanView callback. Both
 * calls answer in the same form: a success flag plus the raw response, so the view can read the
 * code and message on failure. The presenter keeps no state of its own between calls.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.maintain;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.requestbody.ResetMaintItemReq;
import com.velveria.car.entity.responsebody.MainTainPlanRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the car's maintenance plan from the vehicle service and marks items maintained; an answer after the view is
 * gone is dropped.
 */
public class MaintainPlanPresenter extends BasePresenter<BaseModel, StopBleStateAdapter.MaintainPlanView> implements StopBleStateAdapter.Presenter {

    /**
     * No local data is needed, so the empty anonymous BaseModel only satisfies BasePresenter.
     */
    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void requestMaintainPlans(String vin) {
        getDataManager().getVehicleManager().getMaintPlan(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MainTainPlanRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MainTainPlanRes> response) {
                        // A reply that lands in onAmSucceed still counts as success only when its
                        // code is 0; any other code reaches the view as false.
                        if (view != null) {
                            view.onMaintainPlansLoaded(response.getCode() == 0, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MainTainPlanRes> response) {
                        if (view != null) {
                            view.onMaintainPlansLoaded(false, response);
                        }
                    }
                });
    }

    @Override
    public void requestResetMaintainItem(ResetMaintItemReq resetMaintItemReq) {
        getDataManager().getVehicleManager().resetMaintenanceItem(resetMaintItemReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Same rule as the plan load: code 0 means the item was reset, and
                        // anything else is reported as a failure with the response attached.
                        if (view != null) {
                            view.onResetResult(response.getCode() == 0, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (view != null) {
                            view.onResetResult(false, response);
                        }
                    }
                });
    }
}
