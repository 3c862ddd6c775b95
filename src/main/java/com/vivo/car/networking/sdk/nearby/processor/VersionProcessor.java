/*
 * Answers every query, request and requestJson with the same prebuilt bundle holding the SDK
 * version code and name, whatever the action or input.
 */
package com.vivo.car.networking.sdk.nearby.processor;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;

public final class VersionProcessor extends DefaultProcessor {
    /**
     * Filled once in the constructor; all three methods hand out this same instance.
     */
    private Bundle versionBundle = new Bundle();

    public VersionProcessor() {
        versionBundle.putInt("SDK_VERSION_CODE", 280);
        versionBundle.putString("SDK_VERSION_NAME", "2.8.0.h");
    }


    @Override
    public Bundle query(String action, Bundle bundle) throws RemoteException {
        return versionBundle;
    }

    @Override
    public void requestJson(String action, String json, MessageCallback callback) throws RemoteException {
        callback.onComplete(versionBundle);
    }

    @Override
    public void request(String action, Bundle bundle, MessageCallback callback) throws RemoteException {
        callback.onComplete(versionBundle);
    }
}
