/*
 * Delivers a binder result to an SDigitalKeyCallback as a key identifier string. Negative codes
 * become onError with the bundle's error_message. A non-negative code with a bundle passes its
 * key_id string to onResult.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

import java.util.Objects;

public final class KeyIdCallbackAdapter extends DigitalKeyCallback.DigitalKeyCallbackStub {
    public final SDigitalKeyCallback callback;

    public KeyIdCallbackAdapter(SDigitalKeyCallback sDigitalKeyCallback) {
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
            bundle.setClassLoader(KeyIdCallbackAdapter.class.getClassLoader());
            SDigitalKeyCallback sDigitalKeyCallback = this.callback;
            String string = bundle.getString("key_id");
            // An absent key_id throws instead of reporting null. A success code with no bundle
            // calls neither onResult nor onError.
            Objects.requireNonNull(string);
            sDigitalKeyCallback.onResult(string);
        }
    }
}
