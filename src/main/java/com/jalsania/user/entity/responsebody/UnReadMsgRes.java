/*
 * Serializable holder for one message entry: category, message id, title, summary, an int img and
 * two element counts. Each has a plain getter and setter, with no logic between them.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class UnReadMsgRes implements Serializable {

    private String category;
    private int img;
    private String messageId;
    /**
     * This is a boxed Integer, unlike the primitive unreadElements, so it is null when never set.
     * Assigning getReadElements() to an int in that state throws NullPointerException, whereas
     * getUnreadElements() simply returns 0.
     */
    private Integer readElements;
    private String summary;
    private String title;
    private int unreadElements;

    public String getCategory() {
        return category;
    }

    public int getImg() {
        return img;
    }

    public String getMessageId() {
        return messageId;
    }

    public Integer getReadElements() {
        return readElements;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadElements() {
        return unreadElements;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setReadElements(Integer readElements) {
        this.readElements = readElements;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadElements(int unreadElements) {
        this.unreadElements = unreadElements;
    }
}
