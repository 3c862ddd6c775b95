/*
 * Unlike its command siblings, this callback takes two RustBuffers, userSn then callSn, after the
 * handle, followed by the usual return and status slots.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod4 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue userSn, @NotNull RustBuffer.ByValue callSn, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
