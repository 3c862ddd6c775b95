/*
 * Stores per-vehicle and global app state in one MMKV instance, named by CACHE_NAME and reached
 * through a lazily created singleton. Most entries are keyed by a VIN joined to a fixed suffix or
 * prefix, so each vehicle keeps its own copy, while a few keys are shared by all vehicles. Objects
 * are written as JSON through JsonUtil and parsed back with Gson TypeTokens or class literals.
 * Flags, numbers and plain strings go straight into MMKV. Getters fall back to empty strings,
 * false, zero, null or empty collections when nothing is stored, and clearCache wipes every entry
 * at once.
 */
package com.velveria.oc.m01.vehicle.helper;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.responsebody.FindVehicleV2Res;
import com.jalsania.user.entity.responsebody.ParkingRes;
import com.jalsania.user.entity.responsebody.SentryVideoListRes;
import com.jalsania.user.entity.responsebody.VehicleRes;
import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.GnsVehicleRes;
import com.velveria.car.entity.responsebody.LiVehicleResourcesRes;
import com.velveria.car.entity.responsebody.UserRightsInfoRes;
import com.velveria.car.entity.responsebody.VehicleLocationRes;
import com.velveria.mall.entity.requestbody.UserRightsRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtil;
import com.tencent.mmkv.MMKV;

import cache.CacheKeys;
import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆相关缓存
 */

public class VehicleCacheHelper {

    /**
     * Id of the MMKV instance; every key written by this class lives in this one store, so
     * clearCache removes all of them together.
     */
    public static final String CACHE_NAME = "vhe";
    /**
     * Opened once in the constructor and never reassigned in this class; every getter and setter
     * shares it.
     */
    private MMKV store;

    /**
     * Only SingletonHolder calls this, so the named MMKV instance is opened exactly once per
     * process.
     */
    private VehicleCacheHelper() {
        store = MMKV.mmkvWithID(CACHE_NAME);
    }

    /**
     * The holder class is initialized on the first call, so the store opens lazily, and JVM
     * class-initialization locking ensures only one instance is built even with concurrent first
     * calls.
     */
    public static VehicleCacheHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final VehicleCacheHelper INSTANCE = new VehicleCacheHelper();

        private SingletonHolder() {
        }
    }

    /**
     * Reads the list under the fixed list key, which exists only if saveVehicleList was called
     * with that same key; how an empty string parses is left to JsonUtil.
     */
    public List<VehiclesBaseBean> getVehicleList() {
        String source = store.decodeString(CacheKeys.VEHICLE_LIST, "");
        return JsonUtil.INSTANCE.fromJson(source, new TypeToken<List<VehiclesBaseBean>>() {
        }.getType());
    }

    /**
     * The key is the vin followed by the permissions suffix, the same key getVehiclePermissions
     * reads.
     */
    public void saveVehiclePermissions(VehiclesPermissionsRes permissions, String vin) {
        String json = JsonUtil.INSTANCE.toJson(permissions);
        if (store != null) {
            store.encode(vin + CacheKeys.PERMISSIONS_SUFFIX, json);
        }
    }

    /**
     * The caller picks the key, so getVehicleList sees this list only when storageKey is
     * VEHICLE_LIST_KEY, and getValidVehicleList sees it when given the same key.
     */
    public void saveVehicleList(List<VehiclesBaseBean> vehiclesList, String storageKey) {
        String json = JsonUtil.INSTANCE.toJson(vehiclesList);
        if (store != null) {
            store.encode(storageKey, json);
        }
    }

    /**
     * A parse exception is caught and printed, so the caller gets null instead of an exception.
     */
    public VehiclesPermissionsRes getVehiclePermissions(String vin) {
        String source = store.decodeString(vin + CacheKeys.PERMISSIONS_SUFFIX, "");
        try {
            return JsonUtil.INSTANCE.fromJson(source, VehiclesPermissionsRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The key is plain concatenation with no separator, e.g. vin "ABC" gives
     * "ABCcar_owner_account".
     */
    public void saveCarOwnerAccount(String vin, String carOwnerAccount) {
        if (store != null) {
            store.encode(vin + "car_owner_account", carOwnerAccount);
        }
    }

    public String getCarOwnerAccount(String vin) {
        if (store != null) {
            return store.getString(vin + "car_owner_account", "");
        }
        return "";
    }

    /**
     * One flag shared by all vehicles, unlike saveBooleanSetting, which stores a flag per vin.
     */
    public void saveGlobalFlag(boolean isFlag) {
        if (store != null) {
            store.putBoolean(CacheKeys.FLAG, isFlag);
        }
    }

    public boolean isGlobalFlag() {
        if (store != null) {
            return store.getBoolean(CacheKeys.FLAG, false);
        }
        return false;
    }

    /**
     * Paired with getFlag, which reads the same vin plus FLAG_SUFFIX key and yields false when
     * nothing is stored.
     */
    public void saveBooleanSetting(String vin, boolean isFlag) {
        if (store != null) {
            store.encode(vin + CacheKeys.BOOLEAN_SUFFIX, isFlag);
        }
    }

    public boolean getFlag(String vin) {
        if (store != null) {
            return store.getBoolean(vin + CacheKeys.BOOLEAN_SUFFIX, false);
        }
        return false;
    }

    /**
     * An empty token is ignored rather than stored, so this method cannot clear a token and the
     * previous value stays readable through getCachedString.
     */
    public void saveTokenValue(String vin, String tokenValue) {
        if (TextUtils.isEmpty(tokenValue)) {
            return;
        }
        if (store != null) {
            store.putString(vin + CacheKeys.TERTIARY_STRING_SUFFIX, tokenValue);
        }
    }

    /**
     * Reads the token written by saveTokenValue; an empty vin returns the empty string before any
     * key is built.
     */
    public String getCachedString(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return "";
        }
        if (store != null) {
            return store.getString(vin + CacheKeys.TERTIARY_STRING_SUFFIX, "");
        }
        return "";
    }

    /**
     * The bare vin is the whole key, with no suffix, matching saveDynamicInfo.
     */
    public BaseResponse<DynamicinfoRes> getDynamicInfo(String vin) {
        String json = store.decodeString(vin, "");
        return JsonUtil.INSTANCE.fromJson(json, new TypeToken<BaseResponse<DynamicinfoRes>>() {
        }.getType());
    }

    /**
     * A null response is skipped, so the last cached value survives a call that produced nothing.
     */
    public void saveDynamicInfo(BaseResponse<DynamicinfoRes> source, String vin) {
        if (source == null) {
            return;
        }
        String json = JsonUtil.INSTANCE.toJson(source);
        if (store != null) {
            store.encode(vin, json);
        }
    }


    /**
     * An empty value is dropped, leaving any earlier value under the same key.
     */
    public void saveSecretValue(String getKey, String getValue) {
        if (TextUtils.isEmpty(getValue)) {
            return;
        }
        if (store != null) {
            store.putString(getKey + CacheKeys.SECONDARY_STRING_SUFFIX, getValue);
        }
    }

    /**
     * Reads the entry written by saveKeyedString under the same suffix; an empty key returns the
     * empty string without touching the store.
     */
    public String getKeyedString(String getKey) {
        if (TextUtils.isEmpty(getKey)) {
            return "";
        }
        if (store != null) {
            return store.getString(getKey + CacheKeys.CACHED_STRING_SUFFIX, "");
        }
        return "";
    }

    /**
     * As with tokens, an empty value is skipped instead of erasing the stored one.
     */
    public void saveKeyedString(String chkKey, String getValue) {
        if (TextUtils.isEmpty(getValue)) {
            return;
        }
        if (store != null) {
            store.putString(chkKey + CacheKeys.CACHED_STRING_SUFFIX, getValue);
        }
    }

    /**
     * An empty key is ignored, so no entry is ever created under the suffix alone; getIntSetting
     * reads this key back.
     */
    public void saveIntSetting(String chkKey, int getValue) {
        if (TextUtils.isEmpty(chkKey)) {
            return;
        }
        store.putInt(chkKey + CacheKeys.INT_SETTING_SUFFIX, getValue);
    }

    /**
     * Same guard as saveIntSetting but under a separate suffix, so the two values for one key
     * never overwrite each other.
     */
    public void saveSecondaryIntSetting(String chkKey, int getValue) {
        if (TextUtils.isEmpty(chkKey)) {
            return;
        }
        store.putInt(chkKey + CacheKeys.CACHED_INT_SUFFIX, getValue);
    }

    /**
     * Returns 0 both for an empty key and for a key never saved, so callers cannot tell either
     * case from a stored zero.
     */
    public int getIntSetting(String chkKey) {
        if (TextUtils.isEmpty(chkKey)) {
            return 0;
        }
        return store.getInt(chkKey + CacheKeys.INT_SETTING_SUFFIX, 0);
    }

    /**
     * The key is vin plus LOCATION_SUFFIX, which getVehicleLocation reads back.
     */
    public void saveVehicleLocation(String vin, VehicleLocationRes vehicleLocation) {
        String json = JsonUtil.INSTANCE.toJson(vehicleLocation);
        if (store != null) {
            store.encode(vin + CacheKeys.LOCATION_SUFFIX, json);
        }
    }

    /**
     * Parses with a TypeToken of the plain class; what comes back for a missing entry depends on
     * how JsonUtil handles the empty string.
     */
    public VehicleLocationRes getVehicleLocation(String vin) {
        String locationJson = store.decodeString(vin + CacheKeys.LOCATION_SUFFIX, "");
        return JsonUtil.INSTANCE.fromJson(locationJson, new TypeToken<VehicleLocationRes>() {
        }.getType());
    }

    /**
     * Removes every key in this MMKV instance, including global flags, the selected vehicle and
     * all per-vin entries, not just the current vehicle's data.
     */
    public void clearCache() {
        if (store != null) {
            store.clearAll();
            store.commit();
        }
    }

    /**
     * 保存温度
     *
     * @param vin
     * @param ass
     */
    public void saveTemperature(final String vin, double ass) {
        // Unlike most setters here, vin is not checked, so an empty vin writes to the bare suffix
        // key.
        store.encode(vin + "vehicle_temperature_value", ass);
    }

    /**
     * 获取温度
     *
     * @param vin
     * @return
     */
    public double getTemperature(final String vin) {
        // MMKV's decodeDouble without a default yields 0.0 for a missing key, so a stored 0.0
        // looks the same as no saved temperature.
        return store.decodeDouble(vin + "vehicle_temperature_value");
    }

    /**
     * Both vin and code must be non-empty; otherwise the call does nothing and the previous
     * selection is kept.
     */
    public void saveVehicleCenterSelectItem(String vin, String code) {
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(code)) {
            return;
        }
        store.putString(vin + "vehicle_center_select_item", code);
    }

    public String getVehicleCenterSelectItem(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return "";
        }
        return store.getString(vin + "vehicle_center_select_item", "");
    }

    /**
     * Writes the caller's key as given, with no suffix, and ignores the result of commit.
     */
    public void saveBooleanValue(String key, Boolean value) {
        store.putBoolean(key, value).commit();
    }

    /**
     * An empty key returns false even when defaultValue is true, e.g. getBooleanValue("", true)
     * gives false.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return store.getBoolean(key, defaultValue);
    }

    public void saveStringValue(String key, String value) {
        store.putString(key, value).commit();
    }

    /**
     * An empty key yields null, while a key never saved yields the empty string, so callers must
     * handle both.
     */
    public String getStringValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return store.getString(key, "");
    }

    /**
     * Here the prefix comes before the vin, e.g. "vehicle_user_right_info" + "ABC"; getUserRights
     * reads the same key.
     */
    public void saveUserRights(String vin, List<UserRightsRes> userRightsList) {
        String json = JsonUtil.INSTANCE.toJson(userRightsList);
        store.putString("vehicle_user_right_info" + vin, json);
    }

    /**
     * An empty vin, a missing entry and a parse exception all return a new empty list, so callers
     * get a non-null list in every one of these cases.
     */
    public List<UserRightsRes> getUserRights(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return new ArrayList<>();
        }
        String source = store.getString("vehicle_user_right_info" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return new ArrayList<>();
        }
        try {
            return JsonUtil.INSTANCE.fromJson(source, new TypeToken<List<UserRightsRes>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Stored under the "vehicle_user_noa_plus_quality" prefix plus vin; getUserRightsInfo reads
     * the same key.
     */
    public void saveUserRightsInfo(String vin, UserRightsInfoRes userRightsInfo) {
        String json = JsonUtil.INSTANCE.toJson(userRightsInfo);
        store.putString("vehicle_user_noa_plus_quality" + vin, json);
    }

    /**
     * Returns null for an empty vin, a missing entry or a parse failure, so callers must check for
     * null.
     */
    public UserRightsInfoRes getUserRightsInfo(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String source = store.getString("vehicle_user_noa_plus_quality" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            return JsonUtil.INSTANCE.fromJson(source, UserRightsInfoRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveTemperatureSpeed(String vin, int temperature) {
        // Unlike saveGnsVehicle and the other object setters, vin is not checked here.
        store.encode(vin + "vehicle_temperature_speed_value", temperature);
    }

    public int getTemperatureSpeed(String vin) {
        // decodeInt without a default yields 0 for a missing key, the same as a stored zero.
        return store.decodeInt(vin + "vehicle_temperature_speed_value");
    }

    public void saveGnsVehicle(String vin, GnsVehicleRes gnsVehicle) {
        // A null object or an empty vin leaves the stored copy untouched.
        if (TextUtils.isEmpty(vin) || gnsVehicle == null) {
            return;
        }
        store.putString("vehicle_gns_service" + vin, JsonUtil.INSTANCE.toJson(gnsVehicle));
    }

    public GnsVehicleRes getGnsVehicle(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        // Unlike getUserRightsInfo, no try/catch surrounds the parse below, so any exception
        // JsonUtil throws reaches the caller.
        String source = store.getString("vehicle_gns_service" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return JsonUtil.INSTANCE.fromJson(source, GnsVehicleRes.class);
    }

    public void saveVehicleModel(String vin, VehicleRes vehicleRes) {
        // Same guard as saveGnsVehicle: the previous model stays cached when vin is empty or the
        // response is null.
        if (TextUtils.isEmpty(vin) || vehicleRes == null) {
            return;
        }
        store.putString("vehicle_model" + vin, JsonUtil.INSTANCE.toJson(vehicleRes));
    }

    public VehicleRes getVehicleModel(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String source = store.getString("vehicle_model" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return JsonUtil.INSTANCE.fromJson(source, VehicleRes.class);
    }

    public void saveLiVehicleResources(String vin, LiVehicleResourcesRes liVehicleResources) {
        // Same pattern as saveVehicleModel, keyed by a fixed prefix followed by the vin.
        if (TextUtils.isEmpty(vin) || liVehicleResources == null) {
            return;
        }
        store.putString("vehicle_li_resources_v17" + vin, JsonUtil.INSTANCE.toJson(liVehicleResources));
    }

    /**
     * Returns null for an empty vin or a missing entry; a parse exception is not caught here.
     */
    public LiVehicleResourcesRes getLiVehicleResources(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String source = store.getString("vehicle_li_resources_v17" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return JsonUtil.INSTANCE.fromJson(source, LiVehicleResourcesRes.class);
    }

    public void saveSelectedVehicle(String vin) {
        // Stores only the vin; saveLiSelectedVehicle keeps a full bean under a separate key, so
        // the two are written independently.
        store.putString("selected_vehicle", vin).commit();
    }

    public String getSelectedVehicle() {
        return store.getString("selected_vehicle", "");
    }

    public void saveVehicleActivationAuthSession(String session) {
        if (TextUtils.isEmpty(session)) {
            return;
        }
        // The key uses the vin of the vehicle VehicleBasicDataManager currently holds, so saving
        // and reading must happen while the same vehicle is current; with no current vehicle the
        // session is dropped.
        VehiclesBaseBean bean = VehicleBasicDataManager.getInstance().getVehiclesBaseBean();
        if (bean == null) {
            return;
        }
        store.putString(bean.getVin() + "vehicle_activation_auth_session", session);
    }

    public String getVehicleActivationAuthSession() {
        VehiclesBaseBean bean = VehicleBasicDataManager.getInstance().getVehiclesBaseBean();
        if (bean == null) {
            return "";
        }
        // decodeString without a default returns null when no session is stored, unlike the empty
        // string returned when no vehicle is current.
        return store.decodeString(bean.getVin() + "vehicle_activation_auth_session");
    }


    public void saveLiSelectedVehicle(VehiclesBaseBean bean) {
        // The bean is kept under one global key, so each save replaces the previous selection for
        // all vehicles.
        if (bean == null) {
            return;
        }
        store.putString("vehicle_li_select_v2", JsonUtil.INSTANCE.toJson(bean));
    }

    public VehiclesBaseBean getLiSelectedVehicle() {
        String source = store.getString("vehicle_li_select_v2", "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return JsonUtil.INSTANCE.fromJson(source, VehiclesBaseBean.class);
    }

    public void saveWidgetControlButtonStatus(String status) {
        // An empty status is skipped, so the last non-empty status stays stored.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        store.putString("widget_control_button_status", status);
    }

    public String getWidgetControlButtonStatus() {
        return store.getString("widget_control_button_status", "");
    }

    public List<VehiclesBaseBean> getValidVehicleList(String vin) {
        // Here vin is used as the whole storage key, so it must match the storageKey passed to
        // saveVehicleList.
        String source = store.decodeString(vin, "");
        List<VehiclesBaseBean> list = JsonUtil.INSTANCE.fromJson(source, new TypeToken<List<VehiclesBaseBean>>() {
        }.getType());
        // Entries failing VehicleSelector.isUsableVehicle are dropped, e.g. three stored with one
        // invalid returns two; a missing or empty list returns null, while a list whose entries
        // are all invalid returns an empty list.
        if (list != null && !list.isEmpty()) {
            List<VehiclesBaseBean> vehicles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (VehicleSelector.isUsableVehicle(list.get(i))) {
                    vehicles.add(list.get(i));
                }
            }
            return vehicles;
        }
        return null;
    }

    public void saveYoyoControlButtonStatus(String vin, String status) {
        // Per-vin widget status; vin is not checked, so an empty vin uses the bare prefix as its
        // key.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        store.putString("widget_yoyo_control_button_status" + vin, status);
    }

    public String getYoyoControlButtonStatus(String vin) {
        return store.getString("widget_yoyo_control_button_status" + vin, "");
    }

    public void saveParkingInfo(String vin, ParkingRes parkingRes) {
        if (TextUtils.isEmpty(vin) || parkingRes == null) {
            return;
        }
        store.putString("vehicle_parking_noa" + vin, JsonUtil.INSTANCE.toJson(parkingRes));
    }

    public ParkingRes getParkingInfo(String vin) {
        // vin is not checked here, so an empty vin reads the bare prefix key; a missing entry
        // gives null.
        String source = store.getString("vehicle_parking_noa" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return JsonUtil.INSTANCE.fromJson(source, ParkingRes.class);
    }

    public void saveSentryVideoList(String vin, SentryVideoListRes sentryVideoListResponse) {
        // An empty vin or a null response leaves the cached list unchanged.
        if (TextUtils.isEmpty(vin) || sentryVideoListResponse == null) {
            return;
        }
        store.putString("sentry_video_list_" + vin, JsonUtil.INSTANCE.toJson(sentryVideoListResponse));
    }

    public SentryVideoListRes getSentryVideoList(String vin) {
        String source = store.getString("sentry_video_list_" + vin, "");
        Logger.debug("VideoTool", "缓存获得 getSentryVideoList ==> " + source);
        // When nothing is cached, the caller gets a fresh object whose data map is empty rather
        // than null, so it can read data without a null check.
        if (TextUtils.isEmpty(source)) {
            SentryVideoListRes res = new SentryVideoListRes();
            res.data = new HashMap<>();
            return res;
        }
        return JsonUtil.INSTANCE.fromJson(source, SentryVideoListRes.class);
    }

    public void saveServiceExpert(String vin, FindVehicleV2Res findVehicleV2Res) {
        // The finder response is stored per vin under the "vehicle_service_expert" prefix.
        if (TextUtils.isEmpty(vin) || findVehicleV2Res == null) {
            return;
        }
        store.putString("vehicle_service_expert" + vin, JsonUtil.INSTANCE.toJson(findVehicleV2Res));
    }

    public FindVehicleV2Res getServiceExpert(String vin) {
        // Returns null for an empty vin or a missing entry; parse exceptions are not caught.
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String source = store.getString("vehicle_service_expert" + vin, "");
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return JsonUtil.INSTANCE.fromJson(source, FindVehicleV2Res.class);
    }
}
