/*
 * Pairs two counts, totalElements and unreadElements, with a free-form String-to-Object map. No
 * rule links the two counts, and getInfo hands back the stored map itself, so a caller's edits
 * change this object.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.Map;

public class GetPushMsgStatusRes implements Serializable {
    private int totalElements;
    private int unreadElements;
    private Map<String, Object> info;

    public Map<String, Object> getInfo() {
        return info;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getUnreadElements() {
        return unreadElements;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setUnreadElements(int unreadElements) {
        this.unreadElements = unreadElements;
    }
}
