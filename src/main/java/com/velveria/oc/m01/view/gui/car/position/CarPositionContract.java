package com.velveria.oc.m01.view.gui.car.position;

import com.velveria.car.entity.requestbody.TakePhoneReq;
import com.velveria.car.entity.responsebody.TakePhotoResultRes;
import com.velveria.car.entity.responsebody.VehicleLocationRes;
import com.velveria.car.entity.responsebody.VehiclePhotoRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The contract between the car position screen and CarPositionPresenter.
 */
public interface CarPositionContract {
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<CarPositionView> {
        /** Where the car is parked (GPS coordinates); answers through onVehicleLocation. */
        void requestVehicleLocation(String vin);

        /** The car's latest parking photo; answers through onPhotoInfo. */
        void requestVehiclePhoto(String vin);

        /** Asks the car for a new photo; answers through onPollTick (accepted) or onTakePhotoError. */
        void takePhoto(TakePhoneReq takePhoneReq);

        /** Where the car's photo taking stands; answers through onTakePhotoResult or onPollFailed. */
        void queryTakePhotoResult(String vin);
    }

    interface CarPositionView extends LoadingView2 {
        void onVehicleLocation(VehicleLocationRes vehicleLocationRes);

        /** null when the photo couldn't be read. */
        void onPhotoInfo(VehiclePhotoRes vehiclePhotoRes);

        void onTakePhotoError(int errorCode, String errMsg);

        void onTakePhotoResult(TakePhotoResultRes takePhotoResultRes);

        /** The photo result couldn't be read. */
        void onPollFailed(int errorCode, String errMsg);

        /** The car took the photo request; its result is to be polled. */
        void onPollTick();
    }
}
