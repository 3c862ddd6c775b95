package com.jalsania.community.entity.requestbody;

/**
 * All String fields start as empty strings, so unset fields go out empty rather than null.
 */
public class AddCommentReq {
    public String articleId = "";
    public String comment = "";
    public String parentId = "";
    public String rootId = "";
    public String toAccountId = "";
    public String emojiId = "";   // .是表情id（当type为1时不需要传）记住传表情id 如添加表情传表情id 取消表情传cancel
    public String emojiName = ""; // .是表情名字（当type为1时不需要传）记住传表情name 添加表情传表情name 取消表情传cancel
    public int commentSum = 0;  //用于记住传-1 在原有评论总数进行减1
    public int type = 0;  //用于记住传1，代表点赞 凸表情评论总数用
}
