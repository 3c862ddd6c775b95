/*
 * Carries a single label string through a Parcel: writeToParcel writes only the label, and CREATOR
 * reads one string back into the public constructor. The check method required by
 * CheckableParcelable returns 0 for every context without inspecting the label.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.barrier.internal.CheckableParcelable;
import com.huawei.hms.kit.awareness.barrier.internal.util.StringUtils;

import androidx.annotation.NonNull;

public class LabelParcel implements CheckableParcelable {
    public static final Parcelable.Creator<LabelParcel> CREATOR = new Parcelable.Creator<LabelParcel>() {

        @Override
        public LabelParcel createFromParcel(Parcel in) {
            return new LabelParcel(in.readString());
        }

        @Override
        public LabelParcel[] newArray(int size) {
            return new LabelParcel[size];
        }
    };

    private final String label;

    public LabelParcel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int check(@NonNull Context context) {
        return 0;
    }

    /**
     * Delegates to StringUtils.isEmpty. The label may be null, since neither the constructor nor
     * CREATOR rejects one.
     */
    public boolean hasLabel() {
        return !StringUtils.isEmpty(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
    }
}
