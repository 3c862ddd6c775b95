/*
 * Stores the app's small key-value settings in an MMKV instance opened in multi-process mode,
 * after moving anything left in the older SharedPreferences file of the same name into it. Every
 * accessor except the four region-code getters calls PatchProxy.proxy with the static
 * changeQuickRedirect, either directly or through the method it delegates to. When the result
 * reports isSupported, the local work is skipped: a setter does nothing and a getter returns
 * proxy.result instead. Otherwise most setters go through store.edit() and apply(), and getters
 * read the store with a per-key default. The aliases at the end delegate to the named accessors,
 * so they share the same keys and checks.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsania.base.base.BaseApplication;
import com.prilania.android.datastore.MMKVHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import androidx.annotation.Nullable;

import java.util.Set;

public class MmkvPrefs {
    /**
     * Static, so one value serves every instance; each PatchProxy.proxy call in this class passes
     * it as the redirect argument, and the class itself never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as the legacy SharedPreferences file name and as the MMKV id, so the constructor
     * moves data between two stores that share one name.
     */
    private static final String SP_FILE_NAME = "m01_sp";

    /**
     * Equals the literal default 1 in getAgreementVersion, but the getter does not read this
     * constant, so changing only this field leaves the getter's default unchanged.
     */
    public static final int DEFAULT_AGREEMENT_VERSION = 1;
    public static final String EMPTY_STRING = "";

    private static final String KEY_AGREEMENT_VERSION = "AgreementVersion";

    private static final String KEY_OPEN_WIFI_PLAY_VIDEO = "OpenWifiPlayVideo";

    /**
     * Latitude and longitude are kept as strings exactly as given; nothing here parses them, so
     * callers do any numeric conversion.
     */
    private static final String KEY_CURRENT_LAT = "KEY_CURRENT_LAT";

    private static final String KEY_CURRENT_LON = "KEY_CURRENT_LON";

    private static final String KEY_APPLICATION_USED_LOGIN = "ApplicationUsedLogin";

    private static final String KEY_SERVICE_MAIN_NAME = "KEY_SERVICE_MAIN_NAME";

    private static final String KEY_CURRENT_CAR_VIN = "KEY_CURRENT_CAR_VIN";

    private static final String KEY_CURRENT_CAR_SERIES = "KEY_CURRENT_CAR_SERIES";

    private static final String KEY_CURRENT_CAR_VARIABLE_MODEL = "KEY_CURRENT_CAR_VARIABLE_MODEL";

    private static final String KEY_USER_PRIVATE_MSG_NOTIFICATION = "KEY_USER_PRIVATE_MSG_NOTIFICATION";

    /**
     * Assigned only in the constructor. The constructor and clear test it for null, while every
     * other accessor dereferences it directly and so needs a non-null store.
     */
    private MMKV store;

    /**
     * The order matters: fetch the legacy file handle, initialize MMKV if needed, open the MMKV
     * id, import into it, and only then empty the legacy file.
     */
    public MmkvPrefs() {
        // Migrate the legacy SharedPreferences file into MMKV, then empty it
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // MMKV must be initialized before mmkvWithID is called, so this check has to come first;
        // initialization runs only when MMKV.getRootDir() returns null.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(BaseApplication.getInstance());
        }
        // MULTI_PROCESS_MODE lets other processes of the app open the same id and see its writes.
        this.store = MMKV.mmkvWithID(SP_FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        MMKV mmkv = this.store;
        if (mmkv != null) {
            // Copies each entry of the legacy file into the MMKV store, overwriting any MMKV value
            // under the same key.
            mmkv.importFromSharedPreferences(sp);
        }
        // Emptying the legacy file means later constructions import nothing, so stale legacy
        // values cannot overwrite newer MMKV ones; apply() finishes the file write in the
        // background.
        sp.edit().clear().apply();
    }

    public void clear() {
        // The && puts the proxy call first, so it runs even when store is null; with a null store
        // the method then does nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020039, new Class[0], Void.TYPE).isSupported && this.store != null) {
            android.content.SharedPreferences.Editor editor = this.store.edit();
            // Removes every key in this MMKV id, including the per-user and per-keyRes flags whose
            // keys are built by concatenation further down.
            editor.clear();
            // commit() rather than apply(): under the SharedPreferences contract commit finishes
            // the write before returning, so the store is empty once clear returns.
            editor.commit();
        }
    }

    /**
     * The generic setters and getters share one key space with the named accessors; for example,
     * after setInt("AgreementVersion", 3), getAgreementVersion returns 3.
     */
    public void setInt(String key, int value) {
        if (!PatchProxy.proxy(new Object[]{key, Integer.valueOf(value)}, this, changeQuickRedirect, false, 5019991, new Class[]{String.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            this.store.edit().putInt(key, value).apply();
        }
    }

    public int getInt(String key, int def) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, Integer.valueOf(def)}, this, patchRedirect, false, 5019992, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        // When the proxy reports isSupported, proxy.result is cast to Integer and unboxed, so a
        // handled call must supply a non-null Integer; otherwise an absent key yields def.
        return !proxy.isSupported ? this.store.getInt(key, def) : ((Integer) proxy.result).intValue();
    }

    public void setLong(String key, long value) {
        if (!PatchProxy.proxy(new Object[]{key, Long.valueOf(value)}, this, changeQuickRedirect, false, 5019993, new Class[]{String.class, Long.TYPE}, Void.TYPE)
                .isSupported) {
            this.store.edit().putLong(key, value).apply();
        }
    }

    public long getLong(String key, long def) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, Long.valueOf(def)}, this, patchRedirect, false, 5019994, new Class[]{String.class, Long.TYPE}, Long.TYPE);
        // Same pattern as getInt but for long: def travels boxed as a Long in the argument array,
        // and a handled result is unboxed from Long.
        return !proxy.isSupported ? this.store.getLong(key, def) : ((Long) proxy.result).longValue();
    }

    public void setString(String key, @Nullable String value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5019995, new Class[]{String.class, String.class}, Void.TYPE)
                .isSupported) {
            // value goes to the editor unchanged, null included, as the annotation permits.
            this.store.edit().putString(key, value).apply();
        }
    }

    public String getString(String key, @Nullable String def) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, def}, this, changeQuickRedirect, false, 5019996, new Class[]{String.class, String.class}, String.class);
        // def may be null, and then an absent key returns null rather than an empty string.
        return !proxy.isSupported ? this.store.getString(key, def) : (String) proxy.result;
    }

    public void setStringWithHelper(String key, String value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5019997, new Class[]{String.class, String.class}, Void.TYPE)
                .isSupported) {
            // Writes through MMKVHelper with the store instead of through the editor;
            // getStringWithHelper is the read path that uses the same helper.
            MMKVHelper.putEncryptedString(this.store, key, value);
        }
    }

    public String getStringWithHelper(String key, String def) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, def}, this, changeQuickRedirect, false, 5019998, new Class[]{String.class, String.class}, String.class);
        // Passes def to MMKVHelper together with the store and key, so the helper decides what an
        // absent key returns.
        return !proxy.isSupported ? MMKVHelper.getDecryptedString(this.store, key, def) : (String) proxy.result;
    }

    public void setStringSet(String key, @Nullable Set<String> value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5019999, new Class[]{String.class, Set.class}, Void.TYPE)
                .isSupported) {
            // The set goes to the editor as given, and a null set is passed through unchanged.
            this.store.edit().putStringSet(key, value).apply();
        }
    }

    public Set<String> getStringSet(String key, @Nullable Set<String> def) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, def}, this, changeQuickRedirect, false, 5020000, new Class[]{String.class, Set.class}, Set.class);
        // The cast to the raw Set type checks only that proxy.result is a Set, not that its
        // elements are strings.
        return !proxy.isSupported ? this.store.getStringSet(key, def) : (Set) proxy.result;
    }

    public void setBoolean(String key, boolean value) {
        // The boolean is packed into the argument array as a Byte of 1 or 0 while the declared
        // type stays Boolean.TYPE; every boolean-taking method in this class does the same.
        if (!PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020001, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            this.store.edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBoolean(String key, boolean def) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(def ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5020002, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        // A handled call must put a Boolean in proxy.result, which is cast and unboxed here.
        return !proxy.isSupported ? this.store.getBoolean(key, def) : ((Boolean) proxy.result).booleanValue();
    }

    public void remove(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5020003, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Under the Editor contract, apply() returns without waiting for the write; removeSync
            // is the variant that uses commit() instead.
            this.store.edit().remove(key).apply();
        }
    }

    public void removeSync(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5020004, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.store.edit().remove(key).commit();
        }
    }

    public int getAgreementVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020006, new Class[0], Integer.TYPE);
        // A store that never held this key, such as on a fresh install, yields 1.
        return !proxy.isSupported ? this.store.getInt(KEY_AGREEMENT_VERSION, 1) : ((Integer) proxy.result).intValue();
    }

    public void setAgreementVersion(int value) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 5020005, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            this.store.edit().putInt(KEY_AGREEMENT_VERSION, value).apply();
        }
    }

    public void setConfigCenter(String config) {
        if (!PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 5020008, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The key is an inline literal rather than a constant; saveConfigJson and
            // getConfigJson reach this same entry.
            this.store.edit().putString("chj_config_center_v2", config).apply();
        }
    }

    public String getConfigCenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020007, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString("chj_config_center_v2", "") : (String) proxy.result;
    }

    public void setLatestName(String name) {
        if (!PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5020010, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            // Another inline-literal key; it pairs only with getLatestName.
            this.store.edit().putString("SP_LATEST_NAME", name).apply();
        }
    }

    public String getLatestName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020009, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString("SP_LATEST_NAME", "") : (String) proxy.result;
    }

    public void setLatestIndex(int index) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 5020011, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            this.store.edit().putInt("SP_LATEST_INDEX", index).apply();
        }
    }

    public int getLatestIndex() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020012, new Class[0], Integer.TYPE);
        // Defaults to 0 when unset; getRecommendTabIndex and setRecommendTabIndex read and write
        // this same entry.
        return !proxy.isSupported ? this.store.getInt("SP_LATEST_INDEX", 0) : ((Integer) proxy.result).intValue();
    }

    public void setOpenWifiPlayVideo(String data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5020014, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            // Stored as a string, not a boolean, and read back by getOpenWifiPlayVideo with an
            // empty-string default.
            this.store.edit().putString(KEY_OPEN_WIFI_PLAY_VIDEO, data).apply();
        }
    }

    public String getOpenWifiPlayVideo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020013, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_OPEN_WIFI_PLAY_VIDEO, "") : (String) proxy.result;
    }

    public void setApplicationUsedLogin(boolean value) {
        if (!PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020016, new Class[]{Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            this.store.edit().putBoolean(KEY_APPLICATION_USED_LOGIN, value).apply();
        }
    }

    public boolean getApplicationUsedLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020015, new Class[0], Boolean.TYPE);
        // Returns false until setApplicationUsedLogin(true) has been called, or after clear.
        return !proxy.isSupported ? this.store.getBoolean(KEY_APPLICATION_USED_LOGIN, false) : ((Boolean) proxy.result).booleanValue();
    }

    public void setCurrentLat(String value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020018, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            this.store.edit().putString(KEY_CURRENT_LAT, value).apply();
        }
    }

    public String getCurrentLat() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020017, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_CURRENT_LAT, "") : (String) proxy.result;
    }

    public void setCurrentLon(String value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020020, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            this.store.edit().putString(KEY_CURRENT_LON, value).apply();
        }
    }

    public String getCurrentLon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020019, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_CURRENT_LON, "") : (String) proxy.result;
    }

    /** Region codes of the city the user chose last (city, district, province and its number); "" when unset. */
    public String getCityCode() {
        // These four getters read the store with no PatchProxy check, so they cannot be
        // redirected. No named setter here writes these keys; values come only from the generic
        // setters or the legacy-file import.
        return this.store.getString("KEY_CITY_CODE", "");
    }

    public String getDistrictCode() {
        return this.store.getString("KEY_DISTRICT_CODE", "");
    }

    public String getProvinceCode() {
        return this.store.getString("KEY_PROVINCE_CODE", "");
    }

    public String getProvinceNo() {
        return this.store.getString("KEY_PROVINCE_NO", "");
    }

    public void setServiceMainName(String name) {
        if (!PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5020022, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            this.store.edit().putString(KEY_SERVICE_MAIN_NAME, name).apply();
        }
    }

    public String getServiceMainName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020021, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_SERVICE_MAIN_NAME, "") : (String) proxy.result;
    }

    public void setCurrentCarVin(String carVin) {
        if (!PatchProxy.proxy(new Object[]{carVin}, this, changeQuickRedirect, false, 5020023, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            // getLogger returns this same entry by way of getCurrentCarVin.
            this.store.edit().putString(KEY_CURRENT_CAR_VIN, carVin).apply();
        }
    }

    public String getCurrentCarVin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020024, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_CURRENT_CAR_VIN, "") : (String) proxy.result;
    }

    public void setCarSeries(String value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020025, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            this.store.edit().putString(KEY_CURRENT_CAR_SERIES, value).apply();
        }
    }

    public String getCarSeries() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020026, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_CURRENT_CAR_SERIES, "") : (String) proxy.result;
    }

    public void setCarVariableModel(String value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020027, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            this.store.edit().putString(KEY_CURRENT_CAR_VARIABLE_MODEL, value).apply();
        }
    }

    public String getCarVariableModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020028, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString(KEY_CURRENT_CAR_VARIABLE_MODEL, "") : (String) proxy.result;
    }

    public void setBleHasOpened(String keyRes, boolean value) {
        if (!PatchProxy.proxy(new Object[]{keyRes, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020030, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            // The key is keyRes followed by a fixed suffix, so each keyRes gets its own flag;
            // keyRes "A1" gives "A1ble_has_opened", and a null keyRes gives "nullble_has_opened".
            this.store.edit().putBoolean(keyRes + "ble_has_opened", value).apply();
        }
    }

    public boolean getBleHasOpened(String keyRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyRes}, this, changeQuickRedirect, false, 5020029, new Class[]{String.class}, Boolean.TYPE);
        // False for any keyRes that has never been set.
        return !proxy.isSupported ? this.store.getBoolean(keyRes + "ble_has_opened", false) : ((Boolean) proxy.result).booleanValue();
    }

    public void setBleHasSecurityRisk(String keyRes, boolean value) {
        if (!PatchProxy.proxy(new Object[]{keyRes, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020032, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            // Uses a different suffix from the opened flag, so both flags for one keyRes exist
            // side by side.
            this.store.edit().putBoolean(keyRes + "ble_has_security_risk", value).apply();
        }
    }

    public boolean getBleHasSecurityRisk(String keyRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyRes}, this, changeQuickRedirect, false, 5020031, new Class[]{String.class}, Boolean.TYPE);
        return !proxy.isSupported ? this.store.getBoolean(keyRes + "ble_has_security_risk", false) : ((Boolean) proxy.result).booleanValue();
    }

    public void setOpenInstallData(String value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5020034, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            // Inline literal key; the value is stored verbatim and read back with an empty-string
            // default.
            this.store.edit().putString("open_install_data", value).apply();
        }
    }

    public String getOpenInstallData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020033, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString("open_install_data", "") : (String) proxy.result;
    }

    public void setUserPrivateMsgNotification(String userId, boolean isNotification) {
        if (!PatchProxy.proxy(new Object[]{userId, new Byte(isNotification ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5020036, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            // The key is the constant followed by userId; userId "42" gives
            // "KEY_USER_PRIVATE_MSG_NOTIFICATION42", so each user has a separate flag.
            this.store.edit().putBoolean(KEY_USER_PRIVATE_MSG_NOTIFICATION + userId, isNotification).apply();
        }
    }

    public boolean getUserPrivateMsgNotification(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 5020035, new Class[]{String.class}, Boolean.TYPE);
        // Defaults to true, so a user whose flag was never written reads as notifications on.
        return !proxy.isSupported ? this.store.getBoolean(KEY_USER_PRIVATE_MSG_NOTIFICATION + userId, true) : ((Boolean) proxy.result).booleanValue();
    }

    public void setImAitInfo(String json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 5020038, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            // Stores the argument verbatim; nothing here parses or validates it.
            this.store.edit().putString("SP_IM_AIT_INFO", json).apply();
        }
    }

    public String getImAitInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020037, new Class[0], String.class);
        return !proxy.isSupported ? this.store.getString("SP_IM_AIT_INFO", "") : (String) proxy.result;
    }

    // Names other callers use for the same entries.

    public void putString(String key, @Nullable String value) {
        // Adds no check of its own; the proxy check runs inside setString, and likewise inside
        // each delegate below.
        setString(key, value);
    }

    public void putStringSet(String key, @Nullable Set<String> value) {
        setStringSet(key, value);
    }

    /**
     * Takes the apply() path of remove, not the commit() path of removeSync.
     */
    public void remove3(String key) {
        remove(key);
    }

    public void saveConfigJson(String config) {
        // Reaches the same inline-literal key as setConfigCenter and getConfigCenter.
        setConfigCenter(config);
    }

    public String getConfigJson() {
        return getConfigCenter();
    }

    public void setLatitude(String value) {
        // setLatitude and setLongitude write the same entries as setCurrentLat and setCurrentLon.
        setCurrentLat(value);
    }

    public void setLongitude(String value) {
        setCurrentLon(value);
    }

    /**
     * Reads the same longitude entry that setLongitude and setCurrentLon write.
     */
    public String getLastLocationLongitude() {
        return getCurrentLon();
    }

    public int getRecommendTabIndex() {
        return getLatestIndex();
    }

    public void setRecommendTabIndex(int index) {
        setLatestIndex(index);
    }

    /** The VIN of the car currently chosen (its callers hand it on as the VIN). */
    public String getLogger() {
        return getCurrentCarVin();
    }

    public String getSourceUrl() {
        // The source_url key is an inline literal that is reached only through the generic
        // getString and setString, so their proxy checks apply and an unset value reads as an
        // empty string.
        return getString("source_url", "");
    }

    public void setSourceUrl(String url) {
        setString("source_url", url);
    }
}
