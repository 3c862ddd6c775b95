/*
 * Stores a list of ServeVehiclesBean as one JSON string in an MMKV store named CACHE_NAME, through
 * one lazily built instance. saveServeVehicles serializes with JsonUtils2 and writes under the
 * caller's key. getServeVehicles reads VEHICLE_LIST_KEY and parses it back as a list, so a save is
 * only read back when its key equals VEHICLE_LIST_KEY. clearCache wipes the whole store.
 */
package com.velveria.oc.vehicle.helper;

import com.velveria.mall.entity.responsebody.ServeVehiclesBean;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ServeVehicleCache {
    private MMKV mmkv;
    public static final String CACHE_NAME = "servervhe";
    public static final String VEHICLE_LIST_KEY = "serve_v_o_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MMKV must be initialized before the first getInstance call, since the store is opened here.
     */
    private ServeVehicleCache() {
        mmkv = MMKV.mmkvWithID(CACHE_NAME);
    }

    public static ServeVehicleCache getInstance() {
        return ServeVehicleCache.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on first access to INSTANCE. JVM class initialization makes
     * that creation happen once, even across threads.
     */
    public static class SingletonHolder {
        public static final ServeVehicleCache INSTANCE = new ServeVehicleCache();

        private SingletonHolder() {
        }
    }


    public List<ServeVehiclesBean> getServeVehicles() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5013340, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing key decodes to the empty-string default, which is then handed to JsonUtils2 as
        // it is.
        String json = mmkv.decodeString(VEHICLE_LIST_KEY, "");
        return (List) JsonUtils2.fromJsonString(json,
                new TypeToken<List<ServeVehiclesBean>>() {
                }.getType());
    }


    public void saveServeVehicles(List<ServeVehiclesBean> serveVehicles, String key) {
        if (PatchProxy.proxy(new Object[]{serveVehicles, key}, this, changeQuickRedirect, false, 5013341, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String json = JsonUtils2.toJsonString(serveVehicles);
        if (mmkv != null) {
            mmkv.encode(key, json);
        }
    }

    public void clearCache() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5013342, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (mmkv != null) {
            // clearAll removes every key in this store, not only the vehicle list.
            mmkv.clearAll();
            mmkv.commit();
        }
    }
}
