/*
 * Serializes a list of form items into an outgoing JSON request: getTemplate writes the id from
 * getTmpId() and a "forms" array holding each item's label, type and value. setFormItemList must
 * supply a non-null list before getTemplate runs, because the loop iterates the field directly and
 * a null list throws NullPointerException.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_botForm")
public class FormRequestTemplate extends BaseTemplate {

    @JsonField("forms")
    private List<FormNotifyTemplate.FormItem> formItemList;

    public List<FormNotifyTemplate.FormItem> getFormItemList() {
        return formItemList;
    }

    @Override
    public JSONObject getTemplate() {
        JSONObject object = new JSONObject();
        String id = getTmpId();
        try {
            object.put(Tags.ID, id);
        } catch (JSONException ignored) {
        }

        JSONArray array = new JSONArray();
        // Each put is guarded on its own, so a failure on one key leaves only that key out of the
        // item. org.json also drops a key whose value is null, so an item with no label carries no
        // "label" entry.
        for (FormNotifyTemplate.FormItem template : formItemList) {
            JSONObject item = new JSONObject();
            String lab = template.getLabel();
            try {
                item.put("label", lab);
            } catch (JSONException ignored) {
            }
            String type = template.getType();
            try {
                item.put("type", type);
            } catch (JSONException ignored) {
            }
            // The value is an arbitrary Object, so this put catches Exception rather than only
            // JSONException; a value org.json rejects, such as a non-finite number, just leaves
            // the item without "value".
            Object value = template.getValue();
            try {
                item.put("value", value);
            } catch (Exception ignored) {
            }
            try {
                array.put(item);
            } catch (Exception ignored) {
            }
        }
        try {
            object.put("forms", array);
        } catch (JSONException ignored) {
        }
        return object;
    }

    public void setFormItemList(List<FormNotifyTemplate.FormItem> formItemList) {
        this.formItemList = formItemList;
    }
}
