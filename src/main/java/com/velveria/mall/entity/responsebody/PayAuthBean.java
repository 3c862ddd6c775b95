package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Payment authentication of a transaction: the code the mini program pays with.
 */
public class PayAuthBean implements Serializable {
    private String authenticationCode;

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }
}
