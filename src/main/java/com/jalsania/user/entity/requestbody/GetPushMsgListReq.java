/*
 * A mutable request bean: each filter is a string set through its setter, with no checks, and the
 * getters return exactly what was set. Any filter never set stays null.
 */
package com.jalsania.user.entity.requestbody;

/**
 * Query of one page of push messages: app, channel, status and categories, and the page asked for.
 */
public class GetPushMsgListReq {
    private String appId;
    private String userId;
    private String deviceId;
    private String channelType;
    private String status;
    private String category;
    private String tag;
    /**
     * pageNumber is a plain int with no bound check; it is 0 until set, so the caller chooses
     * whether paging starts at 0 or 1.
     */
    private int pageNumber;

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
