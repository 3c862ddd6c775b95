/*
 * JNA callback type that takes a long handle and returns a long handle.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
   long callback(long handle) throws InternalException;
}
