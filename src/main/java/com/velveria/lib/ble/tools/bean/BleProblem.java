/*
 * Carries one problem report as an integer code, a message and the name of the checker that
 * produced it. It implements Parcelable so it can be passed between Android components inside a
 * Parcel or Bundle. The fields are written and read back in the fixed order code, msg,
 * checkerName.
 */
package com.velveria.lib.ble.tools.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: Ble诊断是否异常
 *
 */
public class BleProblem implements Parcelable {


    private int code;
    private String msg;
    private String checkerName;

    public BleProblem() {

    }


    public String getCheckerName() {
        return checkerName;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BleProblem{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", checkerName='" + checkerName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below.
        // Reordering or adding a field on only one side shifts every later value into the wrong
        // field.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.checkerName);
    }

    public BleProblem(int code, String msg, String name) {
        this.code = code;
        this.msg = msg;
        this.checkerName = name;
    }

    public BleProblem(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.checkerName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BleProblem> CREATOR = new Parcelable.Creator<BleProblem>() {
        @Override
        public BleProblem createFromParcel(Parcel source) {
            return new BleProblem(source);
        }

        @Override
        public BleProblem[] newArray(int size) {
            return new BleProblem[size];
        }
    };
}
