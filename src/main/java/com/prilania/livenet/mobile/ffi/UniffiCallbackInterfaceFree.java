/*
 * JNA callback type that receives a long handle and returns nothing.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
   void callback(long handle) throws InternalException;
}
