/*
 * Keeps a single cache on one SharedPreferences file, where every value, whatever its type, is
 * stored as a string holding the JSON of an SpSaveModel: the value, a lifetime in seconds and the
 * write time in milliseconds. Writers wrap the value with System.currentTimeMillis and either
 * NEVER_EXPIRE or a caller lifetime, then commit through one shared Editor. Readers parse the JSON
 * back with a typed TypeReference, check the entry's age with isValid and return the caller's
 * default when the key is absent or the entry has expired. getInstance creates the singleton from
 * a Context on its first call.
 */
package com.jalsania.base.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 基于{@link SharedPreferences}的带有效期缓存，值以JSON形式的{@link SpSaveModel}保存
 */
public class SpCache {
    public static ChangeQuickRedirect changeQuickRedirect;
 
    /**
     * Name of the SharedPreferences file; every key of this cache lives in it.
     */
    private static final String PREF_NAME = "m01_sp_cache";
 
    /**
     * The SECONDS_PER_ constants are in the seconds unit that saveTime expects, e.g.
     * putStringWithExpire(key, value, 2 * SECONDS_PER_DAY) keeps the value for 172800 seconds.
     */
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_HOUR = 60 * 60;
    public static final int SECONDS_PER_DAY = 60 * 60 * 24;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int UNIT_ONE = 1;
 
    /**
     * Lifetime used by the plain put methods; Integer.MAX_VALUE seconds is about 68 years, so
     * isValid stays true for any realistic age.
     */
    public static final int NEVER_EXPIRE = Integer.MAX_VALUE;
 
    private static SpCache instance;
 
    private SharedPreferences preferences;
    
    /**
     * Created once in the constructor and reused by every put, each of which commits right after
     * its single putString.
     */
    private SharedPreferences.Editor editor;
 
    private SpCache(Context context) {
        
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        
        editor = preferences.edit();
    }
 
    public static SpCache getInstance(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020040, new Class[]{Context.class}, SpCache.class);
        if (proxy.isSupported) {
            return (SpCache) proxy.result;
        }
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            
            instance = new SpCache(context);
        }
        
        return instance;
    }
 
    public boolean getBoolean(String key, boolean defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5020049, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        
        // A missing key reads as the empty string, which TextUtils.isEmpty treats as absent, so
        // the default is returned.
        String returnValue = preferences.getString(key, "");
        if (!TextUtils.isEmpty(returnValue)) {
            // The anonymous TypeReference subclass keeps the generic argument, so the value is
            // parsed as a Boolean rather than an untyped object.
            SpSaveModel<Boolean> model = JSON.parseObject(returnValue, new TypeReference<SpSaveModel<Boolean>>() {
            });
            // An expired entry is not removed from preferences; only the default is returned, and
            // the entry stays until a put overwrites it.
            boolean isValid = isValid(model.getCurrentTime(), model.getSaveTime());
            if (isValid) {
                return model.getValue();
            }
        }
        return defaultValue;
    }
 
    public Integer getInteger(String key, int defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, Integer.valueOf(defaultValue)}, this, changeQuickRedirect, false, 5020046, new Class[]{String.class, Integer.TYPE}, Integer.class);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        
        String returnValue = preferences.getString(key, "");
        if (!TextUtils.isEmpty(returnValue)) {
            SpSaveModel<Integer> model = JSON.parseObject(returnValue, new TypeReference<SpSaveModel<Integer>>() {
            });
            boolean isValid = isValid(model.getCurrentTime(), model.getSaveTime());
            if (isValid) {
                
                return model.getValue();
            }
        }
        
        // The int default is boxed to an Integer on return.
        return defaultValue;
    }
 
    public long getLong(String key, long defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, Long.valueOf(defaultValue)}, this, changeQuickRedirect, false, 5020052, new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        
        String returnValue = preferences.getString(key, "");
        if (!TextUtils.isEmpty(returnValue)) {
            // Same read, parse and expiry steps as getBoolean, with the value parsed into a Long
            // that is unboxed on return.
            SpSaveModel<Long> model = JSON.parseObject(returnValue, new TypeReference<SpSaveModel<Long>>() {
            });
            boolean isValid = isValid(model.getCurrentTime(), model.getSaveTime());
            if (isValid) {
                return model.getValue();
            }
        }
        return defaultValue;
    }
 
    public String getString(String key, String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 5020043, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String returnValue = preferences.getString(key, "");
        if (!TextUtils.isEmpty(returnValue)) {
            // Every stored entry is a JSON object, so a value saved as an empty string still gives
            // non-empty text here and is returned instead of the default.
            SpSaveModel<String> model = JSON.parseObject(returnValue, new TypeReference<SpSaveModel<String>>() {
            });
            boolean isValid = isValid(model.getCurrentTime(), model.getSaveTime());
            if (isValid) {
                return model.getValue();
            }
        }
        
        return defaultValue;
    }
 
    /**
     * 写入时间（毫秒）距今未超过有效期（秒）时返回true
     */
    public boolean isValid(long currentTime, int saveTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(currentTime), new Integer(saveTime)}, this, changeQuickRedirect, false, 5020053, new Class[]{Long.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        long currentSystemTime = System.currentTimeMillis();
        // Age is taken in whole seconds by integer division and must be strictly below saveTime:
        // written 90500 ms ago with saveTime 90 gives 90 < 90, false; 89999 ms ago gives 89 < 90,
        // true. A saveTime of 0 or less always fails, and a write time in the future gives a
        // negative age that passes.
        boolean expire = (currentSystemTime - currentTime) / MILLIS_PER_SECOND < saveTime;
        return expire;
    }
 
    public void putObject(String key, Object value, int saveTime) {
        if (PatchProxy.proxy(new Object[]{key, value, new Integer(saveTime)}, this, changeQuickRedirect, false, 5020054, new Class[]{String.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // value can be any object here, but the typed getters parse only Boolean, Integer, Long
        // and String values.
        long currentTime = System.currentTimeMillis();
        SpSaveModel<Object> object = new SpSaveModel<>(saveTime, value, currentTime);
        String jsonString = JSON.toJSONString(object);
        editor.putString(key, jsonString);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
 
    public void putBoolean(String key, boolean value) {
        // Inverted guard: the body runs only when the proxy does not report isSupported, which has
        // the same effect as the early return used in putObject.
        if (!PatchProxy.proxy(new Object[]{key, value ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5020047, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            long currentTime = System.currentTimeMillis();
            // NEVER_EXPIRE keeps the entry readable by getBoolean until it is overwritten.
            SpSaveModel<Boolean> model = new SpSaveModel<>(NEVER_EXPIRE, value, currentTime);
            String jsonString = JSON.toJSONString(model);
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
 
    public void putBooleanWithExpire(String key, boolean value, int saveTime) {
        // saveTime is in seconds, e.g. SECONDS_PER_HOUR keeps the value for one hour.
        if (!PatchProxy.proxy(new Object[]{key, value ? (byte) 1 : (byte) 0, new Integer(saveTime)}, this, changeQuickRedirect, false, 5020048, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            long currentTime = System.currentTimeMillis();
            SpSaveModel<Boolean> model = new SpSaveModel<>(saveTime, value, currentTime);
            String jsonString = JSON.toJSONString(model);
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
 
    public void putInteger(String key, int value) {
        if (!PatchProxy.proxy(new Object[]{key, Integer.valueOf(value)}, this, changeQuickRedirect, false, 5020044, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            long currentTime = System.currentTimeMillis();
            SpSaveModel<Integer> model = new SpSaveModel<>(NEVER_EXPIRE, value, currentTime);
            String jsonString = JSON.toJSONString(model);
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
 
    public void putIntegerWithExpire(String key, int value, int saveTime) {
        // Same steps as putBooleanWithExpire, with an int value.
        if (PatchProxy.proxy(new Object[]{key, Integer.valueOf(value), Integer.valueOf(saveTime)}, this, changeQuickRedirect, false, 5020045, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        SpSaveModel<Integer> model = new SpSaveModel<>(saveTime, value, currentTime);
        String jsonString = JSON.toJSONString(model);
        editor.putString(key, jsonString);
        editor.commit();
    }
 
    public void putLong(String key, long value) {
        if (!PatchProxy.proxy(new Object[]{key, Long.valueOf(value)}, this, changeQuickRedirect, false, 5020050, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            long currentTime = System.currentTimeMillis();
            SpSaveModel<Long> model = new SpSaveModel<>(NEVER_EXPIRE, value, currentTime);
            String jsonString = JSON.toJSONString(model);
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
 
    public void putLongWithExpire(String key, long value, int saveTime) {
        if (!PatchProxy.proxy(new Object[]{key, Long.valueOf(value), Integer.valueOf(saveTime)}, this, changeQuickRedirect, false, 5020051, new Class[]{String.class, Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            long currentTime = System.currentTimeMillis();
            // Same steps as putLong, except that the caller's saveTime replaces NEVER_EXPIRE.
            SpSaveModel<Long> model = new SpSaveModel<>(saveTime, value, currentTime);
            String jsonString = JSON.toJSONString(model);
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
 
    public void putString(String key, String value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5020041, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            long currentTime = System.currentTimeMillis();
            SpSaveModel<String> model = new SpSaveModel<>(NEVER_EXPIRE, value, currentTime);
            String jsonString = JSON.toJSONString(model);
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
 
    public void putStringWithExpire(String key, String value, int saveTime) {
        if (PatchProxy.proxy(new Object[]{key, value, Integer.valueOf(saveTime)}, this, changeQuickRedirect, false, 5020042, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Writing to an existing key replaces both its value and its expiry, because the whole
        // model is stored again under that key.
        SpSaveModel<String> model = new SpSaveModel<>(saveTime, value, currentTime);
        String jsonString = JSON.toJSONString(model);
        editor.putString(key, jsonString);
        editor.commit();
    }
}
