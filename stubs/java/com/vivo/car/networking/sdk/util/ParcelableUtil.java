// Stand-in for the vivo car networking SDK: a Parcelable to and from a Base64 string (how the
// service's provider stores scan filters).
package com.vivo.car.networking.sdk.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public final class ParcelableUtil {
    private ParcelableUtil() {
    }

    public static String parcelable2String(Parcelable p) {
        if (p == null) {
            return "";
        }
        Parcel parcel = Parcel.obtain();
        try {
            p.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T string2Parcelable(String s, Parcelable.Creator<T> creator) {
        byte[] bytes = Base64.decode(s, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
