/*
 * Defines a Binder contract with a hand-written Stub and Proxy. Callers get an implementation from
 * Stub.asInterface. In the same process they call the service object directly. Across processes,
 * Proxy writes the interface token and the arguments into a Parcel under a transaction code from 1
 * to 10. Stub.onTransact checks the token, reads the arguments in the same order and calls the
 * implementation. Results come back in the reply after a no-exception header, so the codes and
 * argument order in Proxy and onTransact must stay in step.
 */
package com.velveria.oc.m01.ble;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract between the main process and the BLE key process (multi-vehicle connect): each
 * call names the vehicle by vin.
 */
public interface BleAidlInterface extends IInterface {
    void checkProblem(String vin) throws RemoteException;

    int getConnectStatus(String vin) throws RemoteException;

    void sendBleData(String vin, byte[] bleData, int level) throws RemoteException;

    void sendControl(String vin, int code) throws RemoteException;

    void startBleKey() throws RemoteException;

    boolean stopBleKey() throws RemoteException;

    void syncApplicationStatus(int status) throws RemoteException;

    byte[] unwrapBusinessData(String vin, boolean isDecrypt, byte[] data) throws RemoteException;

    void updateConnect(Bundle bundle) throws RemoteException;

    byte[] wrapBusinessData(String vin, boolean isEncrypt, byte businessId, byte[] businessData) throws RemoteException;

    abstract class Stub extends Binder implements BleAidlInterface {
        /**
         * Every Proxy request starts with this token and onTransact enforces it, so a different
         * string on one side makes the other side reject every call.
         */
        static final String DESCRIPTOR = "com.velveria.oc.m01.ble.BleAidlInterface";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it in the same process, which skips all marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /** In-process binders give the stub itself; others are wrapped in a proxy. */
        public static BleAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns null for a remote binder, so that case falls through to
            // a new Proxy.
            return local instanceof BleAidlInterface ? (BleAidlInterface) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This is the system's query for the descriptor; it is answered before any token
            // check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 10 go to Binder's default handling, so the switch below only ever
            // sees known codes.
            if (code < 1 || code > 10) {
                return super.onTransact(code, data, reply, flags);
            }
            // The caller's token is checked before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // Calls that return nothing break out to the shared no-exception header after the
                // switch.
                case 1: checkProblem(data.readString()); break;
                // Calls that return a value write their own header and result and then return, so
                // the shared header is not written a second time.
                case 2: int status = getConnectStatus(data.readString()); reply.writeNoException(); reply.writeInt(status); return true;
                case 3: sendBleData(data.readString(), data.createByteArray(), data.readInt()); break;
                case 4: sendControl(data.readString(), data.readInt()); break;
                case 5: startBleKey(); break;
                case 6: boolean stopped = stopBleKey(); reply.writeNoException(); reply.writeInt(stopped ? 1 : 0); return true;
                case 7: syncApplicationStatus(data.readInt()); break;
                // Booleans travel as an int where nonzero means true; the read order of vin, flag
                // and array matches Proxy.unwrapBusinessData.
                case 8: byte[] plain = unwrapBusinessData(data.readString(), data.readInt() != 0, data.createByteArray());
                    reply.writeNoException(); reply.writeByteArray(plain); return true;
                // An int flag comes before the Bundle: 0 stands for null and 1 for a Bundle that
                // follows, as Proxy.updateConnect writes them.
                case 9: updateConnect(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null); break;
                // Only code 10 can reach default, because the range check excluded everything
                // else; vin, flag, byte and array are read in the order Proxy.wrapBusinessData
                // writes them.
                default: byte[] wrapped = wrapBusinessData(data.readString(), data.readInt() != 0, data.readByte(), data.createByteArray());
                    reply.writeNoException(); reply.writeByteArray(wrapped); return true;
            }
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements BleAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Flags 0 make this a blocking call that waits for the reply. readException rethrows
             * an exception that the remote side reported. The request is recycled in every case,
             * but the reply is recycled here only on failure; on success the caller owns it and
             * must recycle it after reading.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Every request begins with the interface token that onTransact enforces.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private Parcel start(String vin) {
                Parcel data = start();
                data.writeString(vin);
                return data;
            }

            @Override
            public void checkProblem(String vin) throws RemoteException {
                // Even calls that return nothing wait for the reply, so remote exceptions still
                // surface here; the reply is then recycled.
                call(1, start(vin)).recycle();
            }

            @Override
            public int getConnectStatus(String vin) throws RemoteException {
                Parcel reply = call(2, start(vin));
                int status = reply.readInt();
                reply.recycle();
                return status;
            }

            @Override
            public void sendBleData(String vin, byte[] bleData, int level) throws RemoteException {
                Parcel data = start(vin);
                data.writeByteArray(bleData);
                data.writeInt(level);
                call(3, data).recycle();
            }

            @Override
            public void sendControl(String vin, int code) throws RemoteException {
                Parcel data = start(vin);
                data.writeInt(code);
                call(4, data).recycle();
            }

            @Override
            public void startBleKey() throws RemoteException {
                call(5, start()).recycle();
            }

            @Override
            public boolean stopBleKey() throws RemoteException {
                Parcel reply = call(6, start());
                // The remote side sends the boolean as 1 or 0.
                boolean stopped = reply.readInt() != 0;
                reply.recycle();
                return stopped;
            }

            @Override
            public void syncApplicationStatus(int status) throws RemoteException {
                Parcel data = start();
                data.writeInt(status);
                call(7, data).recycle();
            }

            @Override
            public byte[] unwrapBusinessData(String vin, boolean isDecrypt, byte[] bytes) throws RemoteException {
                Parcel data = start(vin);
                data.writeInt(isDecrypt ? 1 : 0);
                data.writeByteArray(bytes);
                Parcel reply = call(8, data);
                // createByteArray gives null when the remote side wrote a null array.
                byte[] result = reply.createByteArray();
                reply.recycle();
                return result;
            }

            @Override
            public void updateConnect(Bundle bundle) throws RemoteException {
                Parcel data = start();
                // The presence flag lets a null Bundle cross the process boundary.
                data.writeInt(bundle != null ? 1 : 0);
                if (bundle != null) {
                    bundle.writeToParcel(data, 0);
                }
                call(9, data).recycle();
            }

            @Override
            public byte[] wrapBusinessData(String vin, boolean isEncrypt, byte businessId, byte[] businessData)
                    throws RemoteException {
                Parcel data = start(vin);
                data.writeInt(isEncrypt ? 1 : 0);
                data.writeByte(businessId);
                data.writeByteArray(businessData);
                Parcel reply = call(10, data);
                byte[] result = reply.createByteArray();
                reply.recycle();
                return result;
            }
        }
    }
}
