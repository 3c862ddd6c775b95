/*
 * Carries filter values for a push message status list request: app, category, content type,
 * device, channel type and status result strings, plus a begin and end time. All are plain fields
 * with matching accessors and no checks.
 */
package com.jalsania.user.entity.requestbody;

/*
 * 推送消息状态列表 请求类
 * */
public class GetPushMsgStatusReq {

    private String appId;

    private String category;
    private String contentType;

    private String deviceId;

    private String channelType; //渠道

    private String statusResult;  //处理状态
    /**
     * beginTime and endTime are primitive longs, so an unset bound reads as 0 rather than null.
     * Nothing here checks that beginTime does not exceed endTime.
     */
    private long beginTime;  //开始时间
    private long endTime;    //结束时间

    public String getAppId() {
        return appId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCategory() {
        return category;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStatusResult() {
        return statusResult;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStatusResult(String statusResult) {
        this.statusResult = statusResult;
    }
}
