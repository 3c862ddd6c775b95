/*
 * Completion callback taking callbackData plus an I32 result struct passed by value.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultI32.UniffiByValue result);
}
