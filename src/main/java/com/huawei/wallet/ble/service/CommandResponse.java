package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Command response.
 */
public class CommandResponse extends Response {

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<CommandResponse> CREATOR = new Parcelable.Creator<CommandResponse>() {
        @Override
        public CommandResponse createFromParcel(Parcel source) {
            // Reads the superclass fields, then commandValue.
            return new CommandResponse(source);
        }

        @Override
        public CommandResponse[] newArray(int size) {
            return new CommandResponse[size];
        }
    };

    /**
     * The Command value.
     */
    private String commandValue;

    /**
     * Instantiates a new CommandResponse.
     *
     * @param resultCodeValue the result code value
     */
    public CommandResponse(int resultCodeValue) {
        // commandValue stays null until set.
        super(resultCodeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets command value.
     *
     * @return the command value
     */
    public String getCommandValue() {
        return commandValue;
    }

    /**
     * Read entity from corresponding parcel, and assign the value to corresponding fields.
     *
     * @param source Given parcel from remote service.
     */
    @Override
    public void readFromParcel(Parcel source) {
        // commandValue is read right after the superclass fields, matching writeToParcel.
        super.readFromParcel(source);
        this.commandValue = source.readString();
    }

    /**
     * Sets command value.
     *
     * @param commandValue the command value
     */
    public void setCommandValue(String commandValue) {
        this.commandValue = commandValue;
    }

    /**
     * Write value from this object to corresponding parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must be written first, because every reader calls super before
        // reading commandValue.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commandValue);
    }

    /**
     * Instantiates a new Command response.
     *
     * @param resultCodeValue the result code value
     * @param commandValue    the command value
     */
    public CommandResponse(int resultCodeValue, String commandValue) {
        super(resultCodeValue);
        this.commandValue = commandValue;
    }

    /**
     * Instantiates a new Command response.
     *
     * @param in the in
     */
    public CommandResponse(Parcel in) {
        super(in);
        this.commandValue = in.readString();
    }
}
