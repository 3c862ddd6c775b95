/*
 * Models a bot form message: a label, a list of form fields, a params string and a submitted flag,
 * all bound from JSON keys. Each FormItem holds its value as a plain Object, and the typed getters
 * decide how to read it from the field type. Image fields are read only as a JSONObject, and every
 * other field only as a String. checkValue builds on those getters, so a required field whose
 * value has the wrong kind counts as empty.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("bot_form")
public class FormNotifyTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    @JsonField("forms")
    private List<FormItem> formItemList;

    @JsonField("params")
    private String params;

    /**
     * Bound from JSON and also writable through setHasCommit, so a caller can mark the form as
     * submitted after it has been parsed.
     */
    @JsonField("hasCommit")
    private boolean hasCommit;

    public List<FormItem> getFormItemList() {
        return formItemList;
    }

    public String getLabel() {
        return label;
    }

    public String getParams() {
        return params;
    }

    public boolean hasCommit() {
        return hasCommit;
    }

    public void setHasCommit(boolean hasCommit) {
        this.hasCommit = hasCommit;
    }

    public static class FormItem implements JsonModel {

        @JsonField("label")
        private String label;

        @JsonField("id")
        private String id;

        @JsonField("type")
        private String type;

        /**
         * Kept untyped because its kind depends on type; callers normally read it through
         * getStringValue or getJsonValue rather than getValue.
         */
        @JsonField("value")
        private Object value;

        /**
         * Only the number 1 means required; 0 or any other number makes the field optional.
         */
        @JsonField("required")
        private int required;

        /**
         * Optional fields always pass. A required field passes when either typed getter yields a
         * value. Example: a required "image" field holding the String "a" gets null from both
         * getters, so it fails. A required text field holding "" fails too, because
         * TextUtils.isEmpty treats "" like null.
         */
        public boolean checkValue() {
            if (isRequired()) {
                String stringValue = getStringValue();
                JSONObject jsonValue = getJsonValue();
                return !(TextUtils.isEmpty(stringValue) && null == jsonValue);
            }
            return true;
        }

        public String getId() {
            return id;
        }

        public JSONObject getJsonValue() {
            if (!isImageType()) {
                return null;
            }
            if (!(value instanceof JSONObject)) {
                return null;
            }
            return (JSONObject) value;
        }

        public String getLabel() {
            return label;
        }

        public String getStringValue() {
            if (isImageType()) {
                return null;
            }
            if (!(value instanceof String)) {
                return null;
            }
            return (String) value;
        }

        public String getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        /**
         * TextUtils.equals handles null, so a field with no type is never treated as an image.
         */
        public boolean isImageType() {
            return TextUtils.equals(type, "image");
        }

        public boolean isRequired() {
            return required == 1;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

}
