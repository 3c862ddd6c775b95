/*
 * Binder contract with three calls: sendBleData passes a string and an int, while wrapBusinessData
 * and unwrapBusinessData turn a byte array into another byte array under a flag. ParkingStatusStub
 * is the receiving side, and asInterface returns the local object when the binder lives in this
 * process or a ParkingStatusProxy otherwise. The proxy writes the descriptor token and arguments
 * into a Parcel and sends them under a transaction code, and the stub's onTransact reads them back
 * in the same order and calls the real method. Every PatchProxy-guarded entry point returns
 * PatchProxy's result instead when it reports the call supported.
 */
package com.velveria.oc.m01.ble;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public interface ParkingStatusInterface extends IInterface {
    void sendBleData(String str, int i) throws RemoteException;

    byte[] unwrapBusinessData(boolean flag, byte[] bytes) throws RemoteException;

    byte[] wrapBusinessData(boolean flag, byte b, byte[] bytes) throws RemoteException;

    abstract class ParkingStatusStub extends Binder implements ParkingStatusInterface {
        /**
         * Token written first by every proxy call and checked by enforceInterface in onTransact;
         * if proxy and stub disagree on it, enforceInterface throws and the call fails.
         */
        private static final String DESCRIPTOR = "com.velveria.oc.m01.ble.IParkingStatusInterface";
        /**
         * Passed to each PatchProxy.proxy call in the stub; a supported result replaces the
         * method's own body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * onTransact matches the literals 1, 2 and 3 and the proxy sends the same literals, so
         * these three values must stay in step with both.
         */
        static final int TRANSACTION_sendBleData = 1;
        static final int TRANSACTION_unwrapBusinessData = 3;
        static final int TRANSACTION_wrapBusinessData = 2;

        /**
         * Stores the fallback the proxy uses when remote.transact returns false. The already-set
         * check runs before the null check, so after one value is stored any later call throws,
         * even with null, while a first call with null returns false and stores nothing; set(a)
         * returns true, then set(b) throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ParkingStatusInterface parkingStatusInterface) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parkingStatusInterface}, null, changeQuickRedirect, true, 5016288, new Class[]{ParkingStatusInterface.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            } else if (ParkingStatusProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (parkingStatusInterface == null) {
                return false;
            } else {
                ParkingStatusProxy.defaultImpl = parkingStatusInterface;
                return true;
            }
        }

        /**
         * Returns the fallback stored by setDefaultImpl, or null while none is stored.
         */
        public static ParkingStatusInterface getDefaultImpl() {
            return ParkingStatusProxy.defaultImpl;
        }

        /**
         * Registers this object under DESCRIPTOR so queryLocalInterface on this binder in the same
         * process returns it directly.
         */
        public ParkingStatusStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. If queryLocalInterface yields a ParkingStatusInterface, the
         * caller shares this process and gets the object itself with direct calls; otherwise a new
         * ParkingStatusProxy is built that sends each call through transact.
         */
        public static ParkingStatusInterface asInterface(IBinder iBinder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{iBinder}, null, changeQuickRedirect, true, 5016286, new Class[]{IBinder.class}, ParkingStatusInterface.class);
            if (result.isSupported) {
                return (ParkingStatusInterface) result.result;
            }
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ParkingStatusInterface)) {
                return new ParkingStatusProxy(iBinder);
            }
            return (ParkingStatusInterface) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Object[] args = {new Integer(code), data, reply, new Integer(flags)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class intClass = Integer.TYPE;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 5016287, new Class[]{intClass, Parcel.class, Parcel.class, intClass}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            } else if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(DESCRIPTOR);
                    // The flag travels as an int, nonzero meaning true; the read order is int,
                    // then byte, then byte array.
                    byte[] wrapBusinessData = wrapBusinessData(data.readInt() != 0, data.readByte(), data.createByteArray());
                    // The no-exception header must come before the result so the proxy's
                    // readException passes before it reads the array.
                    reply.writeNoException();
                    reply.writeByteArray(wrapBusinessData);
                    return true;
                } else if (code != 3) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] unwrapBusinessData = unwrapBusinessData(data.readInt() != 0, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(unwrapBusinessData);
                    return true;
                }
            } else {
                data.enforceInterface(DESCRIPTOR);
                // Nothing is returned, so the reply holds only the no-exception header.
                sendBleData(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            }
        }

        /**
         * Client side for a binder in another process; it keeps the remote binder and turns each
         * call into a transact on a fresh pair of Parcels.
         */
        public static class ParkingStatusProxy implements ParkingStatusInterface {
            /**
             * Fallback set through setDefaultImpl; proxy methods call it when transact returns
             * false.
             */
            public static ParkingStatusInterface defaultImpl;
            public static ChangeQuickRedirect changeQuickRedirect;
            private IBinder remote;

            ParkingStatusProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getInterfaceDescriptor() {
                return ParkingStatusStub.DESCRIPTOR;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.velveria.oc.m01.ble.ParkingStatusInterface
            public void sendBleData(String str, int i) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 5016283, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ParkingStatusStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    // If transact returns false and a fallback is set, the call goes to
                    // getDefaultImpl; otherwise readException rethrows any exception the stub
                    // wrote back, or returns normally after writeNoException.
                    if (this.remote.transact(1, data, reply, 0) || ParkingStatusStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        ParkingStatusStub.getDefaultImpl().sendBleData(str, i);
                    }
                } finally {
                    // Both Parcels come from Parcel.obtain and are recycled here whether the call
                    // returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.velveria.oc.m01.ble.ParkingStatusInterface
            public byte[] wrapBusinessData(boolean flag, byte b, byte[] bytes) throws RemoteException {
                int i = 0;
                Object[] args = {new Byte(flag ? (byte) 1 : (byte) 0), new Byte(b), bytes};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class booleanClass = Boolean.TYPE;
                Class byteClass = Byte.TYPE;
                PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 5016284, new Class[]{booleanClass, byteClass, byte[].class}, byte[].class);
                if (result.isSupported) {
                    return (byte[]) result.result;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ParkingStatusStub.DESCRIPTOR);
                    if (flag) {
                        i = 1;
                    }
                    // i is 1 for true and 0 for false, matching the stub's readInt() != 0.
                    data.writeInt(i);
                    data.writeByte(b);
                    // The stub reads int, byte, then array in exactly this order, so reordering
                    // these writes breaks the decode.
                    data.writeByteArray(bytes);
                    if (this.remote.transact(2, data, reply, 0) || ParkingStatusStub.getDefaultImpl() == null) {
                        reply.readException();
                        // The result array is read only after readException confirms no error came
                        // back.
                        return reply.createByteArray();
                    }
                    return ParkingStatusStub.getDefaultImpl().wrapBusinessData(flag, b, bytes);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.velveria.oc.m01.ble.ParkingStatusInterface
            public byte[] unwrapBusinessData(boolean flag, byte[] bytes) throws RemoteException {
                Object[] args = {new Byte(flag ? (byte) 1 : (byte) 0), bytes};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class booleanClass = Boolean.TYPE;
                PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 5016285, new Class[]{booleanClass, byte[].class}, byte[].class);
                if (result.isSupported) {
                    return (byte[]) result.result;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ParkingStatusStub.DESCRIPTOR);
                    // Same int encoding as wrapBusinessData but with no byte argument; under code
                    // 3 the stub reads int then array.
                    data.writeInt(flag ? 1 : 0);
                    data.writeByteArray(bytes);
                    if (this.remote.transact(3, data, reply, 0) || ParkingStatusStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createByteArray();
                    }
                    return ParkingStatusStub.getDefaultImpl().unwrapBusinessData(flag, bytes);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Nested in the interface, so implicitly public and static; its methods do nothing, and
     * asBinder and both data methods return null.
     */
    class EmptyParkingStatusInterface implements ParkingStatusInterface {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.velveria.oc.m01.ble.ParkingStatusInterface
        public void sendBleData(String str, int i) throws RemoteException {
        }

        @Override // com.velveria.oc.m01.ble.ParkingStatusInterface
        public byte[] unwrapBusinessData(boolean flag, byte[] bytes) throws RemoteException {
            return null;
        }

        @Override // com.velveria.oc.m01.ble.ParkingStatusInterface
        public byte[] wrapBusinessData(boolean flag, byte b, byte[] bytes) throws RemoteException {
            return null;
        }
    }
}
