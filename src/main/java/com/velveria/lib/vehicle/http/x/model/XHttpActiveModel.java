/*
 * Carries an account id and an activation state, both strings, through plain getters and setters.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.prilania.shield.ChangeQuickRedirect;

public class XHttpActiveModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String accountId;
    /**
     * Stored as a free String; no set of allowed values is enforced here.
     */
    private String activeState; // 激活状态

    /**
     * 用户 ID
     *
     * @return
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 激活状态
     *
     * @return
     */
    public String getActiveState() {
        return activeState;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveState(String activeState) {
        this.activeState = activeState;
    }
}
