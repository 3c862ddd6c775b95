/*
 * Serializable holder for an optional info map and two int counts, each read and written through
 * plain getters and setters.
 */
package com.prilania.push.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class GetPushMsgStatusRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private Map<String, Object> info;
    /**
     * Both counts default to 0 when never set, and their setters accept any int without checks.
     */
    private int totalElements;
    private int unreadElements;

    /**
     * Returns null when no info map has been set.
     */
    @Nullable
    public final Map<String, Object> getInfo() {
        return this.info;
    }

    public final int getTotalElements() {
        return this.totalElements;
    }

    public final int getUnreadElements() {
        return this.unreadElements;
    }

    public final void setInfo(@Nullable Map<String, Object> info) {
        this.info = info;
    }

    public final void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public final void setUnreadElements(int unreadElements) {
        this.unreadElements = unreadElements;
    }
}
