/*
 * Wish-list submission with a vehicle model id, a channel and a list of attribute strings.
 */
package com.velveria.mall.entity.requestbody;

import java.util.List;

/**
 * 提交心愿单的数据实体
 */
public class SaveWishOrderReq {
    private List<String> attributes;
    private String channel;
    private String vehicleModelId;

    /**
     * Returns the stored list itself, or null when unset. Unlike RefundReasenReq, there is no
     * fallback to an empty list.
     */
    public List<String> getAttributes() {
        return attributes;
    }

    public String getChannel() {
        return channel;
    }

    public String getVehicleModelId() {
        return vehicleModelId;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVehicleModelId(String vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }
}
