/*
 * Keeps per-vehicle and app-wide cache entries in one MMKV store opened under CACHE_ID, mostly as
 * JSON text built and parsed by JsonUtils2, and reached through one lazily created instance. Most
 * keys are a fixed text joined to a vin or caller string, so a setter and its getter meet only
 * when they build the same key. Getters fall back to null, empty text, zero or an empty object
 * when nothing is stored. Most methods first hand their arguments to PatchProxy.proxy, and when
 * that reports isSupported they return its result instead of running their own body. The
 * activation-session pair keys on whichever vehicle VehicleBasicDataManager currently loads, and
 * clearDynamicInfo walks the list that getVehicleList reads.
 */
package com.velveria.oc.vehicle.helper;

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
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import cache.CacheKeys;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleCache {
    /**
     * The one MMKV handle every method reads and writes. It is set once in the constructor and
     * never reassigned, so all keys here share one namespace and clearAll empties every one of
     * them.
     */
    private MMKV store;
    /**
     * Static and shared by all calls. It is passed into each PatchProxy.proxy call together with
     * the method's arguments, parameter classes and return class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ID handed to MMKV.mmkvWithID. A store opened under a different ID would not see these
     * entries.
     */
    public static final String CACHE_ID = "vhe";

    /**
     * Private, so the holder below is the only way to obtain an instance. It opens the MMKV store
     * for CACHE_ID.
     */
    private VehicleCache() {
        this.store = MMKV.mmkvWithID(CACHE_ID);
    }

    /**
     * Returns the holder's instance. The holder class, and with it the instance, is initialised
     * only on the first call, and JVM class initialisation runs that creation once even across
     * threads.
     */
    public static VehicleCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final VehicleCache INSTANCE = new VehicleCache();

        private SingletonHolder() {
        }
    }

    public boolean getCachedBoolean(String firstStartAd) {
        // Proxy step repeated in most methods below: when the result reports isSupported, its
        // result is cast and returned and the store is not touched. Here the value sits under the
        // argument plus CacheKeys.BOOLEAN_SUFFIX, the key saveCachedBoolean writes, and a missing
        // entry reads as false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{firstStartAd}, this, changeQuickRedirect, false, 5013355, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.store != null) {
            StringBuilder append = new StringBuilder().append(firstStartAd);
            Object obj = CacheKeys.BOOLEAN_SUFFIX;
            return this.store.getBoolean(append.append(obj).toString(), false);
        }
        return false;
    }

    /**
     * 获取车辆列表
     */
    public List<VehiclesBaseBean> getVehicleList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013349, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Reads only the fixed CacheKeys.VEHICLE_LIST key. The JSON is turned back into a typed
        // list through a Gson TypeToken, because the erased List class alone would not carry the
        // element type.
        return (List) JsonUtils2.INSTANCE.fromJsonString(this.store.decodeString(CacheKeys.VEHICLE_LIST, ""), new TypeToken<List<VehiclesBaseBean>>() {
        }.getType());
    }

    /**
     * 获取过滤后的车辆列表
     */
    public List<VehiclesBaseBean> getVehicleListFiltered(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013348, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Unlike getVehicleList, the argument itself is the key, with no suffix added.
        List<VehiclesBaseBean> list = (List) JsonUtils2.INSTANCE.fromJsonString(this.store.decodeString(vin, ""), new TypeToken<List<VehiclesBaseBean>>() {
        }.getType());
        // Null or empty parsed data gives null, not an empty list, so callers must check for null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Keeps stored order and only the entries VehicleSelector.isUsableVehicle accepts. For
        // example, three stored vehicles with one rejected give a two-element list; if all are
        // rejected the result is an empty list rather than null.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (VehicleSelector.isUsableVehicle(list.get(i))) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    /**
     * 车辆权限
     */
    public VehiclesPermissionsRes getVehiclesPermissions(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013351, new Class[]{String.class}, VehiclesPermissionsRes.class);
        if (proxy.isSupported) {
            return (VehiclesPermissionsRes) proxy.result;
        }
        // Key is vin + CacheKeys.PERMISSIONS_SUFFIX, the same key saveVehiclesPermissions writes.
        String u = this.store.decodeString(vin + CacheKeys.PERMISSIONS_SUFFIX, "");
        VehiclesPermissionsRes vehiclesPermissionsRes = null;
        // A parse exception is printed and swallowed, so a failure yields null instead of
        // propagating.
        try {
            vehiclesPermissionsRes = (VehiclesPermissionsRes) JsonUtils2.INSTANCE.fromJsonString(u, VehiclesPermissionsRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vehiclesPermissionsRes;
    }

    /**
     * 车辆动态信息
     */
    public BaseResponse<DynamicinfoRes> getDynamicInfo(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013366, new Class[]{String.class}, BaseResponse.class);
        if (proxy.isSupported) {
            return (BaseResponse) proxy.result;
        }
        // The vin string is used as the key unchanged, matching saveDynamicInfo. The TypeToken
        // keeps the DynamicinfoRes type argument of the wrapper.
        String u = this.store.decodeString(vin, "");
        return (BaseResponse) JsonUtils2.INSTANCE.fromJsonString(u, new TypeToken<BaseResponse<DynamicinfoRes>>() {
        }.getType());
    }

    /**
     * 车辆位置信息
     */
    public VehicleLocationRes getVehicleLocation(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013357, new Class[]{String.class}, VehicleLocationRes.class);
        if (proxy.isSupported) {
            return (VehicleLocationRes) proxy.result;
        }
        // Reads vin + CacheKeys.LOCATION_SUFFIX, the key saveVehicleLocation encodes into.
        return (VehicleLocationRes) JsonUtils2.INSTANCE.fromJsonString(this.store.decodeString(vin + CacheKeys.LOCATION_SUFFIX, ""), new TypeToken<VehicleLocationRes>() {
        }.getType());
    }

    /**
     * 车主账号
     */
    public String getCarOwnerAccount(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013354, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (this.store != null) {
            // Key is the vin followed by car_owner_account with no separator, so vin ABC gives
            // ABCcar_owner_account. saveCarOwnerAccount writes the same key.
            return this.store.getString(vin + "car_owner_account", "");
        }
        return "";
    }

    /**
     * 获取缓存的字符串
     */
    public String getCachedString(String secondary_url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{secondary_url}, this, changeQuickRedirect, false, 5013360, new Class[]{String.class}, String.class);
        // An empty key gives empty text without touching the store. Otherwise this reads key +
        // CacheKeys.TERTIARY_STRING_SUFFIX, the key saveTertiaryString builds.
        return proxy.isSupported ? (String) proxy.result : (TextUtils.isEmpty(secondary_url) || this.store == null) ? "" : this.store.getString(secondary_url + CacheKeys.TERTIARY_STRING_SUFFIX, "");
    }

    public boolean getFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013362, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.store != null) {
            // One app-wide flag under CacheKeys.FLAG, shared with saveFlag; it reads false when
            // unset.
            return this.store.getBoolean(CacheKeys.FLAG, false);
        }
        return false;
    }

    /**
     * 获取车控按钮状态
     */
    public String getWidgetControlButtonStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013390, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A single app-wide entry, not per vehicle; the yoyo variant below appends a vin instead.
        return this.store.getString("widget_control_button_status", "");
    }

    public void saveWidgetControlButtonStatus(String widgetControlButtonStatus) {
        if (PatchProxy.proxy(new Object[]{widgetControlButtonStatus}, this, changeQuickRedirect, false, 5013389, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty status is ignored, so the previously saved value stays rather than being
        // cleared.
        if (TextUtils.isEmpty(widgetControlButtonStatus)) {
            return;
        }
        this.store.putString("widget_control_button_status", widgetControlButtonStatus);
    }

    public String getWidgetYoyoControlButtonStatus(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013392, new Class[]{String.class}, String.class);
        // The key puts the vin after the fixed text, so vin ABC gives
        // widget_yoyo_control_button_statusABC.
        return proxy.isSupported ? (String) proxy.result : this.store.getString("widget_yoyo_control_button_status" + vin, "");
    }

    public void saveWidgetYoyoControlButtonStatus(String vin, String widgetControlButtonStatus) {
        if (PatchProxy.proxy(new Object[]{vin, widgetControlButtonStatus}, this, changeQuickRedirect, false, 5013391, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // As in saveWidgetControlButtonStatus, an empty status leaves the old entry untouched.
        if (TextUtils.isEmpty(widgetControlButtonStatus)) {
            return;
        }
        this.store.putString("widget_yoyo_control_button_status" + vin, widgetControlButtonStatus);
    }

    public void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.store != null) {
            // Removes every entry in this MMKV instance, including all vehicles' data and the
            // app-wide flags, then commits.
            this.store.clearAll();
            this.store.commit();
        }
    }

    public String getStringByRawKey(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5013401, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // An empty key gives null, while a missing value under a real key gives empty text, so
        // callers can tell the two apart.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.store.getString(key, "");
    }

    public void saveIntSetting(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, Integer.valueOf(value)}, this, changeQuickRedirect, false, 5013367, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Written under key + CacheKeys.INT_SETTING_SUFFIX; an empty key is dropped before this
        // line.
        this.store.putInt(key + CacheKeys.INT_SETTING_SUFFIX, value);
    }

    public int getCachedInt(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5013369, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        // Reads key + CacheKeys.CACHED_INT_SUFFIX, as saveCachedInt writes. An empty key and a
        // missing entry both yield 0, so 0 cannot signal absence.
        return this.store.getInt(key + CacheKeys.CACHED_INT_SUFFIX, 0);
    }

    public void saveFlag(boolean show) {
        // The boolean reaches the proxy boxed as a Byte of 1 or 0, while the declared parameter
        // class is Boolean.TYPE. saveCachedBoolean and getBooleanWithDefault do the same.
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013361, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.store != null) {
            this.store.putBoolean(CacheKeys.FLAG, show);
        }
    }

    public void saveCachedInt(String vin, int indexOf) {
        if (PatchProxy.proxy(new Object[]{vin, Integer.valueOf(indexOf)}, this, changeQuickRedirect, false, 5013368, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        // Stored under vin + CacheKeys.CACHED_INT_SUFFIX, where getCachedInt looks.
        this.store.putInt(vin + CacheKeys.CACHED_INT_SUFFIX, indexOf);
    }

    /**
     * 保存车型信息
     */
    public void saveVehicleModel(String vin, VehicleRes res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013394, new Class[]{String.class, VehicleRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // An empty vin or null model skips the write, leaving any earlier model in place.
        if (TextUtils.isEmpty(vin) || res == null) {
            return;
        }
        // Stored as JSON under vehicle_model followed by the vin, for example vehicle_modelABC.
        this.store.putString("vehicle_model" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取车型信息
     */
    public VehicleRes getVehicleModel(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013393, new Class[]{String.class}, VehicleRes.class);
        if (proxy.isSupported) {
            return (VehicleRes) proxy.result;
        }
        // An empty vin and a missing entry both return null before any parsing.
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String string = this.store.getString("vehicle_model" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return (VehicleRes) JsonUtils2.INSTANCE.fromJsonString(string, VehicleRes.class);
    }

    public void saveVehicleCenterSelectItem(String vin, String selectItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, selectItem}, this, changeQuickRedirect, false, 5013372, new Class[]{String.class, String.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Both vin and item must be non-empty. The key puts the vin first, for example
        // ABCvehicle_center_select_item.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(selectItem)) {
            return;
        }
        this.store.putString(vin + "vehicle_center_select_item", selectItem);
    }

    public String getVehicleCenterSelectItem(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013373, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // An empty vin returns empty text, the same as the missing-entry default.
        if (TextUtils.isEmpty(vin)) {
            return "";
        }
        return this.store.getString(vin + "vehicle_center_select_item", "");
    }

    /**
     * 获取选中的车辆
     */
    public String getSelectedVehicle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013371, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // One app-wide selection, not keyed by vin; empty text when none is saved.
        return this.store.getString("selected_vehicle", "");
    }

    /**
     * 保存选中车辆信息
     */
    public void saveSelectedVehicle(String selectItem) {
        if (PatchProxy.proxy(new Object[]{selectItem}, this, changeQuickRedirect, false, 5013370, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Chains commit on the editor returned by putString. No empty or null check is made first.
        this.store.putString("selected_vehicle", selectItem).commit();
    }

    /**
     * 保存选中车辆对象
     */
    public void saveSelectedVehicleBean(VehiclesBaseBean bean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5013405, new Class[]{VehiclesBaseBean.class}, Void.TYPE);
        // A null bean is dropped after the proxy check, so the previous selection stays.
        if (proxy.isSupported || bean == null) {
            return;
        }
        // Stored as JSON under a fixed key, separate from the text saveSelectedVehicle keeps. This
        // class writes the two independently.
        this.store.putString("vehicle_li_select_v2", JsonUtils2.INSTANCE.toJsonString(bean));
    }

    /**
     * 获取选中车辆对象
     */
    public VehiclesBaseBean getSelectedVehicleBean() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013404, new Class[0], VehiclesBaseBean.class);
        if (proxy.isSupported) {
            return (VehiclesBaseBean) proxy.result;
        }
        String string = this.store.getString("vehicle_li_select_v2", "");
        // A missing entry gives null without parsing.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return (VehiclesBaseBean) JsonUtils2.INSTANCE.fromJsonString(string, VehiclesBaseBean.class);
    }

    public void saveStringDirect(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5013398, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Raw key with no suffix, then commit; readable through getStringByRawKey.
        this.store.putString(key, value).commit();
    }

    public void saveBoolean(String key, Boolean value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5013399, new Class[]{String.class, Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Raw key with no suffix, then commit; readable through getBooleanWithDefault.
        this.store.putBoolean(key, value).commit();
    }

    public boolean getBooleanWithDefault(String key, boolean value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013400, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An empty key returns false even when the given default is true. Otherwise a missing
        // entry returns the given default.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return this.store.getBoolean(key, value);
    }

    /**
     * 保存车辆停车辅助信息
     */
    public void saveParkingInfo(String vin, ParkingRes res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013395, new Class[]{String.class, ParkingRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // An empty vin or null data skips the write.
        if (TextUtils.isEmpty(vin) || res == null) {
            return;
        }
        // Key is vehicle_parking_noa followed by the vin.
        this.store.putString("vehicle_parking_noa" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取车辆停车辅助信息
     */
    public ParkingRes getParkingInfo(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013396, new Class[]{String.class}, ParkingRes.class);
        if (proxy.isSupported) {
            return (ParkingRes) proxy.result;
        }
        // There is no empty-vin check here, unlike getVehicleModel; a missing entry gives null.
        String string = this.store.getString("vehicle_parking_noa" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return (ParkingRes) JsonUtils2.INSTANCE.fromJsonString(string, ParkingRes.class);
    }

    /**
     * 保存哨兵模式视频列表
     */
    public void saveSentryVideoList(String vin, SentryVideoListRes res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013388, new Class[]{String.class, SentryVideoListRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if (TextUtils.isEmpty(vin) || res == null) {
            return;
        }
        this.store.putString("sentry_video_list_" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取哨兵模式视频列表
     */
    public SentryVideoListRes getSentryVideoList(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013397, new Class[]{String.class}, SentryVideoListRes.class);
        if (proxy.isSupported) {
            return (SentryVideoListRes) proxy.result;
        }
        // The raw cached JSON is logged under the VideoTool tag before any parsing.
        String string = this.store.getString("sentry_video_list_" + vin, "");
        AppLogger.info("VideoTool", "缓存获得 getSentryVideoList ==> " + string);
        // A missing entry yields a fresh object whose data map is empty rather than null, so
        // callers can iterate it directly. A stored entry is parsed as-is.
        if (TextUtils.isEmpty(string)) {
            SentryVideoListRes sentryVideoListRes = new SentryVideoListRes();
            sentryVideoListRes.data = new HashMap<>();
            return sentryVideoListRes;
        }
        return (SentryVideoListRes) JsonUtils2.INSTANCE.fromJsonString(string, SentryVideoListRes.class);
    }

    /**
     * 保存车辆专家信息
     */
    public void saveVehicleServiceExpert(String vin, FindVehicleV2Res res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013382, new Class[]{String.class, FindVehicleV2Res.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // An empty vin or null data leaves any earlier entry untouched.
        if (TextUtils.isEmpty(vin) || res == null) {
            return;
        }
        this.store.putString("vehicle_service_expert" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取车辆专家信息
     */
    public FindVehicleV2Res getVehicleServiceExpert(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013383, new Class[]{String.class}, FindVehicleV2Res.class);
        if (proxy.isSupported) {
            return (FindVehicleV2Res) proxy.result;
        }
        // An empty vin and a missing entry both give null.
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String string = this.store.getString("vehicle_service_expert" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return (FindVehicleV2Res) JsonUtils2.INSTANCE.fromJsonString(string, FindVehicleV2Res.class);
    }

    /**
     * 保存车辆gns信息
     */
    public void saveGnsVehicle(String vin, GnsVehicleRes res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013385, new Class[]{String.class, GnsVehicleRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Same guard as the other JSON setters: an empty vin or null data writes nothing.
        if (TextUtils.isEmpty(vin) || res == null) {
            return;
        }
        this.store.putString("vehicle_gns_service" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取车辆gns信息
     */
    public GnsVehicleRes getGnsVehicle(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013384, new Class[]{String.class}, GnsVehicleRes.class);
        if (proxy.isSupported) {
            return (GnsVehicleRes) proxy.result;
        }
        // Returns null for an empty vin, or when nothing is stored under vehicle_gns_service plus
        // the vin.
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String string = this.store.getString("vehicle_gns_service" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return (GnsVehicleRes) JsonUtils2.INSTANCE.fromJsonString(string, GnsVehicleRes.class);
    }

    /**
     * 保存车辆温度变化
     */
    public void saveTemperature(String vin, double temperature) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, Double.valueOf(temperature)}, this, changeQuickRedirect, false, 5013378, new Class[]{String.class, Double.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // No vin or value check. MMKV encode stores the double directly, not as JSON.
        this.store.encode(vin + "vehicle_temperature_value", temperature);
    }

    /**
     * 获取车辆温度变化
     */
    public double getTemperature(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013379, new Class[]{String.class}, Double.TYPE);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        // MMKV decodeDouble returns 0.0 for a missing key, so an unsaved vehicle reads as 0.0.
        return this.store.decodeDouble(vin + "vehicle_temperature_value");
    }

    /**
     * 保存车辆温度高低
     */
    public void saveTemperatureSpeed(String vin, int speed) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, Integer.valueOf(speed)}, this, changeQuickRedirect, false, 5013380, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Stored as an int under the vin followed by vehicle_temperature_speed_value.
        this.store.encode(vin + "vehicle_temperature_speed_value", speed);
    }

    /**
     * 获取车辆温度高低
     */
    public int getTemperatureSpeed(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013381, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A missing key reads as 0 through MMKV decodeInt.
        return this.store.decodeInt(vin + "vehicle_temperature_speed_value");
    }

    /**
     * 保存用户权益
     */
    public void saveUserRightList(String vin, List<UserRightsRes> res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013375, new Class[]{String.class, List.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // No vin or list check, unlike most JSON setters. The whole list is serialised into one
        // entry.
        this.store.putString("vehicle_user_right_info" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取用户权益
     */
    public List<UserRightsRes> getUserRightList(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013374, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Each fallback path (empty vin, missing entry or a parse exception) returns a new empty
        // list, so these branches never give null.
        if (TextUtils.isEmpty(vin)) {
            return new ArrayList();
        }
        String string = this.store.getString("vehicle_user_right_info" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        try {
            return (List) JsonUtils2.INSTANCE.fromJsonString(string, new TypeToken<List<UserRightsRes>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * 保存用户权益信息
     */
    public void saveUserRightsInfo(String vin, UserRightsInfoRes res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013377, new Class[]{String.class, UserRightsInfoRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // No checks; the value goes as JSON under vehicle_user_noa_plus_quality followed by the
        // vin.
        this.store.putString("vehicle_user_noa_plus_quality" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    /**
     * 获取用户权益信息
     */
    public UserRightsInfoRes getUserRightsInfo(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013376, new Class[]{String.class}, UserRightsInfoRes.class);
        if (proxy.isSupported) {
            return (UserRightsInfoRes) proxy.result;
        }
        // An empty vin, a missing entry and a parse exception all end in null.
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        String string = this.store.getString("vehicle_user_noa_plus_quality" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return (UserRightsInfoRes) JsonUtils2.INSTANCE.fromJsonString(string, UserRightsInfoRes.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存当前车辆的激活鉴权会话
     */
    public void saveVehicleActivationAuthSession(String session) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{session}, this, changeQuickRedirect, false, 5013402, new Class[]{String.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // An empty session is dropped before the current vehicle is looked up.
        if (TextUtils.isEmpty(session)) {
            return;
        }
        // The key comes from whichever vehicle VehicleBasicDataManager loads now, not from an
        // argument. The session is therefore tied to that vehicle, and nothing is saved when no
        // vehicle is loaded.
        VehiclesBaseBean loadVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
        if (loadVehicle == null) {
            return;
        }
        // For example, vin ABC stores under ABCvehicle_activation_auth_session.
        this.store.putString(loadVehicle.getVin() + "vehicle_activation_auth_session", session);
    }

    /**
     * 获取当前车辆的激活鉴权会话
     */
    public String getVehicleActivationAuthSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013403, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Reads from the vehicle loaded now, so after a switch the previous vehicle's session is
        // no longer returned. With no loaded vehicle the result is empty text.
        VehiclesBaseBean loadVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
        if (loadVehicle == null) {
            return "";
        }
        // decodeString is called here without a default, unlike the other string reads in this
        // class.
        return this.store.decodeString(loadVehicle.getVin() + "vehicle_activation_auth_session");
    }

    /**
     * 获取车辆资源信息
     */
    public LiVehicleResourcesRes getVehicleResources(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013386, new Class[]{String.class}, LiVehicleResourcesRes.class);
        if (proxy.isSupported) {
            return (LiVehicleResourcesRes) proxy.result;
        }
        // An empty vin and a missing entry both give null.
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        // Uses the same vehicle_li_resources_v17 prefix as saveVehicleResources. The two must
        // change together, or saved data stops being found.
        String string = this.store.getString("vehicle_li_resources_v17" + vin, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return (LiVehicleResourcesRes) JsonUtils2.INSTANCE.fromJsonString(string, LiVehicleResourcesRes.class);
    }

    /**
     * 保存车辆资源信息
     */
    public void saveVehicleResources(String vin, LiVehicleResourcesRes res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, res}, this, changeQuickRedirect, false, 5013387, new Class[]{String.class, LiVehicleResourcesRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // An empty vin or null resources writes nothing.
        if (TextUtils.isEmpty(vin) || res == null) {
            return;
        }
        this.store.putString("vehicle_li_resources_v17" + vin, JsonUtils2.INSTANCE.toJsonString(res));
    }

    public void saveTertiaryString(String secondary_url, String cacheData) {
        if (PatchProxy.proxy(new Object[]{secondary_url, cacheData}, this, changeQuickRedirect, false, 5013359, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty data or a null store skips the write; the key text is not checked.
        if (TextUtils.isEmpty(cacheData) || this.store == null) {
            return;
        }
        // Key is secondary_url + CacheKeys.TERTIARY_STRING_SUFFIX, which getCachedString reads
        // back.
        StringBuilder append = new StringBuilder().append(secondary_url);
        Object obj = CacheKeys.TERTIARY_STRING_SUFFIX;
        this.store.putString(append.append(obj).toString(), cacheData);
    }

    public void saveSecondaryString(String vin, String homeStr) {
        if (PatchProxy.proxy(new Object[]{vin, homeStr}, this, changeQuickRedirect, false, 5013363, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty text or a null store skips the write. The key is vin +
        // CacheKeys.SECONDARY_STRING_SUFFIX.
        if (TextUtils.isEmpty(homeStr) || this.store == null) {
            return;
        }
        StringBuilder append = new StringBuilder().append(vin);
        Object obj = CacheKeys.SECONDARY_STRING_SUFFIX;
        this.store.putString(append.append(obj).toString(), homeStr);
    }

    /**
     * 存储缓存字符串
     */
    public void saveCachedString(String secondary_url, String cacheData) {
        if (PatchProxy.proxy(new Object[]{secondary_url, cacheData}, this, changeQuickRedirect, false, 5013364, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty data is not stored, so an older value under the same key survives.
        if (TextUtils.isEmpty(cacheData) || this.store == null) {
            return;
        }
        // Key is secondary_url + CacheKeys.CACHED_STRING_SUFFIX, the one getCachedStringH reads.
        StringBuilder append = new StringBuilder().append(secondary_url);
        Object obj = CacheKeys.CACHED_STRING_SUFFIX;
        this.store.putString(append.append(obj).toString(), cacheData);
    }

    public String getCachedStringH(String secondary_url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{secondary_url}, this, changeQuickRedirect, false, 5013365, new Class[]{String.class}, String.class);
        // An empty key or null store gives empty text. Otherwise this reads the saveCachedString
        // key, with empty text as the default.
        return proxy.isSupported ? (String) proxy.result : (TextUtils.isEmpty(secondary_url) || this.store == null) ? "" : this.store.getString(secondary_url + CacheKeys.CACHED_STRING_SUFFIX, "");
    }

    /**
     * 存储车辆位置信息
     */
    public void saveVehicleLocation(String vin, VehicleLocationRes eventInfoData) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, eventInfoData}, this, changeQuickRedirect, false, 5013356, new Class[]{String.class, VehicleLocationRes.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Serialised before the store check, then encoded under vin + CacheKeys.LOCATION_SUFFIX
        // for getVehicleLocation.
        String jsonString = JsonUtils2.INSTANCE.toJsonString(eventInfoData);
        if (this.store != null) {
            this.store.encode(vin + CacheKeys.LOCATION_SUFFIX, jsonString);
        }
    }

    /**
     * 保存车主账号
     */
    public void saveCarOwnerAccount(String vin, String carOwnerAccount) {
        if (PatchProxy.proxy(new Object[]{vin, carOwnerAccount}, this, changeQuickRedirect, false, 5013353, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.store != null) {
            // No empty check, so an empty account replaces the earlier one.
            this.store.encode(vin + "car_owner_account", carOwnerAccount);
        }
    }

    /**
     * 保存与getCachedBoolean对应的boolean值
     */
    public void saveCachedBoolean(String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013352, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.store != null) {
            // Same key that getCachedBoolean builds from the argument plus
            // CacheKeys.BOOLEAN_SUFFIX.
            this.store.encode(key + CacheKeys.BOOLEAN_SUFFIX, value);
        }
    }

    /**
     * 保存车辆权限
     */
    public void saveVehiclesPermissions(VehiclesPermissionsRes vehiclesPermissionsRes, String vin) {
        if (PatchProxy.proxy(new Object[]{vehiclesPermissionsRes, vin}, this, changeQuickRedirect, false, 5013350, new Class[]{VehiclesPermissionsRes.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Argument order is data then vin, the reverse of most setters here. The key is vin +
        // CacheKeys.PERMISSIONS_SUFFIX.
        String jsonString = JsonUtils2.INSTANCE.toJsonString(vehiclesPermissionsRes);
        if (this.store != null) {
            this.store.encode(vin + CacheKeys.PERMISSIONS_SUFFIX, jsonString);
        }
    }

    /**
     * 保存车辆列表
     */
    public void saveVehicleList(List<VehiclesBaseBean> res, String secondary_url) {
        if (PatchProxy.proxy(new Object[]{res, secondary_url}, this, changeQuickRedirect, false, 5013347, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The second argument is the full key. getVehicleList finds this list only when that key
        // is CacheKeys.VEHICLE_LIST, while getVehicleListFiltered reads whatever key it is given.
        String jsonString = JsonUtils2.INSTANCE.toJsonString(res);
        if (this.store != null) {
            this.store.encode(secondary_url, jsonString);
        }
    }

    /**
     * 保存车辆动态信息
     */
    public void saveDynamicInfo(BaseResponse<DynamicinfoRes> dynamicinfoResBaseResponse, String vin) {
        // A null response is dropped together with the proxy case. The vin is the whole key,
        // matching getDynamicInfo.
        if (PatchProxy.proxy(new Object[]{dynamicinfoResBaseResponse, vin}, this, changeQuickRedirect, false, 5013358, new Class[]{BaseResponse.class, String.class}, Void.TYPE).isSupported || dynamicinfoResBaseResponse == null) {
            return;
        }
        String jsonString = JsonUtils2.INSTANCE.toJsonString(dynamicinfoResBaseResponse);
        if (this.store != null) {
            this.store.encode(vin, jsonString);
        }
    }

    /**
     * Current vehicle as JSON, written by VehicleHelper.saveVehicle and read by getCachedVehicle.
     */
    public void saveVehicleJson(String json) {
        // No proxy step and no null check; the JSON text is stored exactly as given.
        this.store.putString("vehicle_json", json);
    }

    public String getVehicleJson() {
        // Empty text when nothing has been saved.
        return this.store.getString("vehicle_json", "");
    }

    /**
     * Drops the dynamic info cached for each vehicle of the cached list.
     */
    public void clearDynamicInfo() {
        // Depends on the list under CacheKeys.VEHICLE_LIST; with no list, nothing is removed.
        List<VehiclesBaseBean> vehicles = getVehicleList();
        if (vehicles == null) {
            return;
        }
        for (VehiclesBaseBean vehicle : vehicles) {
            // Removes vin + CacheKeys.DYNAMIC_INFO_SUFFIX for each listed vehicle. Entries of
            // vehicles missing from the cached list stay.
            this.store.removeValueForKey(vehicle.getVin() + CacheKeys.DYNAMIC_INFO_SUFFIX);
        }
    }

    public void saveFuelEndurance(String vin, int endurance) {
        // Stored as an int under the vin followed by _fuel_endurance, with no proxy step or
        // checks.
        this.store.putInt(vin + "_fuel_endurance", endurance);
    }

    public void saveBatteryEndurance(String vin, int endurance) {
        // Same pattern as saveFuelEndurance but with the _battery_endurance suffix, so both values
        // can coexist for one vehicle.
        this.store.putInt(vin + "_battery_endurance", endurance);
    }
}
