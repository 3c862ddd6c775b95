/*
 * Holds the settings for starting a BLE key session: a VIN, two flags and a module code, with
 * plain getters and setters. It can be passed in a Parcel through CREATOR and writeToParcel, but
 * only the VIN survives the trip. toString formats all four fields for logs.
 */
package com.velveria.oc.m01.ble.entrance;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

public class BleParams implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilds a BleParams from a Parcel through the Parcel constructor, reading exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<BleParams> CREATOR = new Parcelable.Creator<BleParams>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        @Nullable
        public BleParams createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 5016289, new Class[]{Parcel.class}, BleParams.class);
            // A supported PatchProxy result replaces the instance built from the parcel.
            return result.isSupported ? (BleParams) result.result : new BleParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BleParams[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator expects.
            return new BleParams[i];
        }
    };
    private boolean isBleAdjust;
    private boolean isRegisterWakeUp;
    private String moduleCode;
    private String vin;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public String getVin() {
        return this.vin;
    }

    public boolean isBleAdjust() {
        return this.isBleAdjust;
    }

    public boolean isRegisterWakeUp() {
        return this.isRegisterWakeUp;
    }

    public void setBleAdjust(boolean isBleAdjust) {
        this.isBleAdjust = isBleAdjust;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setRegisterWakeUp(boolean isRegisterWakeUp) {
        this.isRegisterWakeUp = isRegisterWakeUp;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override // java.lang.Object
    public String toString() {
        // A supported PatchProxy result is returned in place of the built string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016291, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        // VIN and module code are wrapped in single quotes and the flags are not, giving
        // BleParams{vin='X', isRegisterWakeUp=false, isBleAdjust=false, moduleCode='null'} for new
        // BleParams("X").
        sb.append("BleParams{vin='");
        sb.append(this.vin);
        sb.append('\'');
        sb.append(", isRegisterWakeUp=");
        sb.append(this.isRegisterWakeUp);
        sb.append(", isBleAdjust=");
        sb.append(this.isBleAdjust);
        sb.append(", moduleCode='");
        sb.append(this.moduleCode);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    // Only the VIN is carried across the parcel.
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A supported PatchProxy result skips the write entirely, leaving the parcel unchanged.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 5016290, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(this.vin);
    }

    public BleParams(String vin) {
        this.vin = vin;
    }

    public BleParams(Parcel parcel) {
        // Reads the single string written by writeToParcel; isBleAdjust, isRegisterWakeUp and
        // moduleCode keep their Java defaults of false, false and null.
        this.vin = parcel.readString();
    }
}
