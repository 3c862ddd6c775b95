/*
 * Plain mutable holder of an attention flag, an accountId, a content_type and page_id pair, and an
 * int position, with no logic beyond getters and setters. Position defaults to 0, so a reader
 * cannot tell an unset position from position 0.
 */
package com.jalsania.data.bean;

public class EventAttentionBean {
    private boolean attention;
    private String content_type;
    private String page_id;
    private String accountId;
    private int position;

    public String getAccountId() {
        return accountId;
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

    public boolean isAttention() {
        return attention;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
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
}
