// Stand-in for the Samsung Wallet digital-key service interface (the wallet's side, not served): one
// one-way request (code 1) carrying the request Bundle; the wallet answers through the Bundle's
// "digital_key_callback" binder. No wallet is installed here, so the client's bind gets no service.
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DigitalKeyService extends IInterface {
    String DESCRIPTOR = "com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyService";

    void processRequest(Bundle request) throws RemoteException;

    abstract class DigitalKeyServiceStub extends Binder implements DigitalKeyService {
        public static final int NO_FLAGS = 0;

        public DigitalKeyServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            processRequest(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }

        public static final class DigitalKeyServiceProxy implements DigitalKeyService {
            private final IBinder remote;

            public DigitalKeyServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void processRequest(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(request != null ? 1 : 0);
                    if (request != null) {
                        request.writeToParcel(data, 0);
                    }
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
