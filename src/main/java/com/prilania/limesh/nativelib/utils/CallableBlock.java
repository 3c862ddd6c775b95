package com.prilania.limesh.nativelib.utils;

/** A block the native event loop runs. */
@FunctionalInterface
public interface CallableBlock {
    void call();
}
