/*
 * Serializable financing choice holding a plan string and a loans object; both getters return the
 * fields as stored, null until set.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

public class FinancialReqBean implements Serializable {
    private String plan;
    private LoansReqBean loans;

    public LoansReqBean getLoans() {
        return loans;
    }

    public String getPlan() {
        return plan;
    }

    public void setLoans(LoansReqBean loans) {
        this.loans = loans;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
