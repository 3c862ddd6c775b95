package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * The recommender sent with an order: who recommended, through which activity and poster.
 */
public class RecommenderBean implements Serializable {
    private String recommenderId;
    private String activityId;
    private String posterId;

    public String getRecommenderId() {
        return recommenderId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPosterId() {
        return posterId;
    }

    public void setRecommenderId(String recommenderId) {
        this.recommenderId = recommenderId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }
}
