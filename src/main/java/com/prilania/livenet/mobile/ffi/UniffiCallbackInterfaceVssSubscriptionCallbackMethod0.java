/*
 * Callback taking two RustBuffers, data then key, between the object handle and the return and
 * status pointers; order must match native.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceVssSubscriptionCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue data, @NotNull RustBuffer.ByValue key, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
