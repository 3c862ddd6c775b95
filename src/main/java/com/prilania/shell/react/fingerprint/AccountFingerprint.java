/*
 * Holds one enrolled fingerprint, parsed by Gson from JSON whose keys are the serialized field
 * names shown. Only the chosen id is exposed.
 */
package com.prilania.shell.react.fingerprint;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class AccountFingerprint implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("mBiometricId")
    private int mBiometricId;
    @SerializedName("mDeviceId")
    private long mDeviceId;
    @SerializedName("mFingerId")
    private int mFingerId;
    @SerializedName("mGroupId")
    private int mGroupId;
    @SerializedName("mName")
    private String mPrintName;

    public int getBiometricId() {
        // mFingerId wins unless it is 0. For example, mFingerId 0 and mBiometricId 7 give 7, while
        // mFingerId 4 gives 4.
        return this.mFingerId == 0 ? this.mBiometricId : this.mFingerId;
    }
}
