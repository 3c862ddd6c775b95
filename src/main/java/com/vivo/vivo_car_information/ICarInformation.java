/*
 * Defines a binder IPC contract for sending requests, string requests and events to a remote
 * service, with Stub as the receiving side and Proxy as the calling side. A caller wraps an
 * IBinder with Stub.asInterface, which returns the local object when it is in the same process and
 * a Proxy otherwise. Proxy writes the interface token and then the arguments into a Parcel, and
 * calls transact with a numeric code that Stub.onTransact dispatches back to the same-named
 * method. The oneway methods pass FLAG_ONEWAY with no reply parcel and can answer through a
 * CallBackMessage binder, while request, httpRequest and getBinder block for a reply. Both sides
 * must write and read arguments in the same order, and nullable Bundles go through _Parcel's
 * presence-flag encoding.
 */
package com.vivo.vivo_car_information;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICarInformation extends IInterface {
    /**
     * Interface token that Proxy writes first in every call and that Stub checks with
     * enforceInterface. It is also the key under which the Stub registers itself for
     * queryLocalInterface, so both sides must use the same string.
     */
    String DESCRIPTOR = "com.vivo.vivo_car_information.ICarInformation";

    IBinder getBinder() throws RemoteException;

    String httpRequest(String methodCode, String data) throws RemoteException;

    void onewayEvent(String eventName, Bundle data) throws RemoteException;

    void onewayHttpRequest(String methodCode, String data, CallBackMessage callback) throws RemoteException;

    void onewayRequest(String methodCode, Bundle methodParam, CallBackMessage callBack) throws RemoteException;

    Bundle request(String methodCode, Bundle methodParam) throws RemoteException;

    /**
     * No-op implementation in which every method returns null or does nothing, usable wherever an
     * ICarInformation is required without a live service.
     */
    class Default implements ICarInformation {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.vivo.vivo_car_information.ICarInformation
        public IBinder getBinder() throws RemoteException {
            return null;
        }

        @Override // com.vivo.vivo_car_information.ICarInformation
        public String httpRequest(String methodCode, String data) throws RemoteException {
            return null;
        }

        @Override // com.vivo.vivo_car_information.ICarInformation
        public void onewayEvent(String eventName, Bundle data) throws RemoteException {
        }

        @Override // com.vivo.vivo_car_information.ICarInformation
        public void onewayHttpRequest(String methodCode, String data, CallBackMessage callback) throws RemoteException {
        }

        @Override // com.vivo.vivo_car_information.ICarInformation
        public void onewayRequest(String methodCode, Bundle methodParam, CallBackMessage callBack) throws RemoteException {
        }

        @Override // com.vivo.vivo_car_information.ICarInformation
        public Bundle request(String methodCode, Bundle methodParam) throws RemoteException {
            return null;
        }
    }

    /**
     * Service-side base class: subclasses implement the six methods, and onTransact unmarshals
     * each incoming transaction into a call on them.
     */
    abstract class Stub extends Binder implements ICarInformation {
        /**
         * Each code equals the literal that Proxy passes to transact and that onTransact switches
         * on; for example, request uses 3 on both sides.
         */
        static final int TRANSACTION_getBinder = 6;
        static final int TRANSACTION_httpRequest = 5;
        static final int TRANSACTION_onewayEvent = 1;
        static final int TRANSACTION_onewayHttpRequest = 4;
        static final int TRANSACTION_onewayRequest = 2;
        static final int TRANSACTION_request = 3;

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface finds the object registered by the Stub constructor and that object
         * is returned. Otherwise a new Proxy marshals each call across processes.
         */
        public static ICarInformation asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ICarInformation)) {
                return (ICarInformation) iin;
            }
            return new Proxy(obj);
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface on its own binder returns it
            // directly instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _result;
            // Only user codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION carry the
            // interface token. System codes such as INTERFACE_TRANSACTION arrive without one, so
            // they must skip the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION /* 1598968902 */:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Arguments are read in exactly the order Proxy wrote them: the method code
                    // string, then a presence-flagged Bundle or a second string, then the callback
                    // binder where there is one.
                    switch (code) {
                        // Oneway codes 1, 2 and 4 write nothing to the reply, because Proxy sends
                        // them with a null reply parcel.
                        case 1:
                            onewayEvent(data.readString(), _Parcel.readTypedObject(data, Bundle.CREATOR));
                            return true;
                        case 2:
                            // The incoming binder is wrapped by CallBackMessage.Stub.asInterface,
                            // so the service can call back into the caller's process through it.
                            onewayRequest(data.readString(), _Parcel.readTypedObject(data, Bundle.CREATOR), CallBackMessage.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        case 3:
                            _result = request(data.readString(), _Parcel.readTypedObject(data, Bundle.CREATOR));
                            // writeNoException puts the status header in first, because Proxy
                            // calls readException before it reads the Bundle.
                            reply.writeNoException();
                            // The Bundle is marked as a return value. The proxy writes
                            // arguments with 0.
                            _Parcel.writeTypedObject(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                            return true;
                        case 4:
                            onewayHttpRequest(data.readString(), data.readString(), CallBackMessage.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        case 5:
                            // Same reply layout as case 3: a status header, then the string, which
                            // may be null.
                            String _result2 = httpRequest(data.readString(), data.readString());
                            reply.writeNoException();
                            reply.writeString(_result2);
                            return true;
                        case 6:
                            IBinder _result3 = getBinder();
                            reply.writeNoException();
                            // Sends the binder returned by getBinder, or null, back to the caller.
                            reply.writeStrongBinder(_result3);
                            return true;
                        default:
                            // Unknown codes fall through to Binder.onTransact, which handles the
                            // remaining system transactions and returns false for codes it does
                            // not recognise.
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        /**
         * Caller-side implementation that turns each method into a Parcel transaction on mRemote.
         * Each method obtains its parcels from the pool and recycles them in finally, even when
         * transact throws.
         */
        public static class Proxy implements ICarInformation {
            /**
             * The remote binder that receives every transaction; asBinder hands it back to
             * callers.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICarInformation.DESCRIPTOR;
            }

            @Override // com.vivo.vivo_car_information.ICarInformation
            public void onewayEvent(String eventName, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICarInformation.DESCRIPTOR);
                    _data.writeString(eventName);
                    // Flag 0 marks an ordinary argument. A null Bundle goes over the wire as a
                    // single 0 int and arrives at the Stub as null.
                    _Parcel.writeTypedObject(_data, data, 0);
                    // FLAG_ONEWAY: transact returns without waiting, and exceptions
                    // thrown by the remote side are not reported here.
                    this.mRemote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.vivo.vivo_car_information.ICarInformation
            public void onewayRequest(String methodCode, Bundle methodParam, CallBackMessage callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICarInformation.DESCRIPTOR);
                    _data.writeString(methodCode);
                    _Parcel.writeTypedObject(_data, methodParam, 0);
                    // Sends the callback's binder, or null when callBack is null, so the service
                    // can answer asynchronously through it.
                    _data.writeStrongInterface(callBack);
                    this.mRemote.transact(2, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.vivo.vivo_car_information.ICarInformation
            public Bundle request(String methodCode, Bundle methodParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICarInformation.DESCRIPTOR);
                    _data.writeString(methodCode);
                    _Parcel.writeTypedObject(_data, methodParam, 0);
                    // Blocking call: flag 0 makes transact wait for the service. readException
                    // then rethrows any exception the service wrote to the reply, before the
                    // result is read.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // Yields null when the service returned a null Bundle, because the presence
                    // flag is then 0.
                    return _Parcel.readTypedObject(_reply, Bundle.CREATOR);
                } finally {
                    // Both parcels are recycled on every path, including when readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.vivo.vivo_car_information.ICarInformation
            public void onewayHttpRequest(String methodCode, String data, CallBackMessage callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICarInformation.DESCRIPTOR);
                    _data.writeString(methodCode);
                    _data.writeString(data);
                    _data.writeStrongInterface(callback);
                    this.mRemote.transact(4, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.vivo.vivo_car_information.ICarInformation
            public String httpRequest(String methodCode, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICarInformation.DESCRIPTOR);
                    _data.writeString(methodCode);
                    _data.writeString(data);
                    // Same blocking pattern as request, but the reply carries a plain string,
                    // which can be null.
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.vivo.vivo_car_information.ICarInformation
            public IBinder getBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICarInformation.DESCRIPTOR);
                    // Only the interface token is sent, since getBinder takes no arguments.
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Encodes a nullable Parcelable as an int presence flag followed by its contents; Stub and
     * Proxy both rely on this to pass null Bundles.
     */
    class _Parcel {
        /**
         * Example: a non-null Bundle is written as 1 followed by its contents, and null is written
         * as 0 alone.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T val, int parcelableFlags) {
            if (val != null) {
                parcel.writeInt(1);
                val.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }

        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // Any non-zero flag means an object follows and the creator builds it; 0 yields null
            // without reading anything further.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }
    }
}
