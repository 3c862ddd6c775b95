package com.jalsania.community.entity.requestbody;

/**
 * 点赞或者点踩请求
 */
public class FavourProductReq {
    public String productId; // 点赞或点踩的id值
    /**
     * Left unset, favourType is 0, so an unfilled request reads as a like.
     */
    public int favourType; // 点赞 点踩， 0：赞 1：踩 2：取消
}
