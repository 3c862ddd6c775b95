/*
 * Describes one page of push messages: counters for the whole result set and for this page, plus
 * the list of Elements on the page. Each Elements entry carries string identifiers, title and
 * summary text, two long times, int channel, platform, priority and template codes, a tag array
 * and an ActionPushBean. No method checks that the counters agree with each other or with the list
 * size; each accessor only stores or returns a field.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class GetPushMsgListRes implements Serializable {

    /**
     * An independent int that is never computed from elements, pageSize or totalPages. With 45 and
     * a pageSize of 20, a caller expecting totalPages of 3 must supply that value itself.
     */
    private int totalElements;

    /**
     * Stored as given; this class does not fix whether the first page is 0 or 1.
     */
    private int pageNumber;

    /**
     * Null until set; the getter returns null rather than an empty list, unlike
     * MapPunchNearRes.getResults.
     */
    private List<Elements> elements;

    private int totalPages;

    private int pageSize;

    /**
     * Kept apart from elements, so it can differ from elements.size() when the two are set
     * independently.
     */
    private int numberOfElements;

    public List<Elements> getElements() {
        return elements;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setElements(List<Elements> elements) {
        this.elements = elements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * An inner (non-static) class, so each instance holds a hidden reference to an enclosing
     * GetPushMsgListRes. Code outside the outer class must create one as outer.new Elements(), and
     * Java serialization of an Elements also writes that enclosing object.
     */
    public class Elements implements Serializable {

        private String action;

        private String appId;

        private String category;

        private String messageId;

        private String pushId;

        private String recipient;

        private String requestId;

        private String summary;

        private String title;

        /**
         * Kept as one raw string; nothing here splits or parses it.
         */
        private String variables;

        /**
         * createdOn and sendOn are longs, wide enough for millisecond epoch values; no unit or
         * time-zone conversion is applied.
         */
        private long createdOn;

        private long sendOn;

        /**
         * channelType, platform and priority are plain int codes, with no named constants or range
         * checks in this class.
         */
        private int channelType;

        private int platform;

        private int priority;

        /**
         * The getter returns this same array and the setter keeps the caller's array, so modifying
         * either one changes what this entry holds.
         */
        private String[] tag;

        private int templateId;

        /**
         * Stored and returned by reference; no copy is made.
         */
        private ActionPushBean actionPushBean;


        public String getAction() {
            return action;
        }

        public ActionPushBean getActionPushBean() {
            return actionPushBean;
        }

        public String getAppId() {
            return appId;
        }

        public String getCategory() {
            return category;
        }

        public int getChannelType() {
            return channelType;
        }

        public long getCreatedOn() {
            return createdOn;
        }

        public String getMessageId() {
            return messageId;
        }

        public int getPlatform() {
            return platform;
        }

        public int getPriority() {
            return priority;
        }

        public String getPushId() {
            return pushId;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getRequestId() {
            return requestId;
        }

        public long getSendOn() {
            return sendOn;
        }

        public String getSummary() {
            return summary;
        }

        public String[] getTag() {
            return tag;
        }

        public int getTemplateId() {
            return templateId;
        }

        public String getTitle() {
            return title;
        }

        public String getVariables() {
            return variables;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionPushBean(ActionPushBean actionPushBean) {
            this.actionPushBean = actionPushBean;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setCreatedOn(long createdOn) {
            this.createdOn = createdOn;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSendOn(long sendOn) {
            this.sendOn = sendOn;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTag(String[] tag) {
            this.tag = tag;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVariables(String variables) {
            this.variables = variables;
        }
    }
}
