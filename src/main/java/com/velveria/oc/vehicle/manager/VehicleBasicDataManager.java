/*
 * Holds one process-wide record of the current vehicle and a map of its picture URLs, reached
 * through getInstance and a holder class. The constructor runs on the first getInstance call. It
 * seeds the vehicle from VehicleHelper.getCachedVehicle, publishes it to VehicleStateHelper and
 * rebuilds the picture map from JSON stored under the vehicle's material code. loadVehicle parses
 * a vehicle from MMKV on every call and falls back to the in-memory field only when that stored
 * string is empty. setVehiclesBaseBean and clearVehicle change only the in-memory field.
 */
package com.velveria.oc.vehicle.manager;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.prefs.MmkvPrefs;
import app.prefs.PreferenceStore;
import com.jalsania.base.AppContext;
import com.velveria.car.entity.responsebody.VehiclePicturesRes;
import com.velveria.lib.vehicle.utils.VehicleJsonUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

/**
 * 管理当前车辆的基础信息及车辆图片
 */
public class VehicleBasicDataManager {


    private static final String TAG = "VehicleBasicDataManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 每辆车具体的数据
     */
    private VehiclesBaseBean vehiclesBaseBean;

    /**
     * 车辆相关图片
     */
    private ArrayMap<String, String> pictureUrls = new ArrayMap<>();

    /**
     * Because loadVehicle reads MMKV first, a stored vehicle string is still returned after this
     * call; only the in-memory fallback becomes null.
     */
    public void clearVehicle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleHelper.clearDynamicInfoCache();
        this.vehiclesBaseBean = null;
    }

    /**
     * 优先返回缓存中的车辆信息，缓存为空时返回内存中的车辆
     *
     * @return { VehiclesBaseBean }
     */
    public VehiclesBaseBean loadVehicle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013520, new Class[0], VehiclesBaseBean.class);
        if (proxyResult.isSupported) {
            return (VehiclesBaseBean) proxyResult.result;
        }

        String vehicleInfoStr = new MmkvPrefs().getString(
                "VehicleMainListCacheVehicle",
                ""
        );
        if (TextUtils.isEmpty(vehicleInfoStr)) {
            AppLogger.logToWriter(TAG, "getVehiclesBaseBean: 缓存为空", ErrorLogWriter.getInstance());
            // May be null here, when nothing was cached at construction or clearVehicle has run.
            return vehiclesBaseBean;
        }
        // Each call parses a new object, so changes made to the returned bean are not seen by
        // later calls.
        return VehicleJsonUtil.fromJson(vehicleInfoStr, VehiclesBaseBean.class);

    }


    /**
     * 车辆图片地址
     */
    public ArrayMap<String, String> getPictureUrls() {
        // Returns the live map, so callers see later updatePictureUrls changes and can also change
        // it themselves.
        return this.pictureUrls;
    }

    public void updatePictureUrls(VehiclePicturesRes vehiclePicturesRes) {
        if (PatchProxy.proxy(new Object[]{vehiclePicturesRes}, this, changeQuickRedirect, false, 5013522, new Class[]{VehiclePicturesRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vehiclePicturesRes == null) {
            return;
        }

        // Clearing in place keeps the same map object that earlier getPictureUrls callers hold.
        if (this.pictureUrls != null) {
            this.pictureUrls.clear();
        } else {
            this.pictureUrls = new ArrayMap<>();
        }

        // getVehiclePictures must not return null. Each identifier maps to its picture URL, and a
        // repeated identifier keeps the later URL.
        for (VehiclePicturesRes.VehiclePicturesBean vehiclePicturesBean : vehiclePicturesRes.getVehiclePictures()) {
            this.pictureUrls.put(vehiclePicturesBean.getIdentifier(), vehiclePicturesBean.getPictureUrl());
        }

        return;
    }


    public static class VehicleBasicDataManagerHolder {

        private static final VehicleBasicDataManager INSTANCE = new VehicleBasicDataManager();

        private VehicleBasicDataManagerHolder() {
        }

        static VehicleBasicDataManager get() {
            return VehicleBasicDataManagerHolder.INSTANCE;
        }
    }

    public static VehicleBasicDataManager getInstance() {

        return VehicleBasicDataManagerHolder.get();
    }

    /**
     * Runs once, when the holder class is first used. With no cached vehicle, neither
     * VehicleStateHelper's current vehicle nor the picture map is touched.
     */
    private VehicleBasicDataManager() {
        final VehiclesBaseBean vehiclesBaseBean = VehicleHelper.getCachedVehicle();
        this.vehiclesBaseBean = vehiclesBaseBean;
        if (this.vehiclesBaseBean == null) {
            return;
        }
        VehicleStateHelper.setCurrentVehicle(vehiclesBaseBean);
        String materialCode = this.vehiclesBaseBean.getMaterialCode();
        // The picture JSON is read from the preference store with the material code itself as the
        // key. An empty value leaves the map empty.
        String vehiclePictures = AppContext.getInstance().getPreferenceStore().getConfig(materialCode);
        VehiclePicturesRes vehiclePicturesRes = null;
        if (!TextUtils.isEmpty(vehiclePictures)) {
            vehiclePicturesRes = new Gson().fromJson(vehiclePictures, new TypeToken<VehiclePicturesRes>() {
            }.getType());
        }
        if (vehiclePicturesRes != null) {
            this.updatePictureUrls(vehiclePicturesRes);
        }
    }

    /**
     * 记录最新的车辆信息，非正式环境下可用测试 VIN 替换
     *
     * @param vehiclesBaseBean 车辆基础信息
     */
    public void setVehiclesBaseBean(VehiclesBaseBean vehiclesBaseBean) {
        if (PatchProxy.proxy(new Object[]{vehiclesBaseBean}, this, changeQuickRedirect, false, 5013521, new Class[]{VehiclesBaseBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The vehicle must not be null, because getVin is called on it here before describeVin's
        // null check.
        AppLogger.d("车辆列表", "setVehiclesBaseBean:    " + vehiclesBaseBean.getVin());
        AppLogger.infoFormat("setVehiclesBaseBean is : " + describeVin(vehiclesBaseBean));

        // Outside the release environment, a non-empty "serviceTest" preference overwrites the vin
        // on the caller's own object before it is stored.
        if (AppEnvUtils.isReleaseEnv() == false) {

            String serviceObj = new PreferenceStore().getStringByKey("serviceTest");
            if (!TextUtils.isEmpty(serviceObj)) {
                vehiclesBaseBean.setVin(serviceObj);
            }
        }

        this.vehiclesBaseBean = vehiclesBaseBean;
    }

    /**
     * Returns the text "null" for a missing vehicle, so the result can always go into a log line.
     */
    private String describeVin(VehiclesBaseBean vehicle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vehicle}, this, changeQuickRedirect, false, 5013524, new Class[]{VehiclesBaseBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (vehicle == null) {
            return "null";
        }
        return vehicle.getVin();
    }
}
