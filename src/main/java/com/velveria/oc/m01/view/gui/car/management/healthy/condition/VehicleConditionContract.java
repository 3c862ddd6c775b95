package com.velveria.oc.m01.view.gui.car.management.healthy.condition;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.car.entity.responsebody.VehicleAlarmRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The contract between the vehicle condition page (tires and alarms) and VehicleConditionPresenter.
 */
public interface VehicleConditionContract {
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View> {
        /** The car's tire states and alarms; answers through showCondition. */
        void loadCondition(String vin);
    }

    interface View extends LoadingView2 {
        void showCondition(boolean success, BaseResponse<VehicleAlarmRes> response);
    }
}
