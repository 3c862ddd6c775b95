/*
 * Stand-in for the Huawei Wallet car-key service's AIDL interface (the wallet app's
 * BleCarKeyService, not on this host). Only the methods the app calls; Stub.asInterface hands back
 * an in-process implementation and gives null for a binder from another process, since no wallet
 * app answers here.
 */
package com.huawei.wallet.ble.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBleWalletService extends IInterface {
    String DESCRIPTOR = "com.huawei.wallet.ble.service.IBleWalletService";

    Response connectDevice(String passId) throws RemoteException;

    Response createBond(String passId) throws RemoteException;

    BleStateResponse getBluetoothState(String macAddress) throws RemoteException;

    CommandResponse sendMessage(CommandInfo commandInfo) throws RemoteException;

    Response registerListener(String appId, IBleWalletListener listener) throws RemoteException;

    DeviceVersionResponse getDeviceVersion() throws RemoteException;

    PassResponse queryPassCardInfo(String appId, String filter) throws RemoteException;

    PassResponse getPassDeviceId(String appId) throws RemoteException;

    Response isMeetPreCondition(String packageName) throws RemoteException;

    Response isCanAddPass(String passId) throws RemoteException;

    Response addPass(String passId, String cardInfo) throws RemoteException;

    abstract class Stub extends Binder implements IBleWalletService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBleWalletService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBleWalletService ? (IBleWalletService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
