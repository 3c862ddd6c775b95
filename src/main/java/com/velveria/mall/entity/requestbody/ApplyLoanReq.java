/*
 * Request body wrapping a single financing choice; getFinancial returns null until setFinancial is
 * called.
 */
package com.velveria.mall.entity.requestbody;

public class ApplyLoanReq {

    private FinancialReqBean financial;

    public FinancialReqBean getFinancial() {
        return financial;
    }

    public void setFinancial(FinancialReqBean financial) {
        this.financial = financial;
    }
}
