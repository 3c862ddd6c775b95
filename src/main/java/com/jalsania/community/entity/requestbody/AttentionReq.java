package com.jalsania.community.entity.requestbody;

/**
 * Left unset, type is 0, which means unfollow, and accountId is null.
 */
public class AttentionReq {
    public int type; // 0取消关注用户 1关注用户
    public String accountId; //被关注人记
}
