/*
 * Stand-in for the Huawei Wallet's third-party AIDL interface that a car-key app serves to the
 * wallet (broadcast name and pairing code for a pass). The app's ICCELiAutoService implements it;
 * no wallet app calls it here, only in-process callers.
 */
package com.huawei.wallet.ble.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBleThirdService extends IInterface {
    String DESCRIPTOR = "com.huawei.wallet.ble.service.IBleThirdService";

    String getBroadcastName(String serialNumber) throws RemoteException;

    String applyToPair(String macAddress, byte[] bytes) throws RemoteException;

    String getPairCode(String macAddress, byte[] bytes) throws RemoteException;

    abstract class Stub extends Binder implements IBleThirdService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBleThirdService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBleThirdService ? (IBleThirdService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
