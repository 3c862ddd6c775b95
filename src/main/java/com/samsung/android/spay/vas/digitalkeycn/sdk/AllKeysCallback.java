/*
 * Relays the service's reply to a get-all-keys request to the app callback: a negative code
 * becomes onError carrying the bundle's error message; otherwise a non-null bundle's key list goes
 * to onResult, and a null bundle delivers nothing.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

import java.util.Objects;

public final class AllKeysCallback extends DigitalKeyCallback.DigitalKeyCallbackStub {
    public final SDigitalKeyCallback mCallback;

    public AllKeysCallback(SDigitalKeyCallback callback) {
        super();
        mCallback = callback;
    }

    @Override
    public final void deliver(int iOpCode, Bundle bundle) {
        if (iOpCode < 0) {
            String msg = bundle != null ? bundle.getString("error_message") : null;
            Exception e = new Exception(msg);
            mCallback.onError(iOpCode, e);
        } else if (bundle != null) {
            bundle.setClassLoader(AllKeysCallback.class.getClassLoader());
            // A missing list throws NullPointerException here.
            mCallback.onResult(Objects.requireNonNull(bundle.getParcelableArrayList("all_keys")));
        }
    }
}
