/*
 * Completion callback for I16 results; the result struct arrives by value with callbackData.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultI16.UniffiByValue result);
}
