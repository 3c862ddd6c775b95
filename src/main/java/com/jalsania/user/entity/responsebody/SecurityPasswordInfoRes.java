/*
 * Serializable holder for an int count and a boolean flag, with plain accessors and no logic;
 * unset values read 0 and false.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class SecurityPasswordInfoRes implements Serializable {

    private int uuidCount;

    private boolean hasSecurityPassword;

    public int getUuidCount() {
        return uuidCount;
    }

    /**
     * The is-prefixed getter gives the JavaBeans property name hasSecurityPassword, which matches
     * the field name.
     */
    public boolean isHasSecurityPassword() {
        return hasSecurityPassword;
    }

    public void setHasSecurityPassword(boolean hasSecurityPassword) {
        this.hasSecurityPassword = hasSecurityPassword;
    }

    public void setUuidCount(int uuidCount) {
        this.uuidCount = uuidCount;
    }
}
