package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

/**
 * Stand-in for React Native's JNI-backed array (react-android): a JVM can't load libreactnativejni, so
 * the items live in a Java list (ReadableNativeArray) and toString gives their JSON as the native one does.
 */
public abstract class NativeArray implements NativeArrayInterface {
    private HybridData mHybridData;

    protected NativeArray(HybridData hybridData) {
        mHybridData = hybridData;
    }
}
