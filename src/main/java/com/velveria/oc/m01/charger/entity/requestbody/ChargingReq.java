/*
 * Carries a pile serial number, a charging type and a transaction serial number, all as plain
 * strings, for a charging request. Nothing validates them; each stays null until its setter runs,
 * and the getters return whatever was stored.
 */
package com.velveria.oc.m01.charger.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class ChargingReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    //充电桩 sn
    private String sn;
    //充电类型
    private String chargingType;
    //交易流水号
    private String startChargeSeq;

    public String getChargingType() {
        return chargingType;
    }

    public String getSn() {
        return sn;
    }

    public String getStartChargeSeq() {
        return startChargeSeq;
    }

    public void setChargingType(String chargingType) {
        this.chargingType = chargingType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        this.startChargeSeq = startChargeSeq;
    }
}
