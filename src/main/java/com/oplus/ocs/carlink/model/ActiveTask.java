package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import f.l0_2;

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
    @l0_2
    public String toString() {
        return "ActiveTask{timeoutSeconds='" + this.timeoutSeconds + '\'' + '}';
    }
}
