/*
 * Puts land in the inherited JavaOnlyMap; putMap and putArray copy a non-native value, where React
 * Native asserts it is native or null.
 */
package com.facebook.react.bridge;

/** Stand-in for React Native's JNI-backed writable map: puts go into the Java map of ReadableNativeMap. */
public final class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    public WritableNativeMap() {
        super(null);
    }

    @Override public void putBoolean(String key, boolean value) { local.putBoolean(key, value); }
    @Override public void putDouble(String key, double value) { local.putDouble(key, value); }
    @Override public void putInt(String key, int value) { local.putInt(key, value); }
    @Override public void putLong(String key, long value) { local.putLong(key, value); }
    @Override public void putNull(String key) { local.putNull(key); }
    @Override public void putString(String key, String value) { local.putString(key, value); }

    @Override
    public void putMap(String key, ReadableMap value) {
        local.putMap(key, value == null || value instanceof ReadableNativeMap ? value : Arguments.makeNativeMap(value.toHashMap()));
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        local.putArray(key, value == null || value instanceof ReadableNativeArray ? value : Arguments.makeNativeArray(value.toArrayList()));
    }

    @Override
    public void merge(ReadableMap source) {
        // Any ReadableMap is accepted here, unlike React Native, which asserts a
        // ReadableNativeMap; every Number is put back as a double.
        ReadableMapKeySetIterator it = source.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            switch (source.getType(key)) {
                case Null: putNull(key); break;
                case Boolean: putBoolean(key, source.getBoolean(key)); break;
                case Number: putDouble(key, source.getDouble(key)); break;
                case String: putString(key, source.getString(key)); break;
                case Map: putMap(key, source.getMap(key)); break;
                case Array: putArray(key, source.getArray(key)); break;
            }
        }
    }

    @Override
    public WritableMap copy() {
        WritableNativeMap copy = new WritableNativeMap();
        copy.merge(this);
        return copy;
    }
}
