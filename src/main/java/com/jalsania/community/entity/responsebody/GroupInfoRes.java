/*
 * Carries one group's summary from a response: name, id, member count, category, a user status
 * code and the surfacePlot and surfacePlotPixel strings. It has only getters and setters and no
 * other logic.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

/**
 * Implements Serializable so whole instances can pass through Java serialization; every field is a
 * primitive or a String, so no other type needs to be serializable.
 */
public  class GroupInfoRes implements Serializable {

    private String surfacePlotPixel;
    /**
     * Numeric fields stay 0 when never set, so a 0 here cannot be told apart from a missing value.
     */
    private int memberNum;
    private int groupId;
    private String surfacePlot;
    private int userStatus;
    private String name;
    private int category;

    public String getSurfacePlotPixel() {
        return surfacePlotPixel;
    }

    public void setSurfacePlotPixel(String surfacePlotPixel) {
        this.surfacePlotPixel = surfacePlotPixel;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
