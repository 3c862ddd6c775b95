/*
 * Callback with no payload: native code passes only the object handle, an out-return pointer and a
 * call status.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceVssRecoveryReadyCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
