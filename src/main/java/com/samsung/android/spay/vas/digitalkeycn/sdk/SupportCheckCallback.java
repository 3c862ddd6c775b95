/*
 * Relays the service's reply to the BLE key support check: a negative code becomes onError with
 * the bundle's error message, and any other code reports true without reading the bundle.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

public final class SupportCheckCallback extends DigitalKeyCallback.DigitalKeyCallbackStub {
    public final SDigitalKeyCallback mCallback;

    public SupportCheckCallback(SDigitalKeyCallback callback) {
        super();
        mCallback = callback;
    }

    @Override
    public final void deliver(int iOpCode, Bundle bundle) {
        if (iOpCode < 0) {
            String msg = bundle != null ? bundle.getString("error_message") : null;
            Exception e = new Exception(msg);
            mCallback.onError(iOpCode, e);
        } else {
            mCallback.onResult(true);
        }
    }
}
