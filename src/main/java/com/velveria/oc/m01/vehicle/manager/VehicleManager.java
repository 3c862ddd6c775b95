/*
 * A single shared instance holds no car of its own. Reads go through VehicleBasicDataManager and
 * VehicleCache, and setCurrentVehicle saves the car, records its VIN as selected, and tells the
 * car-control delegate. The manager also fans dynamic-info updates and errors out to its
 * StatusListeners. It is attached to the delegate only while at least one listener is registered.
 */
package com.velveria.oc.m01.vehicle.manager;

import android.util.ArrayMap;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前车辆管理（单例）：当前车、车辆列表、车辆图片，以及当前车动态信息的监听者。
 */
public class VehicleManager implements VehicleControlDockingDelegate2.DynamicInfoListener {

    public interface StatusListener {
        void onDynamicInfoUpdate(DynamicinfoRes info, boolean isLocal);

        void onDynamicInfoError(int code, String msg);
    }

    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null.
     */
    private static final VehicleManager INSTANCE = new VehicleManager();

    /**
     * Listeners are notified in the order they registered, and register keeps out duplicates and
     * nulls.
     */
    private final List<StatusListener> listeners = new ArrayList<>();

    public static VehicleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call loads the car again from VehicleBasicDataManager. Callers in this code treat null
     * as "no car selected".
     */
    public VehiclesBaseBean getCurrentVehicle() {
        return VehicleBasicDataManager.getInstance().loadVehicle();
    }

    /**
     * This is a second name for getCurrentVehicle.
     */
    public VehiclesBaseBean getVehiclesBaseBean() {
        return getCurrentVehicle();
    }

    /** 切换当前车：记住并缓存它，车控代理随之切换 */
    public void setCurrentVehicle(VehiclesBaseBean vehicle) {
        // A null car is ignored, so the current selection stays as it was.
        if (vehicle == null) return;
        VehicleHelper.saveVehicle(vehicle);
        VehicleCache.getInstance().saveSelectedVehicle(vehicle.getVin());
        VehicleControlDockingDelegate2.getInstance().onVehicleChanged(vehicle);
    }

    /**
     * This is a second name for setCurrentVehicle.
     */
    public void setVehicle(VehiclesBaseBean vehicle) {
        setCurrentVehicle(vehicle);
    }

    public List<VehiclesBaseBean> getVehicleList() {
        List<VehiclesBaseBean> list = VehicleCache.getInstance().getVehicleList();
        // A missing cached list becomes a new empty list, so callers can test isEmpty without a
        // null check.
        return list == null ? new ArrayList<>() : list;
    }

    /** 默认车：当前选中的车，没有则取列表第一辆 */
    public VehiclesBaseBean getDefaultVehicle() {
        VehiclesBaseBean current = getCurrentVehicle();
        if (current != null) return current;
        List<VehiclesBaseBean> list = getVehicleList();
        // For example, with no current car and a cached list [A, B], the result is A. With an
        // empty list as well, the result is null.
        return list.isEmpty() ? null : list.get(0);
    }

    /** 当前车的图片（标识 → 地址） */
    public ArrayMap<String, String> getCarInfoMap() {
        return VehicleBasicDataManager.getInstance().getPictureUrls();
    }

    public void register(StatusListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        // Only the first listener attaches this manager to the delegate. Registering A and then B
        // attaches once.
        if (listeners.isEmpty()) VehicleControlDockingDelegate2.getInstance().addDynamicListener(this);
        listeners.add(listener);
    }

    public void unregister(StatusListener listener) {
        // remove returns false for a listener that was never registered, so the manager detaches
        // only when a real removal empties the list.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            VehicleControlDockingDelegate2.getInstance().removeDynamicListener(this);
        }
    }

    @Override
    public void onDynamicInfoChanged(DynamicinfoRes dynamicinfoRes, boolean fromCache) {
        // The loop walks a copy, so a listener may unregister itself inside its callback without
        // breaking the iteration. fromCache arrives at listeners as isLocal.
        for (StatusListener l : new ArrayList<>(listeners)) l.onDynamicInfoUpdate(dynamicinfoRes, fromCache);
    }

    @Override
    public void onDynamicInfoError(int code, String msg) {
        for (StatusListener l : new ArrayList<>(listeners)) l.onDynamicInfoError(code, msg);
    }
}
