/*
 * Asks the user API for the car's ROLE and BUSINESS permissions on an io thread, then hands a
 * yes/no answer to the callback on the main thread. Only the business permissions decide the
 * answer, and a failed call answers false.
 */
package com.velveria.oc.m01.vehicle.helper;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.velveria.oc.m01.common.manager.ServiceManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Whether the signed-in user may change a setting of a car (a business permission such as
 * "OTA_settings" of the car's permissions); the answer goes to the caller's callback.
 */
public class VehicleSettingHelper {

    public interface SettingCallback {
        void onResult(boolean isOpen);
    }

    public void checkSetting(String vin, String setting, SettingCallback callback) {
        ServiceManager.getInstance().getUserApi().getVehiclePermissions(vin, new String[]{"ROLE", "BUSINESS"})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehiclesPermissionsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VehiclesPermissionsRes> response) {
                        VehiclesPermissionsRes res = response.getData();
                        // The answer is true only when the response code is 0, the data and its
                        // business permissions are present, and they contain the setting's name. A
                        // success that carries a code other than 0 still answers false.
                        callback.onResult(response.getCode() == 0 && res != null && res.getBusiness() != null
                                && res.getBusiness().contains(setting));
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VehiclesPermissionsRes> response) {
                        callback.onResult(false);
                    }
                });
    }
}
