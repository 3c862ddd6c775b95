/*
 * Holds the fields of a floating card tagged CmdId 89762: the button text and colour, the card
 * JSON, the hide-action flag and sendByUser. Each is a plain field with a getter and setter;
 * nothing is parsed and no defaults are applied.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89762)
public class CardMessageFloatSendAttachment extends YsfAttachmentBase {

    /**
     * 文本卡片按钮标题
     */
    @JsonField("actionText")
    private String actionText;

    /**
     * 文本卡片按钮标题颜色
     */
    @JsonField("actionTextColor")
    private String actionTextColor;

    /**
     * 消息的JSON配置
     */
    @JsonField("cardJson")
    private String cardJson;

    /**
     * 是否隐藏操作区域
     */
    @JsonField("hideAction")
    private int hideAction;

    @JsonField("sendByUser")
    private int sendByUser;

    public String getActionText() {
        return actionText;
    }

    public String getActionTextColor() {
        // Returned as stored, with no theme fallback, unlike
        // CardMessageAttachment.getActionTextColor.
        return actionTextColor;
    }

    public String getCardJson() {
        // Kept as a raw string; nothing here parses it into msgtype or card lists.
        return cardJson;
    }

    public int getHideAction() {
        return hideAction;
    }

    public int getSendByUser() {
        return sendByUser;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActionTextColor(String actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    public void setCardJson(String cardJson) {
        this.cardJson = cardJson;
    }

    public void setHideAction(int hideAction) {
        this.hideAction = hideAction;
    }

    public void setSendByUser(int sendByUser) {
        this.sendByUser = sendByUser;
    }

}
