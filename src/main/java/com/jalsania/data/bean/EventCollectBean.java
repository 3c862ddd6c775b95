/*
 * Plain mutable holder for a collect event: the isCollect flag and collectNum count, the productId
 * and author_id, a page_id and content_type pair, and a list position. Every method touches only
 * one field, so keeping collectNum in step with isCollect is up to the caller.
 */
package com.jalsania.data.bean;

public class EventCollectBean {
    private boolean isCollect;
    private long collectNum;
    private String productId;
    private String author_id;

    private String page_id;
    private String content_type;
    private int position;
    /**
     * A separate field from content_type, with its own getter and setter, so setting one leaves
     * the other null and readers must use the one the writer set.
     */
    private String contentType;

    public String getAuthor_id() {
        return author_id;
    }

    public long getCollectNum() {
        return collectNum;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getPage_id() {
        return page_id;
    }

    public int getPosition() {
        return position;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectNum(long collectNum) {
        this.collectNum = collectNum;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
