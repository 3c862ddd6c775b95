/*
 * Completion callback whose by-value result struct holds a RustBuffer, for results carried in that
 * buffer.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultRustBuffer.UniffiByValue result);
}
