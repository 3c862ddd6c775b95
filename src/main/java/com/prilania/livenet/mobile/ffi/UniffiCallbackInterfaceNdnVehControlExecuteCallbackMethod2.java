/*
 * Another command callback with the handle, RustBuffer command, return pointer and status
 * parameters of its sibling slots.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod2 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue command, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
