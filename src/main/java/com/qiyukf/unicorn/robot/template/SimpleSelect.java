/*
 * Holds a "simple_select" element as a list of SimpleSelectItem entries. Each entry is a "text"
 * item or a "link" item whose detail "type" marks it as "url", "block" or "tel". The label, target
 * and params strings are read from that detail object.
 */
package com.qiyukf.unicorn.robot.template;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import com.qiyukf.nimlib.util.JsonUtils2;
import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "simple_select")
public class SimpleSelect extends BaseElement {

    @FieldName(value = "unions")
    private List<SimpleSelectItem> unions;

    public final List<SimpleSelectItem> getUnions() {
        return unions;
    }

    public static final class SimpleSelectItem implements AttachParsable {

        @FieldName(value = "type")
        private String type;

        /**
         * The nested object every link check and getter reads.
         */
        @FieldName(value = "detail")
        private transient JSONObject detail;

        public final boolean isText() {
            return TextUtils.equals(type, "text");
        }

        /**
         * A "link" item with detail type "url". Any other top-level type gives false even if
         * detail says "url".
         */
        public final boolean isUrlLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "url");
            } else {
                return false;
            }
        }

        /**
         * Same pattern with detail type "block".
         */
        public final boolean isBlockLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "block");
            } else {
                return false;
            }
        }

        /**
         * Same pattern with detail type "tel". An item can match at most one of the three link
         * kinds.
         */
        public final boolean isTelLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "tel");
            } else {
                return false;
            }
        }

        /**
         * The getters read detail directly, with no check of the item's type.
         */
        public final String getLabel() {
            return JsonUtils2.getString(detail, "label");
        }

        public final String getTarget() {
            return JsonUtils2.getString(detail, "target");
        }

        public final String getParams() {
            return JsonUtils2.getString(detail, "params");
        }
    }
}
