/*
 * Wraps a single recommender id string, which stays null until setRecommenderId is called.
 */
package com.velveria.mall.entity.responsebody;

public class CheckRecommenderRes {

    private String recommenderId;

    /**
     * The explicit no-argument constructor does nothing beyond what the default one would.
     */
    public CheckRecommenderRes() {
    }

    public String getRecommenderId() {
        return recommenderId;
    }

    public void setRecommenderId(String recommenderId) {
        this.recommenderId = recommenderId;
    }
}
