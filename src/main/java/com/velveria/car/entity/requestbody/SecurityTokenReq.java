/*
 * A serializable body holding a security password and a device touch id through getters and
 * setters.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class SecurityTokenReq implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The password is a plain String field, and toString is not overridden, so default Object
     * printing shows only the class name and hash.
     */
    private String securityPassword;
    private String deviceTouchId;

    public String getDeviceTouchId() {
        return this.deviceTouchId;
    }

    public String getSecurityPassword() {
        return this.securityPassword;
    }

    public void setDeviceTouchId(String deviceTouchId) {
        this.deviceTouchId = deviceTouchId;
    }

    public void setSecurityPassword(String securityPassword) {
        this.securityPassword = securityPassword;
    }
}
