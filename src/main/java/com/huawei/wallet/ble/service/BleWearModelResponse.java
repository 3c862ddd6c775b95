package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Ble wear model response.
 */
public class BleWearModelResponse extends Response {

    /**
     * The Creator.
     */
    public static final Parcelable.Creator<BleWearModelResponse> CREATOR = new Parcelable.Creator<BleWearModelResponse>() {
        @Override
        public BleWearModelResponse createFromParcel(Parcel source) {
            // Reads the superclass fields, then model.
            return new BleWearModelResponse(source);
        }

        @Override
        public BleWearModelResponse[] newArray(int size) {
            return new BleWearModelResponse[size];
        }
    };

    /**
     * The Model.
     */
    private String model;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public String getModel() {
        return model;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Fills an existing instance. It must read in the same order as the Parcel constructor and
        // writeToParcel.
        super.readFromParcel(source);
        this.model = source.readString();
    }

    /**
     * Sets model.
     *
     * @param model the model
     */
    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // model follows the superclass fields. A null model is written as null and read back as
        // null.
        super.writeToParcel(dest, flags);
        dest.writeString(model);
    }

    /**
     * Instantiates a new BleWearModelResponse.
     *
     * @param resultCodeValue the result code value
     */
    public BleWearModelResponse(int resultCodeValue) {
        // model stays null until setModel is called.
        super(resultCodeValue);
    }

    /**
     * Instantiates a new Ble wear model response.
     *
     * @param resultCodeValue the result code value
     * @param model           the model
     */
    public BleWearModelResponse(int resultCodeValue, String model) {
        super(resultCodeValue);
        this.model = model;
    }

    /**
     * Instantiates a new Ble wear model response.
     *
     * @param in the in
     */
    public BleWearModelResponse(Parcel in) {
        super(in);
        this.model = in.readString();
    }
}
