/*
 * Same signature as the Method0 job callback; a separate JNA type lets native code hold it as a
 * distinct function pointer.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod1 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue job, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
