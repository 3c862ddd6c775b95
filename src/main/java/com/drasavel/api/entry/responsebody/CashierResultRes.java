/*
 * Response body holding a message string and an int pay status, which reads as 0 when never set.
 */
package com.drasavel.api.entry.responsebody;

public class CashierResultRes {

    private String message;
    private int payStatus;

    public String getMessage() {
        return message;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
