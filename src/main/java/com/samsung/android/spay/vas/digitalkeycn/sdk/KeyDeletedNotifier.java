/*
 * Given to the app with a key-deleted event, it sends the app's outcome back over the binder
 * callback as action code 11 plus the key ID, with 0 for success and -1 for failure, printing any
 * exception from the call.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Bundle;

public final class KeyDeletedNotifier extends SDigitalKeyEventCallback {
    public final DigitalKeyCallback mCallback;

    public KeyDeletedNotifier(DigitalKeyCallback callback) {
        super();
        mCallback = callback;
    }

    @Override
    public final void notifyResult(String iDigitalKeyId, boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_code", 11);
        bundle.putString("key_id", iDigitalKeyId);
        int resultCode = isSuccess ? 0 : -1;
        try {
            mCallback.deliver(resultCode, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
