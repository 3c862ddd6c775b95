package com.jalsania.community.entity.requestbody;

public class FavourComment {
    public String id; //评论id
    /**
     * Left unset, type is 0, so the request reads as a like.
     */
    public int type; //点赞 type为0 取消为1
    public int praise;
}
