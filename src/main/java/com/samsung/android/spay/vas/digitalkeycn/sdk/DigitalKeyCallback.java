/*
 * Defines a binder callback that carries an int result code and an optional Bundle, laid out in
 * the usual Android AIDL form. The stub is the receiving side: subclasses implement deliver, and
 * onTransact unpacks incoming parcels into that call. The proxy is the sending side: it writes the
 * interface token, the code, a presence flag and the bundle, then sends a one-way transaction with
 * code 1. Both sides must keep the same field order and descriptor string, or messages are
 * misread.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface DigitalKeyCallback extends IInterface {

    /**
     * This is the base class for the result adapters. Its constructor registers the descriptor, so
     * queryLocalInterface on the same binder in the same process returns this object rather than a
     * proxy.
     */
    public static abstract class DigitalKeyCallbackStub extends Binder implements DigitalKeyCallback {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public DigitalKeyCallbackStub() {
            attachInterface(this, "com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes, from 1 through IBinder.LAST_CALL_TRANSACTION, carry the
            // interface token, while system codes such as INTERFACE_TRANSACTION are handled
            // without one.
            if (1 <= code && code < 16777216) {
                parcel.enforceInterface("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, parcel, reply, flags);
            }
            int i = parcel.readInt();
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // The int before the bundle is the proxy's presence flag: nonzero means a Bundle
            // follows, and zero means deliver receives null.
            deliver(i, parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
            return true;
        }

        public static final class DigitalKeyCallbackProxy implements DigitalKeyCallback {
            public final IBinder remote;

            public DigitalKeyCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.samsung.android.spay.vas.digitalkeycn.sdk.DigitalKeyCallback
            public final void deliver(int resultCode, Bundle extra) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
                    parcelObtain.writeInt(resultCode);
                    if (extra != null) {
                        parcelObtain.writeInt(1);
                        extra.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // One-way transaction, no reply parcel
                    this.remote.transact(1, parcelObtain, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcelObtain.recycle();
                }
            }
        }
    }

    void deliver(int i, Bundle bundle) throws RemoteException;
}
