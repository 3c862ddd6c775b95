/*
 * Error-side subscription callback: code and message arrive as RustBuffers, named like the two
 * strings of VssSubscriptionCallback.onError.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceVssSubscriptionCallbackMethod1 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue code, @NotNull RustBuffer.ByValue message, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
