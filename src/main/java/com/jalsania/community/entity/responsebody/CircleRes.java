/*
 * Holds one group's display data as plain fields with getters and setters and no checks: id, name,
 * cover image strings, member count and the current user's status code.
 */
package com.jalsania.community.entity.responsebody;

public class CircleRes {

    private String groupId;
    private String name;
    private String surfacePlot;
    /**
     * A long, so counts beyond the int range fit. userStatus is an int code passed through without
     * interpretation here.
     */
    private long memberNum;
    private int userStatus;
    private String surfacePlotPixel;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getSurfacePlotPixel() {
        return surfacePlotPixel;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public void setMemberNum(long memberNum) {
        this.memberNum = memberNum;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setSurfacePlotPixel(String surfacePlotPixel) {
        this.surfacePlotPixel = surfacePlotPixel;
    }
}
