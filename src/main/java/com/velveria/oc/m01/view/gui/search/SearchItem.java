/*
 * Holds a search keyword and its search entry, set either by the two-argument constructor or by
 * the setters. The no-argument constructor leaves both fields null.
 */
package com.velveria.oc.m01.view.gui.search;

import com.prilania.shield.ChangeQuickRedirect;

public class SearchItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 关键字
    private String keyword;
    // 搜索入口
    private String entry;

    public SearchItem() {
    }

    public String getEntry() {
        return entry;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchItem(String keyword, String entry) {
        this.keyword = keyword;
        this.entry = entry;
    }

}
