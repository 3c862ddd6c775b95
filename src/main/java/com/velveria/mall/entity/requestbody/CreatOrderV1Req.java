/*
 * Request body naming a variant and a delivery city. channel starts as "APP" and has a getter but
 * no setter, so it keeps that value within this class.
 */
package com.velveria.mall.entity.requestbody;

public class CreatOrderV1Req {

    private String variantId;
    private String deliveryCityId;
    private String channel = "APP";

    public String getChannel() {
        return channel;
    }

    public String getDeliveryCityId() {
        return deliveryCityId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setDeliveryCityId(String deliveryCityId) {
        this.deliveryCityId = deliveryCityId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
