/*
 * Serializable holder for a single safeToken string, null until setSafeToken is called; nothing
 * here checks its value.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class SecurityPasswordRes implements Serializable{

    private String safeToken;

    public String getSafeToken() {
        return safeToken;
    }

    public void setSafeToken(String safeToken) {
        this.safeToken = safeToken;
    }
}
