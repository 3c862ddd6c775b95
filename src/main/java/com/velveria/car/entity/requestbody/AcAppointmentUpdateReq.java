/*
 * Gathers an appointment update for one vehicle identified by vin. It holds a start time string, a
 * temperature, four level strings (flLevel, frLevel, rlLevel and rrLevel), a steerSet number, and
 * the battWarmUp, switchOn and workingDay flags. The class has only getters and setters, plus a
 * toString that lists every field.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AcAppointmentUpdateReq {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The boxed types let battWarmUp, steerSet, switchOn and workingDay stay null when unset.
     */
    private Boolean battWarmUp;
    private String flLevel;
    private String frLevel;
    private String rlLevel;
    private String rrLevel;
    /**
     * startTime is kept as plain text; this class does not check its format.
     */
    private String startTime;
    private Integer steerSet;
    private Boolean switchOn;
    /**
     * temp is a primitive double, so a request that never calls setTemp still carries 0.0 rather
     * than null.
     */
    private double temp;
    private String vin;
    private Boolean workingDay;

    public Boolean getBattWarmUp() {
        return battWarmUp;
    }

    public void setBattWarmUp(Boolean battWarmUp) {
        this.battWarmUp = battWarmUp;
    }

    public String getFlLevel() {
        return flLevel;
    }

    public void setFlLevel(String flLevel) {
        this.flLevel = flLevel;
    }

    public String getFrLevel() {
        return frLevel;
    }

    public void setFrLevel(String frLevel) {
        this.frLevel = frLevel;
    }

    public String getRlLevel() {
        return rlLevel;
    }

    public void setRlLevel(String rlLevel) {
        this.rlLevel = rlLevel;
    }

    public String getRrLevel() {
        return rrLevel;
    }

    public void setRrLevel(String rrLevel) {
        this.rrLevel = rrLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getSteerSet() {
        return steerSet;
    }

    public void setSteerSet(Integer steerSet) {
        this.steerSet = steerSet;
    }

    public Boolean getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(Boolean switchOn) {
        this.switchOn = switchOn;
    }

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Boolean getWorkingDay() {
        return workingDay;
    }

    public void setWorkingDay(Boolean workingDay) {
        this.workingDay = workingDay;
    }


    @Override
    public String toString() {
        // PatchProxy.proxy is consulted first; a supported result is returned in place of the
        // built string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019261, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String fields are quoted, and boxed fields print as null when unset. temp always prints
        // as a double, for example 24.0.
        return "AcAppointmentUpdateReq{battWarmUp=" + this.battWarmUp + ", flLevel='" + this.flLevel + '\'' + ", frLevel='" + this.frLevel + '\'' + ", rlLevel='" + this.rlLevel + '\'' + ", rrLevel='" + this.rrLevel + '\'' + ", startTime='" + this.startTime + '\'' + ", steerSet=" + this.steerSet + ", switchOn=" + this.switchOn + ", temp=" + this.temp + ", vin='" + this.vin + '\'' + ", workingDay=" + this.workingDay + '}';
    }
}
