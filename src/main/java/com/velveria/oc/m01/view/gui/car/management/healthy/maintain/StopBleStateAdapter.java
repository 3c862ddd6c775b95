package com.velveria.oc.m01.view.gui.car.management.healthy.maintain;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.car.entity.requestbody.ResetMaintItemReq;
import com.velveria.car.entity.responsebody.MainTainPlanRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The contract between the maintenance plan page (VehicleMaintainFragment, which names it so) and MaintainPlanPresenter.
 */
public interface StopBleStateAdapter {
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<MaintainPlanView> {
        /** The car's maintenance items; answers through onMaintainPlansLoaded. */
        void requestMaintainPlans(String vin);

        /** Marks an item as maintained; answers through onResetResult. */
        void requestResetMaintainItem(ResetMaintItemReq resetMaintItemReq);
    }

    interface MaintainPlanView extends LoadingView2 {
        void onMaintainPlansLoaded(boolean isSuccess, BaseResponse<MainTainPlanRes> response);

        void onResetResult(boolean isSuccess, BaseResponse<Object> response);
    }
}
