/*
 * Serializable data holder for one message category: its name, a red-point flag, an unread count
 * and a list of the newest items. Each item carries a session id, a time, a title and a type.
 * There are only getters and setters; no field is validated or derived from another.
 */
package com.velveria.oc.m01.common.model;

import java.io.Serializable;
import java.util.List;

public class RnMessageBean implements Serializable {

    private String category;
    private boolean haveRedPoint;
    private int unreadCount;
    /**
     * Java serialization of this bean also serializes the list, so the list's runtime
     * implementation and its elements must be Serializable, as the nested item class is.
     */
    private List<LXNewestMessageItem> messageList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isHaveRedPoint() {
        return haveRedPoint;
    }

    public void setHaveRedPoint(boolean haveRedPoint) {
        this.haveRedPoint = haveRedPoint;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<LXNewestMessageItem> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<LXNewestMessageItem> messageList) {
        this.messageList = messageList;
    }

    public static class LXNewestMessageItem implements Serializable {
        private String sessionId;
        /**
         * A long whose unit this class does not fix; setTime stores it unchanged.
         */
        private long time;
        private String title;
        private String type;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
