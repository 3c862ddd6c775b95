/*
 * Answers version requests with one fixed Bundle. The Bundle holds an integer code and a string
 * name, is built once in the constructor, and is returned unchanged by query, request and
 * requestJson whatever action or parameters arrive.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk.processor;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;

public final class VersionProcessor extends DefaultProcessor {

    /**
     * Each method hands back this same instance rather than a new Bundle, so anything written into
     * it stays visible to later calls in this process.
     */
    private Bundle versionBundle = new Bundle();

    public VersionProcessor() {
        versionBundle.putInt("SDK_VERSION_CODE", 280);
        versionBundle.putString("SDK_VERSION_NAME", "2.8.0.h");
    }

    @Override
    public Bundle query(String action, Bundle param) throws RemoteException {
        return versionBundle;
    }

    @Override
    public void request(String action, Bundle params, MessageCallback callback)
            throws RemoteException {
        callback.onComplete(versionBundle);
    }

    @Override
    public void requestJson(String action, String jsonParams, MessageCallback callback)
            throws RemoteException {
        callback.onComplete(versionBundle);
    }
}
