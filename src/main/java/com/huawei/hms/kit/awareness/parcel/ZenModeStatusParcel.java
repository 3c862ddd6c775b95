/*
 * Sends a zen mode status across a Parcel. The int from the public constructor is wrapped in a
 * ZenModeStatusImpl and written after the StatusParcelBase fields, followed by the code from
 * getCode. The private constructor reads the base fields, the status and the code in that order,
 * so both methods must change together.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.ZenModeStatus;

public class ZenModeStatusParcel extends StatusParcelBase {

    public static final Parcelable.Creator<ZenModeStatusParcel> CREATOR =
            new Parcelable.Creator<ZenModeStatusParcel>() {

                @Override
                public ZenModeStatusParcel createFromParcel(Parcel in) {
                    return new ZenModeStatusParcel(in);
                }

                @Override
                public ZenModeStatusParcel[] newArray(int size) {
                    return new ZenModeStatusParcel[size];
                }
            };

    private final com.huawei.hms.kit.awareness.impl.ZenModeStatusImpl status;

    public ZenModeStatusParcel(int zenModeStatus) {
        status = new com.huawei.hms.kit.awareness.impl.ZenModeStatusImpl(zenModeStatus);
    }

    private ZenModeStatusParcel(Parcel in) {
        super(in);
        // If the status was written as null it is read back as null, and getStatus then returns
        // null.
        this.status = in.readParcelable(com.huawei.hms.kit.awareness.impl.ZenModeStatusImpl.class.
                getClassLoader());
        setCode(in.readInt());
    }

    public ZenModeStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.status, i);
        parcel.writeInt(getCode());
    }
}
