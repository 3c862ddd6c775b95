package com.huawei.wallet.ble.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 手机端流程执行状态。
 */
public class BleProcedureStatus extends Response {

    /**
     * The Creator.
     */
    public static final Parcelable.Creator<BleProcedureStatus> CREATOR = new Parcelable.Creator<BleProcedureStatus>() {
        /**
         * Create from parcel ble procedure status.
         *
         * @param source the source
         * @return the ble procedure status
         */
        @Override
        public BleProcedureStatus createFromParcel(Parcel source) {
            // Uses the protected Parcel constructor: superclass fields first, then name, value and
            // executeStatus.
            return new BleProcedureStatus(source);
        }

        /**
         * New array ble procedure status [ ].
         *
         * @param size the size
         * @return the ble procedure status [ ]
         */
        @Override
        public BleProcedureStatus[] newArray(int size) {
            return new BleProcedureStatus[size];
        }
    };

    /**
     * The Name.
     */
    private String name;

    /**
     * The Value.
     */
    private String value;

    /**
     * The Execute status.
     */
    private int executeStatus;

    /**
     * Instantiates a new Ble procedure status.
     *
     * @param name the name
     */
    public BleProcedureStatus(String name) {
        // Sets value to "" rather than null, and executeStatus to EXECUTE_STATUE_DEFAULT (0),
        // through the two-argument constructor.
        this(name, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 在两个状态对象之间判断，主要是名称相等。
     *
     * @param obj 另一个对象
     * @return true相等；false不相等。
     */
    @Override
    public boolean equals(Object obj) {
        // Equality depends only on name and the exact class. Two statuses for the same step with
        // different value or executeStatus are equal, so a set or map keeps one entry per name.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof BleProcedureStatus)) {
            return false;
        }
        BleProcedureStatus that = (BleProcedureStatus) obj;
        return Objects.equals(name, that.name);
    }

    /**
     * Gets execute status.
     *
     * @return the execute status
     */
    public int getExecuteStatus() {
        return executeStatus;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes name only, matching equals. Changing one without the other breaks hash-based
        // lookups.
        return Objects.hash(this.name);
    }

    /**
     * Read from parcel.
     *
     * @param source the source
     */
    @Override
    public void readFromParcel(Parcel source) {
        // Same order as writeToParcel: superclass fields, then name, value, executeStatus.
        super.readFromParcel(source);
        this.name = source.readString();
        this.value = source.readString();
        this.executeStatus = source.readInt();
    }

    /**
     * Sets execute status.
     *
     * @param executeStatus the execute status
     */
    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first. The order of the three fields here must match readFromParcel
        // and the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.executeStatus);
    }

    /**
     * Instantiates a new Ble procedure status.
     *
     * @param name  the name
     * @param value the value
     */
    public BleProcedureStatus(String name, String value) {
        this(name, value, BleProcedureConstants.EXECUTE_STATUE_DEFAULT);
    }

    /**
     * Instantiates a new Ble procedure status.
     *
     * @param name          the name
     * @param value         the value
     * @param executeStatus the execute status
     */
    public BleProcedureStatus(String name, String value, int executeStatus) {
        // Statuses built from a name always carry result code 0.
        super(0);
        this.name = name;
        this.value = value;
        this.executeStatus = executeStatus;
    }

    /**
     * Instantiates a new Ble procedure status.
     *
     * @param resultCodeValue the result code value
     */
    public BleProcedureStatus(int resultCodeValue) {
        // Leaves name and value null and executeStatus 0. The name-based constructors set value to
        // "" instead.
        super(resultCodeValue);
    }

    /**
     * Instantiates a new Ble procedure status.
     *
     * @param in the in
     */
    protected BleProcedureStatus(Parcel in) {
        super(in);
        this.name = in.readString();
        this.value = in.readString();
        this.executeStatus = in.readInt();
    }
}
