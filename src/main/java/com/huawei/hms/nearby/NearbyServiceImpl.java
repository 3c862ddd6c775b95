/*
 * Implements the NearbyApi stub by forwarding each call, with its arguments unchanged, to a
 * NearbyApi obtained once from NearbyServiceFactory in the constructor. Return codes and
 * RemoteExceptions from that delegate pass straight back to NearbyClient. The binder and auth-info
 * hooks accept their arguments and do nothing with them. getTransferClient exposes the delegate's
 * transfer listener only when the delegate is a NearbyEngine.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.nearby.common.AppAuthInfo;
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

public class NearbyServiceImpl extends NearbyApi.NearbyApiStub {

    /**
     * Assigned only in the constructor. Every forwarding method calls it with no null check, so it
     * must be non-null before the first call.
     */
    private NearbyApi delegate;

    public NearbyServiceImpl(Context context, String packageName) {
        // The factory is asked with the caller's context and name each time a NearbyServiceImpl is
        // built; NearbyClient builds only one.
        this.delegate = NearbyServiceFactory.create(context, packageName).getNearbyApi();
    }

    @Override
    public void setBinder(final IBinder binder) throws RemoteException {}

    @Override
    public void setAuthInfo(final IBinder binder, final AppAuthInfo info) throws RemoteException {}

    @Override
    public int cancelTransfer(final long transferId) throws RemoteException {
        return delegate.cancelTransfer(transferId);
    }

    @Override
    public int rejectConnection(final String endpoint) throws RemoteException {
        return delegate.rejectConnection(endpoint);
    }

    @Override
    public void stopAdvertising() throws RemoteException {
        delegate.stopAdvertising();
    }

    @Override
    public void stopDiscovery() throws RemoteException {
        delegate.stopDiscovery();
    }

    @Override
    public int startScan(final String packageName, final ScanCallback2 scanCallback, final ScanOption scanOption)
            throws RemoteException {
        return delegate.startScan(packageName, scanCallback, scanOption);
    }

    /**
     * Not part of NearbyApi; NearbyClient reaches it by casting. It returns null for any delegate
     * type other than NearbyEngine.
     */
    public EngineStateListener getTransferClient() {
        if (delegate instanceof NearbyEngine) {
            return ((NearbyEngine) delegate).getTransferClient();
        }
        return null;
    }

    @Override
    public void stopAll() throws RemoteException {
        delegate.stopAll();
    }

    @Override
    public void disconnect(final String endpoint) throws RemoteException {
        delegate.disconnect(endpoint);
    }

    @Override
    public void acceptConnection(final String endpoint) throws RemoteException {
        delegate.acceptConnection(endpoint);
    }

    @Override
    public void resetEndpoint(final String endpoint) throws RemoteException {
        delegate.resetEndpoint(endpoint);
    }

    @Override
    public int registerDataCallback(final String endpoint, final DataCallback2 dataCallback)
            throws RemoteException {
        return delegate.registerDataCallback(endpoint, dataCallback);
    }

    @Override
    public int requestConnection(String packageName, String endpoint, ConnectionLifecycleCallback callback)
            throws RemoteException {
        return delegate.requestConnection(packageName, endpoint, callback);
    }

    @Override
    public int startBroadcast(String packageName, String name, ConnectionLifecycleCallback callback, BroadcastOption option)
            throws RemoteException {
        return delegate.startBroadcast(packageName, name, callback, option);
    }

    @Override
    public int startConnecting(String packageName, String endpoint, ConnectionLifecycleCallback callback, ConnectOption option)
            throws RemoteException {
        return delegate.startConnecting(packageName, endpoint, callback, option);
    }

    @Override
    public int sendDataToEndpoints(List<String> endpoints, Data data) throws RemoteException {
        // The endpoint list goes to the delegate in a single call, and the delegate's code comes
        // back as it is.
        return delegate.sendDataToEndpoints(endpoints, data);
    }

    @Override
    public void registerWifiShareCallback(String packageName, WifiShareInnerCallback callback) throws RemoteException {
        delegate.registerWifiShareCallback(packageName, callback);
    }

}
