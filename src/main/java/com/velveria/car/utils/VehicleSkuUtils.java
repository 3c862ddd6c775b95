package com.velveria.car.utils;

/**
 * Platform check by model id and SKU (material code).
 */
public class VehicleSkuUtils {

    private VehicleSkuUtils() {
    }

    public static boolean isPlatformOneForSku(String modelId, String sku) {
        return VehicleModelUtil.isPlatformOneForSku(modelId, sku);
    }
}
