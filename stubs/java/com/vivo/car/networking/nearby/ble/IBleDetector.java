// Stand-in for the vivo car networking service's AIDL interface IBleDetector: the app's detector is
// the binder the vivo nearby service calls when it finds a registered car.
package com.vivo.car.networking.nearby.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBleDetector extends IInterface {

    void onBleDeviceFound(BluetoothDevice device, ScanResult scanResult, String custom, String carTypeCode) throws RemoteException;

    void onBleCardVisible(String carUuid) throws RemoteException;

    abstract class Stub extends Binder implements IBleDetector {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
