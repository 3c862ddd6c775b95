/*
 * Keeps typed values in a private SharedPreferences file with an optional lifetime. Each value is
 * wrapped in an SpSaveModel that records the write time in milliseconds and the lifetime in
 * seconds, then stored as a fastjson string under the caller's key. The put methods build the
 * wrapper and commit it at once. The get methods parse it back and pass it to isTimeValid,
 * returning the caller's default when the key is absent, empty or expired. Every method first asks
 * PatchProxy for a replacement and, when isSupported is set, returns its result instead of running
 * the body.
 */
package com.velveria.oc.m01.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class SpCacheManager {

    /**
     * Passed to every PatchProxy.proxy call in this class, along with a numeric identifier for
     * each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 永不过期 */
    public static final int NEVER_EXPIRE = Integer.MAX_VALUE;
    /** 每秒的毫秒数 */
    public static final int MILLIS_PER_SECOND = 1000;
    /** 每分钟的秒数 */
    public static final int SECONDS_PER_MINUTE = 60;
    /** 每小时的秒数 */
    public static final int SECONDS_PER_HOUR = 3600;
    /** 每天的秒数 */
    public static final int SECONDS_PER_DAY = 86400;

    public static final int SCHEMA_VERSION = 1;
    public static final String KEY_TIMESTAMP_SECURITY = "keyTimestampSecurity";
    /**
     * Created lazily by getInstance and then returned to every later caller.
     */
    private static SpCacheManager instance;
    private SharedPreferences preferences;
    /**
     * Obtained once and shared by every put method; each put commits right after writing its key.
     */
    private SharedPreferences.Editor editor;
    private static final String PREFS_NAME = "m01_sp_cache";

    /**
     * MODE_PRIVATE keeps the named file readable only by this app.
     */
    private SpCacheManager( Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static SpCacheManager getInstance(Context context) {
        // A static method, so the proxy gets a null target and true, where the instance methods
        // pass this and false.
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{( context ) }, null, changeQuickRedirect, true, 5006500, new Class[] {  Context.class}, SpCacheManager.class);
        if (proxy.isSupported) {
            return (SpCacheManager) proxy.result;
        }

        // Only the first caller's Context opens the preferences; later calls return the same
        // instance and ignore their argument.
        if (instance == null) {
            instance = new SpCacheManager( context );
        }
        return instance;
    }

    public boolean getBoolean(
            String key,
            boolean defaultValue
    ) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{(key), new Byte(defaultValue ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 5006509, new Class[] {  String.class,  boolean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // A missing key reads as the empty string, which TextUtils.isEmpty rejects, so both a
        // missing key and an empty entry fall through to defaultValue.
        String jsonObject = preferences.getString(key, "");
        if (!TextUtils.isEmpty(jsonObject)) {
            // The anonymous TypeReference keeps the generic argument, so fastjson builds the
            // wrapper's value as that type.
            SpSaveModel<Boolean> spSaveModel =
                    JSON.parseObject(jsonObject, new com.alibaba.fastjson.TypeReference<SpSaveModel<Boolean>>() {
                    });
            if (isTimeValid(spSaveModel.getCurrentTime(), spSaveModel.getSaveTime())) {
                //说明没有过期,
                return spSaveModel.getValue();
            } else {
                // The expired entry is not removed here; only the default is returned.
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public Integer getInteger(
            String key,
            int defaultValue
    ) {
        // The result is a boxed Integer; on the default paths the int argument is autoboxed.
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{(key),defaultValue }, this, changeQuickRedirect, false, 5006506, new Class[] {  String.class,  int.class}, Integer.class);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // Same read path as getBoolean, parsed as SpSaveModel<Integer>.
        String jsonObject = preferences.getString(key, "");
        if (!TextUtils.isEmpty(jsonObject)) {
            SpSaveModel<Integer> spSaveModel =
                    JSON.parseObject(jsonObject, new com.alibaba.fastjson.TypeReference<SpSaveModel<Integer>>() {
                    });
            if (isTimeValid(spSaveModel.getCurrentTime(), spSaveModel.getSaveTime())) {
                //说明没有过期,
                return spSaveModel.getValue();
            } else {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public long getLong(
            String key,
            long defaultValue
    ) {
        // The long default is boxed into a Long for the proxy and unboxed back from its result.
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{(key), new Long(defaultValue) }, this, changeQuickRedirect, false, 5006512, new Class[] {  String.class,  long.class}, long.class);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }

        String jsonObject = preferences.getString(key, "");
        if (!TextUtils.isEmpty(jsonObject)) {
            SpSaveModel<Long> spSaveModel =
                    JSON.parseObject(jsonObject, new com.alibaba.fastjson.TypeReference<SpSaveModel<Long>>() {
                    });
            if (isTimeValid(spSaveModel.getCurrentTime(), spSaveModel.getSaveTime())) {
                //说明没有过期,
                return spSaveModel.getValue();
            } else {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String getString(
            String key,
            String defaultValue
    ) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{(key),  (defaultValue) }, this, changeQuickRedirect, false, 5006503, new Class[] {  String.class,  String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // A missing, empty or expired entry yields defaultValue, which the caller may pass as
        // null.
        String jsonObject = preferences.getString(key, "");
        if (!TextUtils.isEmpty(jsonObject)) {
            SpSaveModel<String> spSaveModel =
                    JSON.parseObject(jsonObject, new com.alibaba.fastjson.TypeReference<SpSaveModel<String>>() {
                    });
            if (isTimeValid(spSaveModel.getCurrentTime(), spSaveModel.getSaveTime())) {
                //说明没有过期,
                return spSaveModel.getValue();
            } else {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * 判断时间是否有效
     */
    public boolean isTimeValid(
            long currentTime,
            int saveTime
    ) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{new Long(currentTime), new Integer(saveTime) }, this, changeQuickRedirect, false, 5006513, new Class[] {  long.class,  int.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Elapsed milliseconds are truncated to whole seconds before the strict comparison.
        // Example: written at 1,000,000 ms with a 60-second lifetime, a read at 1,059,999 ms gives
        // 59 and is valid, while 1,060,000 ms gives 60 and is expired. A lifetime of zero or less
        // is expired when read, unless the clock has moved back; a clock earlier than currentTime
        // gives a negative elapsed time and keeps the entry valid.
        return (System.currentTimeMillis() - currentTime) / MILLIS_PER_SECOND < saveTime;
    }

    /**
     * Stores any object with a lifetime of time seconds, using the same JSON wrapper that the
     * typed getters parse.
     */
    public void putObject(
            String key,
            Object object,
            int time
    ) {
        if (PatchProxy.proxy(new Object[]{key, object, new Integer(time)}, this, changeQuickRedirect, false, 5006514, new Class[]{String.class, Object.class, int.class}, Void.TYPE).isSupported) return;;
        // The write time is taken now, so rewriting a key restarts its lifetime.
        String jsonString = JSON.toJSONString(new SpSaveModel<>(time, object, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Stores the value under NEVER_EXPIRE; putBooleanWithExpiry does the same with a lifetime from
     * the caller.
     */
    public void putBoolean(
            String key,
            boolean value) {
        if (PatchProxy.proxy(new Object[]{(key),  new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006507, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(NEVER_EXPIRE, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    public void putBooleanWithExpiry(
            String key,
            boolean value,
            int time
    ) {
        if (PatchProxy.proxy(new Object[]{(key),  new Byte(value ? (byte) 1 : (byte) 0),new Integer(time)}, this, changeQuickRedirect, false, 5006508, new Class[]{String.class, boolean.class,int.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(time, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    /**
     * Like putBoolean but for an int, read back with getInteger.
     */
    public void putInt(
            String key,
            int value) {
        if (PatchProxy.proxy(new Object[]{(key),  new Integer(value)}, this, changeQuickRedirect, false, 5006504, new Class[]{String.class, int.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(NEVER_EXPIRE, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    public void putIntWithExpiry(
            String key,
            int value,
            int time
    ) {
        if (PatchProxy.proxy(new Object[]{(key),  new Integer(value),new Integer(time)}, this, changeQuickRedirect, false, 5006505, new Class[]{String.class, int.class,int.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(time, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    /**
     * Read back with getLong; the long value is kept inside the same JSON wrapper as every other
     * type.
     */
    public void putLong(
            String key,
            long value) {
        if (PatchProxy.proxy(new Object[]{(key),  new Long(value)}, this, changeQuickRedirect, false, 5006510, new Class[]{String.class, long.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(NEVER_EXPIRE, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    /**
     * For a lifetime in days, pass SECONDS_PER_DAY times the count, for example 3 days = 259200.
     */
    public void putLongWithExpiry(
            String key,
            long value,
            int time
    ) {
        if (PatchProxy.proxy(new Object[]{(key),  new Long(value),new Integer(time)}, this, changeQuickRedirect, false, 5006511, new Class[]{String.class, long.class,int.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(time, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    /**
     * Read back with getString; the stored entry never expires.
     */
    public void putString(
            String key,
            String value) {
        if (PatchProxy.proxy(new Object[]{(key),  (value)}, this, changeQuickRedirect, false, 5006501, new Class[]{String.class, String.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(NEVER_EXPIRE, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }

    /**
     * time is in seconds, as with every other lifetime in this class.
     */
    public void putStringWithExpiry(
            String key,
            String value,
            int time
    ) {
        if (PatchProxy.proxy(new Object[]{(key),  (value),new Integer(time)}, this, changeQuickRedirect, false, 5006502, new Class[]{String.class, String.class,int.class}, Void.TYPE).isSupported) return;;
        String jsonString = JSON.toJSONString(new SpSaveModel<>(time, value, System.currentTimeMillis()));
        editor.putString(key, jsonString);
        editor.commit();
    }
}
