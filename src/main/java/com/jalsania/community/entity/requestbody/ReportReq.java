/*
 * Carries one report about a target: a numeric report type, target id, business and type strings,
 * a reason, free content and an id, all set and read through accessors.
 */
package com.jalsania.community.entity.requestbody;

public class ReportReq {

    private int reportType;
    private String content;
    private String targetId;
    private String bizType;
    private String type;
    private String reason;
    private String id;

    public String getBizType() {
        // getBizType, getReason and getTargetId return "" for null. getContent, getId and getType
        // return null when unset, and reportType reads 0.
        return bizType == null ? "" : bizType;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public int getReportType() {
        return reportType;
    }

    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public String getType() {
        return type;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
