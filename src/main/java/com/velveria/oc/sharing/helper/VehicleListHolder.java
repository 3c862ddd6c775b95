/*
 * Keeps the most recently set list of vehicle data on a single instance created when the class
 * loads, so separate callers can share it through getInstance.
 */
package com.velveria.oc.sharing.helper;

import com.velveria.car.entity.responsebody.VehiclesRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;

public class VehicleListHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final VehicleListHolder instance = new VehicleListHolder();
    private ArrayList<VehiclesRes.Data> vehicleData;

    private VehicleListHolder() {

    }

    public static VehicleListHolder getInstance() {
        return instance;
    }

    public ArrayList<VehiclesRes.Data> getVehicles() {
        PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006309, new Class[0], ArrayList.class);
        if (patchProxyResult1.isSupported) {
            return (ArrayList) patchProxyResult1.result;
        }
        // A null list yields a new empty ArrayList on each call, and additions to it are not kept;
        // a stored list is returned as the same object, so edits to it change the shared data.
        return this.vehicleData == null ? new ArrayList<>() : this.vehicleData;
    }

    /**
     * Stores the reference as given; null is accepted and reads back as an empty list.
     */
    public void setVehicles(ArrayList<VehiclesRes.Data> vehiclesBeans) {
        this.vehicleData = vehiclesBeans;
    }
}
