/*
 * Fourth command callback slot, same shape as the others: handle, RustBuffer command, then
 * out-return pointer and call status.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod3 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue command, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
