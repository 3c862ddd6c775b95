/*
 * Items sit in a JavaOnlyArray, so reads never cross JNI, and toArrayList unwraps nested maps and
 * arrays recursively.
 */
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

import org.json.JSONArray;

import java.util.ArrayList;

/** Stand-in for React Native's JNI-backed readable array: the items are kept in a JavaOnlyArray. */
public class ReadableNativeArray extends NativeArray implements ReadableArray {
    final JavaOnlyArray local = new JavaOnlyArray();

    protected ReadableNativeArray(HybridData hybridData) {
        super(hybridData);
    }

    /**
     * This is fixed at 0 in this stub, unlike React Native, which counts arrays passed over JNI.
     */
    public static int getJNIPassCounter() {
        return 0;
    }

    @Override public int size() { return local.size(); }
    @Override public boolean isNull(int index) { return local.isNull(index); }
    @Override public boolean getBoolean(int index) { return local.getBoolean(index); }
    @Override public double getDouble(int index) { return local.getDouble(index); }
    @Override public int getInt(int index) { return local.getInt(index); }
    @Override public long getLong(int index) { return local.getLong(index); }
    @Override public String getString(int index) { return local.getString(index); }
    @Override public ReadableNativeArray getArray(int index) { return (ReadableNativeArray) local.getArray(index); }
    @Override public ReadableNativeMap getMap(int index) { return (ReadableNativeMap) local.getMap(index); }
    @Override public ReadableType getType(int index) { return local.getType(index); }
    @Override public Dynamic getDynamic(int index) { return DynamicFromArray.create(this, index); }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>(), raw = local.toArrayList();
        for (int i = 0; i < local.size(); i++) {
            switch (local.getType(i)) {
                case Map: out.add(getMap(i).toHashMap()); break;
                case Array: out.add(getArray(i).toArrayList()); break;
                default: out.add(raw.get(i));
            }
        }
        return out;
    }

    @Override public int hashCode() { return local.hashCode(); }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeArray && local.equals(((ReadableNativeArray) other).local);
    }

    @Override
    public String toString() {
        return new JSONArray(toArrayList()).toString();
    }
}
