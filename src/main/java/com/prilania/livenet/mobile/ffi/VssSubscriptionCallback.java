/*
 * Subscription listener with two paths: onDataChanged receives a data point and event type,
 * onError a code and message string.
 */
package com.prilania.livenet.mobile.ffi;

import org.jetbrains.annotations.NotNull;

public interface VssSubscriptionCallback {
    @NotNull
    static final Companion COMPANION = Companion.INSTANCE;

    void onDataChanged(@NotNull NdnVssDataPoint dataPoint, @NotNull String eventType);

    void onError(@NotNull String code, @NotNull String message);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
