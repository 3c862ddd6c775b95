/*
 * Holds the current vehicle and its picture URLs in a lazily created process-wide singleton. The
 * constructor seeds the vehicle from VehicleHelper's cache and pushes it to VehicleLiHelper. It
 * then loads the cached picture JSON for the vehicle's material code into a map from identifier to
 * URL. Reads of the single vehicle and of the vehicle list parse JSON from KeyValueStore first.
 * Only the single vehicle falls back to the in-memory field. Most methods first call
 * PatchProxy.proxy with a fixed id, and when the result reports isSupported they return its result
 * instead of running their own body.
 */
package com.velveria.oc.m01.vehicle.manager;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.DataCenter;
import com.velveria.car.entity.responsebody.VehiclePicturesRes;
import com.velveria.lib.vehicle.utils.VehicleJsonUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.common.util.NetworkUtil;
import com.velveria.oc.m01.vehicle.helper.VehicleHelper;
import com.velveria.oc.m01.vehicle.li.helper.VehicleLiHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.log.logcat.LogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import storage.KeyValueStore;
import storage.SettingsStore;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 当前车辆的基础数据 （单例）
 */
public class VehicleBasicDataManager {

    private static final String TAG = "VehicleBasicDataManager";

    /**
     * Shared handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Vehicle kept in memory, seeded from VehicleHelper's cache at construction.
     * getVehiclesBaseBean returns it only when the stored JSON string is empty.
     */
    private VehiclesBaseBean vehiclesBaseBean;

    /**
     * Identifier-to-URL map that setVehiclePictures rebuilds in place. getPictureUrls hands out
     * this same instance, so callers holding it see later rebuilds.
     */
    private ArrayMap<String, String> pictureUrls;

    /**
     * The JVM creates INSTANCE when InstanceHolder is first initialized, which happens on the
     * first getInstance call, so creation is lazy and thread-safe without explicit locking.
     */
    public static class InstanceHolder {
        private static final VehicleBasicDataManager INSTANCE = new VehicleBasicDataManager();

        private InstanceHolder() {}

        static VehicleBasicDataManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    private VehicleBasicDataManager() {
        vehiclesBaseBean = VehicleHelper.getCachedVehicle();
        pictureUrls = new ArrayMap<>();
        // Must run after both fields are assigned, because it reads vehiclesBaseBean and
        // setVehiclePictures writes into pictureUrls.
        initVehicleConfig();
    }

    private void initVehicleConfig() {
        if (vehiclesBaseBean != null) {
            VehicleLiHelper.updateVehicle(vehiclesBaseBean);
            String materialCode = vehiclesBaseBean.getMaterialCode();
            // Picture JSON is looked up per material code. If the vehicle is null or no JSON is
            // cached, pictureUrls stays empty.
            String vehiclePicTure = DataCenter.getInstance().getCache().getVehiclePictures(materialCode);
            VehiclePicturesRes vehiclePicturesRes = null;
            if (!TextUtils.isEmpty(vehiclePicTure)) {
                Gson gson = new Gson();
                vehiclePicturesRes = gson.fromJson(vehiclePicTure, new TypeToken<VehiclePicturesRes>() {}.getType());
            }

            if (vehiclePicturesRes != null) {
                setVehiclePictures(vehiclePicturesRes);
            }
        }
    }

    public static VehicleBasicDataManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the literal text "null" for a null bean and otherwise the bean's VIN, for use in log
     * text.
     */
    private String vinOf(VehiclesBaseBean vehiclesBaseBean) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{vehiclesBaseBean}, this, changeQuickRedirect, false, 307001235, new Class[]{VehiclesBaseBean.class}, String.class);
        if (patchProxyResult.isSupported) return (String) patchProxyResult.result;
        if (vehiclesBaseBean == null) {
            return "null";
        }
        return vehiclesBaseBean.getVin();
    }

    /**
     * 清空
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307001234, new Class[0], Void.TYPE).isSupported)
            return;
        // Clears VehicleHelper's cache and the in-memory vehicle. pictureUrls and the
        // KeyValueStore entries read by getVehiclesBaseBean and getVehicleList are not touched.
        VehicleHelper.clearVehicleCache();
        this.vehiclesBaseBean = null;

    }

    public ArrayMap<String, String> getPictureUrls() {
        return pictureUrls;
    }

    public List<VehiclesBaseBean> getVehicleList() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307001230, new Class[0], List.class);
        if (patchProxyResult.isSupported) return (List) patchProxyResult.result;
        // An empty cache string, a null parse result and any exception (logged at warn level) each
        // produce a new empty list. A parsed response returns its data cast to the list type.
        try {
            KeyValueStore keyValueStore = new KeyValueStore();
            String cacheListString = keyValueStore.getString("VehicleMainListCacheVehicleList", "");
            Logger.info("车辆列表", "cacheListString：   " + cacheListString);
            RestApiBaseResponseV2 carVehicleList = null;
            if (TextUtils.isEmpty(cacheListString)) {
                return new ArrayList<>();
            }
            carVehicleList = VehicleJsonUtil.fromJson(cacheListString,new TypeToken<RestApiBaseResponseV2<List<VehiclesBaseBean>>>() {}.getType());
            if (carVehicleList != null) {
                return (List<VehiclesBaseBean>) carVehicleList.getData();
            } else {
                return new ArrayList<>();
            }
        } catch (Exception ex) {
            Logger.warn(TAG, "getVehicleList " + ex.toString());
            return new ArrayList<>();
        }
    }

    public VehiclesBaseBean getVehiclesBaseBean() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307001231, new Class[0], VehiclesBaseBean.class);
        if (patchProxyResult.isSupported) return (VehiclesBaseBean) patchProxyResult.result;
        // The stored JSON takes precedence over the field, so a value passed to
        // setVehiclesBaseBean is returned here only while the "VehicleMainListCacheVehicle" string
        // is empty.
        KeyValueStore keyValueStore = new KeyValueStore();
        String cacheString = keyValueStore.getString("VehicleMainListCacheVehicle", "");
        if (TextUtils.isEmpty(cacheString)) {
            Logger.logTo(TAG, "getVehiclesBaseBean: 缓存为空", LogWriter.getDefault());
            return this.vehiclesBaseBean;
        }
        return VehicleJsonUtil.fromJson(cacheString, VehiclesBaseBean.class);
    }

    public void setVehiclePictures(VehiclePicturesRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 307001233, new Class[]{VehiclePicturesRes.class}, Void.TYPE).isSupported)
            return;
        // A null argument leaves the current map untouched. Otherwise the map is cleared and
        // refilled, so identifiers missing from the new response disappear, and for a duplicate
        // identifier the later URL wins.
        if (res != null) {
            if (pictureUrls != null) {
                pictureUrls.clear();
            } else {
                pictureUrls = new ArrayMap<>();
            }
            for (VehiclePicturesRes.VehiclePicturesBean vehiclePicturesBean : res.getVehiclePictures()) {
                pictureUrls.put(vehiclePicturesBean.getIdentifier(), vehiclePicturesBean.getPictureUrl());
            }
        }
    }

    public void setVehiclesBaseBean(VehiclesBaseBean vehiclesBaseBean) {
        if (PatchProxy.proxy(new Object[]{vehiclesBaseBean}, this, changeQuickRedirect, false, 307001232, new Class[]{VehiclesBaseBean.class}, Void.TYPE).isSupported)
            return;
        // The argument is dereferenced here before anything else uses it, so callers must pass a
        // non-null bean.
        Logger.debug("车辆列表", "setVehiclesBaseBean:    " + vehiclesBaseBean.getVin());
        Logger.verbose("setVehiclesBaseBean is : " + vinOf(vehiclesBaseBean));
        // 非正式环境下可用 serviceTest 配置覆盖 VIN
        if (!NetworkUtil.isReleaseEnv()) {
            String serviceTest = new SettingsStore().getValue("serviceTest");
            if (!TextUtils.isEmpty(serviceTest)) {
                // The override changes the caller's bean object itself before it is stored, so any
                // other reference to that bean also sees the replaced VIN.
                vehiclesBaseBean.setVin(serviceTest);
            }
        }
        this.vehiclesBaseBean = vehiclesBaseBean;
    }
}
