/*
 * Implements the discovery engine by forwarding each call to a NearbyClient and reporting
 * successful calls to an EngineStateListener taken from the client's transfer client. Public
 * methods check arguments and wrap app callbacks in wrappers that post to the shared
 * DiscoveryEngineCallbackHandler. They hand the work to NearbyTasks.runWithCheck with a
 * permission-check mode. Each private *Internal method makes the client call, turns a nonzero
 * status into ApiException, then notifies the listener. Connection requests also block on a lock
 * shared with their wrappers until a result arrives or 30 s pass. The stop and disconnect methods
 * drop the Task, so callers never see their outcome.
 */
package com.huawei.hms.nearby.discovery.internal;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.ConnectionCallbackWrapper;
import com.huawei.hms.nearby.EngineStateListener;
import com.huawei.hms.nearby.NearbyClient;
import com.huawei.hms.nearby.NearbyLog;
import com.huawei.hms.nearby.NearbyTasks;
import com.huawei.hms.nearby.ScanEndpointCallbackWrapper;
import com.huawei.hms.nearby.StatusCode;
import com.huawei.hms.nearby.DataCallbackWrapper;
import com.huawei.hms.nearby.common.internal.Preconditions2;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.DiscoveryEngine;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.support.api.client.Status;

public class DiscoveryEngineImpl extends DiscoveryEngine {
    /**
     * Passed to every ConnectionCallbackWrapper this engine creates, so the connect wait loops and
     * the wrappers use one monitor. One engine's concurrent connect requests all share it.
     */
    private final Object lock = new Object();
    private NearbyClient nearbyClient;
    private DiscoveryEngineCallbackHandler callbackHandler;
    private Context context;
    private EngineStateListener engineListener;

    public DiscoveryEngineImpl(Context context) {
        this.context = context;
        // The client is fetched once per engine; every later call goes through this instance.
        nearbyClient = NearbyClient.getInstance(context, "nearby.getNearbyService");
        this.callbackHandler = DiscoveryEngineCallbackHandler.getInstance();
        // May be null. Each notification below is guarded, so the engine still works without a
        // listener.
        engineListener = nearbyClient.getTransferClient();
    }

    @Override
    public Task<Void> requestConnect(final String endpointId,
        final String endpointName, final ConnectCallback callback) {
        // Arguments are checked on the caller's thread before runWithCheck, so a null fails at the
        // call itself and not through the returned Task.
        Preconditions2.checkNotNull(endpointId);
        Preconditions2.checkNotNull(endpointName);
        Preconditions2.checkNotNull(callback);
        NearbyLog.i("DiscoveryEngine", "call requestConnect");
        // One wrapper per request, captured by the lambda. The same instance goes to the client,
        // to the listener and to the wait loop, which polls it for this request's own result.
        final ConnectionCallbackWrapper connectCallbackWrapper =
            new ConnectionCallbackWrapper(callbackHandler, callback, lock);
        // Mode 0 is used by every call here except broadcasting and scanning.
        return NearbyTasks.runWithCheck(context, 0,
            () -> requestConnectInternal(endpointId, endpointName, connectCallbackWrapper));
    }

    private Void requestConnectInternal(final String endpointId, final String endpointName, final ConnectionCallbackWrapper connectCallbackWrapper)
        throws Exception {
        int status = nearbyClient.requestConnection(
            endpointId, endpointName, connectCallbackWrapper);
        // A nonzero status fails the Task at once. The listener is not told, and no wait happens.
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (engineListener != null) {
            // The listener hears about the request before its outcome is known, so it hears about
            // it even if the request later times out or fails.
            engineListener.onRequestConnect(endpointName, connectCallbackWrapper);
        }
        // Waits up to 30 s for this request's own result. A notify from another request on the
        // shared lock does not end it, and a result that came before the wait skips it.
        synchronized (lock) {
            NearbyLog.i("DiscoveryEngine", "start wait request result");
            // The deadline uses elapsedRealtime, which wall-clock changes do not move. left is
            // recomputed after every wake, so early or foreign wakeups never stretch the total.
            // For example, a wake at 12 s resumes waiting for 18000 ms.
            long deadline = SystemClock.elapsedRealtime() + 30000L;
            for (long left = 30000L; left > 0 && !connectCallbackWrapper.hasRequestResult();
                left = deadline - SystemClock.elapsedRealtime()) {
                lock.wait(left);
            }
        }
        // The result is read from the wrapper whether the wait ended by its result or by the 30 s
        // timeout. A nonzero code fails the Task with that status.
        int statusCodeResult = connectCallbackWrapper.getStatusCode();
        if (statusCodeResult != 0) {
            throw new ApiException(new Status(statusCodeResult, StatusCode.getStatusCode(statusCodeResult)));
        }
        return null;
    }

    @Override
    public Task<Void> requestConnectEx(final String endpointDevice,
        final String endpointName, final ConnectCallback callback, final ConnectOption connectOption) {
        // Same flow as requestConnect, but the client call is startConnecting and it takes a
        // ConnectOption.
        Preconditions2.checkNotNull(endpointDevice);
        Preconditions2.checkNotNull(endpointName);
        Preconditions2.checkNotNull(callback);
        Preconditions2.checkNotNull(connectOption);
        NearbyLog.i("DiscoveryEngine", "call requestConnectEx");
        final ConnectionCallbackWrapper callbackWrapper =
            new ConnectionCallbackWrapper(callbackHandler, callback, lock);
        return NearbyTasks.runWithCheck(context, 0,
            () -> requestConnectExInternal(endpointDevice, endpointName, callbackWrapper, connectOption));
    }

    private Void requestConnectExInternal(final String endpointDevice, final String endpointName,
        final ConnectionCallbackWrapper callbackWrapper, final ConnectOption connectOption) throws Exception {
        int status = nearbyClient.startConnecting(
            endpointDevice, endpointName, callbackWrapper, connectOption);
        // As in requestConnectInternal, a nonzero status fails before the listener or the wait is
        // reached.
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (engineListener != null) {
            engineListener.onRequestConnect(endpointName, callbackWrapper);
        }
        // Waits up to 30 s for this request's own result. A notify from another request on the
        // shared lock does not end it, and a result that came before the wait skips it.
        synchronized (lock) {
            NearbyLog.i("DiscoveryEngine", "start wait request result");
            // Same 30000 ms deadline loop on the shared lock, polling this request's wrapper.
            long deadline = SystemClock.elapsedRealtime() + 30000L;
            for (long left = 30000L; left > 0 && !callbackWrapper.hasRequestResult();
                left = deadline - SystemClock.elapsedRealtime()) {
                lock.wait(left);
            }
        }
        int statusCodeResult = callbackWrapper.getStatusCode();
        if (statusCodeResult != 0) {
            throw new ApiException(new Status(statusCodeResult, StatusCode.getStatusCode(statusCodeResult)));
        }
        return null;
    }

    @Override
    public Task<Void> acceptConnect(final String endpointId, final DataCallback dataCallback) {
        Preconditions2.checkNotNull(endpointId);
        Preconditions2.checkNotNull(dataCallback);
        NearbyLog.i("DiscoveryEngine", "call acceptConnect");
        // The data wrapper takes no lock, and accepting does not wait for any result.
        final DataCallbackWrapper dataCallbackWrapper = new DataCallbackWrapper(callbackHandler, dataCallback);
        return NearbyTasks.runWithCheck(context, 0,
            () -> acceptConnectInternal(endpointId, dataCallbackWrapper));
    }

    private Void acceptConnectInternal(String endpointId, DataCallbackWrapper dataCallbackWrapper) throws Exception {
        // Accepting is done by registering the data callback for the endpoint with the client; its
        // status decides success.
        int status = nearbyClient.registerDataCallback(endpointId, dataCallbackWrapper);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (engineListener != null) {
            // The listener gets the wrapper, not the app's DataCallback.
            engineListener.onAcceptConnect(endpointId, dataCallbackWrapper);
        }
        return null;
    }

    @Override
    public Task<Void> rejectConnect(final String endpointId) {
        Preconditions2.checkNotNull(endpointId);
        NearbyLog.i("DiscoveryEngine", "call rejectConnect");
        return NearbyTasks.runWithCheck(context, 0,
            () -> rejectConnectInternal(endpointId));
    }

    private Void rejectConnectInternal(String endpointId) throws Exception {
        // A successful reject is not reported to the EngineStateListener.
        int status = nearbyClient.rejectConnection(endpointId);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        return null;
    }

    @Override
    public void disconnect(final String endPointId) {
        Preconditions2.checkNotNull(endPointId);
        NearbyLog.i("DiscoveryEngine", "call disconnect");
        // The Task from runWithCheck is dropped, so the caller cannot observe a permission failure
        // or an exception.
        NearbyTasks.runWithCheck(context, 0, () -> disconnectInternal(endPointId));
    }

    private Object disconnectInternal(String endPointId) throws Exception {
        try {
            // The listener is notified only if the client call returned without throwing.
            nearbyClient.disconnect(endPointId);
            if (engineListener != null) {
                engineListener.onDisconnect(endPointId);
            }
        } catch (RemoteException remoteException) {
            // A RemoteException is logged and swallowed; any other exception escapes into the
            // discarded Task.
            NearbyLog.e("DiscoveryEngine", remoteException.getMessage());
        }
        return null;
    }

    @Override
    public void disconnectAll() {
        NearbyLog.i("DiscoveryEngine", "call disconnectAll");
        NearbyTasks.runWithCheck(context, 0, () -> disconnectAllInternal());
    }

    private Object disconnectAllInternal() throws Exception {
        try {
            // Disconnecting all is done through stopAll on the client.
            nearbyClient.stopAll();
            if (engineListener != null) {
                engineListener.onDisconnectAll();
            }
        } catch (RemoteException remoteException) {
            NearbyLog.e("DiscoveryEngine", remoteException.getMessage());
        }
        return null;
    }

    @Override
    public Task<Void> startBroadcasting(final String name, final String serviceId,
        final ConnectCallback callback, final BroadcastOption option) {
        Preconditions2.checkNotNull(name);
        Preconditions2.checkNotNull(serviceId);
        Preconditions2.checkNotNull(callback);
        Preconditions2.checkNotNull(option);

        NearbyLog.i("DiscoveryEngine", "call startBroadcasting");
        ConnectionCallbackWrapper connectionCallbackWrapper =
            new ConnectionCallbackWrapper(callbackHandler, callback, lock);

        // Mode 1 normally, 6 from API level S (Android 12) on, the release that introduced the
        // runtime Bluetooth scan, advertise and connect permissions.
        int permissionCheckModel = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionCheckModel = 6;
        }
        // The wrapper is built before the permission check, so it exists even if the task never
        // reaches the client.
        return NearbyTasks.runWithCheck(context, permissionCheckModel,
            () -> startBroadcastingInternal(name, serviceId, connectionCallbackWrapper, option, callback));
    }

    private Void startBroadcastingInternal(String name, String serviceId, ConnectionCallbackWrapper connectionCallbackWrapper,
                                           BroadcastOption option, ConnectCallback callback) throws Exception {
        int status = nearbyClient.startBroadcast(
            name, serviceId, connectionCallbackWrapper, option);
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }
        if (engineListener != null) {
            // Unlike the connect paths, the listener receives the app's raw ConnectCallback and
            // the option, not the wrapper.
            engineListener.onStartBroadcasting(name, serviceId, callback, option);
        }
        return null;
    }

    @Override
    public void stopBroadcasting() {
        NearbyLog.i("DiscoveryEngine", "call stopBroadcasting");
        NearbyTasks.runWithCheck(context, 0, () -> stopBroadcastingInternal());
    }

    private Object stopBroadcastingInternal() throws Exception {
        try {
            // Stopping broadcasting is a client disconnect with the fixed id "nearby", not an
            // endpoint id.
            nearbyClient.disconnect("nearby");
            if (engineListener != null) {
                // The listener is told only when that disconnect does not throw.
                engineListener.onStopBroadcasting();
            }
        } catch (RemoteException remoteException) {
            NearbyLog.e("DiscoveryEngine", remoteException.getMessage());
        }
        return null;
    }

    @Override
    public Task<Void> startScan(final String serviceId,
        final ScanEndpointCallback callback, final ScanOption scanOption) {
        Preconditions2.checkNotNull(serviceId);
        Preconditions2.checkNotNull(callback);
        Preconditions2.checkNotNull(scanOption);
        ScanEndpointCallbackWrapper scanEndpointCallbackWrapper
            = new ScanEndpointCallbackWrapper(callbackHandler, callback);
        NearbyLog.i("DiscoveryEngine", "call startScan");

        // Same permission-mode choice as startBroadcasting: 1 below API level S, 6 from S on.
        int permissionCheckModel = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionCheckModel = 6;
        }
        return NearbyTasks.runWithCheck(context, permissionCheckModel,
                () -> startScanInternal(serviceId, scanEndpointCallbackWrapper, scanOption, callback));
    }

    private Void startScanInternal(String serviceId, ScanEndpointCallbackWrapper scanEndpointCallbackWrapper,
                                            ScanOption scanOption, ScanEndpointCallback callback) throws Exception {
        int status = nearbyClient.startScan(
            serviceId, scanEndpointCallbackWrapper, scanOption);
        // A nonzero status fails the Task before the listener hears of the scan.
        if (status != 0) {
            throw new ApiException(new Status(status, StatusCode.getStatusCode(status)));
        }

        if (engineListener != null) {
            // The listener gets the raw ScanEndpointCallback and the ScanOption, not the wrapper
            // that receives events.
            engineListener.onStartScan(serviceId, callback, scanOption);
        }
        return null;
    }

    @Override
    public void stopScan() {
        NearbyLog.i("DiscoveryEngine", "call stopScan");
        // As with stopBroadcasting, the Task is discarded and the call returns at once.
        NearbyTasks.runWithCheck(context, 0, () -> stopScanInternal());
    }

    private Object stopScanInternal() throws Exception {
        try {
            // Scanning is stopped through resetEndpoint with the fixed id "nearby". A
            // RemoteException from it is logged and the listener is not told.
            nearbyClient.resetEndpoint("nearby");
            if (engineListener != null) {
                engineListener.onStopScan();
            }
        } catch (RemoteException remoteException) {
            NearbyLog.e("DiscoveryEngine", remoteException.getMessage());
        }
        return null;
    }
}
