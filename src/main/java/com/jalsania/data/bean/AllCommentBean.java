/*
 * Carries the data for one comment event as plain mutable state: an id, a content_type and page_id
 * pair, the request objects for adding and deleting a comment, the comment itself, and two counts.
 * Every method reads or writes only one field, so the code that builds and reads the bean decides
 * which fields are filled and which combinations are valid.
 */
package com.jalsania.data.bean;

import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.OperationReq;
import com.jalsania.community.entity.responsebody.RecommedBean;

public class AllCommentBean {
    private String id;
    private String content_type;
    private String page_id;

    private AddCommentReq addCommentReq;
    private RecommedBean.CommentBean commentBean;

    private OperationReq delcommentReq;

    /**
     * Starts true, unlike the other flag here, so a bean that never calls setRefresh reports
     * isRefresh() as true.
     */
    private boolean isRefresh = true;
    private boolean isComment;

    private int mAllSum;
    private int count;

    public AddCommentReq getAddCommentReq() {
        return addCommentReq;
    }

    public int getAllSum() {
        return mAllSum;
    }

    public RecommedBean.CommentBean getCommentBean() {
        return commentBean;
    }

    public String getContent_type() {
        return content_type;
    }

    public int getCount() {
        return count;
    }

    public OperationReq getDelcommentReq() {
        return delcommentReq;
    }

    public String getId() {
        return id;
    }

    public String getPage_id() {
        return page_id;
    }

    public boolean isComment() {
        return isComment;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setAddCommentReq(AddCommentReq addCommentReq) {
        this.addCommentReq = addCommentReq;
    }

    /**
     * The bean property is named allSum while the field is mAllSum, so a field-based mapper would
     * use the name mAllSum.
     */
    public void setAllSum(int allSum) {
        mAllSum = allSum;
    }

    /**
     * setComment and setIsComment both write the same isComment field, so either works and the
     * last call wins.
     */
    public void setComment(boolean comment) {
        isComment = comment;
    }

    public void setCommentBean(RecommedBean.CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDelcommentReq(OperationReq delcommentReq) {
        this.delcommentReq = delcommentReq;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComment(boolean isComment) {
        this.isComment = isComment;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
