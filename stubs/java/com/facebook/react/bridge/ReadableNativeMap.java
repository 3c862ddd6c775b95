/*
 * Entries sit in a JavaOnlyMap; toHashMap unwraps nested maps and arrays recursively, and toString
 * serialises that result as JSON.
 */
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for React Native's JNI-backed readable map: the entries are kept in a JavaOnlyMap. */
public class ReadableNativeMap extends NativeMap implements ReadableMap {
    final JavaOnlyMap local = new JavaOnlyMap();

    protected ReadableNativeMap(HybridData hybridData) {
        super(hybridData);
    }

    /**
     * This is fixed at 0 in this stub, unlike React Native, which counts maps passed over JNI.
     */
    public static int getJNIPassCounter() {
        return 0;
    }

    @Override public boolean hasKey(String name) { return local.hasKey(name); }
    @Override public boolean isNull(String name) { return local.isNull(name); }
    @Override public boolean getBoolean(String name) { return local.getBoolean(name); }
    @Override public double getDouble(String name) { return local.getDouble(name); }
    @Override public int getInt(String name) { return local.getInt(name); }
    @Override public long getLong(String name) { return local.getLong(name); }
    @Override public String getString(String name) { return local.getString(name); }
    @Override public ReadableArray getArray(String name) { return local.getArray(name); }
    @Override public ReadableNativeMap getMap(String name) { return (ReadableNativeMap) local.getMap(name); }
    @Override public ReadableType getType(String name) { return local.getType(name); }
    @Override public Dynamic getDynamic(String name) { return DynamicFromMap.create(this, name); }
    @Override public Iterator<Map.Entry<String, Object>> getEntryIterator() { return local.getEntryIterator(); }
    @Override public ReadableMapKeySetIterator keySetIterator() { return local.keySetIterator(); }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> out = new HashMap<>();
        Iterator<Map.Entry<String, Object>> it = local.getEntryIterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> e = it.next();
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof ReadableMap ? ((ReadableMap) v).toHashMap()
                    : v instanceof ReadableArray ? ((ReadableArray) v).toArrayList() : v);
        }
        return out;
    }

    @Override public int hashCode() { return local.hashCode(); }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeMap && local.equals(((ReadableNativeMap) other).local);
    }

    @Override
    public String toString() {
        return new JSONObject(toHashMap()).toString();
    }
}
