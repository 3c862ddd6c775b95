/*
 * Decides whether navigation can be pushed to the car by combining three values from
 * ServiceManager settings: a JSON list of vehicle labels, the stored VIN and the isOrderCar flag.
 * It returns true only for a car owner who has a VIN and for whom isOrderCar is false.
 */
package com.velveria.oc.sharing.helper;

import android.text.TextUtils;

import com.jalsania.data.bean.user.UserHelper;
import com.jalsania.data.bean.user.VehicleLabelBean;
import com.jalsania.user.entity.responsebody.UserRes;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtils2;

import java.util.List;

import logging3.AppLogger;

/**
 * 描述：车机
 */

public class CarNavigationHelper {


    /**
     * 导航推车机 验证
     */
    public static boolean canUseCarNavigation() {
        // The labels are kept as a JSON string under the key VehicleLabel and are parsed into a
        // list here; a null list means no usable data and gives false.
        String data =
                ServiceManager.getInstance().getSettings().getStringByKey("VehicleLabel");
        List<UserRes.VehicleLabelsBean> vehicleLabelBeans =
                JsonUtils2.fromJsonString(data, new TypeToken<List<UserRes.VehicleLabelsBean>>() {
                }.getType());
        if (vehicleLabelBeans == null) {
            AppLogger.infoFormat("导航推车机: isCarOwner 没有拿到数据 data ");
            return false;
        }
        // UserHelper reduces the list to one label, which is used without a null check below.
        VehicleLabelBean vehicleLabelBean = UserHelper.Companion.getVehicleLabel(vehicleLabelBeans);
        String vin = ServiceManager.getInstance().getSettings().getVin();
        boolean isOrderCar = ServiceManager.getInstance().getSettings().isOrderCar();

        AppLogger.debugToFile("CarNavigationHelper ", "导航推车机: isCarOwner  " + vehicleLabelBean.isCarOwner() + " vin:" + vin + " isOrderCar:" + isOrderCar);

        // All three checks must pass; for example, an owner with a VIN but isOrderCar true gets
        // false.
        return vehicleLabelBean.isCarOwner() && !TextUtils.isEmpty(vin) && !isOrderCar;
    }


}
