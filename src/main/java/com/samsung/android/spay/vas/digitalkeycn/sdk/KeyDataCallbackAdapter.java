/*
 * Turns a callback binder result into key data for an SDigitalKeyCallback. Negative codes go to
 * onError with the bundle's error_message. A non-negative code that comes with a bundle unparcels
 * the key_data entry and passes it to onResult.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

import java.util.Objects;

public final class KeyDataCallbackAdapter extends DigitalKeyCallback.DigitalKeyCallbackStub {
    public final SDigitalKeyCallback callback;

    public KeyDataCallbackAdapter(SDigitalKeyCallback sDigitalKeyCallback) {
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
            // The class loader is set so the Bundle can resolve the SDigitalKeyData class when it
            // unmarshals key_data.
            bundle.setClassLoader(KeyDataCallbackAdapter.class.getClassLoader());
            SDigitalKeyCallback sDigitalKeyCallback = this.callback;
            SDigitalKeyData sDigitalKeyData = (SDigitalKeyData) bundle.getParcelable("key_data");
            // A missing key_data entry throws here instead of passing null on, and a non-negative
            // code with a null bundle calls neither onResult nor onError.
            Objects.requireNonNull(sDigitalKeyData);
            sDigitalKeyCallback.onResult(sDigitalKeyData);
        }
    }
}
