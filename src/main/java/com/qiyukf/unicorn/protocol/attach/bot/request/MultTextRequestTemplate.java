/*
 * Represents a multi-select reply in two forms that are kept in step. multSelected is a JSON array
 * string of {label, params} objects, and it is what getTemplate sends. multLabel holds the
 * selected labels joined by newlines for display and copying. setMultSelected fills both at once,
 * and getLabel rebuilds multLabel from multSelected when multLabel is empty. getTemplate sends the
 * array as a string value rather than a nested array, and never includes multLabel.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MultSelectTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_mult")
public class MultTextRequestTemplate extends BaseTemplate implements CopyableAttachment {

    @JsonField("multLabel")
    private String multLabel;
    @JsonField("mult_selected")
    private String multSelected;

    @Override
    public String getCopyText(Context context) {
        return getLabel();
    }

    public String getLabel() {
        // Build the label from the selected items' labels, one per line
        if (TextUtils.isEmpty(multLabel)) {
            JSONArray array = JsonUtils.parseArray(multSelected);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    builder.append(JsonUtils.getString(object, "label")).append("\n");
                }
            }
            // Only the final newline is dropped, so [{"label":"A"},{"label":"B"}] gives "A\nB".
            // Entries that are not objects are skipped. An empty result is cached as "", which
            // still counts as empty and triggers the rebuild again on the next call.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            multLabel = builder.toString();
        }
        return multLabel;
    }

    @Override
    public JSONObject getTemplate() {
        JSONObject object = new JSONObject();
        String ms = multSelected;
        try {
            object.put("mult_selected", ms);
        } catch (JSONException ignored) {
        }
        String id = getTmpId();
        try {
            object.put(Tags.ID, id);
        } catch (JSONException ignored) {
        }
        return object;
    }

    public void setMultSelected(List<MultSelectTemplate.MixItem> multSelected) {
        JSONArray array = new JSONArray();
        for (MultSelectTemplate.MixItem item : multSelected) {
            JSONObject object = new JSONObject();
            String label = item.getLabel();
            try {
                object.put("label", label);
            } catch (JSONException ignored) {
            }
            String params = item.getParams();
            try {
                object.put("params", params);
            } catch (JSONException ignored) {
            }
            array.put(object);
        }
        this.multSelected = array.toString();

        StringBuilder builder = new StringBuilder();
        // The label text is built from the items, not from the JSON. A null label therefore
        // appears here as "null", while the JSON object simply lacks that key. A null list throws
        // NullPointerException earlier, in the first loop.
        for (MultSelectTemplate.MixItem item : multSelected) {
            builder.append(item.getLabel()).append("\n");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        this.multLabel = builder.toString();
    }
}
