/*
 * JNA callback type for JobSubscriptionCallback's only method. It takes a handle, a by-value
 * RustBuffer update, a return pointer and a call status.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface UniffiCallbackInterfaceJobSubscriptionCallbackMethod0 extends Callback {
   void callback(long handle, @NotNull RustBuffer.ByValue update, @NotNull Pointer outReturn, @NotNull UniffiRustCallStatus callStatus);
}
