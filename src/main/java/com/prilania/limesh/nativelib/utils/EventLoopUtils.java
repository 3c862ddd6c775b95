/*
 * Declares three native calls that hand a CallableBlock to the native library, which is loaded
 * when the class initializes; one also takes a delay time.
 */
package com.prilania.limesh.nativelib.utils;

import org.jetbrains.annotations.NotNull;

public class EventLoopUtils {
    static {
        System.loadLibrary("nativelib");
    }
    public static native void perform(@NotNull CallableBlock block);
    public static native void performDelay(@NotNull CallableBlock block, double time);
    public static native void performAndWait(@NotNull CallableBlock block);
}
