/*
 * Carries one parking status snapshot as six byte fields and passes it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order (isWonderParking, parkingStatus, isIgnore, isAbort, isFrontBack, isTest) because a Parcel
 * stores values by position, not by name. CREATOR calls that constructor to rebuild an object. The
 * static generate methods build common presets by starting from all-zero fields and setting one or
 * two flags to 1. writeToParcel, toString and the generate methods first call PatchProxy, and when
 * it reports isSupported they return its result instead of running their own body.
 */
package com.selvinor.ble.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.UnreachableGuard;

public class BleParkingStatusModel implements Parcelable {
    /**
     * Handed to every PatchProxy.proxy call below; nothing in this class assigns it, so it holds
     * whatever other code stores in it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All six fields are bytes, so a new object starts with every one at 0; the generate methods
     * use 0 and 1 as off and on.
     */
    private byte isWonderParking; //是否奇迹泊车中
    private byte parkingStatus; //泊车状态
    private byte isIgnore;  //是否侧环忽略
    private byte isAbort;  //是否中止泊车
    private byte isFrontBack; //是否为前后环
    private byte isTest; //是否为测试模式

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports isSupported it has handled the call, and the six writes below are
        // skipped. The flags argument is boxed only to pass it to the proxy and is otherwise
        // unused.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 164027579, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This write order is the stored format: the Parcel constructor reads the same six bytes
        // in exactly this order, so adding, removing or reordering a field must change both places
        // together.
        dest.writeByte(this.isWonderParking);
        dest.writeByte(this.parkingStatus);
        dest.writeByte(this.isIgnore);
        dest.writeByte(this.isAbort);
        dest.writeByte(this.isFrontBack);
        dest.writeByte(this.isTest);
    }

    /**
     * Leaves isAbort and isTest at 0; set them afterwards with setIsAbort and setTest. Example:
     * new BleParkingStatusModel((byte) 1, s, (byte) 0, (byte) 1) gives wonder parking on, status
     * s, no side ignore, front-back set, no abort.
     */
    public BleParkingStatusModel(byte isWonderParking, byte parkingStatus, byte isIgnore, byte isFrontBack) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.isWonderParking = isWonderParking;
        this.parkingStatus = parkingStatus;
        this.isIgnore = isIgnore;
        this.isFrontBack = isFrontBack;
    }

    /**
     * All six fields stay 0; the generate methods start from this and set only the flags they
     * need.
     */
    public BleParkingStatusModel() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
    }

    /**
     * Reads the bytes in the order writeToParcel wrote them; a missing or reordered read would
     * shift every later field into the wrong slot. Unlike writeToParcel, this does not consult
     * PatchProxy.
     */
    public BleParkingStatusModel(Parcel in) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.isWonderParking = in.readByte();
        this.parkingStatus = in.readByte();
        this.isIgnore = in.readByte();
        this.isAbort = in.readByte();
        this.isFrontBack = in.readByte();
        this.isTest = in.readByte();
    }

    @Override
    public String toString() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The proxy gets no arguments and the String return type, so a supported result must be a
        // String for the cast below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164027578, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // isTest is left out of this text, so two objects that differ only in test mode print the
        // same.
        return "BleParkingStatusModel{" +
                "isWonderParking=" + isWonderParking +
                ", parkingStatus=" + parkingStatus +
                ", isIgnore=" + isIgnore +
                ", isAbort=" + isAbort +
                ", isFrontBack=" + isFrontBack +
                '}';
    }

    @Override
    public int describeContents() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // 0 tells Parcelable that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }


    public byte getIsAbort() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isAbort;
    }

    public byte getIsIgnore() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isIgnore;
    }

    public byte getParkingStatus() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return parkingStatus;
    }

    /**
     * Returns the raw byte rather than a boolean, like the other is- getters here, so any value
     * other than 0 or 1 reaches the caller unchanged.
     */
    public byte isFrontBack() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isFrontBack;
    }

    public byte isWonderParking() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isWonderParking;
    }

    /**
     * Setters store the value directly, with no range check and no PatchProxy call.
     */
    public void setIsAbort(byte isAbort) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.isAbort = isAbort;
    }

    public void setIsFrontBack(byte isFrontBack) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.isFrontBack = isFrontBack;
    }

    public void setIsIgnore(byte isIgnore) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.isIgnore = isIgnore;
    }

    public void setIsWonderParking(byte isWonderParking) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.isWonderParking = isWonderParking;
    }

    public void setParkingStatus(byte parkingStatus) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.parkingStatus = parkingStatus;
    }

    /**
     * This setter and the Parcel constructor are the only places in this class that assign isTest;
     * the four-argument constructor does not take it.
     */
    public void setTest(byte test) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        isTest = test;
    }

    public byte isTest() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isTest;
    }

    static {
        if (0 != 0) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Android uses this to rebuild objects from a Parcel; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of size null slots.
     */
    public static final Creator<BleParkingStatusModel> CREATOR = new Creator<BleParkingStatusModel>() {
        @Override
        public BleParkingStatusModel createFromParcel(Parcel source) {
            return new BleParkingStatusModel(source);
        }

        @Override
        public BleParkingStatusModel[] newArray(int size) {
            return new BleParkingStatusModel[size];
        }
    };

    /**
     * New objects already have isWonderParking 0, so the result has all six fields at 0, the same
     * as new BleParkingStatusModel(). The proxy call passes null as the receiver because there is
     * no instance here.
     */
    public static BleParkingStatusModel generateUnWonderParkingModel() {
        if (0 != 0) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 164027581, new Class[]{}, BleParkingStatusModel.class);
        if (result.isSupported) {
            return (BleParkingStatusModel) result.result;
        }
        BleParkingStatusModel bleParkingStatusModel = new BleParkingStatusModel();
        bleParkingStatusModel.setIsWonderParking((byte) 0);
        return bleParkingStatusModel;
    }

    /**
     * Result: isWonderParking 1 and every other field 0.
     */
    public static BleParkingStatusModel generateWonderParkingModel() {
        if (0 != 0) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 164027580, new Class[]{}, BleParkingStatusModel.class);
        if (result.isSupported) {
            return (BleParkingStatusModel) result.result;
        }
        BleParkingStatusModel bleParkingStatusModel = new BleParkingStatusModel();
        bleParkingStatusModel.setIsWonderParking((byte) 1);
        return bleParkingStatusModel;
    }

    /**
     * Result: isWonderParking 1 and isIgnore 1, with the other four fields 0.
     */
    public static BleParkingStatusModel generateWonderParkingIgnoreSideModel() {
        if (0 != 0) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 164027582, new Class[]{}, BleParkingStatusModel.class);
        if (result.isSupported) {
            return (BleParkingStatusModel) result.result;
        }
        BleParkingStatusModel bleParkingStatusModel = new BleParkingStatusModel();
        bleParkingStatusModel.setIsWonderParking((byte) 1);
        bleParkingStatusModel.setIsIgnore((byte) 1);
        return bleParkingStatusModel;
    }

    /**
     * Result: isWonderParking 1 and isAbort 1, with the other four fields 0, so this abort preset
     * is always marked as in wonder parking.
     */
    public static BleParkingStatusModel generateParkingAbortModel() {
        if (0 != 0) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 164027583, new Class[]{}, BleParkingStatusModel.class);
        if (result.isSupported) {
            return (BleParkingStatusModel) result.result;
        }
        BleParkingStatusModel bleParkingStatusModel = new BleParkingStatusModel();
        bleParkingStatusModel.setIsWonderParking((byte) 1);
        bleParkingStatusModel.setIsAbort((byte) 1);
        return bleParkingStatusModel;
    }
}
