/*
 * Attachment with command 202 carrying a robot link's target, params, label, type, parameter keys
 * and template id as strings, each tied to the key given in its FieldName annotation. These values
 * are set through setters with no matching getters; only the template JSON object can be read
 * back.
 */
package com.qiyukf.unicorn.robot;

import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment2;
import com.qiyukf.unicorn.protocol.attach.annotation.AttachmentCmd;

import org.json.JSONObject;

@AttachmentCmd(value = 202)
public class RobotLinkAttachment extends CustomAttachment2 {

    @FieldName(value = "target")
    private String target;

    @FieldName(value = "params")
    private String params;

    @FieldName(value = "label")
    private String label;

    @FieldName(value = "type")
    private String type;

    @FieldName(value = "selectParamKey")
    private String selectParamKey;

    @FieldName(value = "transParamKey")
    private String transParamKey;

    @FieldName(value = "preTemplateId")
    private String preTemplateId;

    /**
     * transient keeps template out of Java serialization, yet it still names the key template; it
     * is the only field held as a JSONObject rather than a string.
     */
    @FieldName(value = "template")
    private transient JSONObject template;

    public final void setTarget(String target) {
        this.target = target;
    }

    public final void setParams(String params) {
        this.params = params;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setSelectParamKey(String selectParamKey) {
        this.selectParamKey = selectParamKey;
    }

    public final void setTransParamKey(String transParamKey) {
        this.transParamKey = transParamKey;
    }

    public final void setPreTemplateId(String preTemplateId) {
        this.preTemplateId = preTemplateId;
    }

    public final JSONObject getTemplate() {
        return template;
    }

    public final void setTemplate(JSONObject template) {
        this.template = template;
    }
}
