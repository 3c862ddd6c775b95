/*
 * Holds addressId, cityId and variantId for an order update. Only getAddressId maps null to "",
 * and the other two getters can return null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class UpdateOrderBean implements Serializable {

    private String addressId;
    private String cityId;
    private String variantId;

    public String getAddressId() {
        // An unset addressId reads as "", so a caller can't tell it from one set to empty.
        return addressId == null ? "" : addressId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
