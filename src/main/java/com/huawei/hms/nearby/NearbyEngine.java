/*
 * Provides the client-side proxy to the remote Nearby service: each INearbyService call takes
 * bindLock, makes sure a service binder is present, and then forwards the call to that binder.
 * checkServiceStatus handles the connection. On the first successful pass it checks once whether
 * an HMS upgrade is required, then asks NearbyServiceFactory to connect and waits up to 20 s for
 * registerClient to store the binder and call notifyAll. startBroadcasting and startScan also run
 * checkPermissions, which blocks on permissionLock until the HMS permission request reports
 * success or failure. unregisterClient clears the binder, so the next forwarded call connects
 * again.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.AppAuthInfo;
import com.huawei.hms.nearby.common.INearbyService;
import com.huawei.hms.nearby.common.internal.PermissionResult;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectOption;
import com.huawei.hms.nearby.discovery.IConnectCallback;
import com.huawei.hms.nearby.discovery.IScanCallback;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.framework.internal.NearbyServiceException;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.IDataCallback;
import com.huawei.hms.nearby.wifishare.IWifiShareCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.HMSPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NearbyEngine implements INearbyService, NearbyServiceFactory.ServiceConnectionCallback {
    /**
     * Runtime permissions checked against the HMS package, not the calling app. checkPermissions
     * adds further permissions depending on the Android version.
     */
    private static final List<String> REQUIRED_PERMISSIONS =
        Collections.unmodifiableList(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"));

    /**
     * Set by registerClient and cleared by unregisterClient, always under bindLock; every
     * forwarding method reads it only after checkServiceStatus has confirmed it is non-null.
     */
    private INearbyService nearbyService = null;

    private Context context;

    private NearbyLifecycleHelper lifecycleHelper;

    /**
     * Monitor that serializes all forwarding calls and is the wait/notify channel between
     * checkServiceStatus and registerClient.
     */
    private final Object bindLock = new Object();

    /**
     * The same local Binder instance is passed to bindClient and to unregisterClient, so the
     * service sees one stable identity for this engine.
     */
    private final IBinder clientToken = new Binder();

    private AppAuthInfo authInfo;

    /**
     * Monitor for checkPermissions; the permission listeners take it to set the shared flag and
     * wake the waiting thread.
     */
    private final Object permissionLock = new Object();

    /**
     * Becomes true only after the upgrade check passes without throwing, so the upgrade query runs
     * on every call until it passes once, then never again.
     */
    private boolean hmsUpdateChecked = false;

    public NearbyEngine(Context context, AppAuthInfo authInfo) {
        this.authInfo = authInfo;
        this.context = context;
        this.lifecycleHelper = new NearbyLifecycleHelper(context, this);
    }

    @Override
    public void registerClient(INearbyService nearbyService) {
        // The field is assigned before bindClient, so it stays set even if bindClient throws; in
        // that case notifyAll is skipped and a thread waiting in checkServiceStatus resumes only
        // at its 20 s timeout.
        synchronized (bindLock) {
            try {
                this.nearbyService = nearbyService;
                this.nearbyService.bindClient(this.clientToken, authInfo);
                bindLock.notifyAll();
                NearbyLog.debug("NearbyServiceProxy", "get service right, notifyAll wait.");
            } catch (RemoteException e) {
                NearbyLog.error("NearbyServiceProxy", "registerClient error, " + e.getMessage());
            }
        }
        // Runs outside bindLock and is reached whether or not bindClient succeeded.
        this.lifecycleHelper.notifyServiceConnected();
    }

    @Override
    public void bindClient(IBinder iBinder, AppAuthInfo authInfo) throws RemoteException {

    }

    @Override
    public void unregisterClient(IBinder iBinder) throws RemoteException {

    }

    @Override
    public void unregisterClient() {
        synchronized (bindLock) {
            try {
                if (nearbyService != null) {
                    nearbyService.unregisterClient(clientToken);
                }
            } catch (RemoteException remoteException) {
                NearbyLog.debug("NearbyServiceProxy", "unregisterClient error, " + remoteException.getMessage());
            }
            // Cleared even when the remote unregister call fails, so the next forwarded call goes
            // through the connect-and-wait path again.
            nearbyService = null;
        }
        this.lifecycleHelper.notifyServiceDisconnected();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Every forwarding method below follows the same pattern: it holds bindLock, logs, calls
     * checkServiceStatus (which may block for up to 20 s or throw NearbyServiceException), and
     * then forwards to nearbyService. Holding the lock stops unregisterClient from nulling the
     * field between the check and the call.
     */
    @Override
    public int cancelDataTransfer(long dataId) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_TRANS][SDK]cancelDataTransfer(), dataId=" + dataId);
            checkServiceStatus();
            return nearbyService.cancelDataTransfer(dataId);
        }
    }

    @Override
    public int acceptConnect(String endpointId, IDataCallback callback) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_CONN][SDK]acceptConnect(), endpointId=" + endpointId);
            checkServiceStatus();
            return nearbyService.acceptConnect(endpointId, callback);
        }
    }

    @Override
    public int rejectConnect(String endpointId) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_CONN][SDK]rejectConnect(), endpointId=" + endpointId);
            checkServiceStatus();
            return nearbyService.rejectConnect(endpointId);
        }
    }

    @Override
    public void disconnectAll() throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_DISC][SDK]disconnectAll()");
            checkServiceStatus();
            nearbyService.disconnectAll();
        }
    }

    @Override
    public void disconnect(String endpointId) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_CONN][SDK]disconnect(), endpointId=" + endpointId);
            checkServiceStatus();
            nearbyService.disconnect(endpointId);
        }
    }

    @Override
    public int sendData(List<String> endpointId, Data data) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_TRANS][SDK]sendData(), dataId=" + data.getId());
            checkServiceStatus();
            return nearbyService.sendData(endpointId, data);
        }
    }

    @Override
    public int requestConnect(String endpointId, String name, IConnectCallback callback) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_CONN][SDK]requestConnect(), endpointId=" + name);
            checkServiceStatus();
            return nearbyService.requestConnect(endpointId, name, callback);
        }
    }

    @Override
    public int startBroadcasting(String broadcastId, String serviceId, IConnectCallback callback, BroadcastOption option)
        throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_DISC][SDK]startBroadcasting(), serviceId=" + serviceId);
            checkServiceStatus();
            NearbyLog.debug("NearbyServiceProxy", "synCheckServiceStatus end");
            // Runs while bindLock is still held, so all other forwarding calls on this engine wait
            // until the permission request has completed.
            checkPermissions();
            NearbyLog.debug("NearbyServiceProxy", "synCheckServicePermission end");
            return nearbyService.startBroadcasting(broadcastId, serviceId, callback, option);
        }
    }

    @Override
    public int requestConnect(String endpointId, String name, IConnectCallback callback, ConnectOption option)
        throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_CONN][SDK]requestConnect(), endpointId=" + name);
            checkServiceStatus();
            return nearbyService.requestConnect(endpointId, name, callback, option);
        }
    }

    @Override
    public void stopBroadcasting(String serviceId) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_DISC][SDK]stopBroadcasting(), serviceId=" + serviceId);
            checkServiceStatus();
            nearbyService.stopBroadcasting(serviceId);
        }
    }

    @Override
    public int startScan(String broadcastId, IScanCallback callback, ScanOption option)
        throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_DISC][SDK]startScan(), serviceId=" + broadcastId);
            checkServiceStatus();
            NearbyLog.debug("NearbyServiceProxy", "synCheckServiceStatus end");
            // Same permission gate as startBroadcasting, also under bindLock.
            checkPermissions();
            NearbyLog.debug("NearbyServiceProxy", "synCheckServicePermission end");
            return nearbyService.startScan(broadcastId, callback, option);
        }
    }

    @Override
    public void stopScan(String broadcastId) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_DISC][SDK]stopScan(), serviceId=" + broadcastId);
            checkServiceStatus();
            nearbyService.stopScan(broadcastId);
        }
    }

    @Override
    public void handleWifiShare(String s, IWifiShareCallback callback) throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_WIFISHARE][SDK]handleWifiShare()");
            checkServiceStatus();
            nearbyService.handleWifiShare(s, callback);
        }
    }

    @Override
    public void registerWifiShare() throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_WIFISHARE][SDK]registerWifiShare()");
            checkServiceStatus();
            nearbyService.registerWifiShare();
        }
    }

    @Override
    public void unregisterWifiShare() throws RemoteException {
        synchronized (bindLock) {
            NearbyLog.info("NearbyServiceProxy", "[NEARBY_WIFISHARE][SDK]unregisterWifiShare()");
            checkServiceStatus();
            nearbyService.unregisterWifiShare();
        }
    }

    /**
     * bindLock is re-entered from the caller's synchronized block; Object.wait releases every hold
     * on the monitor, so registerClient can acquire it and deliver the binder.
     */
    private void checkServiceStatus() throws NearbyServiceException {
        synchronized (bindLock) {
            try {
                if (!hmsUpdateChecked && VersionUpgradeHelper.getInstance().isUpgradeRequired(context)) {
                    NearbyLog.debug("NearbyServiceProxy", "Need update Hms core.");
                    // The thrown status code depends on whether downloadHmsIfNeeded returned true
                    // (8) or false (10); either way this call fails, and a later call checks again
                    // because hmsUpdateChecked is still false.
                    if (VersionUpgradeHelper.getInstance().downloadHmsIfNeeded(context, result -> logUpdateResult(result))) {
                        throw new NearbyServiceException(new Status(8, "Need update HMS Framework."));
                    } else {
                        throw new NearbyServiceException(new Status(10, "update failed, because no activity incoming, can't pop update page"));
                    }
                }
                hmsUpdateChecked = true;

                if (nearbyService == null) {
                    NearbyLog.debug("NearbyServiceProxy", "binder null, start to wait.");
                    // Rejected on the main looper before connecting, so the UI thread never sits
                    // in the 20 s wait below.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new NearbyServiceException(new Status(10, "can't call this api on ui thread."));
                    }

                    NearbyServiceFactory.getInstance(context, "nearby.getNearbyService").connect();

                    // Waits 20000 ms, which is 20 s. A timeout, a notifyAll from registerClient, a
                    // spurious wakeup or an interrupt all resume here, and the null check after
                    // the catch decides the outcome.
                    bindLock.wait(20000);
                }
            } catch (InterruptedException exception) {
                NearbyLog.debug("NearbyServiceProxy", "Syn Check Service Status InterruptedException");
            }

            // Reached after a timeout or interrupt with no binder, and on any wakeup where
            // registerClient has not yet stored one.
            if (nearbyService == null) {
                throw new NearbyServiceException(new Status(8, "can't get Nearby Service."));
            }
        }
    }

    public NearbyLifecycleHelper getLifecycleHelper() {
        return lifecycleHelper;
    }

    private static void logUpdateResult(int result) {
        // Logs true only when the update callback reports result 0.
        NearbyLog.debug("NearbyServiceProxy", "update hms is " + (result == 0));
    }

    // Blocks until the permission request for the HMS package has completed.
    private void checkPermissions() {
        NearbyLog.debug("NearbyServiceProxy", "synCheckServicePermission");
        PackageManager packageManager = context.getPackageManager();
        String hmsPackageName = HMSPackageManager.getInstance(context).getHMSPackageName();
        synchronized (permissionLock) {
            // Example: on an API 31 device where the four base permissions are granted but
            // ACCESS_BACKGROUND_LOCATION and BLUETOOTH_CONNECT are not, the list becomes
            // [ACCESS_BACKGROUND_LOCATION, BLUETOOTH_CONNECT], in the order the checks run.
            List<String> permissionsToRequest = new ArrayList<>();
            for (String permission : REQUIRED_PERMISSIONS) {
                if (packageManager.checkPermission(permission, hmsPackageName) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (packageManager.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION", hmsPackageName)
                    != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (packageManager.checkPermission("android.permission.BLUETOOTH_SCAN", hmsPackageName)
                    != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add("android.permission.BLUETOOTH_SCAN");
                }
                if (packageManager.checkPermission("android.permission.BLUETOOTH_ADVERTISE", hmsPackageName)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add("android.permission.BLUETOOTH_ADVERTISE");
                }
                if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", hmsPackageName)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add("android.permission.BLUETOOTH_CONNECT");
                }
            }
            NearbyLog.debug("NearbyServiceProxy", "permissionsNotGranted : " + Arrays.toString(permissionsToRequest.toArray(new String[0])));
            // When nothing is missing, no request is made and the method returns without waiting.
            if (!permissionsToRequest.isEmpty()) {
                // Set by whichever listener fires. Because both listeners need permissionLock,
                // which this thread holds until wait releases it, a notify cannot be missed; if a
                // listener ran before the loop, the flag is already true.
                AtomicBoolean isResult = new AtomicBoolean(false);
                NearbyClientFactory.createClient(context).requestPermissions(permissionsToRequest)
                        .addOnSuccessListener(result -> onPermissionResult(isResult, result))
                        .addOnFailureListener(result -> onPermissionFailure(isResult, result));
                // There is no timeout; the loop ends only when a listener sets the flag. An
                // interrupt is logged and the wait resumes. The granted or denied outcome is only
                // logged, and the caller proceeds to the service call either way.
                while (!isResult.get()) {
                    try {
                        permissionLock.wait();
                    } catch (InterruptedException e) {
                        NearbyLog.debug("NearbyServiceProxy", "Syn Check Service Permission InterruptedException");
                    }
                }
            }
        }
    }

    private void onPermissionResult(AtomicBoolean isResult, PermissionResult permissionResult) {
        synchronized (permissionLock) {
            // Sets the flag before notifyAll, so the woken thread sees true when it re-checks the
            // loop condition.
            isResult.set(true);
            permissionLock.notifyAll();
            NearbyLog.debug("NearbyServiceProxy", "Syn Check Service Permission Success");
            NearbyLog.debug("NearbyServiceProxy", "resultCode : " + permissionResult.getResultCode());
            NearbyLog.debug("NearbyServiceProxy", "GrantedPermissions : " + Arrays.toString(permissionResult.getGrantedPermissions().toArray(new String[0])));
            NearbyLog.debug("NearbyServiceProxy", "DeniedPermissions : " + Arrays.toString(permissionResult.getDeniedPermissions().toArray(new String[0])));
        }
    }

    private void onPermissionFailure(AtomicBoolean isResult, Exception exception) {
        // The status code is logged only for ApiException failures; other exceptions still release
        // the waiting thread below.
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            NearbyLog.debug("NearbyServiceProxy", "resultCode : " + apiException.getStatusCode());
        }
        synchronized (permissionLock) {
            isResult.set(true);
            permissionLock.notifyAll();
            NearbyLog.debug("NearbyServiceProxy", "Syn Check Service Permission Failure");
        }
    }
}
