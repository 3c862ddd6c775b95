/*
 * Models an automatic work-sheet template identified by its @TmpId, with an id, display text and a
 * list of form entries. Besides the @JsonField mapping, it overrides getTemplate to build a
 * JSONObject by hand. That object holds the template id and a forms array in which each entry has
 * only label, key and value. Callers must set forms first, and getTemplate walks the list in
 * order, so the array keeps the list's order.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TmpId("ysf_template_auto_worksheet")
public class WorkSheetRequestTmp extends BaseTemplate implements JsonModel {


    @JsonField("id")
    private String id;

    @JsonField("showtext")
    private String showText;

    @JsonField("forms")
    private List<FormsBean> forms;

    public void setForms(List<FormsBean> forms) {
        this.forms = forms;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public List<FormsBean> getForms() {
        return forms;
    }

    public String getId() {
        return id;
    }

    public String getShowText() {
        return showText;
    }

    /**
     * Every put sits in its own try with an empty catch, so a failure on one key drops only that
     * key and the rest of the object is still built and returned.
     */
    @Override
    public JSONObject getTemplate() {
        JSONObject templateJSON = new JSONObject();
        try {
            // Uses getTmpId() from TemplateBase rather than the id field, so setId has no effect
            // on this output.
            templateJSON.put("id", getTmpId());
        } catch (JSONException e) {
        }

        JSONArray formsJSON = new JSONArray();
        for (FormsBean form : forms) {
            JSONObject formJSON = new JSONObject();
            try {
                // With org.json, putting a null value removes the key, so a form with no label,
                // key or value lacks that key in its entry.
                formJSON.put("label", form.getLabel());
            } catch (JSONException e) {
            }

            try {
                formJSON.put("key", form.getKey());
            } catch (JSONException e) {
            }

            try {
                // value is an Object and is passed through as is; the form's type, required and
                // columnType are never written by this method.
                formJSON.put("value", form.getValue());
            } catch (Exception e) {
            }

            try {
                formsJSON.put(formJSON);
            } catch (Exception e) {
            }
        }

        try {
            templateJSON.put("forms", formsJSON);
        } catch (JSONException e) {
        }
        return templateJSON;
    }

    public static class FormsBean implements JsonModel {

        @JsonField("label")
        private String label;
        @JsonField("key")
        private String key;
        @JsonField("type")
        private int type;
        @JsonField("required")
        private boolean required;
        @JsonField("columnType")
        private String columnType;
        @JsonField("value")
        private Object value;

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public String getColumnType() {
            return columnType;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getKey() {
            return key;
        }

        public boolean isRequired() {
            return required;
        }

        public int getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

}
