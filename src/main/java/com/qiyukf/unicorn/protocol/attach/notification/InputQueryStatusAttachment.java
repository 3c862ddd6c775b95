/*
 * Reports the input status for one session. The key here is sessionId in camel case, and neither
 * field has a setter, so both keep their bound values.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(20201)
public class InputQueryStatusAttachment extends YsfAttachmentBase {

    @JsonField("sessionId")
    private long sessionId;

    @JsonField("inputStatus")
    private int inputStatus;

    public int getInputStatus() {
        return inputStatus;
    }

    public long getSessionId() {
        return sessionId;
    }

}
