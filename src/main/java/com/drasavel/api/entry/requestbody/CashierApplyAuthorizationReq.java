package com.drasavel.api.entry.requestbody;

/**
 * Body of authorising a charge order's payment with the token the cashier gave.
 */
public class CashierApplyAuthorizationReq {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
