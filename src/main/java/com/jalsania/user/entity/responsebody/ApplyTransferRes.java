/*
 * Serializable response with two strings for a transfer application, a start time and a validity
 * period, kept as text with no date parsing.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class ApplyTransferRes implements Serializable {
    private String transferStartTime;//转让申请开始时间
    private String validityPeriod;//转让申请有效时间

    public String getTransferStartTime() {
        return transferStartTime;
    }

    /**
     * Returned as stored; the class never combines it with transferStartTime to work out an end.
     */
    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setTransferStartTime(String transferStartTime) {
        this.transferStartTime = transferStartTime;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
