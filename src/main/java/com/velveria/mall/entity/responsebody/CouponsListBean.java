/*
 * Holds one coupon entry as plain fields with getters and setters and no logic between them. Most
 * String getters replace a null field with an empty string so callers can show or compare text
 * without null checks, but getCouponId and getListType return the field as stored and may give
 * null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class CouponsListBean implements Serializable {

    private int type;
    private int limit;
    private int overlaid;
    /**
     * value, limit, overlaid, type and status are plain ints, so when never set they read as 0,
     * and a caller cannot tell that apart from a real 0.
     */
    private int value;
    private String expiredAt;
    private boolean extended;
    private String startedAt;
    private String id;
    private int status;
    /**
     * couponId and id are distinct fields, and couponId has a getter but no setter in this class.
     */
    private String couponId;
    private String statusName;
    private String name;
    private String description;
    private String displayModule;
    private String listType;

    public String getCouponId() {
        return couponId;
    }

    public String getDescription() {
        // The empty string is produced only on read and the field stays null. For a bean whose
        // description was never set, getDescription returns "" while a later direct read of the
        // field still sees null.
        return description == null ? "" : description;
    }

    public String getDisplayModule() {
        return displayModule == null ? "" : displayModule;
    }

    public String getExpiredAt() {
        return expiredAt == null ? "" : expiredAt;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getLimit() {
        return limit;
    }

    public String getListType() {
        return listType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getOverlaid() {
        return overlaid;
    }

    public String getStartedAt() {
        return startedAt == null ? "" : startedAt;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayModule(String displayModule) {
        this.displayModule = displayModule;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverlaid(int overlaid) {
        this.overlaid = overlaid;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
