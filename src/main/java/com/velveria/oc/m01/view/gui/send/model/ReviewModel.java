/*
 * Serializable holder for the article and comment ids, the comment count and two flags for opening
 * the keyboard or emoji panel.
 */
package com.velveria.oc.m01.view.gui.send.model;

import java.io.Serializable;

public class ReviewModel implements Serializable {

    public String rootid;
    public String types;//新闻类型
    public String commentId;//评论主键id
    public String articleId;//新闻id
    public boolean isEmoji;    // 是否是表情包
    public boolean isKeyboard; // 是否弹出软键盘
    public long commentNum; // 评论数

}
