/*
 * Single-argument JNA callback: native code passes only a long handle.
 */
package com.prilania.livenet.mobile.ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
    void callback(long handle);
}
