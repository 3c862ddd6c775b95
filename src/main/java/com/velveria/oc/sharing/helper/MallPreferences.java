/*
 * Stores mall delivery settings (station id, station name, a single tip and a tips string) as
 * strings in an MMKV store with the ID "mall_sp". Constructing an instance first makes sure MMKV
 * has a root directory. It then copies any values still held in the Android SharedPreferences file
 * of the same name into the MMKV store and empties that file, so each new instance migrates
 * leftover entries. Each getter and setter first asks PatchProxy, and when the result reports
 * isSupported, the proxied result is used and the store is left untouched. Getters return an empty
 * string when a key has never been written.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

public class MallPreferences {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 门店 ID
     *
     * @return stationId
     */
    public String getDeliveryStationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006119, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Reads the key that setDeliveryStationId writes, so the two literal key strings must
            // stay identical.
            return kvStore.getString("sp_mall_delivery_station_id", "");
        }
    }

    /**
     * 门店名字
     *
     * @return stationName
     */
    public String getDeliveryStationName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006117, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return kvStore.getString("sp_mall_delivery_station_name", "");
        }
    }

    /**
     * 配送提示
     *
     * @return text
     */
    public String getDeliveryTip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006121, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return kvStore.getString("sp_mall_delivery_tip", "");
        }
    }

    /**
     * 配送提示集合
     *
     * @return text
     */
    public String getDeliveryTips() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006115, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return kvStore.getString("sp_mall_delivery_tips", "");
        }
    }

    public void setDeliveryStationId(String deliveryStationId) {
        if (PatchProxy.proxy(new Object[]{deliveryStationId}, this, changeQuickRedirect, false, 5006120, new Class[]{String.class}, Void.TYPE).isSupported) {
        } else {
            // Writes under the key that getDeliveryStationId reads, through the MMKV store rather
            // than the legacy SharedPreferences file.
            kvStore.edit().putString("sp_mall_delivery_station_id", deliveryStationId).apply();
        }
    }

    public void setDeliveryStationName(String deliveryStationName) {
        if (PatchProxy.proxy(new Object[]{deliveryStationName}, this, changeQuickRedirect, false, 5006118, new Class[]{String.class}, Void.TYPE).isSupported) {
        } else {
            kvStore.edit().putString("sp_mall_delivery_station_name", deliveryStationName).apply();
        }
    }

    public void setDeliveryTip(String deliveryTip) {
        if (PatchProxy.proxy(new Object[]{deliveryTip}, this, changeQuickRedirect, false, 5006122, new Class[]{String.class}, Void.TYPE).isSupported) {
        } else {
            kvStore.edit().putString("sp_mall_delivery_tip", deliveryTip).apply();
        }
    }

    public void setDeliveryTips(String deliveryTips) {
        if (PatchProxy.proxy(new Object[]{deliveryTips}, this, changeQuickRedirect, false, 5006116, new Class[]{String.class}, Void.TYPE).isSupported) {
        } else {
            kvStore.edit().putString("sp_mall_delivery_tips", deliveryTips).apply();
        }
    }

    public MallPreferences() {
        // MMKV must be initialized before mmkvWithID is called; a null root directory is taken to
        // mean that has not happened yet, so it is done here with the application instance.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(BaseApplication.getInstance());
        }
        kvStore = MMKV.mmkvWithID(mallSpName);
        if (kvStore != null) {
            // Entries are copied out of the legacy file before the next step clears it; reversing
            // the two steps would lose the stored values.
            kvStore.importFromSharedPreferences(preferences);
        }
        preferences.edit().clear().apply();

    }

    /**
     * Field initializers run before the constructor body, so this handle already exists when the
     * constructor imports from it and clears it.
     */
    private final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(mallSpName, Context.MODE_PRIVATE);
    private MMKV kvStore;
    /**
     * These constants hold the same strings the getters and setters spell out literally, so a key
     * change has to be made in both places.
     */
    private static final String deliveryTipsKey = "sp_mall_delivery_tips";
    private static final String deliveryStationNameKey = "sp_mall_delivery_station_name";
    private static final String deliveryStationIdKey = "sp_mall_delivery_station_id";
    private static final String deliveryTipKey = "sp_mall_delivery_tip";
    private static final String communityAgreementKey = "sp_community_agreement";

    /**
     * One name serves both the MMKV instance and the legacy SharedPreferences file, which is what
     * lets the constructor move entries from one to the other.
     */
    private static final String mallSpName = "mall_sp";
}
