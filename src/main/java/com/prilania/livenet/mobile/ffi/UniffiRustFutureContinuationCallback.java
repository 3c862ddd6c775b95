/*
 * Callback given a long data value and a byte poll result; declares InternalException.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult) throws InternalException;
}
