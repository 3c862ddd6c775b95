/*
 * Groups one search response into four result lists plus a next string and a searchTraceId.
 * contents, questions and users hold HomePageRes.ResultsBean entries, and topics holds the nested
 * TopicsBean. Each value has a plain getter and setter pair with no defaults. The getters return
 * the stored list itself, so a caller's edits to that list show in this object, and a list that
 * was never set comes back as null.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class SearchContentsRes {
    private List<HomePageRes.ResultsBean> contents;
    /**
     * next is stored and returned exactly as given; nothing in this class reads or checks it.
     */
    private String next;
    private List<HomePageRes.ResultsBean> questions;
    private String searchTraceId;
    private List<TopicsBean> topics;
    private List<HomePageRes.ResultsBean> users;

    /**
     * Returns the live list or null, with no empty-list fallback. SharePosterPublishRes, by
     * contrast, does apply one.
     */
    public List<HomePageRes.ResultsBean> getContents() {
        return contents;
    }

    public String getNext() {
        return next;
    }

    public List<HomePageRes.ResultsBean> getQuestions() {
        return questions;
    }

    public String getSearchTraceId() {
        return searchTraceId;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public List<HomePageRes.ResultsBean> getUsers() {
        return users;
    }

    public void setContents(List<HomePageRes.ResultsBean> contents) {
        this.contents = contents;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setQuestions(List<HomePageRes.ResultsBean> questions) {
        this.questions = questions;
    }

    public void setSearchTraceId(String searchTraceId) {
        this.searchTraceId = searchTraceId;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public void setUsers(List<HomePageRes.ResultsBean> users) {
        this.users = users;
    }


    /**
     * Topic entry within a search response. Its three count fields are long, but their setters
     * take int.
     */
    public static class TopicsBean {

        /**
         * browseNum, contentNum and participantsNum are long, while setBrowseNum, setContentNum
         * and setParticipantsNum take int and widen it. For example, 2147483647 is stored as
         * 2147483647L. A value beyond int range can reach these fields only by a means that writes
         * them without the setters, such as field-level reflection.
         */
        private long browseNum;
        private long contentNum;
        private String createdAt;
        private String image;
        private String imageRes;
        private String name;
        private long participantsNum;
        /**
         * productId is an int here, while TopicRes and TopicDetailRes in this package hold
         * productId as a String, so the types do not convert between each other without parsing.
         */
        private int productId;
        private String stid;

        public long getBrowseNum() {
            return browseNum;
        }

        public long getContentNum() {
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

        public long getParticipantsNum() {
            return participantsNum;
        }

        public int getProductId() {
            return productId;
        }

        public String getStid() {
            return stid;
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

        public void setParticipantsNum(int participantsNum) {
            this.participantsNum = participantsNum;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }
    }
}
