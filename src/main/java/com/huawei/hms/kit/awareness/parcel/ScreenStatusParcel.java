/*
 * Transports a screen status. The int passed to the public constructor becomes a ScreenStatusImpl,
 * which writeToParcel places between the StatusParcelBase fields and the trailing code int. The
 * private constructor reads the parcel in that same order, calling super first so the base fields
 * are read before the status.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.ScreenStatus;

public class ScreenStatusParcel extends StatusParcelBase {

    public static final Parcelable.Creator<ScreenStatusParcel> CREATOR =
            new Parcelable.Creator<ScreenStatusParcel>() {

                @Override
                public ScreenStatusParcel createFromParcel(Parcel in) {
                    return new ScreenStatusParcel(in);
                }

                @Override
                public ScreenStatusParcel[] newArray(int size) {
                    return new ScreenStatusParcel[size];
                }
            };
    private final com.huawei.hms.kit.awareness.impl.ScreenStatusImpl status;

    public ScreenStatusParcel(int screenStatus) {
        status = new com.huawei.hms.kit.awareness.impl.ScreenStatusImpl(screenStatus);
    }

    private ScreenStatusParcel(Parcel in) {
        super(in);
        this.status = in.readParcelable(com.huawei.hms.kit.awareness.impl.ScreenStatusImpl.class
                .getClassLoader());
        // The code is read last because writeToParcel writes it last; reading it earlier would
        // consume bytes that belong to the status object.
        setCode(in.readInt());
    }

    public ScreenStatus getStatus() {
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
