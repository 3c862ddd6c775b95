package com.velveria.oc.m01.view.gui.car.management;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.car.entity.responsebody.UserRightsInfoRes;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The contract between the car settings screen (VehicleManagerActivity) and its presenter.
 */
public interface VehicleManagerContract {
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<ViewCallback> {
        /** The car's name, plate and vin; answers through onVehicleInfoResult. */
        void requestVehicleInfo(String vin);

        /** The car's plus membership and lifetime warranty; answers through onUserRightsInfo. */
        void requestUserRights(String vin);

        /** Checks the fingerprint's MFA value; answers through onMfaResult with the value checked. */
        void verifyMfa(MfasReq mfasReq);
    }

    interface ViewCallback extends LoadingView2 {
        void onVehicleInfoResult(boolean isSuccess, BaseResponse<VehiclesInfoRes> response);

        /** Only called with the rights of a successful answer. */
        void onUserRightsInfo(UserRightsInfoRes res);

        void onMfaResult(boolean isSuccess, String extraData, BaseResponse<MfasRes> response);
    }
}
