/*
 * Completion callback taking callbackData and a U32 result struct passed by value.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultU32.UniffiByValue result);
}
