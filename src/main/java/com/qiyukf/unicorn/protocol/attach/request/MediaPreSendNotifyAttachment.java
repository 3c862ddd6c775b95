/*
 * Request attachment with command id 200200 that carries a list of client message ids and a
 * session id. The list reference is stored and returned as given, so a null or empty list passes
 * through unchanged.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

@CmdId(200200)
public class MediaPreSendNotifyAttachment extends YsfAttachmentBase {

    @JsonField("msgidclientList")
    private List<String> msgidclientList;

    @JsonField("sessionId")
    private long sessionId;

    public List<String> getMsgidclientList() {
        return msgidclientList;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setMsgidclientList(List<String> msgidclientList) {
        this.msgidclientList = msgidclientList;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
