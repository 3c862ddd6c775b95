package com.velveria.oc.m01.view.gui.car.management.setting;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.requestbody.UpdateCarReq;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a car's licence plate (or nickname) on the account service and reports back to the
 * plate screen; a response after the view is gone is dropped.
 */
public class CarNumberPresenter extends BasePresenter<BaseModel, CarNumberContract.View> implements CarNumberContract.Presenter {

    /** The update goes straight to the account service; nothing is kept locally. */
    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void updateCar(String vin, UpdateCarReq updateCarReq) {
        UserManager.getInstance().getVehicleManager().updateVehicle(vin, updateCarReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehiclesInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VehiclesInfoRes> response) {
                        if (view != null) {
                            view.onUpdateCarResult(response.getCode() == 0, response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VehiclesInfoRes> response) {
                        if (view != null) {
                            view.onUpdateCarResult(false, response);
                        }
                    }
                });
    }
}
