/*
 * Decides whether a vehicle counts as usable. getVehicleStatus marks a vehicle INVALID if it is
 * null or if VehicleSkuUtils.isPlatformOneForSku returns true for its model id and material code;
 * any other vehicle is VALID. hasValidVehicle applies this test to a static current vehicle, which
 * VehicleBasicDataManager's constructor sets from its cached vehicle. hasVehicleWithVin applies
 * the same test to entries with the given vin in VehicleCache's list.
 */
package com.velveria.oc.m01.vehicle.callalia.helper;

import android.text.TextUtils;

import com.velveria.car.utils.VehicleSkuUtils;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class VehicleStateHelper {
    /**
     * 车辆状态
     */
    public static class VehicleStatus2 {
        /**
         * 车辆状态不可用
         */
        public static final int INVALID = 0;
        /**
         * 车辆状态可用
         */
        public static final int VALID = 1;

        private VehicleStatus2() {
        }
    }


    /**
     * Starts null and changes only through setCurrentVehicle; reads and writes use no locking.
     */
    private static VehiclesBaseBean currentVehicle = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    private VehicleStateHelper() {
    }

    /*
     *  获取当前车辆 singleton
     */
    public static VehiclesBaseBean getCurrentVehicle() {
        return currentVehicle;
    }

    /**
     * 设置车
     * @param vehicle VehiclesBaseBean
     */
    public static void setCurrentVehicle(VehiclesBaseBean vehicle) {
        currentVehicle = vehicle;
    }

    /**
     * 是否有可用的车
     * @return 是否有可用车 boolean
     */
    public static boolean hasValidVehicle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013509, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // With no current vehicle, getVehicleStatus returns INVALID, so this gives false.
        return getVehicleStatus(currentVehicle) != VehicleStatus2.INVALID;
    }

    /**
     * 是否有指定vin的车
     *
     * @param str 待匹配的车辆vin码
     * @return 是否有指定vin的车 boolean
     */
    public static boolean hasVehicleWithVin(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5013510, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        List<VehiclesBaseBean> vehicleList = VehicleCache.getInstance().getVehicleList();
        // A one-element array lets the lambda below record a match, since a lambda cannot assign a
        // local variable.
        boolean[] found = {false};
        if (vehicleList == null || vehicleList.isEmpty()) {
            return false;
        }
        // Every vehicle is visited and each match overwrites the flag, so with duplicate vins the
        // last match decides. For example, a valid "V1" followed by an invalid "V1" gives false.
        vehicleList.forEach(vehiclesBaseBean -> checkVinMatch(str, found, vehiclesBaseBean));
        return found[0];
    }

    private static void checkVinMatch(String vin, boolean[] found, VehiclesBaseBean bean) {
        if (PatchProxy.proxy(new Object[]{vin, found, bean}, null, changeQuickRedirect, true, 5013511, new Class[]{String.class, boolean[].class, VehiclesBaseBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null vin never matches, so hasVehicleWithVin returns false for it.
        if (TextUtils.isEmpty(vin) || !vin.equals(bean.getVin())) {
            return;
        }
        found[0] = getVehicleStatus(bean) != VehicleStatus2.INVALID;
    }

    /**
     * 获取车的状态
     *
     * @param vehicle 待检测的车辆对象
     * @return 车辆状态码 {@link VehicleStatus2}
     */
    public static int getVehicleStatus(VehiclesBaseBean vehicle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vehicle}, null, changeQuickRedirect, true, 5013508, new Class[]{VehiclesBaseBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (vehicle == null) {
            return VehicleStatus2.INVALID;
        } else {
            return VehicleSkuUtils.isPlatformOneForSku(vehicle.getModelId(), vehicle.getMaterialCode()) ? VehicleStatus2.INVALID : VehicleStatus2.VALID;
        }
    }
}
