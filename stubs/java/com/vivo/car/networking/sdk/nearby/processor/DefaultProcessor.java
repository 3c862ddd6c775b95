package com.vivo.car.networking.sdk.nearby.processor;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;

/**
 * Stand-in for the vivo car-networking SDK (not served): handles a binder call whose action no processor knows.
 * Events are dropped, queries answer nothing, and requests are answered at once with an empty Bundle so the
 * caller is never left waiting; the SDK's processors override what they serve.
 */
public class DefaultProcessor {

    public void onEvent(String action, Bundle bundle) {
    }

    public Bundle query(String action, Bundle bundle) throws RemoteException {
        return null;
    }

    public void request(String action, Bundle bundle, MessageCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onComplete(new Bundle());
        }
    }

    public void requestJson(String action, String json, MessageCallback callback) throws RemoteException {
        request(action, null, callback);
    }
}
