package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

/**
 * Stand-in for React Native's default Fabric components registry (C++ component descriptors): a JVM
 * host has no C++ renderer to register them with; the view managers stay with the Java side.
 */
public final class DefaultComponentsRegistry {
    public static final DefaultComponentsRegistry INSTANCE = new DefaultComponentsRegistry();

    private DefaultComponentsRegistry() {
    }

    public static void register(ComponentFactory componentFactory) {
    }
}
