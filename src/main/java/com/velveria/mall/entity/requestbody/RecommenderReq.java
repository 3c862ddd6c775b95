/*
 * Lookup request for a recommender by mobile and name, exposed as public fields.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 描述: 获取推荐员请求实体
 */
public class RecommenderReq {
    public String mobile;
    public String name;
}
