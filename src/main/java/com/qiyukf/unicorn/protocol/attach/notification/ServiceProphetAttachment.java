/*
 * Carries a session id and a list of BotAction entries under command id 211. The class only holds
 * these two values behind getters and setters and does no parsing of its own.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.quickentry.BotAction;

import java.util.List;

@CmdId(211)
public class ServiceProphetAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;
    @JsonField("bot")
    private List<BotAction> botActionList;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public List<BotAction> getBotActionList() {
        return botActionList;
    }

    public void setBotActionList(List<BotAction> botActionList) {
        this.botActionList = botActionList;
    }
}
