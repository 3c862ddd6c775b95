package com.alibaba.sdk.android.push.notification;

/**
 * Stand-in for Aliyun push (EMAS): a pass-through message as the push channel delivers it.
 */
public class CPushMessage {
    private String title;
    private String content;
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
