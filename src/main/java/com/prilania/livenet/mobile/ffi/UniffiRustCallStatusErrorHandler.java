/*
 * Generic hook that lifts a by-value RustBuffer into an error of type E.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(@NotNull RustBuffer.ByValue rbuf);
}
