/*
 * Describes one message category row (text, icon, counts, timestamp, routing value) that can nest
 * child rows of the same type. Besides plain accessors, it derives two unread figures from the
 * noDisturb flag and combines them to decide whether the non-tip count should be shown.
 * getTipUnread and getNoTipUnread read only stored fields, so they can be called in any order.
 */
package com.jalsania.community.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceRes {
    private String category;         //消息类型
    private String title;            //标题
    private String summary;          //消息提示语
    private String icon;             //  图标
    private int unreadCounts;        //未读消息总数
    private Long latestDate;         //最新时间戳
    /**
     * Child rows of the same type, forming a tree of categories; always read through getSubList,
     * which never returns null.
     */
    private List<MsgServiceRes> subList;
    private int noDisturbUnread;//免打扰下未读数
    private int noDisturb;   //免打扰状态
    private int routerType;  //路由类型

    public String getCategory() {
        return category;
    }

    public String getIcon() {
        return icon;
    }

    public Long getLatestDate() {
        return latestDate;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public int getNoDisturbUnread() {
        return noDisturbUnread;
    }

    /**
     * Example: noDisturb 0 with unreadCounts 5 gives 5, while noDisturb 0 with unreadCounts 0 and
     * noDisturbUnread 3 gives 3. Any noDisturb other than 0 always falls through to
     * noDisturbUnread.
     */
    public int getNoTipUnread() {
        if (noDisturb == 0 && unreadCounts > 0) {
            return unreadCounts;
        } else {
            return noDisturbUnread;
        }
    }

    public int getRouterType() {
        return routerType;
    }

    /**
     * True only when the tip count is 0 and the other count is positive. Example: noDisturb 0 with
     * unreadCounts 5 gives tip 0 and other 5, so true; noDisturb 1 with unreadCounts 5 gives tip
     * 5, so false.
     */
    public boolean getShowNoTipUnread() {
        return getTipUnread() == 0 && getNoTipUnread() > 0;
    }

    /**
     * Returns a new empty list when none was set, so callers can iterate without a null check;
     * items added to that fresh list are not kept.
     */
    public List<MsgServiceRes> getSubList() {
        return this.subList == null ? new ArrayList<MsgServiceRes>() : this.subList;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Any noDisturb value other than 1, including 0, yields 0 here.
     */
    public int getTipUnread() {
        if (noDisturb == 1) {
            return unreadCounts;
        } else {
            return 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCounts() {
        return unreadCounts;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLatestDate(Long latestDate) {
        this.latestDate = latestDate;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public void setNoDisturbUnread(int noDisturbUnread) {
        this.noDisturbUnread = noDisturbUnread;
    }

    public void setRouterType(int routerType) {
        this.routerType = routerType;
    }

    public void setSubList(List<MsgServiceRes> subList) {
        this.subList = subList;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadCounts(int unreadCounts) {
        this.unreadCounts = unreadCounts;
    }
}
