/*
 * Logger callback through JNA: native code passes a handle plus level, tag and message as separate
 * RustBuffers, with return and status slots.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceLoggerMethod0 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue level, @NotNull RustBuffer.ByValue tag, @NotNull RustBuffer.ByValue message, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
