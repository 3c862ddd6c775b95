/*
 * U16 completion callback: callbackData comes first, then the by-value U16 result struct.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultU16.UniffiByValue result);
}
