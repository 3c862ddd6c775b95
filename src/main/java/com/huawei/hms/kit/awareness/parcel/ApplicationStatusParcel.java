/*
 * Carries an application status value across a Parcel by wrapping the int given to the public
 * constructor in an ApplicationStatusImpl. writeToParcel emits the StatusParcelBase fields first,
 * then the status object, then the code from getCode. The private constructor reads them back in
 * that same order, so a new field must be added at the same position on both sides.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.status.ApplicationStatus;

public class ApplicationStatusParcel extends StatusParcelBase {
    public static final Parcelable.Creator<ApplicationStatusParcel> CREATOR =
            new Parcelable.Creator<ApplicationStatusParcel>() {

                @Override
                public ApplicationStatusParcel createFromParcel(Parcel in) {
                    return new ApplicationStatusParcel(in);
                }

                @Override
                public ApplicationStatusParcel[] newArray(int size) {
                    return new ApplicationStatusParcel[size];
                }
            };

    private final com.huawei.hms.kit.awareness.impl.ApplicationStatusImpl status;

    public ApplicationStatusParcel(int applicationStatus) {
        status = new com.huawei.hms.kit.awareness.impl.ApplicationStatusImpl(applicationStatus);
    }

    private ApplicationStatusParcel(Parcel in) {
        super(in);
        // No default is substituted here, so if the status was written as null, getStatus returns
        // null after unparceling.
        this.status = in.readParcelable(ApplicationStatusParcel.class.getClassLoader());
        setCode(in.readInt());
    }

    public ApplicationStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(status, i);
        parcel.writeInt(getCode());
    }
}
