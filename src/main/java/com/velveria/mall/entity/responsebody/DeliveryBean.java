/*
 * Holds one delivery record: a vin, a status code and name, descriptive text, an estimated
 * delivery time and an optional appointed window, all as plain fields with getters and setters.
 * Every getter returns its field unchanged, so any String may come back null and appointed reads
 * false when never set.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class DeliveryBean implements Serializable {

    private String vin;
    private String estimateDeliveringAt;
    private String status;
    private String statusName;
    private String desc;
    private boolean appointed;
    /**
     * The appointed window is kept as two separate Strings, and this class does not check that
     * start comes before end or that they are set only when appointed is true.
     */
    private String appointDeliveringStartAt;
    private String appointDeliveringEndAt;

    public String getAppointDeliveringEndAt() {
        return appointDeliveringEndAt;
    }

    public String getAppointDeliveringStartAt() {
        return appointDeliveringStartAt;
    }

    public String getDesc() {
        return desc;
    }

    public String getEstimateDeliveringAt() {
        return estimateDeliveringAt;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getVin() {
        return vin;
    }

    public boolean isAppointed() {
        return appointed;
    }

    public void setAppointDeliveringEndAt(String appointDeliveringEndAt) {
        this.appointDeliveringEndAt = appointDeliveringEndAt;
    }

    public void setAppointDeliveringStartAt(String appointDeliveringStartAt) {
        this.appointDeliveringStartAt = appointDeliveringStartAt;
    }

    public void setAppointed(boolean appointed) {
        this.appointed = appointed;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEstimateDeliveringAt(String estimateDeliveringAt) {
        this.estimateDeliveringAt = estimateDeliveringAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
