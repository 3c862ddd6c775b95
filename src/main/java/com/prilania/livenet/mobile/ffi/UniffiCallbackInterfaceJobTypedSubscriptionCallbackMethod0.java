/*
 * JNA callback that native code calls with an object handle and a RustBuffer job, plus result and
 * status slots.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue job, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
