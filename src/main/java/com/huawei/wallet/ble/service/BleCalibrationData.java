package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a pass id and its calibration value. Either field may be null, and
 * writeString/readString carry null through unchanged.
 */
public class BleCalibrationData implements Parcelable {

    /**
     * The Constant CREATOR.
     */
    public static final Parcelable.Creator<BleCalibrationData> CREATOR = new Parcelable.Creator<BleCalibrationData>() {
        /**
         * Create from parcel ble calibration data.
         *
         * @param in the in
         * @return the ble calibration data
         */
        @Override
        public BleCalibrationData createFromParcel(Parcel in) {
            // Uses the Parcel constructor, which reads the fields in the same order writeToParcel
            // writes them.
            return new BleCalibrationData(in);
        }

        /**
         * New array ble calibration data [ ].
         *
         * @param size the size
         * @return the ble calibration data [ ]
         */
        @Override
        public BleCalibrationData[] newArray(int size) {
            return new BleCalibrationData[size];
        }
    };

    /**
     * 校准值。
     */
    private String factoryData;

    /**
     * 卡片在手机中的id
     */
    private String passId;

    /**
     * Instantiates a new ble calibration data.
     */
    public BleCalibrationData() {
    }

    /**
     * Describe contents int.
     *
     * @return the int
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets factory data.
     *
     * @return the factory data
     */
    public String getFactoryData() {
        return factoryData;
    }

    /**
     * Gets pass id.
     *
     * @return the pass id
     */
    public String getPassId() {
        return passId;
    }

    /**
     * Sets factory data.
     *
     * @param factoryData the factory data
     */
    public void setFactoryData(String factoryData) {
        this.factoryData = factoryData;
    }

    /**
     * Sets pass id.
     *
     * @param passId the pass id
     */
    public void setPassId(String passId) {
        this.passId = passId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: factoryData first, then passId. The Parcel constructor
        // reads in the same order. Changing only one side swaps the two strings without any error.
        dest.writeString(factoryData);
        dest.writeString(passId);
    }

    /**
     * Instantiates a new Ble calibration data.
     *
     * @param factoryData the factory data
     * @param passId      the pass id
     */
    public BleCalibrationData(String factoryData, String passId) {
        this.factoryData = factoryData;
        this.passId = passId;
    }

    /**
     * Instantiates a new ble calibration data.
     *
     * @param in the in
     */
    public BleCalibrationData(Parcel in) {
        this.factoryData = in.readString();
        this.passId = in.readString();
    }
}
