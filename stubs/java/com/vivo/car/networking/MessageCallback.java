/*
 * Gives the callback in AIDL form: the proxy writes the interface token, a 1 or 0 flag for whether
 * a Bundle follows, and the Bundle, then transacts onComplete; the local Stub checks the token and
 * calls its own onComplete, with null when the flag is 0.
 */
package com.vivo.car.networking;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the vivo car-networking SDK's AIDL callback (not served): the car-networking app and this app
 * answer each other's requests with one Bundle through onComplete. Stub.asInterface gives the local object in
 * this process, else a proxy that sends the Bundle over the binder.
 */
public interface MessageCallback extends IInterface {
    String DESCRIPTOR = "com.vivo.car.networking.MessageCallback";
    int TRANSACTION_onComplete = IBinder.FIRST_CALL_TRANSACTION;

    void onComplete(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements MessageCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static MessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MessageCallback) {
                return (MessageCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onComplete) {
                data.enforceInterface(DESCRIPTOR);
                onComplete(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements MessageCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onComplete(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onComplete, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
