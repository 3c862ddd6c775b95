/*
 * Mutable request body for a push-message status change, holding a list of message ids, user, app
 * and device ids, a begin and end time, a category and three integer codes. It has no logic: each
 * getter returns what was last set, so strings and the list read null and ints read 0 until set.
 */
package com.jalsania.user.entity.requestbody;

import java.util.List;

public class SetPushMsgStatusReq {
    private int statusResult;
    private int channelType;
    private int status;
    /**
     * The setter and getter pass the same list reference with no copy, so a caller who edits the
     * list after setMessageIds also changes this request.
     */
    private List<String> messageIds;
    private String userId;
    private String appId;
    private String deviceId;
    /**
     * Both times are kept as given; nothing here checks their format or that beginTime comes
     * before endTime.
     */
    private String beginTime;
    private String endTime;
    private String category;

    public String getAppId() {
        return appId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCategory() {
        return category;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusResult() {
        return statusResult;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusResult(int statusResult) {
        this.statusResult = statusResult;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
