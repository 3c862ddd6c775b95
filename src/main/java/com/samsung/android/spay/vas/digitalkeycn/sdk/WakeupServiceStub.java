/*
 * Receiving end of the wake-up binder: it unpacks car-found and key-deleted events sent by the
 * wallet and hands them to the SDigitalKeyManager singleton, which passes them to the app's
 * WakeupCallback with a notifier that replies over the included callback binder. Transaction 1
 * carries key data, a BLE scan result and a callback binder; transaction 2 carries a key ID and a
 * callback binder. The reads must follow the sender's write order exactly.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class WakeupServiceStub extends Binder implements IInterface {
    public WakeupServiceStub() {
        // Registers the descriptor so queryLocalInterface on this binder returns it within the
        // same process.
        this.attachInterface(this, "com.samsung.android.spay.vas.digitalkeycn.sdk.IWakeupService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For real calls, checks that the sender wrote the same interface token first; a mismatch
        // throws SecurityException.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.samsung.android.spay.vas.digitalkeycn.sdk.IWakeupService");
        }

        // INTERFACE_TRANSACTION asks which interface this binder implements and is answered with
        // the descriptor.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString("com.samsung.android.spay.vas.digitalkeycn.sdk.IWakeupService");
            return true;
        } else {
            SDigitalKeyData keyData;
            ScanResult scanResult;
            DigitalKeyCallback callback;
            String keyId;
            IBinder deletedCallbackBinder;
            IInterface deletedCallbackInterface;
            IInterface foundCallbackInterface;
            IBinder foundCallbackBinder;
            switch (code) {
                case 1:
                    // Each object is preceded by a flag int; 0 means the sender wrote null, so
                    // nothing else is read for it.
                    if (data.readInt() != 0) {
                        Parcelable.Creator<SDigitalKeyData> keyDataCreator = SDigitalKeyData.CREATOR;
                        keyData = keyDataCreator.createFromParcel(data);
                    } else {
                        keyData = null;
                    }

                    if (data.readInt() != 0) {
                        Parcelable.Creator<ScanResult> scanResultCreator = ScanResult.CREATOR;
                        scanResult = scanResultCreator.createFromParcel(data);
                    } else {
                        scanResult = null;
                    }

                    foundCallbackBinder = data.readStrongBinder();
                    if (foundCallbackBinder != null) {
                        // In the same process the binder's own callback object is used; otherwise
                        // a proxy forwards calls across processes.
                        foundCallbackInterface = foundCallbackBinder.queryLocalInterface("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
                        if ((foundCallbackInterface == null) || !(foundCallbackInterface instanceof DigitalKeyCallback)) {
                            callback = new DigitalKeyCallback.DigitalKeyCallbackStub.DigitalKeyCallbackProxy(foundCallbackBinder);
                        } else {
                            callback = (DigitalKeyCallback) foundCallbackInterface;
                        }
                    } else {
                        // A null binder leaves the notifier without a callback, so its later reply
                        // only ends in a printed exception.
                        callback = null;
                    }
                    // Relies on the service having set appContext; if the manager does not exist
                    // yet, it is created from that context.
                    SDigitalKeyManager.getInstance(SDigitalKeyWakeupService.appContext).onCarFound(keyData, scanResult, callback);
                    return true;
                case 2:
                    keyId = data.readString();
                    deletedCallbackBinder = data.readStrongBinder();
                    if (deletedCallbackBinder != null) {
                        deletedCallbackInterface = deletedCallbackBinder.queryLocalInterface("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
                        if ((deletedCallbackInterface == null) || !(deletedCallbackInterface instanceof DigitalKeyCallback)) {
                            callback = new DigitalKeyCallback.DigitalKeyCallbackStub.DigitalKeyCallbackProxy(deletedCallbackBinder);
                        } else {
                            callback = (DigitalKeyCallback) deletedCallbackInterface;
                        }
                    } else {
                        callback = null;
                    }
                    SDigitalKeyManager.getInstance(SDigitalKeyWakeupService.appContext).onKeyDeleted(keyId, callback);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
