package com.velveria.oc.m01.model.bean;

/**
 * Posted on the event bus ("DETAIL_COMMENT_REMOVE") when comments of a content are removed: the
 * content id and its new comment count.
 */
public class RemoveReviewBean {

    private String id;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
