/*
 * Holds a published share-poster record and its linked topics, with one nested
 * RelatedTopicEntitiesBean per topic. Most String getters and the list getter replace null with a
 * default, an empty string or a fresh empty ArrayList, so callers can chain calls on the result.
 * id, relatedTopics and the Integer and Object getters of the nested type return null as stored.
 * Because the empty list is created on each call and never stored, adding to it changes nothing
 * here; a list must go through setRelatedTopicEntities to be kept.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布带话图
 */

public class SharePosterPublishRes implements Serializable {

    private String copywrite;
    private String createTime;
    private Integer id;
    private String projectIdentification;
    private String projectName;
    private String relatedTopic;
    /**
     * relatedTopicEntities, relatedTopic, relatedTopicName and relatedTopics are each stored and
     * returned independently, and nothing here keeps them consistent with one another.
     */
    private List<RelatedTopicEntitiesBean> relatedTopicEntities;
    private String relatedTopicName;
    /**
     * relatedTopics is typed Object, so whatever value is set is kept as is. Callers must check
     * its runtime type before casting.
     */
    private Object relatedTopics;

    /**
     * Null reads back as "", so a field set to null and one set to an empty string look the same
     * to callers. The same holds for every String getter in this class.
     */
    public String getCopywrite() {
        return copywrite == null ? "" : copywrite;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }



    /**
     * Unlike the String getters, this returns null when id was never set. Unboxing that result
     * into an int throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getProjectIdentification() {
        return projectIdentification == null ? "" : projectIdentification;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public String getRelatedTopic() {
        return relatedTopic == null ? "" : relatedTopic;
    }

    /**
     * When the field is null, returns a new empty ArrayList on each call. For example,
     * getRelatedTopicEntities().add(x) on an unset field adds to a throwaway list, and the next
     * call is empty again. When the field is set, the stored list itself is returned, so edits to
     * it reach this object.
     */
    public List<RelatedTopicEntitiesBean> getRelatedTopicEntities() {
        return null == relatedTopicEntities ? new ArrayList<>() : relatedTopicEntities;
    }

    public String getRelatedTopicName() {
        return relatedTopicName == null ? "" : relatedTopicName;
    }

    /**
     * No default is applied here, so the result may be null or any type that was set.
     */
    public Object getRelatedTopics() {
        return relatedTopics;
    }


    public void setCopywrite(String copywrite) {
        this.copywrite = copywrite;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProjectIdentification(String projectIdentification) {
        this.projectIdentification = projectIdentification;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRelatedTopic(String relatedTopic) {
        this.relatedTopic = relatedTopic;
    }

    /**
     * Stores the given list by reference. Passing null brings back the empty-list default on the
     * next get.
     */
    public void setRelatedTopicEntities(List<RelatedTopicEntitiesBean> relatedTopicEntities) {
        this.relatedTopicEntities = relatedTopicEntities;
    }

    public void setRelatedTopicName(String relatedTopicName) {
        this.relatedTopicName = relatedTopicName;
    }

    public void setRelatedTopics(Object relatedTopics) {
        this.relatedTopics = relatedTopics;
    }

    /**
     * One linked topic. accountId, createdAt and name fall back to "" when null. Every other
     * getter, Integer and Object ones alike, returns its field exactly as stored.
     */
    public static class RelatedTopicEntitiesBean {

        private String accountId;
        /**
         * avatar, browseNum, description, image, imageRes, isRecommend, nickname, status and
         * typeName are typed Object and keep any value set without conversion, so callers must
         * check or cast them.
         */
        private Object avatar;
        /**
         * browseNum is Object while contentNum and participantsNum are Integer, unlike the topic
         * classes elsewhere in this package, which hold these counts as int, long or String.
         */
        private Object browseNum;
        private Integer contentNum;
        private Integer createType;
        private String createdAt;
        private Object description;
        private Integer id;
        private Object image;
        private Object imageRes;
        private Object isRecommend;
        private Integer mark;
        private String name;
        private Object nickname;
        private Integer participantsNum;
        private Integer productId;
        private Object status;
        private Integer type;
        private Object typeName;

        public String getAccountId() {
            return accountId == null ? "" : accountId;
        }

        public Object getAvatar() {
            return avatar;
        }

        public Object getBrowseNum() {
            return browseNum;
        }

        /**
         * Returns null when unset; assigning the result to an int unboxes it and throws
         * NullPointerException in that case.
         */
        public Integer getContentNum() {
            return contentNum;
        }

        public Integer getCreateType() {
            return createType;
        }

        public String getCreatedAt() {
            return createdAt == null ? "" : createdAt;
        }

        public Object getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        public Object getImage() {
            return image;
        }

        public Object getImageRes() {
            return imageRes;
        }

        public Object getIsRecommend() {
            return isRecommend;
        }

        public Integer getMark() {
            return mark;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public Object getNickname() {
            return nickname;
        }

        public Integer getParticipantsNum() {
            return participantsNum;
        }

        public Integer getProductId() {
            return productId;
        }

        public Object getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setBrowseNum(Object browseNum) {
            this.browseNum = browseNum;
        }

        public void setContentNum(Integer contentNum) {
            this.contentNum = contentNum;
        }

        public void setCreateType(Integer createType) {
            this.createType = createType;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public void setImageRes(Object imageRes) {
            this.imageRes = imageRes;
        }

        public void setIsRecommend(Object isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setMark(Integer mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public void setParticipantsNum(Integer participantsNum) {
            this.participantsNum = participantsNum;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }
    }
}
