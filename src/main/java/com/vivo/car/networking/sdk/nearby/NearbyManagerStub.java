/*
 * Serves as the binder entry point for a nearby client. It hands out the messenger binder, the
 * CommonStub singleton and the SDK's BLE detector, and on register it stores this stub's service
 * and the caller's callback in ClientHolder.
 */
package com.vivo.car.networking.sdk.nearby;

import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.car.networking.nearby.ICommon;
import com.vivo.car.networking.nearby.INearbyManager;
import com.vivo.car.networking.nearby.RemoteCallback;
import com.vivo.car.networking.nearby.ble.IBleDetector;
import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.nearby.messenger.BusinessMessenger;

public final class NearbyManagerStub extends INearbyManager.Stub {

    private NearbyService service;

    public NearbyManagerStub(NearbyService service) {
        this.service = service;
    }

    @Override
    public IBinder getBinder() throws RemoteException {
        return BusinessMessenger.getInstance().getBinder();
    }

    @Override
    public void register(RemoteCallback callback) throws RemoteException {
        ClientHolder.setService(service);
        ClientHolder.setRemoteCallback(callback);
    }

    @Override
    public ICommon getCommon() throws RemoteException {
        return CommonStub.getInstance();
    }

    /**
     * Fetched from CarLinkSDK on every call. CommonStub, by contrast, captures the detector once
     * when it is first created.
     */
    @Override
    public IBleDetector getBleDetector() throws RemoteException {
        return CarLinkSDK.getInstance().getBleDetector();
    }
}
