/*
 * U64 counterpart of the completion callbacks: callbackData first, then the by-value result.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultU64.UniffiByValue result);
}
