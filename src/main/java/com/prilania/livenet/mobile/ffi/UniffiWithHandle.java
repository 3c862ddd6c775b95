/*
 * Empty singleton: the private constructor leaves INSTANCE as the only object.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public final class UniffiWithHandle {
    @NotNull
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

    private UniffiWithHandle() {
    }
}
