/*
 * Carries a device touch id and a security password string as a Serializable bean with plain
 * accessors.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

/**
 * <p>
 * 获取安全token请求bean请求
 * </p>
 */

public class SecurityTokenReq implements Serializable {

    /**
     * 设备Id
     */
    private String deviceTouchId;

    /**
     * 安全密码(需加密)
     */
    private String securityPassword;

    public String getDeviceTouchId() {
        return deviceTouchId;
    }

    public String getSecurityPassword() {
        return securityPassword;
    }

    public void setDeviceTouchId(String deviceTouchId) {
        this.deviceTouchId = deviceTouchId;
    }

    public void setSecurityPassword(String securityPassword) {
        // The value is stored exactly as given, so any encryption has to be applied before this
        // setter is called.
        this.securityPassword = securityPassword;
    }
}
