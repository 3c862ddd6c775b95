/*
 * Third job callback slot with the same handle, RustBuffer job, return pointer and status
 * parameters as Method0 and Method1.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod2 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue job, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
