package com.velveria.oc.m01.view.gui.car.management.setting;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.car.entity.requestbody.UpdateCarReq;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The contract between the licence-plate screens and CarNumberPresenter.
 */
public interface CarNumberContract {
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View> {
        /** Result arrives through onUpdateCarResult. */
        void updateCar(String vin, UpdateCarReq updateCarReq);
    }

    interface View extends LoadingView2 {
        /** On failure the response carries the server's (or the network's) code and message. */
        void onUpdateCarResult(boolean isSuccess, BaseResponse<VehiclesInfoRes> baseResponse);
    }
}
