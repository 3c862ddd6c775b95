/*
 * Defines a cross-process Binder interface of eight calls that take string arguments, flags and
 * byte arrays, plus the Stub and Proxy2 classes that carry those calls between processes. A caller
 * turns an IBinder into an IBLEBinder with Stub.asInterface. A same-process Stub comes back
 * directly; any other binder is wrapped in Proxy2. Proxy2 writes the interface token and the
 * arguments into a Parcel, sends a numbered transaction and unpacks the reply, while
 * Stub.onTransact reads the same fields in the same order and calls the method the service
 * subclass implements. One static fallback implementation can be registered once, and it is used
 * when the remote side does not handle a code. setDefaultImpl, asInterface, onTransact and the
 * eight Proxy2 calls first hand their arguments to PatchProxy.proxy, and when it reports support
 * they return its result without running their own body.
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

/**
 * The method set must stay in step with the Stub's switch and with Proxy2. Adding a call means
 * adding a transaction code, a case that reads the fields and a proxy method that writes them in
 * the same order.
 */
public interface IBLEBinder extends IInterface {
    void connect(String str) throws RemoteException;

    void disconnect2(String str) throws RemoteException;

    /**
     * Array results cross the process with writeByteArray and createByteArray, so a null array
     * returned by the service reaches the caller as null.
     */
    byte[] exchangeData(String str, boolean flag, byte b, byte[] bArr) throws RemoteException;

    int readStatus(String str) throws RemoteException;

    byte[] request(String str, boolean flag, byte[] bArr) throws RemoteException;

    void sendData(String str, byte[] bArr, int i) throws RemoteException;

    void setConfig(String str, int i) throws RemoteException;

    void setMtu(int i) throws RemoteException;


    /**
     * Base class for the service side: it supplies the Binder plumbing, and a subclass supplies
     * the eight methods that onTransact calls.
     */
    public static abstract class Stub extends Binder implements IBLEBinder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written as the interface token at the start of every Proxy2 request and checked by
         * enforceInterface in onTransact. It is also the key used by attachInterface and
         * queryLocalInterface, so both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.velveria.oc.m01.ble.IBLEBinder";
        /**
         * disconnect2 uses TRANSACTION_disconnect.
         */
        static final int TRANSACTION_connect = 7;
        /**
         * The Stub and Proxy2 share these codes, so caller and service must agree on every value,
         * or a call reaches the wrong case. They need not follow declaration order. They must be
         * distinct, or the switch in onTransact will not compile, and they lie from 1 to 8, which
         * is inside the range starting at FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_disconnect = 8;
        static final int TRANSACTION_exchangeData = 2;
        static final int TRANSACTION_readStatus = 5;
        static final int TRANSACTION_request = 3;
        static final int TRANSACTION_sendData = 1;
        static final int TRANSACTION_setConfig = 4;
        static final int TRANSACTION_setMtu = 6;

        /**
         * A Stub is its own Binder, so the local object and the transport are the same instance.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * attachInterface lets queryLocalInterface in asInterface find this object by DESCRIPTOR
         * and return it directly when caller and service share a process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the fallback kept in Proxy2's static field, or null if none was registered.
         */
        public static IBLEBinder getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Registration happens once. The check on the stored value comes first, so any call after
         * a successful one throws, even if it passes null. A first call with null returns false
         * and stores nothing, so a later call can still succeed.
         */
        public static boolean setDefaultImpl(IBLEBinder impl) {
            // When PatchProxy reports the call as supported, its boxed Boolean is returned and
            // none of the checks below run.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{impl}, null, changeQuickRedirect, true, 5016282, new Class[]{IBLEBinder.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * A null binder gives null. A binder whose queryLocalInterface yields an IBLEBinder is
         * returned as it is, so its calls skip Parcel marshalling. Any other binder, such as one
         * from another process, is wrapped in a new Proxy2 on each call.
         */
        public static IBLEBinder asInterface(IBinder obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 5016280, new Class[]{IBinder.class}, IBLEBinder.class);
            if (proxy.isSupported) {
                return (IBLEBinder) proxy.result;
            }
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IBLEBinder)) {
                return new Proxy2(obj);
            }
            return (IBLEBinder) localInterface;
        }

        /**
         * Runs on the service side for each incoming transaction. Each case checks the token,
         * reads the arguments in exactly the order Proxy2 wrote them, and calls the subclass
         * method. It then writes writeNoException before any result, so the caller's readException
         * finds the status ahead of the data. Returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 5016281, new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // INTERFACE_TRANSACTION answers with the descriptor alone and skips enforceInterface.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_sendData:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads a string, a byte array and an int, the order Proxy2.sendData
                        // writes them. Reading them in another order would hand the wrong values
                        // to each parameter.
                        sendData(data.readString(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_exchangeData:
                        data.enforceInterface(DESCRIPTOR);
                        // The flag travels as an int, so any nonzero value reads as true. Proxy2
                        // writes 1 for true and 0 for false, so a true flag becomes 1 on the wire
                        // and true again here.
                        byte[] exchanged = exchangeData(data.readString(), data.readInt() != 0, data.readByte(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(exchanged);
                        return true;
                    case TRANSACTION_request:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] response = request(data.readString(), data.readInt() != 0, data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(response);
                        return true;
                    case TRANSACTION_setConfig:
                        data.enforceInterface(DESCRIPTOR);
                        setConfig(data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_readStatus:
                        data.enforceInterface(DESCRIPTOR);
                        // The int status is written after the no-exception header, the order in
                        // which Proxy2.readStatus reads it back.
                        int status = readStatus(data.readString());
                        reply.writeNoException();
                        reply.writeInt(status);
                        return true;
                    case TRANSACTION_setMtu:
                        data.enforceInterface(DESCRIPTOR);
                        setMtu(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_connect:
                        data.enforceInterface(DESCRIPTOR);
                        connect(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_disconnect:
                        data.enforceInterface(DESCRIPTOR);
                        disconnect2(data.readString());
                        reply.writeNoException();
                        return true;
                    // A code without a case, such as one from a caller built with other numbers,
                    // goes to Binder's own handling.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Caller-side wrapper around a remote IBinder. Each call builds a request Parcel, runs a
         * transact with flags 0, which blocks until the reply arrives, and unpacks the reply.
         */
        public static class Proxy2 implements IBLEBinder {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Shared by all Proxy2 instances. Stub.setDefaultImpl sets it, and Stub.getDefaultImpl
             * reads it as the fallback target.
             */
            public static IBLEBinder sDefaultImpl;
            /**
             * The binder all calls go through; asBinder returns it rather than the proxy itself.
             */
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public void sendData(String str, byte[] bArr, int i) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{str, bArr, new Integer(i)}, this, changeQuickRedirect, false, 5016272, new Class[]{String.class, byte[].class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Both parcels come from the Parcel pool and are recycled in the finally block on
                // every exit, including the fallback return and a thrown RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeByteArray(bArr);
                    data.writeInt(i);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a fallback is registered, the call is repeated on the
                    // fallback with the same arguments. Otherwise readException rethrows any
                    // exception the service reported.
                    if (!this.mRemote.transact(Stub.TRANSACTION_sendData, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendData(str, bArr, i);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] exchangeData(String str, boolean flag, byte b, byte[] bArr) throws RemoteException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(b), bArr}, this, changeQuickRedirect, false, 5016273, new Class[]{String.class, Boolean.TYPE, Byte.TYPE, byte[].class}, byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // The write order must match the reads in onTransact: string, int flag, byte,
                    // byte array.
                    data.writeInt(flag ? 1 : 0);
                    data.writeByte(b);
                    data.writeByteArray(bArr);
                    if (!this.mRemote.transact(Stub.TRANSACTION_exchangeData, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().exchangeData(str, flag, b, bArr);
                    }
                    reply.readException();
                    // Returns null when the service returned a null array, so callers must handle
                    // a null result.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] request(String str, boolean flag, byte[] bArr) throws RemoteException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(flag ? (byte) 1 : (byte) 0), bArr}, this, changeQuickRedirect, false, 5016274, new Class[]{String.class, Boolean.TYPE, byte[].class}, byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // request uses the same layout as exchangeData without the single byte:
                    // string, int flag, byte array.
                    data.writeInt(flag ? 1 : 0);
                    data.writeByteArray(bArr);
                    if (!this.mRemote.transact(Stub.TRANSACTION_request, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().request(str, flag, bArr);
                    }
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setConfig(String str, int i) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 5016275, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setConfig(str, i);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int readStatus(String str) throws RemoteException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5016276, new Class[]{String.class}, Integer.TYPE);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (!this.mRemote.transact(Stub.TRANSACTION_readStatus, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().readStatus(str);
                    }
                    reply.readException();
                    // The int follows the status header. On the fallback path the fallback's
                    // result is returned instead.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMtu(int i) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5016277, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // setMtu is the only call that sends no string, so only the int follows the
                    // token.
                    data.writeInt(i);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setMtu, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMtu(i);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void connect(String str) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5016278, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (!this.mRemote.transact(Stub.TRANSACTION_connect, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().connect(str);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void disconnect2(String str) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5016279, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (!this.mRemote.transact(Stub.TRANSACTION_disconnect, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().disconnect2(str);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same token string that every request starts with and that the Stub
             * checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }

    /**
     * No-op implementation: the void methods do nothing, the array methods return null, readStatus
     * returns 0 and asBinder returns null. Because it is nested in an interface it is implicitly
     * public and static, so it can be created without an outer instance and passed to
     * Stub.setDefaultImpl.
     */
    class DefaultImpl implements IBLEBinder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void connect(String str) throws RemoteException {
        }

        @Override
        public void disconnect2(String str) throws RemoteException {
        }

        @Override
        public byte[] exchangeData(String str, boolean flag, byte b, byte[] bArr) throws RemoteException {
            return null;
        }

        @Override
        public int readStatus(String str) throws RemoteException {
            // A caller of readStatus gets 0 whenever this object handles the call.
            return 0;
        }

        @Override
        public byte[] request(String str, boolean flag, byte[] bArr) throws RemoteException {
            return null;
        }

        @Override
        public void sendData(String str, byte[] bArr, int i) throws RemoteException {
        }

        @Override
        public void setConfig(String str, int i) throws RemoteException {
        }

        @Override
        public void setMtu(int i) throws RemoteException {
        }
    }
}
