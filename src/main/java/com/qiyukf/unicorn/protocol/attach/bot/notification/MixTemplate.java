/*
 * Models a mixed content template: a list of items plus a transferRgType number that is passed
 * through unchanged. Each item keeps its "detail" as a raw JSONObject, and every getter reads one
 * key from it when called. The type checks combine the item's own type with a sub-key in detail,
 * so "link" items split further into button, link and tel.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("static_union")
public class MixTemplate extends BaseTemplate {

    @JsonField("unions")
    private List<MixItem> mixItemList;

    @JsonField("transferRgType")
    private int transferRgType;

    public List<MixItem> getMixItemList() {
        return mixItemList;
    }

    public int getTransferRgType() {
        return transferRgType;
    }

    public static class MixItem implements JsonModel {

        @JsonField("type")
        private String type;

        /**
         * Kept raw so that keys are read on demand; all getters below go through this object.
         */
        @JsonField("detail")
        private transient JSONObject detail;

        public String getImage() {
            return JsonUtils.getString(detail, "url");
        }

        public String getLabel() {
            return JsonUtils.getString(detail, "label");
        }

        public String getParams() {
            return JsonUtils.getString(detail, "params");
        }

        public String getTarget() {
            return JsonUtils.getString(detail, "target");
        }

        /**
         * Returns "1" when the key is absent. Example: {"templateType":"2"} gives "2", and {}
         * gives "1".
         */
        public String getTemplateType() {
            if (detail.has("templateType")) {
                return JsonUtils.getString(detail, "templateType");
            } else {
                return "1";
            }
        }

        public String getValueInXmlAndNode() {
            return JsonUtils.getString(detail, "valueInXmlAndNode");
        }

        /**
         * True only for a "link" item whose detail type is "block". The same detail key separates
         * it from isLink ("url") and isTel ("tel"), so at most one of the three holds.
         */
        public boolean isButton() {
            if (!TextUtils.equals(type, "link")) {
                return false;
            }
            String t = JsonUtils.getString(detail, "type");
            return TextUtils.equals(t, "block");
        }

        public boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        public boolean isLink() {
            if (!TextUtils.equals(type, "link")) {
                return false;
            }
            String t = JsonUtils.getString(detail, "type");
            return TextUtils.equals(t, "url");
        }

        /**
         * Reads the "mark" key rather than "type", so it can be true alongside isLink, isButton or
         * isTel. Example: a link item with detail {"type":"url","mark":"JUMP_TO_URL_AND_RETURN"}
         * gives true for both isLink and isMark.
         */
        public boolean isMark() {
            if (!TextUtils.equals(type, "link")) {
                return false;
            }
            String t = JsonUtils.getString(detail, "mark");
            return TextUtils.equals(t, "JUMP_TO_URL_AND_RETURN");
        }

        /**
         * Compared as-is, so case matters; "richtext" does not match.
         */
        public boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        public boolean isTel() {
            if (!TextUtils.equals(type, "link")) {
                return false;
            }
            String t = JsonUtils.getString(detail, "type");
            return TextUtils.equals(t, "tel");
        }
    }

}
