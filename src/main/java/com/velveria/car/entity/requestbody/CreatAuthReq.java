/*
 * A request body for creating an authorization on a vehicle. It holds a mobile number, a role id,
 * start and end time strings, the vin and a mark that selects the kind of authorization.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class CreatAuthReq {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String mobile;
    private String roleId;
    private String startTime;
    private String endTime;
    private String vin;
    /**
     * mark is a primitive int, so it stays 0, the first listed value, when setMark is never
     * called.
     */
    private int mark; //0-驾驶  1-操作

    public String getEndTime() {
        return endTime;
    }

    public int getMark() {
        return mark;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
