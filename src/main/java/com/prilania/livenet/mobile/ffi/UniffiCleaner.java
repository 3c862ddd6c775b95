/*
 * Interface for tying a cleanup Runnable to a referent object; register returns a Cleanable handle
 * that exposes clean.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface UniffiCleaner {
    @NotNull
    static final Companion COMPANION = Companion.INSTANCE;

    @NotNull
    Cleanable register(@NotNull Object referent, @NotNull Runnable cleanupAction);

    public interface Cleanable {
        void clean();
    }

    final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Private so INSTANCE stays the only Companion.
         */
        private Companion() {
        }
    }
}
