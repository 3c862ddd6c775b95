/*
 * Stand-in for the Huawei Wallet car-key service's listener AIDL interface: the wallet calls it
 * with car commands, Bluetooth status and procedure status. No wallet app runs here, so only an
 * in-process caller reaches it.
 */
package com.huawei.wallet.ble.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBleWalletListener extends IInterface {
    String DESCRIPTOR = "com.huawei.wallet.ble.service.IBleWalletListener";

    String notifyCommand(String macAddress, String command) throws RemoteException;

    void notifyBluetoothStatus(String macAddress, int status) throws RemoteException;

    void notifyProcedureStatus(String macAddress, BleProcedureStatus status) throws RemoteException;

    abstract class Stub extends Binder implements IBleWalletListener {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBleWalletListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBleWalletListener ? (IBleWalletListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
