/*
 * Defines a one-method Binder callback that carries a result string and a request type between
 * processes. The stub accepts transaction code 1, checks the interface token and calls onCallback
 * on the local implementation. asInterface returns that local object when the binder lives in this
 * process and otherwise wraps the binder in the proxy. The proxy writes the token, then the
 * string, then the int, which must match the order the stub reads them. When the remote side does
 * not handle the call and a static defaultImpl has been set, the proxy hands the call to
 * defaultImpl instead.
 */
package com.huawei.hms.nearby.wifishare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WifiShareInnerCallback extends IInterface {
    void onCallback(String resultJson, int requestType) throws RemoteException;

    public static abstract class WifiShareInnerCallbackStub extends Binder implements WifiShareInnerCallback {
        public WifiShareInnerCallbackStub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // for callers in the same process, so they skip the Parcel round trip.
            attachInterface(this, "com.huawei.hms.nearby.wifishare.IWifiShareInnerCallback");
        }

        public static WifiShareInnerCallback getDefaultImpl() {
            return WifiShareInnerCallbackSProxy.defaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code other than INTERFACE_TRANSACTION and 1 goes to Binder's default handling.
            // INTERFACE_TRANSACTION is answered with the descriptor alone, before any
            // enforceInterface check.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.huawei.hms.nearby.wifishare.IWifiShareInnerCallback");
                        // Reads the string before the int, matching the write order in the proxy's
                        // onCallback; changing the order on either side would misread the Parcel.
                        onCallback(data.readString(), data.readInt());
                        // Marks the call as successful so the proxy's readException has nothing to
                        // rethrow.
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.huawei.hms.nearby.wifishare.IWifiShareInnerCallback");
                return true;
            }
        }

        public static WifiShareInnerCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.huawei.hms.nearby.wifishare.IWifiShareInnerCallback");
            if (iin == null || !(iin instanceof WifiShareInnerCallback)) {
                return new WifiShareInnerCallbackSProxy(obj);
            }
            return (WifiShareInnerCallback) iin;
        }

        public static class WifiShareInnerCallbackSProxy implements WifiShareInnerCallback {
            public static WifiShareInnerCallback defaultImpl;
            private IBinder remote;

            WifiShareInnerCallbackSProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.huawei.hms.nearby.wifishare.WifiShareInnerCallback
            public void onCallback(String resultJson, int requestType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.nearby.wifishare.IWifiShareInnerCallback");
                    data.writeString(resultJson);
                    data.writeInt(requestType);
                    // transact returns false when the remote side did not handle code 1; only
                    // then, and only if a defaultImpl has been set, is the call routed locally
                    // instead of reading the reply.
                    if (this.remote.transact(1, data, reply, 0) || WifiShareInnerCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        WifiShareInnerCallbackStub.getDefaultImpl().onCallback(resultJson, requestType);
                    }
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
