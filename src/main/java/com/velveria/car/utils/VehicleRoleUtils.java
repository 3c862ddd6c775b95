package com.velveria.car.utils;

/**
 * What the user's role on a car (role id and vehicle type) allows. A test-drive car (role 13,
 * authorized) is bound through the car machine: it shows only the connection state and no
 * mileage. Test drivers and authorized drivers (role 15) cannot book the air conditioning.
 */
public class VehicleRoleUtils {

    private VehicleRoleUtils() {
    }

    public static boolean isCarMachineRole(int roleId, String vehicleType) {
        return VehicleStatusUtil.isCodeThirteenAuthorized(roleId, vehicleType);
    }

    public static boolean isMileageHidden(int roleId, String vehicleType) {
        return VehicleStatusUtil.isCodeThirteenAuthorized(roleId, vehicleType);
    }

    public static boolean isRestricted(int roleId, String vehicleType) {
        return VehicleStatusUtil.isCodeThirteenAuthorized(roleId, vehicleType)
                || VehicleStatusUtil.isAuthorizedState(roleId, vehicleType);
    }
}
