/*
 * Holds a connector ID and a transaction sequence string together with three int codes: a failure
 * reason, a sequence state and a success state.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class ChargingRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fields start with capital letters while the accessors follow bean naming, so a mapper that
     * reads fields sees ConnectorID, FailReason and so on, and one that reads accessors sees
     * connectorID, failReason; the int codes default to 0 when absent.
     */
    private String ConnectorID;
    private int FailReason;
    private String StartChargeSeq;
    private int StartChargeSeqStat;
    private int SuccStat;

    public String getConnectorID() {
        return ConnectorID;
    }

    public int getFailReason() {
        return FailReason;
    }

    public String getStartChargeSeq() {
        return StartChargeSeq;
    }

    public int getStartChargeSeqStat() {
        return StartChargeSeqStat;
    }

    public int getSuccStat() {
        return SuccStat;
    }

    public void setConnectorID(String connectorID) {
        ConnectorID = connectorID;
    }

    public void setFailReason(int failReason) {
        FailReason = failReason;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        StartChargeSeq = startChargeSeq;
    }

    public void setStartChargeSeqStat(int startChargeSeqStat) {
        StartChargeSeqStat = startChargeSeqStat;
    }

    public void setSuccStat(int succStat) {
        SuccStat = succStat;
    }
}
