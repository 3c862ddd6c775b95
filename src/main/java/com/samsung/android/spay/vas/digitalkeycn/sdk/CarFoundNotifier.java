/*
 * Given to the app with a car-found event, it sends the app's outcome back over the binder
 * callback as action code 10 plus the key data, with 0 for success and -1 for failure.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

public final class CarFoundNotifier extends SDigitalKeyEventCallback {
    public final SDigitalKeyData mKeyData;
    public final DigitalKeyCallback mCallback;

    public CarFoundNotifier(SDigitalKeyData keyData, DigitalKeyCallback callback) {
        super();
        mKeyData = keyData;
        mCallback = callback;
    }

    @Override
    public final void notifyResult(String iDigitalKeyId, boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_code", 10);
        bundle.putParcelable("key_data", mKeyData);
        int resultCode = isSuccess ? 0 : -1;
        try {
            mCallback.deliver(resultCode, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
