/*
 * Holds a "rich_button" element as a list of RichButtonItem entries. Each entry is classified by
 * its top-level type: "text", or "link" refined by the nested detail's "type" as "url", "richText"
 * or "block". The label, target and params getters read from detail.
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

@CmdAnnotation(value = "rich_button")
public class RichButton extends BaseElement {

    @FieldName(value = "unions")
    private List<RichButtonItem> unions;

    public final List<RichButtonItem> getUnions() {
        return unions;
    }

    public static final class RichButtonItem implements AttachParsable {

        @FieldName(value = "type")
        private String type;

        /**
         * The nested object that both the link checks and the getters read.
         */
        @FieldName(value = "detail")
        private transient JSONObject detail;

        public final boolean isText() {
            return TextUtils.equals(type, "text");
        }

        /**
         * The three link checks share one pattern: they are false unless the top-level type is
         * "link", and then they compare detail's "type". For one item, at most one of them can be
         * true.
         */
        public final boolean isUrlLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "url");
            } else {
                return false;
            }
        }

        public final boolean isRichTextLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "richText");
            } else {
                return false;
            }
        }

        public final boolean isBlockLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "block");
            } else {
                return false;
            }
        }

        /**
         * Reads from detail whatever the item's type, so a text item's label also comes from
         * detail.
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
