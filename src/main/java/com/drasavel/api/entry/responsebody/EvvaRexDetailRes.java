package com.drasavel.api.entry.responsebody;

/**
 * Cashier details of a charge (EvvaRex) order: the cashier fields plus the order's status.
 */
public class EvvaRexDetailRes extends CashierInfoRes {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
