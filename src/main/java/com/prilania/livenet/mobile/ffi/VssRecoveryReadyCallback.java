/*
 * Java-side listener with a single no-argument onReady method; Companion is an empty singleton
 * holder.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface VssRecoveryReadyCallback {
    @NotNull
    static final Companion COMPANION = Companion.INSTANCE;

    void onReady();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
