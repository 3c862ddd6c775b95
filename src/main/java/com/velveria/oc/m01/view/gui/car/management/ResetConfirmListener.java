/*
 * Each request runs on the io scheduler and is delivered on the Android main thread. The service's
 * BaseResponse then becomes one view callback. A code of 0 counts as success, and the failure path
 * passes false together with the same response. The one exception is user rights, whose failures
 * reach the view not at all.
 */
package com.velveria.oc.m01.view.gui.car.management;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.car.entity.responsebody.UserRightsInfoRes;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The car settings screen's presenter (VehicleManagerActivity names it so): reads the car's profile and
 * rights from the account and rights services and checks the fingerprint's MFA value; an answer after the
 * view is gone is dropped.
 */
public class ResetConfirmListener extends BasePresenter<BaseModel, VehicleManagerContract.ViewCallback> implements VehicleManagerContract.Presenter {

    @Override
    public BaseModel createModel() {
        // The presenter keeps no data of its own, so an empty anonymous BaseModel satisfies
        // createModel.
        return new BaseModel() {
        };
    }

    @Override
    public void requestVehicleInfo(String vin) {
        getDataManager().getVehicleManager().getVehicleWithOta(vin, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehiclesInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VehiclesInfoRes> response) {
                        if (view != null) {
                            // Success needs both code 0 and a non-null data body. A code of 0 with
                            // null data reaches the view as a failure, still with the response
                            // attached.
                            view.onVehicleInfoResult(response.getCode() == 0 && response.getData() != null, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VehiclesInfoRes> response) {
                        if (view != null) {
                            view.onVehicleInfoResult(false, response);
                        }
                    }
                });
    }

    @Override
    public void requestUserRights(String vin) {
        // Asks only for the PLUS and QUALITY rights of this car.
        getDataManager().getVehicleManager().getUserRights(vin, new String[]{"PLUS", "QUALITY"})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<UserRightsInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UserRightsInfoRes> response) {
                        // A non-zero code makes no callback, so the view keeps whatever rights it
                        // showed before.
                        if (view != null && response.getCode() == 0) {
                            view.onUserRightsInfo(response.getData());
                        }
                    }

                    // A failed call is dropped as well, and the view never hears of it.
                    @Override
                    public void onAmFailed(BaseResponse<UserRightsInfoRes> response) {
                    }
                });
    }

    @Override
    public void verifyMfa(MfasReq mfasReq) {
        // The string is read before the call, so both callbacks hand back the value that was sent
        // even if mfasReq's field is reassigned meanwhile.
        final String mfaValue = mfasReq.mfaValue;
        getDataManager().getCarManager().verifyMfa(mfasReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MfasRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MfasRes> response) {
                        if (view != null) {
                            // Unlike the vehicle info check, only the code decides success here,
                            // and the data body is never looked at.
                            view.onMfaResult(response.getCode() == 0, mfaValue, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MfasRes> response) {
                        if (view != null) {
                            view.onMfaResult(false, mfaValue, response);
                        }
                    }
                });
    }
}
