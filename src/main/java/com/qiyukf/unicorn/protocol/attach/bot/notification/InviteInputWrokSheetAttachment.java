/*
 * Models a message that invites the user to fill in a worksheet: the invitation text, the
 * worksheet id, its template and whether it has been submitted. After the base binding, the
 * template object gets its own post-parse step with the nested "workSheetTemplateVo" object. On
 * serialization the current submit flag is written out explicitly.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONException;
import org.json.JSONObject;

@CmdId(11047)
public class InviteInputWrokSheetAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String message;// 邀请用户填写工单消息

    @JsonField("worksheetId")
    private long worksheetId;

    @JsonField("workSheetTemplateVo")
    private WorkSheetTemplate template;

    @JsonField("isSubmit")
    private boolean isSubmit;

    /**
     * The base step runs first. The nested object is then passed to the template so that it can
     * finish its own parsing.
     */
    @Override
    protected void afterParse(JSONObject object) {
        super.afterParse(object);
        template.afterParse(JsonUtils.getJSONObject(object, "workSheetTemplateVo"));
    }

    public WorkSheetTemplate getTemplate() {
        return template;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public void setTemplate(WorkSheetTemplate template) {
        this.template = template;
    }

    /**
     * Puts isSubmit on top of what the base produced, so a change made through setSubmit ends up
     * in the output. If put fails, the object is returned without that key.
     */
    @Override
    protected JSONObject toJsonObject(boolean withDeclaredField) {
        JSONObject object = super.toJsonObject(withDeclaredField);
        boolean isSubmit = this.isSubmit;
        try {
            object.put("isSubmit", isSubmit);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
