/*
 * Shares Method0's signature exactly; separate JNA types keep each command callback a distinct
 * native function pointer.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod1 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue command, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
