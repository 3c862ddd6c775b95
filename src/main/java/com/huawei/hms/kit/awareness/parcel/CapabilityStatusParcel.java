/*
 * Carries a CapabilityStatusImpl across a Parcel, after the fields StatusParcelBase writes and
 * before the code int. The private constructor reads those three parts in the same order. It never
 * leaves the status null: a null entry in the parcel is replaced by one shared default instance.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.CapabilityStatus;

import androidx.annotation.NonNull;

public class CapabilityStatusParcel extends StatusParcelBase {
    /**
     * This one instance is shared by every parcel that was unparceled without a status. As a
     * result, different CapabilityStatusParcel objects can hand out the same status object.
     */
    private final static com.huawei.hms.kit.awareness.impl.CapabilityStatusImpl DEFAULT_STATUS =
            new com.huawei.hms.kit.awareness.impl.CapabilityStatusImpl();

    public static final Parcelable.Creator<CapabilityStatusParcel> CREATOR =
            new Parcelable.Creator<CapabilityStatusParcel>() {

        @Override
        public CapabilityStatusParcel createFromParcel(Parcel in) {
            return new CapabilityStatusParcel(in);
        }

        @Override
        public CapabilityStatusParcel[] newArray(int size) {
            return new CapabilityStatusParcel[size];
        }
    };

    @NonNull
    private final com.huawei.hms.kit.awareness.impl.CapabilityStatusImpl status;

    /**
     * The NonNull annotation is not checked at runtime. A null argument is stored as is and
     * returned by getStatus until the object is parceled and read back.
     */
    public CapabilityStatusParcel(@NonNull com.huawei.hms.kit.awareness.impl.CapabilityStatusImpl status) {
        this.status = status;
    }

    private CapabilityStatusParcel(Parcel parcel) {
        super(parcel);
        com.huawei.hms.kit.awareness.impl.CapabilityStatusImpl status =
                parcel.readParcelable(com.huawei.hms.kit.awareness.impl.CapabilityStatusImpl.class.getClassLoader());
        this.status = status == null ? DEFAULT_STATUS : status;
        setCode(parcel.readInt());
    }

    @NonNull
    public CapabilityStatus getStatus() {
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
