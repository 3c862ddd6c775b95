/*
 * Holds a "static_union" element as a list of StaticUnionItem entries. Each entry is classified by
 * a top-level type ("image", "richText" or "link"). For links it also reads detail's "type" or its
 * "mark". The remaining getters read strings from the same detail object. getTemplateType falls
 * back to "1" when detail has no "templateType".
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

@CmdAnnotation(value = "static_union")
public class StaticUnion extends BaseElement {

    @FieldName(value = "unions")
    private List<StaticUnionItem> unions;

    public final List<StaticUnionItem> getUnions() {
        return unions;
    }

    public static final class StaticUnionItem implements AttachParsable {

        @FieldName(value = "type")
        private String type;

        /**
         * The nested object all link checks and getters read.
         */
        @FieldName(value = "detail")
        private transient JSONObject detail;

        public final boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        public final boolean isUrlLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "url");
            } else {
                return false;
            }
        }

        /**
         * Reads detail's "mark", not its "type". A link can therefore be a jump link and also a
         * url, block or tel link at the same time.
         */
        public final boolean isJumpLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "mark"), "JUMP_TO_URL_AND_RETURN");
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

        public final boolean isTelLink() {
            if (TextUtils.equals(type, "link")) {
                return TextUtils.equals(JsonUtils2.getString(detail, "type"), "tel");
            } else {
                return false;
            }
        }

        /**
         * Compares the top-level type, unlike the link checks, which compare detail's "type".
         */
        public final boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        public final String getLabel() {
            return JsonUtils2.getString(detail, "label");
        }

        public final String getUrl() {
            return JsonUtils2.getString(detail, "url");
        }

        public final String getTarget() {
            return JsonUtils2.getString(detail, "target");
        }

        /**
         * Reads the key "valueInXmlAndNode", which differs from the method name.
         */
        public final String getValueInXml() {
            return JsonUtils2.getString(detail, "valueInXmlAndNode");
        }

        public final String getParams() {
            return JsonUtils2.getString(detail, "params");
        }

        /**
         * Checks that the key is present before reading it. For detail {"templateType":"2"} it
         * returns "2", and for {} it returns "1".
         */
        public final String getTemplateType() {
            return detail.has("templateType") ? JsonUtils2.getString(detail, "templateType") : "1";
        }
    }
}
