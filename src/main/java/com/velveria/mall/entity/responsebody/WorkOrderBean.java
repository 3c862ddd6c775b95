/*
 * Holds one work order record: appointment and completion times as strings, parking details, staff
 * contact, an install report URL and an installable flag. Every accessor returns or stores its
 * field unchanged, except getCompletedAt, which turns a null into an empty string.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class WorkOrderBean implements Serializable {

    /**
     * Timestamps are strings throughout, with no parsing or ordering check; nothing ensures, for
     * example, that completedAt comes after appointedAt.
     */
    private String appointedAt;
    private String completedAt;
    private String parkType;
    private String parkNumber;
    /**
     * A primitive boolean, so it is false when never set.
     */
    private boolean installable;
    private String installReportUrl;
    private String orderCompletedAt;
    private String orderAppointedAt;
    private String surveyCompletedAt;
    private String surveyAppointedAt;
    private String staffName;
    private String staffMobile;
    /**
     * The identifier is kept as given; nothing here checks it for null or uniqueness.
     */
    private String workOrderId;

    public String getAppointedAt() {
        return appointedAt;
    }

    /**
     * Unlike the other time getters, this one never returns null: with completedAt unset it yields
     * "", so callers can call isEmpty() on it directly. getOrderCompletedAt and
     * getSurveyCompletedAt still return null when unset.
     */
    public String getCompletedAt() {
        return completedAt == null ? "" : completedAt;
    }

    public String getInstallReportUrl() {
        return installReportUrl;
    }

    public String getOrderAppointedAt() {
        return orderAppointedAt;
    }

    public String getOrderCompletedAt() {
        return orderCompletedAt;
    }

    public String getParkNumber() {
        return parkNumber;
    }

    public String getParkType() {
        return parkType;
    }

    public String getStaffMobile() {
        return staffMobile;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getSurveyAppointedAt() {
        return surveyAppointedAt;
    }

    public String getSurveyCompletedAt() {
        return surveyCompletedAt;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public boolean isInstallable() {
        return installable;
    }

    public void setAppointedAt(String appointedAt) {
        this.appointedAt = appointedAt;
    }

    /**
     * Stores null as given. The empty-string substitution happens only on read, so the field
     * itself can still be null.
     */
    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setInstallReportUrl(String installReportUrl) {
        this.installReportUrl = installReportUrl;
    }

    public void setInstallable(boolean installable) {
        this.installable = installable;
    }

    public void setOrderAppointedAt(String orderAppointedAt) {
        this.orderAppointedAt = orderAppointedAt;
    }

    public void setOrderCompletedAt(String orderCompletedAt) {
        this.orderCompletedAt = orderCompletedAt;
    }

    public void setParkNumber(String parkNumber) {
        this.parkNumber = parkNumber;
    }

    public void setParkType(String parkType) {
        this.parkType = parkType;
    }

    public void setStaffMobile(String staffMobile) {
        this.staffMobile = staffMobile;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setSurveyAppointedAt(String surveyAppointedAt) {
        this.surveyAppointedAt = surveyAppointedAt;
    }

    public void setSurveyCompletedAt(String surveyCompletedAt) {
        this.surveyCompletedAt = surveyCompletedAt;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
