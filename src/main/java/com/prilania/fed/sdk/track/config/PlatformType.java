/*
 * Names the platform written into records; an Android app reports the string android_app.
 */
package com.prilania.fed.sdk.track.config;

public enum PlatformType {
    ANDROID_APP("android_app");

    private final String value;

    PlatformType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
