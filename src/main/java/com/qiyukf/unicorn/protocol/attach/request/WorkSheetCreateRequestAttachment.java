/*
 * Asks under command id 11046 for a work sheet to be generated from a template. It carries the
 * session id and template id as longs mapped to JSON keys, and both are 0 when unset.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 生成工单action:11046
 */
@CmdId(11046)
public class WorkSheetCreateRequestAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionid;

    @JsonField("templateId")
    private long templateId;

    public long getSessionid() {
        return sessionid;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
