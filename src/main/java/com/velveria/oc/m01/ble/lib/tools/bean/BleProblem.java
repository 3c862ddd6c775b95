/*
 * Holds one problem reported by a named checker, as a numeric code and a message, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor form
 * a pair: both handle the int first, then the two strings, in the same order. If one of them
 * changes, the other must change with it, or fields will be read into the wrong places.
 */
package com.velveria.oc.m01.ble.lib.tools.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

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
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.checkerName);
    }

    public BleProblem(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.checkerName = in.readString();
    }

    /**
     * Parcelable lookup object that rebuilds instances through the Parcel constructor and creates
     * typed arrays of the requested size.
     */
    public static final Creator<BleProblem> CREATOR = new Creator<BleProblem>() {
        @Override
        @NonNull
        public BleProblem createFromParcel(Parcel source) {
            return new BleProblem(source);
        }

        @Override
        public BleProblem[] newArray(int size) {
            return new BleProblem[size];
        }
    };

    public BleProblem(int code, String msg, String checkerName) {
        this.code = code;
        this.msg = msg;
        this.checkerName = checkerName;
    }
}
