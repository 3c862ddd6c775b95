/*
 * Stand-in for MIUI's Bluetooth nearby service AIDL interface (the phone's system Bluetooth app,
 * not on this host). Only the calls the Xiaomi car-key client makes; Stub.asInterface hands back an
 * in-process implementation and null for a binder from elsewhere.
 */
package com.android.bluetooth.ble.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ApiService extends IInterface {
    String DESCRIPTOR = "com.android.bluetooth.ble.app.ApiService";

    boolean clearConnectionConfig(String packageName) throws RemoteException;

    boolean clearScanConfig(String carId, String packageName) throws RemoteException;

    void notifyConnectionStatus(String carId, int state, String packageName) throws RemoteException;

    int setConnectionListenerConfig(String carId, String sn, String packageName) throws RemoteException;

    int setScanConfig(ClickUtils.ScanCallback callback, String carId, String serviceUuid, int manufacturerId,
                      byte[] manufacturerData, byte[] manufacturerMask, String sn, String deviceSn, String packageName,
                      String serviceDataUuid, byte[] serviceData, byte[] serviceDataMask) throws RemoteException;

    abstract class Stub extends Binder implements ApiService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ApiService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ApiService ? (ApiService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
