package com.huawei.wallet.ble.service;

import android.bluetooth.BluetoothAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The type Command info.
 *
 */
public class CommandInfo implements Parcelable {

    /**
     * The constant CREATOR.
     */
    public static final Creator<CommandInfo> CREATOR = new Creator<CommandInfo>() {
        @Override
        public CommandInfo createFromParcel(Parcel in) {
            // Reads macAddress, commandData, encrypt, direction in the order writeToParcel writes
            // them.
            return new CommandInfo(in);
        }

        @Override
        public CommandInfo[] newArray(int size) {
            return new CommandInfo[size];
        }
    };

    /**
     * 蓝牙设备的MAC地址。
     */
    private String macAddress;

    /**
     * 封装的指令数据。
     */
    private String commandData;

    /**
     * 指令数据是否需要加密，true：需要；false:不需要。
     */
    private boolean encrypt;

    /**
     * 指令的下发方向，0：下行通道；1：上行通道。
     */
    private int direction;

    /**
     * Instantiates a new Command info.
     */
    public CommandInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets command data.
     *
     * @return the command data
     */
    public String getCommandData() {
        return commandData;
    }

    /**
     * Gets direction.
     *
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Gets mac address.
     *
     * @return the mac address
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Is encrypt boolean.
     *
     * @return the boolean
     */
    public boolean isEncrypt() {
        return encrypt;
    }

    /**
     * Is legal boolean.
     *
     * @return the boolean
     */
    public boolean isLegal() {
        // True only when all three checks pass. macAddress must be a valid address in
        // BluetoothAdapter form, such as "00:11:22:AA:BB:CC"; null or lower-case letters fail.
        // commandData must be non-empty. direction must be 0 or 1. encrypt is not checked.
        boolean checkBluetoothAddress = BluetoothAdapter.checkBluetoothAddress(macAddress);
        // 0：下行通道；1：上行通道。
        boolean directionIllegal = (direction != 0)
                && (direction != 1);
        // Example: a valid address with commandData "A0" and direction 2 still returns false.
        return (checkBluetoothAddress) && (!TextUtils.isEmpty(commandData)) && (!directionIllegal);
    }

    /**
     * Read from parcel.
     *
     * @param in the in
     */
    public void readFromParcel(Parcel in) {
        // Same field order as writeToParcel and the Parcel constructor. Any change must be made in
        // all three places.
        this.macAddress = in.readString();
        this.commandData = in.readString();
        this.encrypt = in.readBoolean();
        this.direction = in.readInt();
    }

    /**
     * Sets command data.
     *
     * @param commandData the command data
     */
    public void setCommandData(String commandData) {
        this.commandData = commandData;
    }

    /**
     * Sets direction.
     *
     * @param direction the direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Sets encrypt.
     *
     * @param encrypt the encrypt
     */
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /**
     * Sets mac address.
     *
     * @param macAddress the mac address
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: macAddress, commandData, encrypt, direction. No superclass fields come
        // before them.
        dest.writeString(this.macAddress);
        dest.writeString(this.commandData);
        dest.writeBoolean(this.encrypt);
        dest.writeInt(this.direction);
    }

    /**
     * Instantiates a new Command info.
     *
     * @param in the in
     */
    protected CommandInfo(Parcel in) {
        this.macAddress = in.readString();
        this.commandData = in.readString();
        this.encrypt = in.readBoolean();
        this.direction = in.readInt();
    }
}
