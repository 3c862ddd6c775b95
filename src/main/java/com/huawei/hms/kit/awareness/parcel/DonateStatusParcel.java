/*
 * Wraps an int donate status in a DonateStatusImpl and sends it through a Parcel after the
 * StatusParcelBase fields, with the code from getCode written last. Reading mirrors writing
 * exactly, so the base must be read before the status and the code after it.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.DonateStatus;

public class DonateStatusParcel extends StatusParcelBase {

    public static final Parcelable.Creator<DonateStatusParcel> CREATOR =
            new Parcelable.Creator<DonateStatusParcel>() {

                @Override
                public DonateStatusParcel createFromParcel(Parcel in) {
                    return new DonateStatusParcel(in);
                }

                @Override
                public DonateStatusParcel[] newArray(int size) {
                    return new DonateStatusParcel[size];
                }
            };
    private final com.huawei.hms.kit.awareness.impl.DonateStatusImpl status;

    public DonateStatusParcel(int status) {
        this.status = new com.huawei.hms.kit.awareness.impl.DonateStatusImpl(status);
    }

    private DonateStatusParcel(Parcel in) {
        super(in);
        // A status written as null comes back null here, because no default is substituted, unlike
        // the capability and Wi-Fi parcels.
        this.status = in.readParcelable(com.huawei.hms.kit.awareness.impl.DonateStatusImpl.class
                .getClassLoader());
        setCode(in.readInt());
    }

    public DonateStatus getStatus() {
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
