/*
 * Answers yes-or-no questions about a vehicle by loading its configuration for a model code, or
 * for a model code plus sku, and comparing its platform or unityModel string to fixed values. When
 * no configuration is found, every check returns false.
 */
package com.velveria.car.utils;

import android.text.TextUtils;

import com.velveria.car.model.VehicleResourcesBeanV2;

public class VehicleModelUtil {
    private VehicleModelUtil() {
    }  //工具类不能实例化

    /**
     * TextUtils.equals tolerates a null platform and returns false for it.
     */
    public static boolean isPlatformOne(String modelCode) {
        VehicleResourcesBeanV2 vehicleConfig = LiVehicleConfigResourceUtil.Companion.getVehicleResource(modelCode);
        if (vehicleConfig == null) {
            return false;
        }
        return TextUtils.equals("1", vehicleConfig.platform);
    }

    /**
     * Looks the configuration up by both model code and sku, so two skus of one model can give
     * different platforms.
     */
    public static boolean isPlatformOneForSku(String modelCode, String sku) {

        VehicleResourcesBeanV2 vehicleConfig = LiVehicleConfigResourceUtil.Companion.getVehicleResourceByMaterial(modelCode, sku);
        if (vehicleConfig == null) {
            return false;
        }
        return TextUtils.equals("1", vehicleConfig.platform);
    }

    public static boolean isUnityM01A(String modelCode) {
        VehicleResourcesBeanV2 vehicleConfig = LiVehicleConfigResourceUtil.Companion.getVehicleResource(modelCode);
        // A null or empty unityModel returns false before any comparison.
        if (vehicleConfig != null && !TextUtils.isEmpty(vehicleConfig.unityModel)) {
            return TextUtils.equals("M01A", vehicleConfig.unityModel);
        } else return false;
    }

    public static boolean isUnityM01B(String modelCode) {
        VehicleResourcesBeanV2 vehicleConfig = LiVehicleConfigResourceUtil.Companion.getVehicleResource(modelCode);
        if (vehicleConfig != null && !TextUtils.isEmpty(vehicleConfig.unityModel)) {
            // Both "M01B" and "M01B_RING_FIVE" match, so any model for which isRingFive is true
            // also passes this check.
            return TextUtils.equals(vehicleConfig.unityModel, "M01B") || TextUtils.equals(vehicleConfig.unityModel, "M01B_RING_FIVE");
        } else return false;
    }

    public static boolean isRingFive(String modelCode) {
        VehicleResourcesBeanV2 vehicleConfig = LiVehicleConfigResourceUtil.Companion.getVehicleResource(modelCode);
        if (vehicleConfig != null && !TextUtils.isEmpty(vehicleConfig.unityModel)) {
            return TextUtils.equals(vehicleConfig.unityModel, "M01B_RING_FIVE");
        } else return false;
    }


    /**
     * Returns the shared Boolean constants, never null; for example, 2 gives TRUE and 3 gives
     * FALSE.
     */
    public static Boolean isTypeTwo(int type) {
        if (type == 2)
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    /**
     * Same lookup as isPlatformOneForSku, but it matches platform "2" instead of "1".
     */
    public static boolean isPlatformTwoForSku(String modelCode, String sku) {
        VehicleResourcesBeanV2 vehicleConfig = LiVehicleConfigResourceUtil.Companion.getVehicleResourceByMaterial(modelCode, sku);
        if (vehicleConfig == null) {
            return false;
        }
        return TextUtils.equals("2", vehicleConfig.platform);
    }
}
