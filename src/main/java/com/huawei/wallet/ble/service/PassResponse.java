/*
 * Extends Response with the pass device id, a device type and a list of PassCardInfo, all written
 * after the parent's result code. The Parcel constructor and readFromParcel both read the fields
 * in the order writeToParcel writes them, and the receiving side depends on that order. The list
 * is held by reference, both in the getter and in the setter.
 */
package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The passes the wallet holds for an app and the id of the device that holds them. */
public class PassResponse extends Response {

    public static final Parcelable.Creator<PassResponse> CREATOR = new Parcelable.Creator<PassResponse>() {
        @Override
        public PassResponse createFromParcel(Parcel source) {
            return new PassResponse(source);
        }

        @Override
        public PassResponse[] newArray(int size) {
            return new PassResponse[size];
        }
    };

    private String passDeviceId;
    private int deviceType;
    /**
     * Starts empty so that the Parcel constructor can fill it in place with readTypedList.
     */
    private List<PassCardInfo> cardInfoList = new ArrayList<>();

    public PassResponse() {
    }

    /**
     * super(in) has to run first because Response writes its resultCode ahead of these fields.
     */
    protected PassResponse(Parcel in) {
        super(in);
        this.passDeviceId = in.readString();
        this.deviceType = in.readInt();
        in.readTypedList(this.cardInfoList, PassCardInfo.CREATOR);
    }

    public String getPassDeviceId() {
        return passDeviceId;
    }

    public void setPassDeviceId(String passDeviceId) {
        this.passDeviceId = passDeviceId;
    }

    /** Which device holds the passes: 0 the phone's wallet, 1 the watch. */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in the next
     * writeToParcel.
     */
    public List<PassCardInfo> getCardInfoList() {
        return cardInfoList;
    }

    public void setCardInfoList(List<PassCardInfo> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    /**
     * Replaces the list instead of reusing it, so a list handed out earlier by getCardInfoList is
     * left unchanged.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.passDeviceId = source.readString();
        this.deviceType = source.readInt();
        this.cardInfoList = new ArrayList<>();
        source.readTypedList(this.cardInfoList, PassCardInfo.CREATOR);
    }

    /**
     * Writes the parent first, then the id, the type and the list, which is the order both read
     * paths expect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.passDeviceId);
        dest.writeInt(this.deviceType);
        dest.writeTypedList(this.cardInfoList);
    }
}
