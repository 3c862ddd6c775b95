/*
 * Holds a title and a content string; both getters return an empty string instead of null, so
 * callers need no null checks.
 */
package com.jalsania.base;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 文本对
 */
public class TextPair {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title; // 名称
    private String content;// 文本内容

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
