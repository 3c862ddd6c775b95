/*
 * Completion for calls with no return value; a by-value result struct still arrives alongside
 * callbackData.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultVoid.UniffiByValue result);
}
