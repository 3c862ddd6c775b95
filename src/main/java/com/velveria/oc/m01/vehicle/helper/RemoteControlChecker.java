package com.velveria.oc.m01.vehicle.helper;

import com.velveria.car.utils.VehicleRoleUtils;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;

/** Whether the signed-in user may control the current car remotely: there is one, and the user's role on it is not a restricted one. */
public class RemoteControlChecker {

    public static boolean check() {
        VehiclesBaseBean vehicle = VehicleManager.getInstance().getCurrentVehicle();
        return vehicle != null && !VehicleRoleUtils.isRestricted(vehicle.getVehicleRoleId(), vehicle.getVehicleType());
    }
}
