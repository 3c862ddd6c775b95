package com.jalsania.community.entity.requestbody;

/**
 * 讨论区收藏活动或看点
 */
public class CollectReq {
    public String productId; // 活动或者看点id
    /**
     * Left unset, collectType is 0, so the request targets the first listed kind.
     */
    public int collectType; //0：看点 1：活动
}
