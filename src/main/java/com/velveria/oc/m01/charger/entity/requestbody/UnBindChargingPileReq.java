/*
 * Holds what a request to unbind a charging pile carries: the pile serial number, a reason and an
 * account ID, each a plain string. No field is checked or defaulted, so unset values stay null
 * until their setters run.
 */
package com.velveria.oc.m01.charger.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class UnBindChargingPileReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    //充电桩 sn
    private String pileSn;
    //解除绑定原因
    private String reason;
    //账户ID
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getPileSn() {
        return pileSn;
    }

    public String getReason() {
        return reason;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setPileSn(String pileSn) {
        this.pileSn = pileSn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
