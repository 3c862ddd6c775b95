/*
 * Request attachment with command id 135 that carries one message session id and an integer
 * status. The constructor sets both, and there are no setters, so an instance is fixed once
 * created.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(135)
public class MsgStatisticsAttachment extends YsfAttachmentBase {

    @JsonField("msgSessionId")
    private String msgSessionId;

    @JsonField("status")
    private int status;

    public MsgStatisticsAttachment(String msgSessionId, int status) {
        this.msgSessionId = msgSessionId;
        this.status = status;
    }
}
