/*
 * Holds two string values, an apply time and a validity period, behind plain getters and setters.
 * The class is Serializable, and neither value is parsed or checked when set.
 */
package com.velveria.car.model.transfer;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class TransferProgressBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String applyTime;
    private String validityPeriod;

    public String getApplyTime() {
        return applyTime;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
