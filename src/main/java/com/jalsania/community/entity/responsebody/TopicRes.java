/*
 * Holds one topic hit and is the element type of SearchTopicRes hits. browseNum and contentNum are
 * int, while participantsNum is long with a long setter, so the three counts span different
 * ranges. No getter substitutes a default: unset strings read null and numbers read 0.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class TopicRes implements Serializable {
    private int browseNum;
    private int contentNum;
    private String createdAt;
    private String image;
    private String imageRes;
    private String name;
    /**
     * participantsNum is long and set from a long, so values past int range are kept here, unlike
     * the int-taking setters in TopicDetailRes and SearchContentsRes.TopicsBean.
     */
    private long participantsNum;
    private String productId;
    private int topicMark;

    public int getBrowseNum() {
        return browseNum;
    }

    public int getContentNum() {
        return contentNum;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImage() {
        return image;
    }

    public String getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns long. Narrowing the result to int needs an explicit cast, which keeps only the low
     * 32 bits for values above 2147483647.
     */
    public long getParticipantsNum() {
        return participantsNum;
    }

    public String getProductId() {
        return productId;
    }

    public int getTopicMark() {
        return topicMark;
    }


    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipantsNum(long participantsNum) {
        this.participantsNum = participantsNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTopicMark(int topicMark) {
        this.topicMark = topicMark;
    }

}
