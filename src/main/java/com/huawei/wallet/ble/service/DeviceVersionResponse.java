package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SE版本信息响应Class。
 */
public class DeviceVersionResponse extends Response {
    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<DeviceVersionResponse> CREATOR = new Parcelable.Creator<DeviceVersionResponse>() {
        @Override
        public DeviceVersionResponse createFromParcel(Parcel source) {
            // Reads the superclass fields, then the seven fields in writeToParcel order.
            return new DeviceVersionResponse(source);
        }

        @Override
        public DeviceVersionResponse[] newArray(int size) {
            return new DeviceVersionResponse[size];
        }
    };

    /**
     * 钱包版本号。
     */
    private long walletVersion;

    /**
     * ROM版本号。
     */
    private String romVersion;

    /**
     * 设备型号。
     */
    private String model;

    /**
     * 设备类型。
     */
    private int deviceType;

    /**
     * SE的AID。
     */
    private String appId;

    /**
     * SE版本号。
     */
    private long appVersion;

    /**
     * 支持结果。
     */
    private int supportResult;

    /**
     * Instantiates a new DeviceVersionResponse.
     *
     * @param resultCodeValue the result code value
     */
    public DeviceVersionResponse(int resultCodeValue) {
        // All strings start null and all numbers 0. Use the chained setters to fill them in.
        super(resultCodeValue);
    }

    /**
     * Gets app id.
     *
     * @return the app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Gets app version.
     *
     * @return the app version
     */
    public long getAppVersion() {
        return appVersion;
    }

    /**
     * Gets device type.
     *
     * @return the device type
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * Gets rom version.
     *
     * @return the rom version
     */
    public String getRomVersion() {
        return romVersion;
    }

    /**
     * Gets support result.
     *
     * @return the support result
     */
    public int getSupportResult() {
        return supportResult;
    }

    /**
     * Gets wallet version.
     *
     * @return the wallet version
     */
    public long getWalletVersion() {
        return walletVersion;
    }

    /**
     * Read from parcel.
     *
     * @param source the source
     */
    @Override
    public void readFromParcel(Parcel source) {
        // Order and width must match writeToParcel. walletVersion and appVersion are longs, the
        // others ints or strings. Reading an int where a long was written shifts every later
        // field.
        super.readFromParcel(source);
        this.walletVersion = source.readLong();
        this.romVersion = source.readString();
        this.model = source.readString();
        this.deviceType = source.readInt();
        this.appId = source.readString();
        this.appVersion = source.readLong();
        this.supportResult = source.readInt();
    }

    /**
     * Sets app id.
     *
     * @param appId the app id
     * @return the app id
     */
    public DeviceVersionResponse setAppId(String appId) {
        // Each setter returns this for chaining, e.g. new
        // DeviceVersionResponse(0).setModel(m).setDeviceType(t).
        this.appId = appId;
        return this;
    }

    /**
     * Sets app version.
     *
     * @param appVersion the app version
     * @return the app version
     */
    public DeviceVersionResponse setAppVersion(long appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Sets device type.
     *
     * @param deviceType the device type
     * @return the device type
     */
    public DeviceVersionResponse setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * Sets model.
     *
     * @param model the model
     * @return the model
     */
    public DeviceVersionResponse setModel(String model) {
        this.model = model;
        return this;
    }

    /**
     * Sets rom version.
     *
     * @param romVersion the rom version
     * @return the rom version
     */
    public DeviceVersionResponse setRomVersion(String romVersion) {
        this.romVersion = romVersion;
        return this;
    }

    /**
     * Sets support result.
     *
     * @param supportResult the support result
     * @return the support result
     */
    public DeviceVersionResponse setSupportResult(int supportResult) {
        this.supportResult = supportResult;
        return this;
    }

    /**
     * Sets wallet version.
     *
     * @param walletVersion the wallet version
     * @return the wallet version
     */
    public DeviceVersionResponse setWalletVersion(long walletVersion) {
        this.walletVersion = walletVersion;
        return this;
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven fields follow the superclass fields: long, string, string, int, string, long, int.
        // readFromParcel and the Parcel constructor repeat this exact sequence.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.walletVersion);
        dest.writeString(this.romVersion);
        dest.writeString(this.model);
        dest.writeInt(this.deviceType);
        dest.writeString(this.appId);
        dest.writeLong(this.appVersion);
        dest.writeInt(this.supportResult);
    }

    /**
     * Instantiates a new Device version response.
     *
     * @param in the in
     */
    public DeviceVersionResponse(Parcel in) {
        // Must stay in step with readFromParcel and writeToParcel field for field.
        super(in);
        this.walletVersion = in.readLong();
        this.romVersion = in.readString();
        this.model = in.readString();
        this.deviceType = in.readInt();
        this.appId = in.readString();
        this.appVersion = in.readLong();
        this.supportResult = in.readInt();
    }

}
