/*
 * Turns a callback binder result into a yes/no outcome for an SDigitalKeyCallback. Negative codes
 * become onError with the bundle's error_message, and any non-negative code reports Boolean.TRUE
 * whether or not a bundle arrived.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

public final class BooleanCallbackAdapter extends DigitalKeyCallback.DigitalKeyCallbackStub {
    public final SDigitalKeyCallback callback;

    public BooleanCallbackAdapter(SDigitalKeyCallback sDigitalKeyCallback) {
        this.callback = sDigitalKeyCallback;
    }

    @Override // com.samsung.android.spay.vas.digitalkeycn.sdk.DigitalKeyCallback.DigitalKeyCallbackStub, com.samsung.android.spay.vas.digitalkeycn.sdk.DigitalKeyCallback
    public final void deliver(int i, Bundle bundle) {
        // For example, code -7 with error_message "connect service fail" reaches onError(-7,
        // exception carrying that message), while a null bundle gives a null message.
        if (i < 0) {
            Exception exc = new Exception(bundle != null ? bundle.getString("error_message") : null);
            this.callback.onError(i, exc);
            return;
        }
        if (bundle != null) {
            bundle.setClassLoader(BooleanCallbackAdapter.class.getClassLoader());
        }
        this.callback.onResult(Boolean.TRUE);
    }
}
