package com.velveria.oc.m01.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;

import java.util.ArrayList;

/**
 * The app module's vehicle selection ("/moduleApp/vehicle/selectVehicle"): the vehicle list a
 * page shows, the vehicle the user picked, and binding a vehicle to the account.
 */
public interface IVehicleAppService extends IProvider {

    void setVehicleList(String url, ArrayList<VehiclesBaseBean> vehicles);

    /** basicVMId: "1" for the first vehicle platform, "2" for the second. */
    void updateVehicleInfo(String url, String vin, String basicVMId);

    void bindVehicle(String vin, String baseModel);
}
