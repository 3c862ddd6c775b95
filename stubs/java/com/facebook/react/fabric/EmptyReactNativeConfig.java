package com.facebook.react.fabric;

/** Stand-in for Fabric's empty config (a C++ object): every key is unset, as in the C++ one. */
public final class EmptyReactNativeConfig implements ReactNativeConfig {
    @Override public boolean getBool(String param) { return false; }
    @Override public long getInt64(String param) { return 0; }
    @Override public String getString(String param) { return ""; }
    @Override public double getDouble(String param) { return 0; }
}
