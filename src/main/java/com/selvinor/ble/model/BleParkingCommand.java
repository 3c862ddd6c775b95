/*
 * Holds five single-byte fields of a parking command and moves them through Android Parcels. The
 * static builders start from a new object, whose byte fields are all 0, and set only the key-info
 * byte and, for forward and back, the release flag. writeToParcel and the Parcel constructor
 * handle the five bytes in the same fixed order. CREATOR gives the framework access to that
 * constructor, so adding or reordering a field needs the same change in both methods.
 */
package com.selvinor.ble.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 指令实体
 */
public class BleParkingCommand implements Parcelable {
    private byte Vkey_BLE_OBP_BtnSts;
    private byte Vkey_BLE_summon_KeyInfo;
    private byte Vkey_BLE_OBP_KeyInfo;
    private byte Vkey_BLE_SummonSideObjDetcSW;
    private byte isStop;//按钮是否放开 0按钮按下状态，1按钮未按

    public BleParkingCommand() {
    }

    /**
     * 构建模式变化指令
     *
     * @param inSummon true 时 KeyInfo 为 1，否则为 2
     * @return 指令对象
     */
    public static BleParkingCommand buildModeChangedCommand(boolean inSummon) {
        // A new command has every byte at 0, so this builder's only difference from a blank
        // command is the key-info byte, and isStop stays 0.
        BleParkingCommand command = new BleParkingCommand();
        command.setVkey_BLE_OBP_KeyInfo((byte) (inSummon ? 1 : 2));
        return command;
    }

    /**
     * 构建点退指令
     *
     * @param inFinish false表示没有松开
     * @return 指令对象
     */
    public static BleParkingCommand buildSimpleBackCommand(boolean inFinish) {
        BleParkingCommand command = new BleParkingCommand();
        // Key-info 5 identifies this command: buildSimpleForwardCommand uses 4 and
        // buildModeChangedCommand uses 1 or 2, so the receiver can tell all three apart by this
        // byte alone.
        command.setVkey_BLE_OBP_KeyInfo((byte) 5);
        // inFinish true gives 1 and false gives 0, matching the field comment on isStop, where 1
        // means the button is not pressed.
        command.setIsStop((byte) (inFinish ? 1 : 0));
        return command;
    }

    /**
     * 构建点进指令
     *
     * @param inFinish false表示没有松开
     * @return 指令对象
     */
    public static BleParkingCommand buildSimpleForwardCommand(boolean inFinish) {
        BleParkingCommand command = new BleParkingCommand();
        command.setVkey_BLE_OBP_KeyInfo((byte) 4);
        command.setIsStop((byte) (inFinish ? 1 : 0));
        return command;
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Parcelable.Creator<BleParkingCommand> getCREATOR() {
        return CREATOR;
    }

    public byte getVkey_BLE_OBP_BtnSts() {
        return Vkey_BLE_OBP_BtnSts;
    }

    public void setVkey_BLE_OBP_BtnSts(byte vkey_BLE_OBP_BtnSts) {
        Vkey_BLE_OBP_BtnSts = vkey_BLE_OBP_BtnSts;
    }

    public byte getVkey_BLE_summon_KeyInfo() {
        return Vkey_BLE_summon_KeyInfo;
    }

    public void setVkey_BLE_summon_KeyInfo(byte vkey_BLE_summon_KeyInfo) {
        Vkey_BLE_summon_KeyInfo = vkey_BLE_summon_KeyInfo;
    }

    public byte getVkey_BLE_OBP_KeyInfo() {
        return Vkey_BLE_OBP_KeyInfo;
    }

    public void setVkey_BLE_OBP_KeyInfo(byte vkey_BLE_OBP_KeyInfo) {
        Vkey_BLE_OBP_KeyInfo = vkey_BLE_OBP_KeyInfo;
    }

    public byte getVkey_BLE_SummonSideObjDetcSW() {
        return Vkey_BLE_SummonSideObjDetcSW;
    }

    public void setVkey_BLE_SummonSideObjDetcSW(byte vkey_BLE_SummonSideObjDetcSW) {
        Vkey_BLE_SummonSideObjDetcSW = vkey_BLE_SummonSideObjDetcSW;
    }

    public byte getIsStop() {
        return isStop;
    }

    public void setIsStop(byte isStop) {
        this.isStop = isStop;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Reads the five bytes in exactly the order writeToParcel writes them; with any other order
     * each byte would land in the wrong field.
     */
    public BleParkingCommand(Parcel in) {
        Vkey_BLE_OBP_BtnSts = in.readByte();
        Vkey_BLE_summon_KeyInfo = in.readByte();
        Vkey_BLE_OBP_KeyInfo = in.readByte();
        Vkey_BLE_SummonSideObjDetcSW = in.readByte();
        isStop = in.readByte();
    }

    @Override
    public String toString() {
        return "BleParkingCommand{" +
                "Vkey_BLE_OBP_BtnSts=" + Vkey_BLE_OBP_BtnSts +
                ", Vkey_BLE_summon_KeyInfo=" + Vkey_BLE_summon_KeyInfo +
                ", Vkey_BLE_OBP_KeyInfo=" + Vkey_BLE_OBP_KeyInfo +
                ", Vkey_BLE_SummonSideObjDetcSW=" + Vkey_BLE_SummonSideObjDetcSW +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.Vkey_BLE_OBP_BtnSts);
        dest.writeByte(this.Vkey_BLE_summon_KeyInfo);
        dest.writeByte(this.Vkey_BLE_OBP_KeyInfo);
        dest.writeByte(this.Vkey_BLE_SummonSideObjDetcSW);
        dest.writeByte(this.isStop);
    }

    /**
     * Used by Parcel-based APIs to rebuild a command through the Parcel constructor; newArray only
     * allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<BleParkingCommand> CREATOR = new Parcelable.Creator<BleParkingCommand>() {
        public BleParkingCommand createFromParcel(Parcel source) {
            return new BleParkingCommand(source);
        }

        public BleParkingCommand[] newArray(int size) {
            return new BleParkingCommand[size];
        }
    };
}
