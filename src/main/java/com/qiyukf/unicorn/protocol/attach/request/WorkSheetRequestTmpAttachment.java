/*
 * Requests under command id 11035 the work-sheet template for a session. It sends the session id
 * and template id as longs under the sessionid and templateId keys, and both are 0 when unset.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 工单模版action:11035
 */
@CmdId(11035)
public class WorkSheetRequestTmpAttachment extends YsfAttachmentBase {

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
