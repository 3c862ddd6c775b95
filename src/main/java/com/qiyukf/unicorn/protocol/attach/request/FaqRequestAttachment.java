/*
 * Request attachment with command id 24 that carries a question text and the session it belongs
 * to. getContent returns that raw text, so it is null until setContent is called.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(24)
public class FaqRequestAttachment extends YsfAttachmentBase {

    @JsonField("content")
    private String content;

    @JsonField("sessionid")
    private long sessionId;

    @Override
    public String getContent() {
        return content;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
