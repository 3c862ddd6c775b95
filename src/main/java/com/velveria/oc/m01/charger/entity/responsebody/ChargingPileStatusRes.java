/*
 * Reports a charging pile's current state: serial number, status, stop flag, scheduled start time,
 * a vehicle flag and VIN, plus the active charging order as a nested ChargingOrderBean. Both
 * classes are serializable holders whose getters return exactly what the setters stored, and
 * chargingOrder stays null until it is set.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class ChargingPileStatusRes implements Serializable {
    /**
     * Static, so it is shared by all instances and excluded from serialized state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Flags and status are strings rather than booleans or enums, so callers compare their text.
     */
    private String chargingStopFlag;
    private String pileSn;
    private String pileStatus;
    /**
     * The scheduled start time is an unparsed string.
     */
    private String appointmentChargingStartTime;
    private String chjVehicleFlag;
    private String vin;
    /**
     * ChargingOrderBean implements Serializable because this field is part of the outer object's
     * serialized state; without that, serializing a status object that holds an order throws
     * NotSerializableException.
     */
    private ChargingOrderBean chargingOrder;
    public String getAppointmentChargingStartTime() {
        return appointmentChargingStartTime;
    }

    public ChargingOrderBean getChargingOrder() {
        return chargingOrder;
    }

    public String getChargingStopFlag() {
        return chargingStopFlag;
    }

    public String getPileSn() {
        return pileSn;
    }

    public String getPileStatus() {
        return pileStatus;
    }

    public void setAppointmentChargingStartTime(String appointmentChargingStartTime) {
        this.appointmentChargingStartTime = appointmentChargingStartTime;
    }

    public void setChargingOrder(ChargingOrderBean chargingOrder) {
        this.chargingOrder = chargingOrder;
    }

    public void setChargingStopFlag(String chargingStopFlag) {
        this.chargingStopFlag = chargingStopFlag;
    }

    public void setPileSn(String pileSn) {
        this.pileSn = pileSn;
    }

    public void setPileStatus(String pileStatus) {
        this.pileStatus = pileStatus;
    }

    /**
     * 充电订单
     */
    public static class ChargingOrderBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String chargingStatus;
        private String startTime;
        private String endTime;
        /**
         * power and totalPower are floats that default to 0.0 when unset.
         */
        private float power;
        private float totalPower;
        /**
         * current is an int here, whereas HistoryBean keeps current as a float, so this one holds
         * whole numbers only.
         */
        private int current;
        /**
         * Same name as the startChargeSeq in ChargingReq and ChargingRes, and all three hold it as
         * a String.
         */
        private String startChargeSeq;

        public String getChargingStatus() {
            return chargingStatus;
        }

        public int getCurrent() {
            return current;
        }

        public String getEndTime() {
            return endTime;
        }

        public float getPower() {
            return power;
        }

        public String getStartChargeSeq() {
            return startChargeSeq;
        }

        public String getStartTime() {
            return startTime;
        }

        public float getTotalPower() {
            return totalPower;
        }

        public void setChargingStatus(String chargingStatus) {
            this.chargingStatus = chargingStatus;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPower(float power) {
            this.power = power;
        }

        public void setStartChargeSeq(String startChargeSeq) {
            this.startChargeSeq = startChargeSeq;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalPower(float totalPower) {
            this.totalPower = totalPower;
        }
    }

    /**
     * Accessors for chjVehicleFlag and vin sit after the nested class but belong to the outer
     * object.
     */
    public String getChjVehicleFlag() {
        return chjVehicleFlag;
    }

    public String getVin() {
        return vin;
    }

    public void setChjVehicleFlag(String chjVehicleFlag) {
        this.chjVehicleFlag = chjVehicleFlag;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
