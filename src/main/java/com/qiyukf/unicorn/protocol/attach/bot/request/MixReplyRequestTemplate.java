/*
 * Builds the outgoing JSON for a mixed-reply selection. getTemplate writes only the id from
 * getTmpId() and the label; type, target and params are held through getters and setters but never
 * written by getTemplate.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_mixReply")
public class MixReplyRequestTemplate extends BaseTemplate {

    /**
     * Marked transient, so Java serialization skips it. When it is non-null, getTemplate writes
     * into this very object and returns it instead of a fresh one.
     */
    private transient JSONObject json;
    @JsonField(Tags.TYPE)
    private String type;
    @JsonField("target")
    private String target;
    @JsonField("label")
    private String label;
    @JsonField("params")
    private String params;

    public String getLabel() {
        return label;
    }

    public String getParams() {
        return params;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public JSONObject getTemplate() {
        // When json is reused, its other keys survive, while id and label overwrite earlier
        // values; a null label removes the "label" key instead of storing null.
        JSONObject object = json != null ? json : new JSONObject();
        String id = getTmpId();
        try {
            object.put(Tags.ID, id);
        } catch (JSONException ignored) {
        }

        String label = getLabel();
        try {
            object.put("label", label);
        } catch (JSONException ignored) {
        }
        return object;
    }

    public String getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}
