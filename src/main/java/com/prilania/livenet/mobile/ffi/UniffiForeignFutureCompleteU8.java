/*
 * Completion callback for U8 results, with callbackData and a by-value result struct.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultU8.UniffiByValue result);
}
