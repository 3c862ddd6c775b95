/*
 * Carries a WifiStatusImpl through a Parcel in three parts: the StatusParcelBase fields, the
 * status object and the code int. The private constructor reads them in that order. When the
 * parcel holds a null status it substitutes a shared default WifiStatusImpl, so unparceled
 * instances never return null from getStatus.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.WifiStatus;

import androidx.annotation.NonNull;

public class WifiStatusParcel extends StatusParcelBase {

    @NonNull
    private final com.huawei.hms.kit.awareness.impl.WifiStatusImpl status;
    private final static com.huawei.hms.kit.awareness.impl.WifiStatusImpl DEFAULT_STATUS =
            new com.huawei.hms.kit.awareness.impl.WifiStatusImpl();
    public static final Parcelable.Creator<WifiStatusParcel> CREATOR =
            new Parcelable.Creator<WifiStatusParcel>() {

                @Override
                public WifiStatusParcel createFromParcel(Parcel in) {
                    return new WifiStatusParcel(in);
                }

                @Override
                public WifiStatusParcel[] newArray(int size) {
                    return new WifiStatusParcel[size];
                }
            };

    /**
     * The NonNull annotation is not enforced at runtime. A null passed here is kept and later
     * written to the parcel as null, which reading then turns into DEFAULT_STATUS.
     */
    public WifiStatusParcel(@NonNull com.huawei.hms.kit.awareness.impl.WifiStatusImpl status) {
        this.status = status;
    }

    private WifiStatusParcel(Parcel parcel) {
        super(parcel);
        com.huawei.hms.kit.awareness.impl.WifiStatusImpl status =
                parcel.readParcelable(com.huawei.hms.kit.awareness.impl.WifiStatusImpl.class.getClassLoader());
        this.status = status == null ? DEFAULT_STATUS : status;
        setCode(parcel.readInt());
    }

    @NonNull
    public WifiStatus getStatus() {
        return this.status;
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
