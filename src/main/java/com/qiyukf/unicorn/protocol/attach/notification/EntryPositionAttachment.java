/*
 * Carries the customer service entry settings tagged CmdId 11111: the entry position string, the
 * operator_enable flag and the session id. The session id is held as a String here, unlike the
 * long used by the card attachments, and isFirstShortcut is the one derived check.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 客服入口分流配置
 */
@CmdId(11111)
public class EntryPositionAttachment extends YsfAttachmentBase {

    /**
     * 客服入口配置
     */
    @JsonField("kfEntryPosition")
    private String entryPosition;

    /**
     * 是否显示转人工按钮
     */
    @JsonField("operator_enable")
    private int operatorEnable;

    /**
     * 会话id
     */
    @JsonField("sessionid")
    private String sessionId;

    public String getEntryPosition() {
        return entryPosition;
    }

    public int getOperatorEnable() {
        return operatorEnable;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 入口位置是否为 FIRST_SHORTCUT
     */
    public boolean isFirstShortcut() {
        // Calls equals on the constant, so a null entryPosition simply gives false; any other
        // spelling, such as lowercase first_shortcut, also gives false.
        return "FIRST_SHORTCUT".equals(entryPosition);
    }

    public void setEntryPosition(String entryPosition) {
        this.entryPosition = entryPosition;
    }

    public void setOperatorEnable(int operatorEnable) {
        this.operatorEnable = operatorEnable;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
