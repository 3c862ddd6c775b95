/*
 * Delivers a binder result to an SDigitalKeyCallback as key data. An error code below zero becomes
 * onError carrying the bundle's error_message. Otherwise a present bundle yields its key_data
 * Parcelable through onResult.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

import java.util.Objects;

public final class KeyDataCallbackStub extends DigitalKeyCallback.DigitalKeyCallbackStub {
    public final SDigitalKeyCallback callback;

    public KeyDataCallbackStub(SDigitalKeyCallback sDigitalKeyCallback) {
        this.callback = sDigitalKeyCallback;
    }

    @Override // com.samsung.android.spay.vas.digitalkeycn.sdk.DigitalKeyCallback.DigitalKeyCallbackStub, com.samsung.android.spay.vas.digitalkeycn.sdk.DigitalKeyCallback
    public final void deliver(int i, Bundle bundle) {
        if (i < 0) {
            Exception exc = new Exception(bundle != null ? bundle.getString("error_message") : null);
            this.callback.onError(i, exc);
            return;
        }
        if (bundle != null) {
            // The bundle's class loader must be set before getParcelable so that SDigitalKeyData
            // can be unmarshalled.
            bundle.setClassLoader(KeyDataCallbackStub.class.getClassLoader());
            SDigitalKeyCallback sDigitalKeyCallback = this.callback;
            SDigitalKeyData sDigitalKeyData = (SDigitalKeyData) bundle.getParcelable("key_data");
            // A bundle without key_data throws a NullPointerException on the binder thread, and a
            // null bundle with a success code produces no callback at all.
            Objects.requireNonNull(sDigitalKeyData);
            sDigitalKeyCallback.onResult(sDigitalKeyData);
        }
    }
}
