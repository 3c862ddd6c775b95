/*
 * Gathers a vehicle's charge settings and state into one Serializable object: appointment time,
 * charge status, the chargingFaults list, charging target, endurance, weChatSyncStatus, a continue
 * value, a schedulability value and a battery warm switch. Each part is a static nested bean, and
 * every nested bean also implements Serializable, which Java serialization needs because the outer
 * object holds them in instance fields. Most members use getters and setters, but
 * chargingScheduleable and batteryWarmSwitch are public fields, and a few bean members are reached
 * only through getters.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ChargeSettingRes implements Serializable {
    /**
     * Static, so it is not part of any serialized instance's state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AppointmentTimeBean appointmentTime;
    private ChargeStatusBean chargeStatus;
    /**
     * Null until setChargingFaults is called; whether the list survives serialization depends on
     * the List implementation passed in.
     */
    private List<ChargingFaultsBean> chargingFaults;
    private ChargingTargetBean chargingTarget;
    private EnduranceDisplayCondition enduranceDisplayCondition;
    private EnduranceStatusBean enduranceStatus;
    /**
     * Primitive int that reads 0 until set; this class gives no meaning to specific values.
     */
    private int scheduledChgContinue;
    private WeChatSyncStatusBean weChatSyncStatus;
    /**
     * Public with no accessors, so only direct field access reads or writes it; as a primitive it
     * defaults to 0.
     */
    public int chargingScheduleable;
    /**
     * Public with no accessors and null until assigned directly.
     */
    public BatteryWarmSwitch batteryWarmSwitch;


    public AppointmentTimeBean getAppointmentTime() {
        return this.appointmentTime;
    }

    public ChargeStatusBean getChargeStatus() {
        return this.chargeStatus;
    }

    public List<ChargingFaultsBean> getChargingFaults() {
        return this.chargingFaults;
    }

    public ChargingTargetBean getChargingTarget() {
        return this.chargingTarget;
    }

    /**
     * This class has no setter for enduranceDisplayCondition, so it stays null unless the private
     * field is written by other means.
     */
    public EnduranceDisplayCondition getEnduranceDisplayCondition() {
        return enduranceDisplayCondition;
    }

    public EnduranceStatusBean getEnduranceStatus() {
        return this.enduranceStatus;
    }

    public int getScheduledChgContinue() {
        return this.scheduledChgContinue;
    }

    public WeChatSyncStatusBean getWeChatSyncStatus() {
        return this.weChatSyncStatus;
    }

    public void setAppointmentTime(AppointmentTimeBean appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setChargeStatus(ChargeStatusBean chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setChargingFaults(List<ChargingFaultsBean> chargingFaults) {
        this.chargingFaults = chargingFaults;
    }

    public void setChargingTarget(ChargingTargetBean chargingTarget) {
        this.chargingTarget = chargingTarget;
    }

    public void setEnduranceStatus(EnduranceStatusBean enduranceStatus) {
        this.enduranceStatus = enduranceStatus;
    }

    public void setScheduledChgContinue(int scheduledChgContinue) {
        this.scheduledChgContinue = scheduledChgContinue;
    }

    public void setWeChatSyncStatus(WeChatSyncStatusBean weChatSyncStatus) {
        this.weChatSyncStatus = weChatSyncStatus;
    }

    /**
     * Holds start and end times as Strings, a version String, an int on/off value and a boolean
     * continue flag.
     */
    public static class AppointmentTimeBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String endTime;
        private String startTime;
        private String version;
        private int chargeOnOff;
        /**
         * With the accessor pair isContinue and setContinue, the JavaBeans property name is
         * continue, not isContinue, which matters to any tool that maps properties by name.
         */
        private boolean isContinue;

        public int getChargeOnOff() {
            return this.chargeOnOff;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public boolean isContinue() {
            return this.isContinue;
        }

        public String getVersion() {
            return this.version;
        }

        public void setChargeOnOff(int chargeOnOff) {
            this.chargeOnOff = chargeOnOff;
        }

        public void setContinue(boolean isContinue) {
            this.isContinue = isContinue;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Electrical readings are doubles, and status, mode and surplus time are ints; chargeMode,
     * chargePower and chargingTips have getters only.
     */
    public static class ChargeStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * chargePower and power are separate fields, so setPower never changes what getChargePower
         * returns.
         */
        private double chargePower;
        /**
         * The CarChargerStatus constants live on ChargeStatus; nothing in this bean ties its
         * chargeStatus to them.
         */
        private int chargeStatus;
        private int chargeMode;
        private double current;
        private double power;
        /**
         * An int here, while ChargeStatus stores surplusTime as a String, so moving the value
         * between the two needs a conversion.
         */
        private int surplusTime;
        private double voltage;
        /**
         * Read-only from outside the class and null unless the private field is written directly.
         */
        private List<ChargingTip> chargingTips;

        public int getChargeMode() {
            return this.chargeMode;
        }

        public double getChargePower() {
            return this.chargePower;
        }

        public int getChargeStatus() {
            return this.chargeStatus;
        }

        public double getCurrent() {
            return this.current;
        }

        public double getPower() {
            return this.power;
        }

        public int getSurplusTime() {
            return this.surplusTime;
        }

        public double getVoltage() {
            return this.voltage;
        }

        public List<ChargingTip> getChargingTips() {
            return chargingTips;
        }

        public void setChargeStatus(int chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setCurrent(double current) {
            this.current = current;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setSurplusTime(int surplusTime) {
            this.surplusTime = surplusTime;
        }

        public void setVoltage(double voltage) {
            this.voltage = voltage;
        }
    }

    /**
     * Pairs faultCode with faultTxt as two independent Strings.
     */
    public static class ChargingFaultsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String faultCode;
        private String faultTxt;

        public String getFaultCode() {
            return this.faultCode;
        }

        public String getFaultTxt() {
            return this.faultTxt;
        }

        public void setFaultCode(String faultCode) {
            this.faultCode = faultCode;
        }

        public void setFaultTxt(String faultTxt) {
            this.faultTxt = faultTxt;
        }
    }

    /**
     * Both target and version are ints here, whereas the version fields in AppointmentTimeBean and
     * WeChatSyncStatusBean are Strings.
     */
    public static class ChargingTargetBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int target;
        private int version;

        public int getTarget() {
            return this.target;
        }

        public int getVersion() {
            return version;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Pairs an int status, default 0, with a version String.
     */
    public static class WeChatSyncStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int status;
        private String version;

        public int getStatus() {
            return this.status;
        }

        public String getVersion() {
            return this.version;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Holds four int endurance and residue values and vcuFenceSts, all reading 0 until set; fields
     * declared after the accessors are still visible to them.
     */
    public static class EnduranceStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getBatteryEndurance() {
            return batteryEndurance;
        }

        public void setBatteryEndurance(int batteryEndurance) {
            this.batteryEndurance = batteryEndurance;
        }

        public int getFuelEndurance() {
            return fuelEndurance;
        }

        public void setFuelEndurance(int fuelEndurance) {
            this.fuelEndurance = fuelEndurance;
        }

        public int getResidueBattery() {
            return residueBattery;
        }

        public void setResidueBattery(int residueBattery) {
            this.residueBattery = residueBattery;
        }

        public int getResidueFuel() {
            return residueFuel;
        }

        public void setResidueFuel(int residueFuel) {
            this.residueFuel = residueFuel;
        }

        public int getVcuFenceSts() {
            return vcuFenceSts;
        }

        public void setVcuFenceSts(int vcuFenceSts) {
            this.vcuFenceSts = vcuFenceSts;
        }

        private int batteryEndurance;
        private int fuelEndurance;
        private int residueBattery;
        private int residueFuel;
        private int vcuFenceSts;
    }

    /**
     * A single public String with no accessors; unlike its sibling beans, it declares no
     * ChangeQuickRedirect field.
     */
    public static class EnduranceDisplayCondition implements Serializable {
        public String condition;
    }

    /**
     * Only getters exist, so tipCode and tipTxt cannot be set through this class's methods and
     * stay null unless the fields are written directly.
     */
    public static class ChargingTip implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String tipCode;
        private String tipTxt;

        public String getTipCode() {
            return tipCode;
        }

        public String getTipTxt() {
            return tipTxt;
        }
    }

    /**
     * A single public int switchState, 0 until assigned; this class assigns no meaning to its
     * values.
     */
    public static class BatteryWarmSwitch implements Serializable {
        public int switchState;
    }
}
