/*
 * Serializable response made of six independent boolean flags about an account: registered,
 * password present, secondary password present, locked, password-error limit reached and security
 * device. Each starts false, so a flag that was never set looks the same as a reported false.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class AccountCheckVORes implements Serializable {

    private boolean havingPassword;
    private boolean havingSecondaryPassword;
    /**
     * locked and passwordErrorLimited are separate fields; the class never derives one from the
     * other or from registered.
     */
    private boolean locked;
    private boolean passwordErrorLimited;
    private boolean registered;
    private boolean securityDevice;

    public boolean isHavingPassword() {
        return havingPassword;
    }

    public boolean isHavingSecondaryPassword() {
        return havingSecondaryPassword;
    }

    public boolean isLocked() {
        return locked;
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

    public void setLocked(boolean locked) {
        this.locked = locked;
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
