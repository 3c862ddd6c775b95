package com.velveria.car.utils;

import android.text.TextUtils;

import com.velveria.car.model.VehicleResourcesBeanV2;

/**
 * Tells vehicle models apart by their resource config (LiVehicleConfigResourceUtil): the M
 * platform is platform "1", and the M01 family is the unity model M01A, M01B or M01B_RING_FIVE.
 * Looked up by model id, or by model id and material code (the material stands in when the model
 * id is empty).
 */
public class CarModelMatcher {

    private CarModelMatcher() {
    }

    /**
     * Whether the model is on the M platform.
     */
    public static boolean matches(String modelId) {
        return VehicleModelUtil.isPlatformOne(modelId);
    }

    public static boolean matches(String modelId, String materialCode) {
        return VehicleModelUtil.isPlatformOneForSku(modelId, materialCode);
    }

    public static boolean isMatched(String modelId, String materialCode) {
        return matches(modelId, materialCode);
    }

    public static boolean isMModel(String modelId) {
        return matches(modelId);
    }

    public static boolean isMModel(String modelId, String materialCode) {
        return matches(modelId, materialCode);
    }

    public static boolean isM01A(String modelId) {
        return VehicleModelUtil.isUnityM01A(modelId);
    }

    /**
     * Also true for the ring-five M01B.
     */
    public static boolean isM01B(String modelId) {
        return VehicleModelUtil.isUnityM01B(modelId);
    }

    /**
     * Whether the model is of the M01 family (M01A or M01B).
     */
    public static boolean isM01(String modelId, String materialCode) {
        VehicleResourcesBeanV2 config = LiVehicleConfigResourceUtil.Companion.getVehicleResourceByMaterial(modelId, materialCode);
        if (config == null || TextUtils.isEmpty(config.unityModel)) {
            return false;
        }
        return config.unityModel.startsWith("M01A") || config.unityModel.startsWith("M01B");
    }

    /**
     * The M01 family has the native temperature screen; other models use the React Native one.
     */
    public static boolean isNativeTemperatureModel(String modelId, String materialCode) {
        return isM01(modelId, materialCode);
    }

    /**
     * Models whose air conditioning needs the car in park and powered (the M01 family).
     */
    public static boolean isPowerControlModel(String modelId) {
        return isM01A(modelId) || isM01B(modelId);
    }
}
