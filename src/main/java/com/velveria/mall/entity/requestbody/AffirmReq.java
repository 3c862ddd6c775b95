/*
 * Serializable request body tying an intention id to an owner, a recommender, a product variant, a
 * delivery city and station, and a financing choice. intentionId and deliveryStationId read back
 * as empty strings when unset; the other getters return fields as stored and may give null.
 */
package com.velveria.mall.entity.requestbody;

import com.velveria.mall.entity.responsebody.RecommenderBean;

import java.io.Serializable;

public class AffirmReq implements Serializable {
    private String intentionId;
    private OwnerReqBean owner;
    private RecommenderBean recommender;

    private String productId;
    private String variantId;

    /**
     * Held as flat fields here, whereas DeliveryReqBean wraps the same two ids in a type of its
     * own.
     */
    private String cityId;
    private String deliveryStationId;

    private FinancialReqBean financial;

    /**
     * Initialized to "APP" with no getter or setter, so nothing in this class reads or changes it
     * after construction; as a non-transient field it still travels with the object's serialized
     * form.
     */
    private String channel = "APP";

    public String getCityId() {
        return cityId;
    }

    public String getDeliveryStationId() {
        return deliveryStationId == null ? "" : deliveryStationId;
    }

    public FinancialReqBean getFinancial() {
        return financial;
    }

    public String getIntentionId() {
        return intentionId == null ? "" : intentionId;
    }

    public OwnerReqBean getOwner() {
        return owner;
    }

    public String getProductId() {
        return productId;
    }

    public RecommenderBean getRecommender() {
        return recommender;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDeliveryStationId(String deliveryStationId) {
        this.deliveryStationId = deliveryStationId;
    }

    public void setFinancial(FinancialReqBean financial) {
        this.financial = financial;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public void setOwner(OwnerReqBean owner) {
        this.owner = owner;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRecommender(RecommenderBean recommender) {
        this.recommender = recommender;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
