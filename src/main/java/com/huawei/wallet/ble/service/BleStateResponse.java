package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Ble state response.
 */
public class BleStateResponse extends Response {

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<BleStateResponse> CREATOR = new Parcelable.Creator<BleStateResponse>() {
        @Override
        public BleStateResponse createFromParcel(Parcel source) {
            // Reads the superclass fields, then state, in the order writeToParcel writes them.
            return new BleStateResponse(source);
        }

        @Override
        public BleStateResponse[] newArray(int size) {
            return new BleStateResponse[size];
        }
    };

    /**
     * The State.
     */
    private int state;

    /**
     * Instantiates a new Ble state response.
     *
     * @param resultCodeValue the result code value
     */
    public BleStateResponse(int resultCodeValue) {
        // state stays 0, which is none of the BleStateConstants values, until setState is called
        // or the two-argument constructor is used.
        super(resultCodeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public int getState() {
        return state;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.state = source.readInt();
    }

    /**
     * Sets state.
     *
     * @param state the state
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One int follows the superclass fields. readFromParcel and the Parcel constructor must
        // read it at the same position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
    }

    /**
     * Instantiates a new Ble state response.
     *
     * @param resultCodeValue the result code value
     * @param state           the state
     */
    public BleStateResponse(int resultCodeValue, int state) {
        super(resultCodeValue);
        this.state = state;
    }

    /**
     * Instantiates a new Ble state response.
     *
     * @param in the in
     */
    public BleStateResponse(Parcel in) {
        super(in);
        this.state = in.readInt();
    }
}
