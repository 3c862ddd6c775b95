/*
 * Mutable request holder for a message status change: a list of message ids, a begin and end time
 * kept as strings, a category, and app, device and user identifiers. It also holds an int channel
 * type, status and status result. Every field is read and written through a plain getter and
 * setter with no checks, so the caller decides which fields get filled.
 */
package com.prilania.push.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SetPushMsgStatusReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private String appId;
    /**
     * beginTime and endTime are plain strings, and nothing here checks their format or that one
     * comes before the other.
     */
    @Nullable
    private String beginTime;
    @Nullable
    private String category;
    /**
     * channelType, status and statusResult are ints that default to 0 when never set, and their
     * setters accept any value.
     */
    private int channelType;
    @Nullable
    private String deviceId;
    @Nullable
    private String endTime;
    @Nullable
    private List<String> messageIds;
    private int status;
    private int statusResult;
    @Nullable
    private String userId;

    @Nullable
    public final String getAppId() {
        return this.appId;
    }

    @Nullable
    public final String getBeginTime() {
        return this.beginTime;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    public final int getChannelType() {
        return this.channelType;
    }

    @Nullable
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final List<String> getMessageIds() {
        return this.messageIds;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getStatusResult() {
        return this.statusResult;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    public final void setBeginTime(@Nullable String beginTime) {
        this.beginTime = beginTime;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    public final void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public final void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * through getMessageIds.
     */
    public final void setMessageIds(@Nullable List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStatusResult(int statusResult) {
        this.statusResult = statusResult;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
