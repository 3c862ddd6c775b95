/*
 * Pairs a security token string with the long tryAfterSeconds, both as plain Serializable fields
 * with no checks. A delay that is never set reads as 0.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class SecurityPasswordRes implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String securityToken;
    private long tryAfterSeconds;

    public String getSecurityToken() {
        return securityToken;
    }

    public long getTryAfterSeconds() {
        return tryAfterSeconds;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setTryAfterSeconds(long tryAfterSeconds) {
        this.tryAfterSeconds = tryAfterSeconds;
    }
}
