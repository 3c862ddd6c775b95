/*
 * Delivers an I8 future result, as a by-value struct, alongside the callbackData value.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultI8.UniffiByValue result);
}
