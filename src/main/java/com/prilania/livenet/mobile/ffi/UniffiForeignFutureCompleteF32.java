/*
 * Native-callable completion for F32 results: takes callbackData and an F32 result struct passed
 * by value.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

import org.jetbrains.annotations.NotNull;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(long callbackData, @NotNull UniffiForeignFutureResultF32.UniffiByValue result);
}
