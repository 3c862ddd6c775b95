/*
 * Wraps a single text reply: getTemplate sends the label together with the id from getTmpId(), and
 * getCopyText returns the same label.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import android.content.Context;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_text")
public class TextRequestTemplate extends BaseTemplate implements CopyableAttachment {

    @JsonField("label")
    private String label;

    @Override
    public String getCopyText(Context context) {
        return label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public JSONObject getTemplate() {
        JSONObject object = new JSONObject();
        // If label is null, org.json removes the key instead of storing null, so the request then
        // carries only the id.
        String label = this.label;
        try {
            object.put("label", label);
        } catch (JSONException ignored) {
        }

        String id = getTmpId();
        try {
            object.put(Tags.ID, id);
        } catch (JSONException ignored) {
        }

        return object;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
