/*
 * First vehicle-control callback: native code passes an object handle and a RustBuffer command,
 * with return pointer and call status.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue command, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
