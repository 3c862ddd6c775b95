/*
 * Attachment sent with command id 204 that carries params, target and templateId strings under the
 * JSON keys of the same names. The class has only setters, so callers fill these values in before
 * the attachment is used.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(204)
public class RequestNotificationAttachment extends YsfAttachmentBase {

    @JsonField(value = "params")
    private String params;

    @JsonField(value = "target")
    private String target;

    // 模板id
    @JsonField(value = "templateId")
    private String templateId;

    public void setParams(String params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}
