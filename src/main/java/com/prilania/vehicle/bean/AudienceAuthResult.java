/*
 * Carries the fields of an audience authorization result: saToken, refreshToken and expiresAt.
 * FamilySmsServiceImpl fills it through JsonUtils.fromJson and reads only getSaToken. expiresAt is
 * kept as a raw string and is never parsed here.
 */
package com.prilania.vehicle.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AudienceAuthResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String expiresAt;
    private String refreshToken;
    private String saToken;

    public String getExpiresAt() {
        return this.expiresAt;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getSaToken() {
        return this.saToken;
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023112, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // All three values are printed verbatim, the token strings included.
        return "AudienceAuthResult{saToken='" + this.saToken + "', refreshToken='" + this.refreshToken + "', expiresAt='" + this.expiresAt + "'}";
    }
}
