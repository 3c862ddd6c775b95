/*
 * Holds one cashier-desk entry as four mutable strings with plain getters and setters. Every field
 * starts null until a setter runs.
 */
package com.velveria.oc.m01.view.widget.cashierdesk;

import com.prilania.shield.ChangeQuickRedirect;

public class CashierDeskBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * CashierDeskPopup reads type to choose and check a row and tip as the row's label. If either
     * is null, addItemView rejects the bean.
     */
    private String type;
    private String code;
    private String tip;
    private String transactionId;

    public String getCode() {
        return code;
    }

    public String getTip() {
        return tip;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
