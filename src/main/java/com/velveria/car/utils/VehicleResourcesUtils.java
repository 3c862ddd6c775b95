package com.velveria.car.utils;

import com.velveria.car.model.VehicleResourcesBeanV2;

/**
 * The resource config of a model, read and cached by LiVehicleConfigResourceUtil; null when the
 * model has none.
 */
public class VehicleResourcesUtils {

    private VehicleResourcesUtils() {
    }

    public static VehicleResourcesBeanV2 getByModelId(String modelId) {
        return LiVehicleConfigResourceUtil.Companion.getVehicleResource(modelId);
    }

    public static VehicleResourcesBeanV2 getByModelAndMaterial(String modelId, String materialCode) {
        return LiVehicleConfigResourceUtil.Companion.getVehicleResourceByMaterial(modelId, materialCode);
    }
}
