/*
 * Holds a work-sheet attachment: a nested WorkSheetTemplateVo and an isSubmit flag. After the base
 * parse, the template object also gets its own afterParse with the raw nested JSON. On output, the
 * current submitted flag is written back under "isSubmit", so a markSubmitted call shows up in the
 * serialized form.
 */
package com.qiyukf.unicorn.robot.template;

import org.json.JSONObject;

import com.qiyukf.nimlib.util.JsonUtils2;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment2;
import com.qiyukf.unicorn.protocol.attach.annotation.AttachmentCmd;

/**
 * The command number is taken as given.
 */
@AttachmentCmd(value = 11047)
public class WorkSheetAttachment extends CustomAttachment2 {

    @FieldName(value = "workSheetTemplateVo")
    private WorkSheetTemplateVo templateVo;

    @FieldName(value = "isSubmit")
    private boolean submitted;

    public final WorkSheetTemplateVo getTemplateVo() {
        return templateVo;
    }

    @Override
    protected void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        // Passes the raw "workSheetTemplateVo" object to the template's own afterParse. templateVo
        // is dereferenced here, so it must be non-null by this point.
        templateVo.afterParse(JsonUtils2.getJsonObject(jsonObject, "workSheetTemplateVo"));
    }

    public final boolean isSubmitted() {
        return submitted;
    }

    public final void markSubmitted() {
        this.submitted = true;
    }

    /**
     * Builds the base output first and then puts "isSubmit" from the current field, so a submitted
     * flag set after parsing reaches the JSON.
     */
    @Override
    protected JSONObject toJsonObject(boolean deep) {
        JSONObject json = super.toJsonObject(deep);
        JsonUtils2.put(json, "isSubmit", this.submitted);
        return json;
    }
}
