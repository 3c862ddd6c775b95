package com.vivo.vivo_car_information;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the vivo car-information SDK (not served): the AIDL callback a oneway request of ICarInformation
 * answers through. Stub.asInterface gives the local object when the binder is in this process, else a proxy
 * holding the remote binder.
 */
public interface CallBackMessage extends IInterface {
    String DESCRIPTOR = "com.vivo.vivo_car_information.CallBackMessage";

    abstract class Stub extends Binder implements CallBackMessage {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CallBackMessage asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CallBackMessage) {
                return (CallBackMessage) local;
            }
            return () -> obj;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
