/*
 * Holds a topic's detail. browseNum, contentNum and participantsNum are long fields whose setters
 * take int, while createdAt is a long with a long setter. description and router read as "" when
 * null. image, imageRes, name and productId return null when unset, and the ints topicMark and
 * type read 0.
 */
package com.jalsania.community.entity.responsebody;

public class TopicDetailRes {

    private long browseNum;
    private long contentNum;
    /**
     * createdAt is a long here, while TopicRes and SearchContentsRes.TopicsBean hold createdAt as
     * a String. Moving a value between them needs conversion.
     */
    private long createdAt;
    private String description;
    private String image;
    private String imageRes;
    private String name;
    private long participantsNum;
    private String productId;
    private String router;
    private int topicMark;
    private int type;

    public long getBrowseNum() {
        return browseNum;
    }

    public long getContentNum() {
        return contentNum;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description == null ? "" : description;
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

    public long getParticipantsNum() {
        return participantsNum;
    }

    public String getProductId() {
        return productId;
    }

    public String getRouter() {
        return router == null ? "" : router;
    }

    public int getTopicMark() {
        return topicMark;
    }

    public int getType() {
        return type;
    }

    /**
     * The int argument widens into the long field; for example, setBrowseNum(5) stores 5L. A count
     * above 2147483647 cannot pass through this setter, and the same holds for setContentNum and
     * setParticipantsNum.
     */
    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    /**
     * Takes a long directly, so unlike the count setters its full range is kept.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setParticipantsNum(int participantsNum) {
        this.participantsNum = participantsNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTopicMark(int topicMark) {
        this.topicMark = topicMark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
