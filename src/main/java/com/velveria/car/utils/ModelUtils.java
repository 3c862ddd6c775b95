package com.velveria.car.utils;

/**
 * Model checks the vehicle control widgets use, answered from the model's resource config.
 */
public class ModelUtils {

    private ModelUtils() {
    }

    public static boolean isPlatformOneForSku(String modelId, String materialCode) {
        return VehicleModelUtil.isPlatformOneForSku(modelId, materialCode);
    }

    public static boolean isM01A(String modelId) {
        return VehicleModelUtil.isUnityM01A(modelId);
    }

    public static boolean isM01B(String modelId) {
        return VehicleModelUtil.isUnityM01B(modelId);
    }

    /**
     * M-platform models report a locked door with switch value 1; the others with 0.
     */
    public static boolean isDoorLockSwitchPositive(String modelId) {
        return VehicleModelUtil.isPlatformOne(modelId);
    }
}
