/*
 * Serializable product selection holding a product item id, a variant id and a modified variant
 * id.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * 产品信息实体类
 */
public class ProductReqBean implements Serializable {
    /**
     * Kept as a separate value next to variantId. Nothing here checks that the two differ or that
     * either one is set.
     */
    private String modifiedVariantId;
    private String productItemId;
    private String variantId;

    public String getModifiedVariantId() {
        return modifiedVariantId;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setModifiedVariantId(String modifiedVariantId) {
        this.modifiedVariantId = modifiedVariantId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
