/*
 * Moves a dark mode status across a Parcel. The public constructor wraps the given int in a
 * DarkModeStatusImpl, and writeToParcel emits the StatusParcelBase fields, then the status object,
 * then the code. The private constructor reads them back in that order and passes the trailing int
 * to setCode.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.DarkModeStatus;

public class DarkModeStatusParcel extends StatusParcelBase {

    public static final Parcelable.Creator<DarkModeStatusParcel> CREATOR =
            new Parcelable.Creator<DarkModeStatusParcel>() {

                @Override
                public DarkModeStatusParcel createFromParcel(Parcel in) {
                    return new DarkModeStatusParcel(in);
                }

                @Override
                public DarkModeStatusParcel[] newArray(int size) {
                    return new DarkModeStatusParcel[size];
                }
            };

    private final com.huawei.hms.kit.awareness.impl.DarkModeStatusImpl status;

    public DarkModeStatusParcel(int darkModeStatus) {
        status = new com.huawei.hms.kit.awareness.impl.DarkModeStatusImpl(darkModeStatus);
    }

    private DarkModeStatusParcel(Parcel in) {
        super(in);
        // The status class loader is passed so the nested parcelable can be found when
        // unparceling. If null was written, the field stays null and no default is used.
        this.status = in.readParcelable(com.huawei.hms.kit.awareness.impl.DarkModeStatusImpl.class
                .getClassLoader());
        setCode(in.readInt());
    }

    public DarkModeStatus getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.status, i);
        parcel.writeInt(getCode());
    }
}
