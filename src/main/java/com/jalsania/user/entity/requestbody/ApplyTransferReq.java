/*
 * Holds the recipient mobile, st and vin for a transfer request as plain mutable fields with
 * getters and setters. Nothing is validated or defaulted, so unset fields stay null.
 */
package com.jalsania.user.entity.requestbody;

public class ApplyTransferReq {

    private  String recipientMobile;  //收车电话

    private  String st;


    private  String vin;

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getSt() {
        return st;
    }

    public String getVin() {
        return vin;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
