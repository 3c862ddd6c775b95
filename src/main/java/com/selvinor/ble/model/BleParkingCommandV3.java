/*
 * Holds six single-byte message fields and moves them through Android Parcels. There are only
 * getters and setters and no builders, so callers set each byte themselves. The Parcel constructor
 * and writeToParcel both use the order BLEStatus, SummonKeyInfo, OBPKeyInfo, OBPBtnSts,
 * SummonSideObjDetcSW, PhoneDis, which differs from the field declaration order. The two methods
 * must keep matching, and CREATOR links the Parcel constructor to the framework.
 */
package com.selvinor.ble.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 指令实体
 */
public class BleParkingCommandV3 implements Parcelable {
    /**
     * Each of the six fields is 0 after the no-argument constructor until a setter changes it.
     */
    private byte MSG_BLEStatus;
    private byte MSG_OBPBtnSts;
    private byte MSG_SummonKeyInfo;
    private byte MSG_OBPKeyInfo;
    private byte MSG_SummonSideObjDetcSW;
    private byte MSG_PhoneDis;

    public BleParkingCommandV3() {
    }

    public byte getMSG_BLEStatus() {
        return MSG_BLEStatus;
    }

    public void setMSG_BLEStatus(byte MSG_BLEStatus) {
        this.MSG_BLEStatus = MSG_BLEStatus;
    }

    public byte getMSG_OBPBtnSts() {
        return MSG_OBPBtnSts;
    }

    public void setMSG_OBPBtnSts(byte MSG_OBPBtnSts) {
        this.MSG_OBPBtnSts = MSG_OBPBtnSts;
    }

    public byte getMSG_SummonKeyInfo() {
        return MSG_SummonKeyInfo;
    }

    public void setMSG_SummonKeyInfo(byte MSG_SummonKeyInfo) {
        this.MSG_SummonKeyInfo = MSG_SummonKeyInfo;
    }

    public byte getMSG_OBPKeyInfo() {
        return MSG_OBPKeyInfo;
    }

    public void setMSG_OBPKeyInfo(byte MSG_OBPKeyInfo) {
        this.MSG_OBPKeyInfo = MSG_OBPKeyInfo;
    }

    public byte getMSG_SummonSideObjDetcSW() {
        return MSG_SummonSideObjDetcSW;
    }

    public void setMSG_SummonSideObjDetcSW(byte MSG_SummonSideObjDetcSW) {
        this.MSG_SummonSideObjDetcSW = MSG_SummonSideObjDetcSW;
    }

    public byte getMSG_PhoneDis() {
        return MSG_PhoneDis;
    }

    public void setMSG_PhoneDis(byte MSG_PhoneDis) {
        this.MSG_PhoneDis = MSG_PhoneDis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * OBPBtnSts is read fourth, after OBPKeyInfo, to match writeToParcel rather than the field
     * list. Moving a read or a write on only one side shifts every later byte into the wrong
     * field.
     */
    public BleParkingCommandV3(Parcel in) {
        MSG_BLEStatus = in.readByte();
        MSG_SummonKeyInfo = in.readByte();
        MSG_OBPKeyInfo = in.readByte();
        MSG_OBPBtnSts = in.readByte();
        MSG_SummonSideObjDetcSW = in.readByte();
        MSG_PhoneDis = in.readByte();
    }

    @Override
    public String toString() {
        // Fields appear in parcel order, so the string can be compared directly with the written
        // byte sequence.
        return "BleParkingCommandV3{" +
                "MSG_BLEStatus=" + MSG_BLEStatus +
                ", MSG_SummonKeyInfo=" + MSG_SummonKeyInfo +
                ", MSG_OBPKeyInfo=" + MSG_OBPKeyInfo +
                ", MSG_OBPBtnSts=" + MSG_OBPBtnSts +
                ", MSG_SummonSideObjDetcSW=" + MSG_SummonSideObjDetcSW +
                ", MSG_PhoneDis=" + MSG_PhoneDis +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly six bytes, and the constructor consumes six. Data written after this
        // object in the same Parcel stays aligned only while both sides agree on that count and
        // order.
        dest.writeByte(this.MSG_BLEStatus);
        dest.writeByte(this.MSG_SummonKeyInfo);
        dest.writeByte(this.MSG_OBPKeyInfo);
        dest.writeByte(this.MSG_OBPBtnSts);
        dest.writeByte(this.MSG_SummonSideObjDetcSW);
        dest.writeByte(this.MSG_PhoneDis);
    }

    /**
     * Rebuilds an instance through the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<BleParkingCommandV3> CREATOR = new Parcelable.Creator<BleParkingCommandV3>() {
        public BleParkingCommandV3 createFromParcel(Parcel source) {
            return new BleParkingCommandV3(source);
        }

        public BleParkingCommandV3[] newArray(int size) {
            return new BleParkingCommandV3[size];
        }
    };
}
