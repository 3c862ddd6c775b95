/*
 * Caches lists of service vehicles as JSON strings in one MMKV store named by CACHE_NAME, and is
 * shared through a lazily created singleton. saveVehicles writes a list under the given vin as its
 * key, loadVehicles reads the fixed VEHICLE_LIST_KEY entry, and clearCache wipes every key in the
 * store.
 */
package com.velveria.oc.m01.vehicle.helper;

import com.velveria.mall.entity.responsebody.ServeVehiclesBean;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ServeVehicleCacheHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MMKV store;

    public static final String VEHICLE_LIST_KEY = "serve_v_o_key";//服务车列表key

    public static final String CACHE_NAME = "servervhe";


    public static ServeVehicleCacheHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Opening the MMKV store here means the store is opened once, on the first getInstance call.
     */
    private ServeVehicleCacheHelper() {
        store = MMKV.mmkvWithID(CACHE_NAME);
    }

    /**
     * The JVM initialises this holder class only on first access, which makes creating the
     * singleton lazy and thread-safe without locking.
     */
    public static class InstanceHolder {
        public static final ServeVehicleCacheHelper INSTANCE = new ServeVehicleCacheHelper();

        private InstanceHolder() {
        }
    }

    public void saveVehicles(List<ServeVehiclesBean> vehicles, String vin) {
        if (PatchProxy.proxy(new Object[]{vehicles, vin}, this, changeQuickRedirect, false, 307001085, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The key is the vin argument, so each vin keeps its own entry and saving again for the
        // same vin overwrites it.
        String historyStr = JsonUtil.INSTANCE.toJson(vehicles);
        if (store != null) {
            store.encode(vin, historyStr);
        }
    }

    public List<ServeVehiclesBean> loadVehicles() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307001084, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List<ServeVehiclesBean>) proxy.result;
        }

        // A missing key yields an empty string, which is then handed to JsonUtil as it is.
        String historyStr = store.decodeString(VEHICLE_LIST_KEY, "");
        return (List<ServeVehiclesBean>) JsonUtil.INSTANCE.fromJson(historyStr, new TypeToken<List<ServeVehiclesBean>>() {
        }.getType());
    }


    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307001086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (store != null) {
            // Removes every entry in this store, including the lists saved under each vin, and not
            // just VEHICLE_LIST_KEY.
            store.clearAll();
            store.commit();
        }
    }
}
