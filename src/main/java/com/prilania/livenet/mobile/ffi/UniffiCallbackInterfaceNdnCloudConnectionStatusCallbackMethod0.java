/*
 * JNA callback through which native code passes a connection status, as a RustBuffer, to the
 * object behind the handle.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceNdnCloudConnectionStatusCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, @NotNull RustBuffer.ByValue status, @NotNull Pointer uniffiOutReturn, @NotNull UniffiRustCallStatus uniffiCallStatus);
}
