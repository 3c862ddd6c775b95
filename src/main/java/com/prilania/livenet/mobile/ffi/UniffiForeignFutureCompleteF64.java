/*
 * Completion callback for F64 results, receiving callbackData and a by-value F64 result struct.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultF64.UniffiByValue result);
}
