package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

/**
 * Stand-in for React Native's JNI-backed map (react-android): a JVM can't load libreactnativejni, so
 * the map's entries live in a Java map (ReadableNativeMap) and toString gives their JSON as the native one does.
 */
public abstract class NativeMap {
    private final HybridData mHybridData;

    public NativeMap(HybridData hybridData) {
        mHybridData = hybridData;
    }
}
