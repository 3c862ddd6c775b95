/*
 * Holds the three string values parsed from one audience's authorization JSON: an sa token, a
 * refresh token and an expiry value. FamilySmsServiceImpl builds it with JsonUtils2 and reads only
 * the sa token.
 */
package com.velveria.oc.m01.business.vehicle.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AudienceAuthResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String saToken;
    private String refreshToken;
    /**
     * Kept as the raw string from the data; nothing here parses it or compares it with the clock.
     */
    private String expiresAt;

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSaToken() {
        return saToken;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSaToken(String saToken) {
        this.saToken = saToken;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect, false, 5003877, new Class[]{ }, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Builds one line with each field in single quotes; a null field is printed as the text
        // null, for example saToken='null'.
        return "AudienceAuthResult{" +
                "saToken='" + saToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresAt='" + expiresAt + '\'' +
                '}';
    }
}
