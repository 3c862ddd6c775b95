/*
 * Describes one vehicle's transfer state: the vin, the transferring and receiving account ids, an
 * int transferEvent, a start time and validity period kept as strings, and an int vehicleStatus.
 * The class also defines the CAR_STATUS_* codes as constants. Each accessor stores or returns its
 * field unchanged.
 */
package com.jalsania.user.entity.responsebody;

public class CarTransferStatusRes {
    /**
     * The constants are declared in name order. By value they run REGISTERED 0, PAID 1,
     * IN_ACTIVATION 2, ACTIVATED 3, INACTIVE 4, TRANSFER 5, TRANSFERRED 6 and MAINTENANCE 7, with
     * no gaps.
     */
    public static final int CAR_STATUS_ACTIVATED = 3;
    public static final int CAR_STATUS_INACTIVE = 4;
    public static final int CAR_STATUS_IN_ACTIVATION = 2;
    public static final int CAR_STATUS_MAINTENANCE = 7;
    public static final int CAR_STATUS_PAID = 1;
    public static final int CAR_STATUS_REGISTERED = 0;
    public static final int CAR_STATUS_TRANSFER = 5;
    public static final int CAR_STATUS_TRANSFERRED = 6;
    private String receiverAccountId;
    private String transferAccountId;
    private int transferEvent;
    private String transferStartTime;
    private String validityPeriod;
    /**
     * A plain int: setVehicleStatus does no range check, so a value outside 0..7 is kept as given.
     * A status that was never set reads 0, which equals CAR_STATUS_REGISTERED.
     */
    private int vehicleStatus;
    private String vin;

    public String getReceiverAccountId() {
        return this.receiverAccountId;
    }

    public String getTransferAccountId() {
        return this.transferAccountId;
    }

    public int getTransferEvent() {
        return this.transferEvent;
    }

    public String getTransferStartTime() {
        return this.transferStartTime;
    }

    public String getValidityPeriod() {
        return this.validityPeriod;
    }

    public int getVehicleStatus() {
        return this.vehicleStatus;
    }

    public String getVin() {
        return this.vin;
    }

    public void setReceiverAccountId(String receiverAccountId) {
        this.receiverAccountId = receiverAccountId;
    }

    public void setTransferAccountId(String transferAccountId) {
        this.transferAccountId = transferAccountId;
    }

    public void setTransferEvent(int transferEvent) {
        this.transferEvent = transferEvent;
    }

    public void setTransferStartTime(String transferStartTime) {
        this.transferStartTime = transferStartTime;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
