/*
 * Pushes land in the inherited JavaOnlyArray; pushArray and pushMap copy a non-native argument
 * into a native one, where React Native asserts it is native or null.
 */
package com.facebook.react.bridge;

/** Stand-in for React Native's JNI-backed writable array: pushes go into the Java list of ReadableNativeArray. */
public class WritableNativeArray extends ReadableNativeArray implements WritableArray {

    public WritableNativeArray() {
        super(null);
    }

    @Override public void pushNull() { local.pushNull(); }
    @Override public void pushBoolean(boolean value) { local.pushBoolean(value); }
    @Override public void pushDouble(double value) { local.pushDouble(value); }
    @Override public void pushInt(int value) { local.pushInt(value); }
    @Override public void pushLong(long value) { local.pushLong(value); }
    @Override public void pushString(String value) { local.pushString(value); }

    @Override
    public void pushArray(ReadableArray array) {
        local.pushArray(array == null || array instanceof ReadableNativeArray ? array : Arguments.makeNativeArray(array.toArrayList()));
    }

    @Override
    public void pushMap(ReadableMap map) {
        local.pushMap(map == null || map instanceof ReadableNativeMap ? map : Arguments.makeNativeMap(map.toHashMap()));
    }
}
