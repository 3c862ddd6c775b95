/*
 * Attachment for command 11036 that wraps a worksheet template bound from the
 * "workSheetTemplateVo" key.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

@CmdId(11036)
public class WorkSheetNotifyTmpAttachment extends YsfAttachmentBase {

    @JsonField("workSheetTemplateVo")
    private WorkSheetTemplate template;

    @Override
    protected void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        // Passes the same nested object to the template's afterParse so it can build its form list
        // from "forms". This is skipped when the key was absent and no template was bound.
        if (template != null) {
            template.afterParse(JsonUtils.getObject(jsonObject, "workSheetTemplateVo"));
        }
    }

    public WorkSheetTemplate getTemplate() {
        return template;
    }

    public void setTemplate(WorkSheetTemplate template) {
        this.template = template;
    }
}
