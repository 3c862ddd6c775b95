/*
 * Holds a topic summary as a Serializable bean. name, productId and realName read as "" when null.
 * browseNum, contentNum and participantsNum are Strings returned as stored and have no setters, so
 * only code that writes fields without setters, such as reflection, can fill them. topicMark and
 * type are ints that read 0 until set.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class TopicBean implements Serializable {

    private String name;
    /**
     * The counts here are Strings, so numeric use needs parsing. An unset count reads as null, not
     * "0".
     */
    private String browseNum;
    private String productId;
    private int topicMark;
    private String contentNum;//话题内的问图流
    private String participantsNum;//参与话题的人数
    private String realName;
    private int type;

    public String getBrowseNum() {
        return browseNum;
    }

    public String getContentNum() {
        return contentNum;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParticipantsNum() {
        return participantsNum;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public int getTopicMark() {
        return topicMark;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTopicMark(int topicMark) {
        this.topicMark = topicMark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
