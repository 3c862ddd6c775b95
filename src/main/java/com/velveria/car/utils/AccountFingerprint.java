/*
 * Serializable fingerprint record that Gson fills by the @SerializedName keys; the print name
 * comes from the JSON key mName, not mPrintName. getBiometricId picks one of the two id fields.
 */
package com.velveria.car.utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Function: 账户指纹实体类
 */
public class AccountFingerprint implements Serializable {

    @SerializedName("mDeviceId")
    private long mDeviceId;

    @SerializedName("mGroupId")
    private int mGroupId;

    @SerializedName("mFingerId")
    private int mFingerId;

    @SerializedName("mBiometricId")
    private int mBiometricId;

    @SerializedName("mName")
    private String mPrintName;

    public int getBiometricId() {

        // mFingerId 为 0 时回退到 mBiometricId
        if (mFingerId == 0) {
            return this.mBiometricId;
        }
        // A nonzero mFingerId always wins, even when mBiometricId is also set: mFingerId 7 and
        // mBiometricId 3 give 7.
        return this.mFingerId;
    }

}
