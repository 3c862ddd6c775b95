package com.facebook.react.fabric;

import com.facebook.jni.HybridData;

/** Stand-in for Fabric's ComponentFactory, a handle to the C++ component registry, which a JVM host lacks. */
public final class ComponentFactory {
    private final HybridData mHybridData = new HybridData();
}
