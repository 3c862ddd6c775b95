/*
 * Holds one integer result bound to the auditResult key. It has no setter, so its value comes only
 * from binding.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(87)
public class LeaveMsgRequestSuccessAttachment extends YsfAttachmentBase {

    @JsonField("auditResult")
    private int result;

    public int getResult() {
        return result;
    }
}
