/*
 * Holds five independent boolean flags about password, secondary password, password error limit,
 * registration and security device state, each read through an is-prefixed getter that returns the
 * field directly. All start false, so an object that was never filled in reads as not registered
 * and without a password. No method combines or cross-checks the flags.
 */
package com.jalsania.user.entity.responsebody;

public class MobileStatusRes {

    private boolean havingPassword;
    private boolean havingSecondaryPassword;
    private boolean passwordErrorLimited;
    private boolean registered;
    private boolean securityDevice;

    public boolean isHavingPassword() {
        return havingPassword;
    }

    public boolean isHavingSecondaryPassword() {
        return havingSecondaryPassword;
    }

    public boolean isPasswordErrorLimited() {
        return passwordErrorLimited;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isSecurityDevice() {
        return securityDevice;
    }

    public void setHavingPassword(boolean havingPassword) {
        this.havingPassword = havingPassword;
    }

    public void setHavingSecondaryPassword(boolean havingSecondaryPassword) {
        this.havingSecondaryPassword = havingSecondaryPassword;
    }

    public void setPasswordErrorLimited(boolean passwordErrorLimited) {
        this.passwordErrorLimited = passwordErrorLimited;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setSecurityDevice(boolean securityDevice) {
        this.securityDevice = securityDevice;
    }
}
