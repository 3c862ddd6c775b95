/*
 * Request for changing an intent order's vehicle variant and city. It holds the two ids as plain
 * strings, with no null guard.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 更改意向订单车型和城市配置
 */
public class ModifyReq {
    private String cityId;
    private String variantId;

    public String getCityId() {
        return cityId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
