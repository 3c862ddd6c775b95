// Stand-in for Tencent MMKV (com.tencent:mmkv): the served AAR's class needs its native library,
// which a JVM can't load. Same public names; each store (id) is a map kept in a file under
// <filesDir>/mmkv, written on every change. Compiled over the AAR's MMKV.class in target/classes.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1 << 0;
    public static final int MULTI_PROCESS_MODE = 1 << 1;

    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private static String rootDir;

    private final String id;
    private final File file;
    private final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        HashMap<String, Object> read = new HashMap<>();
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                read = (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                read = new HashMap<>(); // a damaged file starts empty, as MMKV discards a failed CRC
            }
        }
        values = read;
    }

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    /**
     * Does nothing in this stub, whereas MMKV itself passes the level on to its native logger.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    /**
     * Does nothing in this stub, whereas MMKV itself keeps the handler for its log redirection and
     * its callbacks on damaged or wrongly sized files.
     */
    public static void registerHandler(MMKVHandler handler) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /**
     * This stub ignores the mode and shares each store only within this process, keyed by its file
     * path; MMKV itself, in MULTI_PROCESS_MODE, keeps a store in step across processes.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, mmapID);
        return OPEN.computeIfAbsent(file.getAbsolutePath(), k -> new MMKV(mmapID, file));
    }

    public String mmapID() {
        return id;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value instanceof Set ? new HashSet<>((Set<?>) value) : value);
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        if (value instanceof Number && Number.class.isAssignableFrom(type) && !type.isInstance(value)) {
            Number n = (Number) value;
            value = type == Integer.class ? n.intValue() : type == Long.class ? n.longValue()
                    : type == Float.class ? n.floatValue() : (Object) n.doubleValue();
        }
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return get(key, Integer.class, defaultValue); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return get(key, Long.class, defaultValue); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double defaultValue) { return get(key, Double.class, defaultValue); }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { return get(key, String.class, defaultValue); }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void clearAll() {
        values.clear();
        put("", null);
    }

    /**
     * Does nothing in this stub, whereas MMKV itself shrinks the store's file to fit what it
     * holds.
     */
    public void trim() {
    }

    /** Copies every entry of the preferences into this store; answers how many were copied. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            put(e.getKey(), v instanceof Serializable ? v : null);
        }
        return all.size();
    }

    // SharedPreferences, as MMKV: writes take effect at once; getAll and listeners are not supported.
    @Override public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("Intentionally Not Supported. Use allKeys() instead, getAll() not implement because type-erasure inside mmkv");
    }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return get(key, Set.class, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return get(key, Float.class, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }
    @Override public Editor putString(String key, String value) { put(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { put(key, values); return this; }
    @Override public Editor putInt(String key, int value) { put(key, value); return this; }
    @Override public Editor putLong(String key, long value) { put(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { put(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { put(key, value); return this; }
    @Override public Editor remove(String key) { put(key, null); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
