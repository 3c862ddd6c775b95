/*
 * Holds one pass as two strings and moves it across process boundaries as a Parcelable.
 * writeToParcel writes passId and then status, and the Parcel constructor reads them back in that
 * same order, so the two have to stay in step. CREATOR is what readTypedList uses to rebuild each
 * entry.
 */
package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/** One car-key pass in the wallet: its id and its status ("1" = usable). */
public class PassCardInfo implements Parcelable {

    /**
     * Rebuilds instances from a parcel; PassResponse hands this to readTypedList for its card
     * list.
     */
    public static final Parcelable.Creator<PassCardInfo> CREATOR = new Parcelable.Creator<PassCardInfo>() {
        @Override
        public PassCardInfo createFromParcel(Parcel source) {
            return new PassCardInfo(source);
        }

        @Override
        public PassCardInfo[] newArray(int size) {
            return new PassCardInfo[size];
        }
    };

    private String passId;
    private String status;

    public PassCardInfo(String passId, String status) {
        this.passId = passId;
        this.status = status;
    }

    protected PassCardInfo(Parcel in) {
        this.passId = in.readString();
        this.status = in.readString();
    }

    public String getPassId() {
        return passId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Writes no file descriptors, so the flags value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passId);
        dest.writeString(this.status);
    }
}
