/*
 * Holds one promotion entry of a product: an activity id, notice text, a numeric type and a list
 * of items. The string getters turn null into an empty string, and getActivityItems returns a new
 * empty list that is not stored back.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息里面活动信息
 **/
public class ProductDiscountsItemBean implements Serializable {

    private String promotionActivityId;
    private String notice;
    private int promotionType;
    private List<ActivityItemBean> activityItems;

    public String getPromotionActivityId() {
        return promotionActivityId == null ? "" : promotionActivityId;
    }

    public String getNotice() {
        return notice == null ? "" : notice;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public List<ActivityItemBean> getActivityItems() {
        return activityItems == null ? new ArrayList<>() : activityItems;
    }
}
