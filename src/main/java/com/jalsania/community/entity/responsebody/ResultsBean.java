/*
 * Holds one comment as public fields that callers read and write directly, with no accessors.
 * commentVo is a list of this same type, so a comment can carry further ResultsBean entries
 * beneath it to any depth. userInfoVo and toUserInfoVo embed UserRes objects.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so serializing a comment tree needs every nested ResultsBean and both
 * UserRes values to be serializable too; otherwise the whole write fails.
 */
public class ResultsBean implements Serializable {

    public String id;   //评论id
    public String accountId;
    public String articleId;
    public String comment;
    public int commentCount;
    public int commentSum;
    public Long createTime;
    public int favourSum;
    public boolean isCurrentComment;
    public boolean isFavour;
    /**
     * Holds nested ResultsBean entries and is null until assigned, so callers walking the tree
     * must check it before iterating.
     */
    public List<ResultsBean> commentVo;
    public boolean isHot;
    public boolean isMe;
    public String parentId;
    public String rootId;
    public boolean isPinnedTitile;   //是否置顶
    public String picId; //关联图
    public String emojiId; //表情
    public String emojiName;
    public String authId;   //发布者id
    public String toAccountId;
    public String productId;
    public String videoId;

    public UserRes userInfoVo;
    public UserRes toUserInfoVo;
    public String pinnedTitle;

}
