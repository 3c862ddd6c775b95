/*
 * Mutable holder for the parameters of a feed load: an int type, a channel id and key, and a list
 * of filter strings, handed to View2.applyQuery and loadData. Until set, type is 0 and the rest
 * are null.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class CommonFeedQuery {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int type;
    private String channelId;
    private List<String> filter;
    private String channelKey;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public List<String> getFilter() {
        return filter;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getFilter.
     */
    public void setFilter(List<String> filter) {
        this.filter = filter;
    }

    public void setType(int type) {
        this.type = type;
    }
}
