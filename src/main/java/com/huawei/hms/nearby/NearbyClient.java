/*
 * Holds one process-wide HuaweiApi client for the nearby connection service and forwards every
 * discovery, connection, transfer and Wi-Fi-share call to a NearbyServiceImpl built at
 * construction. getInstance creates it lazily under double-checked locking, so the Context and
 * name that arrive first fix the service for the life of the process. Methods pass back the
 * delegate's int codes or its RemoteException unchanged. TransferEngineImpl, for one, treats any
 * code other than 0 as failure.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.os.RemoteException;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.nearby.common.NearbyApi;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.ConnectionLifecycleCallback;
import com.huawei.hms.nearby.discovery.ScanCallback2;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.DataCallback2;
import com.huawei.hms.nearby.wifishare.WifiShareInnerCallback;

import java.util.List;

public class NearbyClient extends HuaweiApi {

    private static final Api API = new Api<>("nearby.connectin.api");

    private static final NearbyClientBuilder apiCallbacks = new NearbyClientBuilder();

    /**
     * volatile so a thread that sees a non-null reference outside the lock also sees a fully
     * constructed client.
     */
    private static volatile NearbyClient instance;

    private NearbyApi.NearbyApiStub service;

    private NearbyClient(Context context, String apiName) {
        // Registers with HuaweiApi using the static API descriptor, null options and the shared
        // NearbyClientBuilder.
        super(context, API, null, apiCallbacks, 60900300);
        // apiName reaches NearbyServiceImpl as its packageName parameter, which that class hands
        // to NearbyServiceFactory.create.
        service = new NearbyServiceImpl(context, apiName);
    }

    public static NearbyClient getInstance(Context context, String apiName) {
        // The unlocked first check keeps later calls cheap. The second check inside the lock stops
        // two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (NearbyClient.class) {
                if (instance == null) {
                    // Later calls return this same object even when they pass another Context or
                    // apiName.
                    instance = new NearbyClient(context, apiName);
                }
            }
        }

        return instance;
    }

    public int cancelTransfer(final long transferId) throws RemoteException {
        return service.cancelTransfer(transferId);
    }

    public int rejectConnection(final String endpoint) throws RemoteException {
        return service.rejectConnection(endpoint);
    }

    public void stopAdvertising() throws RemoteException {
       service.stopAdvertising();
    }

    public void stopDiscovery() throws RemoteException {
         service.stopDiscovery();
    }

    public int startScan(final String packageName, final ScanCallback2 scanCallback,
                         final ScanOption scanOption) throws RemoteException {
        return service.startScan(packageName, scanCallback, scanOption);
    }

    /**
     * service is set only in the constructor, always to a NearbyServiceImpl, so this check passes.
     * The result can still be null when that service's delegate is not a NearbyEngine.
     */
    public EngineStateListener getTransferClient() {
        if (service instanceof NearbyServiceImpl) {
            return ((NearbyServiceImpl) service).getTransferClient();
        }
        return null;
    }

    public void stopAll() throws RemoteException {
        service.stopAll();
    }

    public void disconnect(final String endpoint) throws RemoteException {
        service.disconnect(endpoint);
    }

    public void acceptConnection(final String endpoint) throws RemoteException {
        service.acceptConnection(endpoint);
    }

    public void resetEndpoint(final String endpoint) throws RemoteException {
        service.resetEndpoint(endpoint);
    }

    public int registerDataCallback(final String endpoint, final DataCallback2 dataCallback)
            throws RemoteException {
        return service.registerDataCallback(endpoint, dataCallback);
    }
    public int requestConnection(final String packageName, final String endpoint,
                                 final ConnectionLifecycleCallback lifecycleCallback)
            throws RemoteException {
        return service.requestConnection(packageName, endpoint, lifecycleCallback);
    }

    public int startBroadcast(final String packageName, final String name,
                              final ConnectionLifecycleCallback lifecycleCallback,
                              final BroadcastOption broadcastOption) throws RemoteException {
        return service.startBroadcast(packageName, name, lifecycleCallback, broadcastOption);
    }

    public int startConnecting(final String packageName, final String endpoint,
                               final ConnectionLifecycleCallback lifecycleCallback,
                               final ConnectOption connectOption) throws RemoteException {
        return service.startConnecting(packageName, endpoint, lifecycleCallback, connectOption);
    }

    /**
     * The whole list goes to the service in one call. TransferEngineImpl instead calls this once
     * per endpoint, with a one-element list each time.
     */
    public int sendDataToEndpoints(final List<String> endpoints, final Data data) throws RemoteException {
        return service.sendDataToEndpoints(endpoints, data);
    }

    public void registerWifiShareCallback(final String packageName, final WifiShareInnerCallback callback)
            throws RemoteException {
        service.registerWifiShareCallback(packageName, callback);
    }
}
