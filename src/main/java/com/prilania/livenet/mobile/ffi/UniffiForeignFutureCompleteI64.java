/*
 * I64 variant of the completion callback, pairing callbackData with a by-value result struct.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultI64.UniffiByValue result);
}
