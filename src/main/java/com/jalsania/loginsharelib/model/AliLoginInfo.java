/*
 * Carries the login fields of LoginInfo plus an ali_code string exposed through a plain getter and
 * setter.
 */
package com.jalsania.loginsharelib.model;

import com.prilania.shield.ChangeQuickRedirect;

public class AliLoginInfo extends LoginInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ali_code;

    public String getAli_code() {
        return this.ali_code;
    }

    public void setAli_code(String str) {
        this.ali_code = str;
    }
}
