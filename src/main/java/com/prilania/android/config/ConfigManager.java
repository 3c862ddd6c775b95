/*
 * Holds app configuration as groups of string key-value maps, built from one JSON document kept in
 * DataStorePreferences under CONFIG_KEY. On first construction, an empty store is seeded from the
 * bundled asset, then refreshConfigMap parses the stored JSON into configGroups and version.
 * Readers look values up by group and key, or by a "group.key" string, and get "" or null rather
 * than exceptions. updateConfigJson validates, stores and rebuilds, while notifyConfigChanged
 * rebuilds and then calls every registered listener. Each method apart from the constructor and
 * getInstance first asks PatchProxy, and when that result reports isSupported it is returned in
 * place of the body.
 */
package com.prilania.android.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.prilania.android.config.bean.ChjConfigBean;
import com.prilania.android.datastore.DataStorePreferences;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.android.AssetUtils2;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;
import settings.LocaleUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigManager {
    private static final String TAG = "LXConfigManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The one preference key that holds the whole config JSON; getStoredConfig and
     * saveStoredConfig both use it, so renaming it leaves the old data unread and makes initConfig
     * seed from the asset again.
     */
    public static final String CONFIG_KEY = "chj_config_center_v2";
    /**
     * Read only when the store is empty, so it is the first-run fallback and is ignored once any
     * config has been stored.
     */
    private static final String CONFIG_FILE_NAME = "m01config.json";
    /**
     * Items with this code do not become a group; their content maps group code to key to English
     * value and is overlaid after the loop.
     */
    public static final String META_EN_CODE = "meta_en";
    /**
     * This group's content is parsed one level deeper, as a map of maps, unlike ordinary groups.
     */
    private static final String VEHICLE_CONFIG_CODE = "VehicleConfig";
    /**
     * Created eagerly when the class loads, so the asset read and storage access in initConfig
     * happen on first use of ConfigManager.
     */
    private static final ConfigManager instance = new ConfigManager();
    /**
     * Group code to key to value. Refresh puts each parsed group and never clears the map, so a
     * group missing from newer JSON keeps its earlier values.
     */
    private final Map<String, Map<String, String>> configGroups = new ConcurrentHashMap();
    /**
     * Copy-on-write lets notifyConfigChanged iterate over a snapshot while listeners add or remove
     * themselves during update().
     */
    private final List<OnChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as "0" and is overwritten by each refresh, possibly with null if the JSON has no
     * version; getChjConfigVersion turns null or empty back into "0".
     */
    private String version = "0";

    /**
     * Called by notifyConfigChanged only after the maps have been rebuilt, so implementations can
     * read the new values right away.
     */
    public interface OnChangeListener {
         void update();
    }

    private ConfigManager() {
        initConfig();
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Seeds storage only when nothing is stored, so a config saved by updateConfigJson survives
     * restarts. It always ends by building the in-memory maps.
     */
    private void initConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getStoredConfig().isEmpty()) {
            String config = AssetUtils2.readAsset(AppContextHolder.getContext(), CONFIG_FILE_NAME);
            saveStoredConfig(config);
        }
        refreshConfigMap();
    }

    /**
     * Parses the stored JSON, records version, then routes each item by code into configGroups. A
     * failing item is logged and skipped so later groups still load. A null configList fails at
     * size() and is caught by the outer handler, leaving the earlier maps as they were.
     */
    private void refreshConfigMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChjConfigBean chjConfigBean = (ChjConfigBean) JsonUtils2.fromJsonString(getStoredConfig(), ChjConfigBean.class);
        List<ChjConfigBean.ConfigListBean> configList = chjConfigBean.getConfigList();
        this.version = chjConfigBean.getVersion();
        AppLogger.info(TAG, "updateConfigMap version: " + this.version);
        int i = 0;
        try {
            // Kept aside until every group is stored, so the overlay below works wherever meta_en
            // sits in the list.
            Map<String, Map<String, String>> enConfigs = null;
            while (i < configList.size()) {
                ChjConfigBean.ConfigListBean configItem = configList.get(i);
                try {
                if (META_EN_CODE.equals(configItem.getCode())) {
                    enConfigs = (Map) JsonUtils2.fromJsonString(configItem.getContent(), new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
                } else if (VEHICLE_CONFIG_CODE.equals(configItem.getCode())) {
                    Map jsonMap = (Map) JsonUtils2.fromJsonString(configItem.getContent(), new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
                    this.configGroups.put(configItem.getCode(), jsonMap);
                } else {
                    Map<String, String> jsonMap = (Map) JsonUtils2.fromJsonString(configItem.getContent(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    this.configGroups.put(configItem.getCode(), jsonMap);
                }
                } catch (Exception e) {
                    AppLogger.error(TAG, "updateConfigMap group error: " + configItem.getCode() + ", " + e);
                }
                i++;
            }
            // Overlay English values onto the matching groups
            if (LocaleUtils.isEnglish() && enConfigs != null) {
                // Writes into the stored group maps themselves, and only for keys present in
                // meta_en. For example, group "home" {"title":"A","sub":"B"} with meta_en
                // {"home":{"title":"E"}} becomes {"title":"E","sub":"B"}.
                for (Map.Entry<String, Map<String, String>> entry : this.configGroups.entrySet()) {
                    Map<String, String> enGroup = enConfigs.get(entry.getKey());
                    if (enGroup != null) {
                        for (Map.Entry<String, String> enEntry : enGroup.entrySet()) {
                            entry.getValue().put(enEntry.getKey(), enEntry.getValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "updateConfigMap error: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when nothing is stored; initConfig relies on that emptiness to decide whether to
     * seed from the asset.
     */
    public String getStoredConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025124, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : DataStorePreferences.getInstance().getString(CONFIG_KEY, "");
    }

    public void addOnChangeListener(OnChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5025135, new Class[]{OnChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listeners.add(listener);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case logs an error and yields "0".
     */
    public String getChjConfigVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025126, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(this.version)) {
            AppLogger.error(TAG, "getChjConfigVersion mVersion is empty");
            return "0";
        }
        return this.version;
    }

    /**
     * Takes the raw string from getString and parses it as JSON into clz. Any exception while
     * parsing is printed and becomes null.
     */
    public <T> T getConfig(String group, String key, Class<T> clz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{group, key, clz}, this, changeQuickRedirect, false, 5025132, new Class[]{String.class, String.class, Class.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        try {
            String value = getString(group, key);
            if (value != null) {
                return (T) JsonUtils2.fromJsonString(value, clz);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getString but typed Object; a missing group or key gives "" rather than null.
     */
    public Object getValue(String group, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{group, key}, this, changeQuickRedirect, false, 5025131, new Class[]{String.class, String.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        try {
            Map<String, String> map = this.configGroups.get(group);
            if (map != null) {
                Object value = map.get(key);
                if (value != null) {
                    return value;
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Splits on a literal dot, so "home.title" reads group "home", key "title", and "a.b.c" reads
     * group "a", key "b". Without a dot it throws in debug builds and returns null otherwise.
     */
    public <T> T getConfigByKey(String keys, Class<T> clz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keys, clz}, this, changeQuickRedirect, false, 5025134, new Class[]{String.class, Class.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        String[] split = keys.split("\\.");
        if (split.length <= 1) {
            if (AppContextHolder.isDebugMode()) {
                throw new RuntimeException("Please check params are combined by group and key");
            }
            return null;
        }
        return getConfig(split[0], split[1], clz);
    }

    /**
     * Same "group.key" split as getConfigByKey, but in non-debug builds a string without a dot
     * yields "".
     */
    public String getStringByKey(String keys) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keys}, this, changeQuickRedirect, false, 5025133, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String[] split = keys.split("\\.");
        if (split.length > 1) {
            return getString(split[0], split[1]);
        }
        if (AppContextHolder.isDebugMode()) {
            throw new RuntimeException("Please check params are combined by group and key");
        }
        return "";
    }

    /**
     * The lookup runs only when the group exists; a missing group or key both end as "". A lookup
     * that throws is logged and also returns "".
     */
    public String getString(String group, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{group, key}, this, changeQuickRedirect, false, 5025130, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String value = "";
        try {
            Map<String, String> configGroup = this.configGroups.get(group);
            if (configGroup != null && (value = configGroup.get(key)) == null) {
                value = "";
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "getConfigString group:" + group + ",key:" + key);
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Only writes storage; the maps stay as they were until refreshConfigMap runs through
     * updateConfigJson, initConfig or notifyConfigChanged.
     */
    public void saveStoredConfig(String config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 5025125, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DataStorePreferences.getInstance().putString(CONFIG_KEY, config);
    }

    /**
     * Rebuilds from storage before the loop, so each listener sees the new values.
     */
    public void notifyConfigChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshConfigMap();
        for (OnChangeListener listener : this.listeners) {
            listener.update();
        }
    }

    /**
     * Parses once only to validate. JSON that fails to parse or has no configList is logged and
     * dropped, keeping the previous stored config. On success it stores and rebuilds but calls no
     * listeners; notifyConfigChanged does that.
     */
    public void updateConfigJson(String configJson) {
        if (PatchProxy.proxy(new Object[]{configJson}, this, changeQuickRedirect, false, 5025128, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ChjConfigBean bean = (ChjConfigBean) JsonUtils2.fromJsonString(configJson, ChjConfigBean.class);
            if (bean == null || bean.getConfigList() == null) {
                AppLogger.error(TAG, "updateConfigJson configList missing");
                return;
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "updateConfigJson parse error: " + e);
            return;
        }
        saveStoredConfig(configJson);
        refreshConfigMap();
    }

    public void removeOnChangeListener(OnChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5025136, new Class[]{OnChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listeners.remove(listener);
    }
}
