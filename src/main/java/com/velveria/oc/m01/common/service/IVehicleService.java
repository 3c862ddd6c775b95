package com.velveria.oc.m01.common.service;

import android.util.ArrayMap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalsania.user.entity.responsebody.ActionPushBean;

/**
 * The vehicle module's service, reached through ARouter at "/vehicle_service/main": vehicle
 * pushes, the selected vehicle, the vehicle list, and vehicle status events for tracking.
 */
public interface IVehicleService extends IProvider {

    void showActionPush(ActionPushBean actionPushBean);

    void handleActionPush(ActionPushBean actionPushBean);

    /**
     * Reports a vehicle status event (an event id such as "show_…" with its parameters).
     */
    void updateVehicleStatus(String event, ArrayMap<String, String> params);

    void selectVehicle(String vin);

    void refreshVehicles();

    /**
     * Older name of updateVehicleStatus.
     */
    default void trackEvent(String event, ArrayMap<String, String> params) {
        updateVehicleStatus(event, params);
    }
}
