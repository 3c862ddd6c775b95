/*
 * Wraps one string, safeToken, with a getter and setter; it reads null until it is set.
 */
package com.jalsania.user.entity.responsebody;

public class CheckSmsRes {
    private String safeToken;

    public String getSafeToken() {
        return this.safeToken;
    }

    public void setSafeToken(String safeToken) {
        this.safeToken = safeToken;
    }
}
