/*
 * Wraps a single int result code as a Parcelable that can be reused. readFromParcel refills an
 * existing object, while the Parcel constructor and CREATOR build a new one.
 */
package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet service's answer: a result code (0 = success, negative = failure), parcelled first
 * so that subclasses' fields follow it.
 */
public class Response implements Parcelable {

    /**
     * Builds a plain Response only; a subclass needs its own CREATOR to get its fields back.
     */
    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    private int resultCode;

    /**
     * Leaves resultCode at 0, the default value of an int field.
     */
    public Response() {
    }

    public Response(int resultCodeValue) {
        this.resultCode = resultCodeValue;
    }

    protected Response(Parcel in) {
        this.resultCode = in.readInt();
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Subclasses override this and call it first, so the code is read before their own fields.
     */
    public void readFromParcel(Parcel source) {
        this.resultCode = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
    }
}
