/*
 * Holds a form pushed as a "bot_form" element: a label, a params string, a list of FormItem
 * entries and a hasCommit flag. Each FormItem carries an id, a type, a label, a required flag and
 * a value. The value is read back as a String for non-image items or as a JSONObject for image
 * items, and isValid uses those two readers. markCommitted sets hasCommit, and nothing here clears
 * it again.
 */
package com.qiyukf.unicorn.robot.template;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "bot_form")
public class BotForm extends BaseElement {

    @FieldName(value = "label")
    private String label;

    @FieldName(value = "params")
    private String params;

    @FieldName(value = "forms")
    private List<FormItem> forms;

    /**
     * Mapped to the "hasCommit" key, so it can arrive already true; markCommitted only sets it to
     * true.
     */
    @FieldName(value = "hasCommit")
    private boolean hasCommit;

    public final String getLabel() {
        return label;
    }

    public final String getParams() {
        return params;
    }

    public final List<FormItem> getForms() {
        return forms;
    }

    public final boolean getHasCommit() {
        return hasCommit;
    }

    public final void markCommitted() {
        this.hasCommit = true;
    }

    public static final class FormItem implements AttachParsable {

        @FieldName(value = "id")
        private String id;

        @FieldName(value = "type")
        private String type;

        @FieldName(value = "label")
        private String label;

        // 1 表示必填
        @FieldName(value = "required")
        private int required;

        @FieldName(value = "value")
        private Object value;

        public final String getId() {
            return this.id;
        }

        public final String getType() {
            return this.type;
        }

        public final String getLabel() {
            return this.label;
        }

        /**
         * Only a stored 1 counts as required; 0, 2 or any other value reads as optional.
         */
        public final boolean getRequired() {
            return this.required == 1;
        }

        public final boolean isImageType() {
            return TextUtils.equals(this.type, "image");
        }

        public final Object getValue() {
            return value;
        }

        /**
         * Returns the value only when the item is not of type "image" and the value is a String,
         * so a String set on an image item reads as null here.
         */
        public final String getStringValue() {
            if (!isImageType() && this.value instanceof String) {
                return (String) this.value;
            }
            return null;
        }

        /**
         * The mirror of getStringValue: it returns the value only for "image" items whose value is
         * a JSONObject.
         */
        public final JSONObject getJsonValue() {
            if (isImageType() && this.value instanceof JSONObject) {
                return (JSONObject) this.value;
            }
            return null;
        }

        /**
         * An optional item passes whatever its value is. A required item passes with a non-empty
         * String on a non-image item, or with any JSONObject on an image item. Example:
         * required=1, type "text", value "" gives false. Required=1, type "image", value {} gives
         * true. Required=1, type "image", value "x" gives false, because neither reader accepts
         * it.
         */
        public final boolean isValid() {
            if (!getRequired()) {
                return true;
            }

            return !TextUtils.isEmpty(getStringValue()) || getJsonValue() != null;
        }

        // setter
        public final void setValue(Object value) {
            this.value = value;
        }
    }
}
