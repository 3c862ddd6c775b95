/*
 * Holds a snapshot of one vehicle's state: door, window, temperature, mileage, charge, fuel and
 * trunk values, plus online and timestamp fields. It has plain setters and getters and no
 * validation. Two derived getters, isDoorOpen and isWindowOpen, OR together the four door flags
 * and the four side-window flags. Stored values never influence each other, so callers must set
 * each related field themselves. toString defers to the patch proxy first and otherwise prints all
 * 29 instance fields.
 */
package com.velveria.oc.m01.vendor.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class VehicleStatusBean {
    /**
     * This is static and shared by every instance. Only toString reads it, passing it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * batteryEnduranceMileage, oilEnduranceMileage and totalEnduranceMileage are three separately
     * stored floats. The total is not computed from the other two, so setting one never updates
     * the others.
     */
    private float batteryEnduranceMileage;
    /**
     * chargeStatus and trunkState are plain ints. No constants are defined here and any int is
     * accepted; they start at 0.
     */
    private int chargeStatus;
    private int chargeSurplusTime;
    private int currentBattery;
    private boolean isBev;
    /**
     * Stored apart from the four door-open flags. isDoorOpen never reads it, so a door can report
     * open while this says locked, or the reverse.
     */
    private boolean isDoorUnLock;
    private boolean isLeftBehindDoorOpen;
    private boolean isLeftBehindWindowOpen;
    private boolean isLeftFrontDoorOpen;
    private boolean isLeftFrontWindowOpen;
    private boolean isOnLine;
    private boolean isRightBehindDoorOpen;
    private boolean isRightBehindWindowOpen;
    private boolean isRightFrontDoorOpen;
    private boolean isRightFrontWindowOpen;
    /**
     * isWindowOpen does not read the skylight flag; only isSkylightWindowOpen() exposes it.
     */
    private boolean isSkylightWindowOpen;
    private boolean isTempOpen;
    private boolean isTempWarmMode;
    /**
     * A stored flag set through setVehicleWindowOpen. isWindowOpen ignores it and derives its
     * answer from the four side-window flags, so the two can disagree.
     */
    private boolean isVehicleWindowOpen;
    private float oilEnduranceMileage;
    private int residueBattery;
    private int residueFuel;
    private double tempValue;
    /**
     * Starts at 0 and changes only through setTimestamp; no clock is read here.
     */
    private long timestamp;
    private float totalEnduranceMileage;
    private float totalMileage;
    private int trunkState;
    private String vin;
    /**
     * 车辆是否支持泊车。
     */
    private boolean isSupportParking = true;

    public float getBatteryEnduranceMileage() {
        return this.batteryEnduranceMileage;
    }

    public int getChargeStatus() {
        return this.chargeStatus;
    }

    public int getChargeSurplusTime() {
        return this.chargeSurplusTime;
    }

    public int getCurrentBattery() {
        return this.currentBattery;
    }

    public float getOilEnduranceMileage() {
        return this.oilEnduranceMileage;
    }

    public int getResidueBattery() {
        return this.residueBattery;
    }

    public int getResidueFuel() {
        return this.residueFuel;
    }

    public double getTempValue() {
        return this.tempValue;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public float getTotalEnduranceMileage() {
        return this.totalEnduranceMileage;
    }

    public float getTotalMileage() {
        return this.totalMileage;
    }

    public int getTrunkState() {
        return this.trunkState;
    }

    public String getVin() {
        return this.vin;
    }

    public boolean isBev() {
        return this.isBev;
    }

    /**
     * Returns true if at least one of the four door flags is set, and stops at the first true one.
     * For example, only isRightBehindDoorOpen true gives true, and all four false gives false.
     * isDoorUnLock plays no part.
     */
    public boolean isDoorOpen() {
        return (this.isLeftFrontDoorOpen) || (this.isRightFrontDoorOpen) || (this.isLeftBehindDoorOpen) || (this.isRightBehindDoorOpen);
    }

    public boolean isDoorUnLock() {
        return isDoorUnLock;
    }

    public boolean isLeftBehindDoorOpen() {
        return isLeftBehindDoorOpen;
    }

    public boolean isLeftBehindWindowOpen() {
        return this.isLeftBehindWindowOpen;
    }

    public boolean isLeftFrontDoorOpen() {
        return isLeftFrontDoorOpen;
    }

    public boolean isLeftFrontWindowOpen() {
        return this.isLeftFrontWindowOpen;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public boolean isRightBehindDoorOpen() {
        return this.isRightBehindDoorOpen;
    }

    public boolean isRightBehindWindowOpen() {
        return this.isRightBehindWindowOpen;
    }

    public boolean isRightFrontDoorOpen() {
        return this.isRightFrontDoorOpen;
    }

    public boolean isRightFrontWindowOpen() {
        return this.isRightFrontWindowOpen;
    }

    public boolean isSkylightWindowOpen() {
        return this.isSkylightWindowOpen;
    }

    /**
     * Returns true for a new instance, because the field is initialized to true. It turns false
     * only after setSupportParking(false).
     */
    public boolean isSupportParking() {
        return isSupportParking;
    }

    public boolean isTempOpen() {
        return this.isTempOpen;
    }

    public boolean isTempWarmMode() {
        return this.isTempWarmMode;
    }

    public boolean isVehicleWindowOpen() {
        return isVehicleWindowOpen;
    }

    /**
     * ORs only the four side-window flags. For example, with isSkylightWindowOpen true,
     * isVehicleWindowOpen true and the four side windows false, this still returns false.
     */
    public boolean isWindowOpen() {
        return (this.isLeftFrontWindowOpen) || (this.isRightFrontWindowOpen) || (this.isLeftBehindWindowOpen) || (this.isRightBehindWindowOpen);
    }

    public void setBatteryEnduranceMileage(final float batteryEnduranceMileage) {
        this.batteryEnduranceMileage = batteryEnduranceMileage;
    }

    public void setBev(final boolean isBev) {
        this.isBev = isBev;
    }

    public void setChargeStatus(final int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setChargeSurplusTime(final int chargeSurplusTime) {
        this.chargeSurplusTime = chargeSurplusTime;
    }

    public void setCurrentBattery(final int currentBattery) {
        this.currentBattery = currentBattery;
    }

    /**
     * Changes only the lock flag. The door-open flags and isDoorOpen stay as they were.
     */
    public void setDoorUnLock(final boolean isDoorUnLock) {
        this.isDoorUnLock = isDoorUnLock;
    }

    public void setLeftBehindDoorOpen(final boolean isLeftBehindDoorOpen) {
        this.isLeftBehindDoorOpen = isLeftBehindDoorOpen;
    }

    public void setLeftBehindWindowOpen(final boolean isLeftBehindWindowOpen) {
        this.isLeftBehindWindowOpen = isLeftBehindWindowOpen;
    }

    public void setLeftFrontDoorOpen(final boolean isLeftFrontDoorOpen) {
        this.isLeftFrontDoorOpen = isLeftFrontDoorOpen;
    }

    public void setLeftFrontWindowOpen(final boolean isLeftFrontWindowOpen) {
        this.isLeftFrontWindowOpen = isLeftFrontWindowOpen;
    }

    public void setOilEnduranceMileage(final float oilEnduranceMileage) {
        this.oilEnduranceMileage = oilEnduranceMileage;
    }

    public void setOnLine(final boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public void setResidueBattery(final int residueBattery) {
        this.residueBattery = residueBattery;
    }

    public void setResidueFuel(final int residueFuel) {
        this.residueFuel = residueFuel;
    }

    public void setRightBehindDoorOpen(final boolean isRightBehindDoorOpen) {
        this.isRightBehindDoorOpen = isRightBehindDoorOpen;
    }

    public void setRightBehindWindowOpen(final boolean isRightBehindWindowOpen) {
        this.isRightBehindWindowOpen = isRightBehindWindowOpen;
    }

    public void setRightFrontDoorOpen(final boolean isRightFrontDoorOpen) {
        this.isRightFrontDoorOpen = isRightFrontDoorOpen;
    }

    public void setRightFrontWindowOpen(final boolean isRightFrontWindowOpen) {
        this.isRightFrontWindowOpen = isRightFrontWindowOpen;
    }

    public void setSkylightWindowOpen(final boolean isSkylightWindowOpen) {
        this.isSkylightWindowOpen = isSkylightWindowOpen;
    }

    public void setSupportParking(boolean supportParking) {
        isSupportParking = supportParking;
    }

    public void setTempOpen(final boolean isTempOpen) {
        this.isTempOpen = isTempOpen;
    }

    public void setTempValue(final double tempValue) {
        this.tempValue = tempValue;
    }

    public void setTempWarmMode(final boolean isTempWarmMode) {
        this.isTempWarmMode = isTempWarmMode;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalEnduranceMileage(final float totalEnduranceMileage) {
        this.totalEnduranceMileage = totalEnduranceMileage;
    }

    public void setTotalMileage(final float totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setTrunkState(final int trunkState) {
        this.trunkState = trunkState;
    }

    /**
     * Has no effect on isWindowOpen, which reads the four per-window flags instead.
     */
    public void setVehicleWindowOpen(final boolean isVehicleWindowOpen) {
        this.isVehicleWindowOpen = isVehicleWindowOpen;
    }

    public void setVin(final String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // When the proxy result reports isSupported, its value is returned directly and none of
        // the fields below are read.
        PatchProxyResult result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017383, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints fields in a fixed order: vin, then doors, lock, windows, temperature, mileage,
        // battery, online, timestamp, charge, fuel and trunk, ending with parking, vehicle window
        // and isBev. This order differs from the declaration order.
        StringBuilder builder = new StringBuilder();
        // vin is the only value wrapped in quotes; every other value is a number or boolean
        // appended bare.
        builder.append("VehicleStatusBean{vin='");
        builder.append(this.vin);
        builder.append('\'');
        builder.append(", isLeftFrontDoorOpen=");
        builder.append(this.isLeftFrontDoorOpen);
        builder.append(", isRightFrontDoorOpen=");
        builder.append(this.isRightFrontDoorOpen);
        builder.append(", isLeftBehindDoorOpen=");
        builder.append(this.isLeftBehindDoorOpen);
        builder.append(", isRightBehindDoorOpen=");
        builder.append(this.isRightBehindDoorOpen);
        builder.append(", isDoorUnLock=");
        builder.append(this.isDoorUnLock);
        builder.append(", isLeftFrontWindowOpen=");
        builder.append(this.isLeftFrontWindowOpen);
        builder.append(", isRightFrontWindowOpen=");
        builder.append(this.isRightFrontWindowOpen);
        builder.append(", isLeftBehindWindowOpen=");
        builder.append(this.isLeftBehindWindowOpen);
        builder.append(", isRightBehindWindowOpen=");
        builder.append(this.isRightBehindWindowOpen);
        builder.append(", isSkylightWindowOpen=");
        builder.append(this.isSkylightWindowOpen);
        builder.append(", isTempOpen=");
        builder.append(this.isTempOpen);
        builder.append(", isTempWarmMode=");
        builder.append(this.isTempWarmMode);
        // Floats and doubles are appended in their Java text form, so tempValue 22 prints as
        // tempValue=22.0 and an unset totalMileage prints as totalMileage=0.0.
        builder.append(", tempValue=");
        builder.append(this.tempValue);
        builder.append(", totalEnduranceMileage=");
        builder.append(this.totalEnduranceMileage);
        builder.append(", batteryEnduranceMileage=");
        builder.append(this.batteryEnduranceMileage);
        builder.append(", oilEnduranceMileage=");
        builder.append(this.oilEnduranceMileage);
        builder.append(", currentBattery=");
        builder.append(this.currentBattery);
        builder.append(", totalMileage=");
        builder.append(this.totalMileage);
        builder.append(", isOnLine=");
        builder.append(this.isOnLine);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", chargeStatus=");
        builder.append(this.chargeStatus);
        builder.append(", chargeSurplusTime=");
        builder.append(this.chargeSurplusTime);
        builder.append(", residueBattery=");
        builder.append(this.residueBattery);
        builder.append(", residueFuel=");
        builder.append(this.residueFuel);
        builder.append(", trunkState=");
        builder.append(this.trunkState);
        builder.append(", isSupportParking=");
        builder.append(this.isSupportParking);
        builder.append(", isVehicleWindowOpen=");
        builder.append(this.isVehicleWindowOpen);
        builder.append(", isBev=");
        builder.append(this.isBev);
        builder.append('}');
        return builder.toString();
    }
}
