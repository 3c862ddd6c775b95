/*
 * Serializable response with an account id, an integer user info status, server current and
 * register times, stid and an integer userTestAbStatus, all behind plain accessors.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class AppUserInfoStatus implements Serializable {

    private String customerAccountId;//用户账号ID
    private int userInfoStatus;//用户资料状态
    /**
     * Held as a 32-bit int, largest value 2147483647; the accessors pass it through with no
     * conversion.
     */
    private int currentTime;//系统当前服务器时间
    private int registerTime;//注册的服务器时间
    private String stid;

    public int getCurrentTime() {
        return currentTime;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public int getRegisterTime() {
        return registerTime;
    }

    public String getStid() {
        return stid;
    }

    public int getUserInfoStatus() {
        return userInfoStatus;
    }

    public int getUserTestAbStatus() {
        return userTestAbStatus;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public void setRegisterTime(int registerTime) {
        this.registerTime = registerTime;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setUserInfoStatus(int userInfoStatus) {
        this.userInfoStatus = userInfoStatus;
    }

    public void setUserTestAbStatus(int userTestAbStatus) {
        this.userTestAbStatus = userTestAbStatus;
    }

    /**
     * Declared after the accessors; reads 0 until setUserTestAbStatus is called.
     */
    private int userTestAbStatus;
}
