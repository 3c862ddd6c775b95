/*
 * Serializable request body carrying a checkout parameter, an account verification code and a flag
 * to ignore gift stock; both string getters return an empty string in place of null.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

public class AffirmBuyCreatePlusReq implements Serializable {
    private String accountVerifyCode;
    private String checkoutParam;
    private boolean ignoreGiftStock;

    public String getAccountVerifyCode() {
        return accountVerifyCode == null ? "" : accountVerifyCode;
    }

    public String getCheckoutParam() {
        return checkoutParam == null ? "" : checkoutParam;
    }

    public boolean isIgnoreGiftStock() {
        return ignoreGiftStock;
    }

    public void setAccountVerifyCode(String accountVerifyCode) {
        this.accountVerifyCode = accountVerifyCode;
    }

    public void setCheckoutParam(String checkoutParam) {
        this.checkoutParam = checkoutParam;
    }

    /**
     * Returns this so the flag can be chained onto construction, while the other two setters
     * return void.
     */
    public AffirmBuyCreatePlusReq setIgnoreGiftStock(boolean ignoreGiftStock) {
        this.ignoreGiftStock = ignoreGiftStock;
        return this;
    }
}
