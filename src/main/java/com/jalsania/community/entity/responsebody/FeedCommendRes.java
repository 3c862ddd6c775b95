package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

/**
 * A comment shown under a feed item: who wrote it, the text, and the item it belongs to.
 */
public class FeedCommendRes implements Serializable {
    private String productId;
    private String nickname;
    private String comment;

    public String getProductId() {
        return productId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
