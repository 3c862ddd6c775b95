/*
 * Describes a change in queue state: the text to show, the entrance that changed and whether
 * queueing was cancelled.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89758)
public class InQueueAttachment extends YsfAttachmentBase {

    /**
     * 显示文本
     */
    @JsonField("content")
    private String content;

    /**
     * 改变的排队入口,-1隐藏，0普通排队，>0vip组id
     */
    @JsonField("entranceChanged")
    private int entranceChanged;

    /**
     * 取消排队
     */
    @JsonField("status")
    private boolean isCancel;

    /**
     * Always returns false, whatever the content or status.
     */
    @Override
    public boolean countToUnread() {
        return false;
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * Returns the same field as getContent, so the two methods always agree.
     */
    public String getContentStr() {
        return content;
    }

    public int getEntranceChanged() {
        return entranceChanged;
    }

    /**
     * Mirrors the boolean bound to the status key. setCancel can overwrite it locally.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEntranceChanged(int entranceChanged) {
        this.entranceChanged = entranceChanged;
    }

}
