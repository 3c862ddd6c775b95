/*
 * Request for checking whether a free-sign agreement exists. It identifies the agreement by a
 * business id, a channel and a pay channel type, all stored as plain strings and returned without
 * null guards.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 验证是否已签自由签请求的数据实体
 */
public class SignFreePayReq {
    private String businessId;
    private String channel;
    private String payChannelType;

    public String getBusinessId() {
        return businessId;
    }

    public String getChannel() {
        return channel;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }
}
