/*
 * Immutable holder for a timeout in seconds; toString wraps the number in single quotes.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public class ActiveTask {
    private final long timeoutSeconds;

    public ActiveTask(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public long getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    @Override
    @NonNull
    public String toString() {
        return "ActiveTask{timeoutSeconds='" + this.timeoutSeconds + '\'' + '}';
    }
}
