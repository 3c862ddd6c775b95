/*
 * Holds a "mult_select" element as a list of MultiSelectItem entries. Each entry has a top-level
 * type and a detail JSON object. The is* checks classify an entry by its type: "text" or "sub"
 * directly, or "link" refined by detail's own "type". Every getter reads its string from detail.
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

@CmdAnnotation(value = "mult_select")
public class MultiSelect extends BaseElement {

    @FieldName(value = "unions")
    private List<MultiSelectItem> unions;

    public final List<MultiSelectItem> getUnions() {
        return unions;
    }

    public static final class MultiSelectItem implements AttachParsable {

        @FieldName(value = "type")
        private String type;

        /**
         * The nested JSON object that every link check and string getter reads. Its field is
         * marked transient as well as bound to the "detail" key.
         */
        @FieldName(value = "detail")
        private transient JSONObject detail;

        public final boolean isText() {
            return TextUtils.equals(type, "text");
        }

        public final boolean isSub() {
            return TextUtils.equals(type, "sub");
        }

        /**
         * Needs both conditions: top-level type "link" and detail type "url". A "url" detail under
         * any other top-level type returns false.
         */
        public final boolean isUrlLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "url");
            } else {
                return false;
            }
        }

        /**
         * Same check as isUrlLink, but with detail type "block".
         */
        public final boolean isBlockLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "block");
            } else {
                return false;
            }
        }

        /**
         * Same check as isUrlLink, but with detail type "tel". For one entry, at most one of the
         * three link checks can be true.
         */
        public final boolean isTelLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "tel");
            } else {
                return false;
            }
        }

        /**
         * The label and the getters below read their keys straight from detail, whatever the
         * entry's type.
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

        public final String getTransParamKey() {
            return JsonUtils2.getString(detail, "transParamKey");
        }

        public final String getSelectParamKey() {
            return JsonUtils2.getString(detail, "selectParamKey");
        }
    }
}
