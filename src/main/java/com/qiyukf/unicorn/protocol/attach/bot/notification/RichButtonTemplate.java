/*
 * Models a rich_button template as an ordered list of mixed items bound from "unions". Each item
 * keeps its type string and its raw detail object. The getters read keys from detail on every call
 * rather than storing them. The is-predicates classify an item by its type and, for links, by the
 * detail's own "type" key.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("rich_button")
public class RichButtonTemplate extends BaseTemplate {

    @JsonField("unions")
    private List<MixItem> mixItemList;

    public List<MixItem> getMixItemList() {
        return mixItemList;
    }

    public void setMixItemList(List<MixItem> mixItemList) {
        this.mixItemList = mixItemList;
    }

    public static class MixItem implements JsonModel {

        @JsonField("type")
        private String type;

        /**
         * Kept as a raw JSONObject and marked transient; every getter and predicate below reads
         * from it, so nothing is cached.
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
         * A link is split by the detail's type: "block" is a button, "url" a link, "richText" a
         * rich-text link, "tel" a phone link. For example, type "link" with detail type "tel"
         * makes only isTel true.
         */
        public boolean isButton() {
            return TextUtils.equals(type, "link") && TextUtils.equals(JsonUtils.getString(detail, "type"), "block");
        }

        public boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        public boolean isLink() {
            return TextUtils.equals(type, "link") && TextUtils.equals(JsonUtils.getString(detail, "type"), "url");
        }

        public boolean isLinkRichText() {
            return TextUtils.equals(type, "link") && TextUtils.equals(JsonUtils.getString(detail, "type"), "richText");
        }

        public boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        public boolean isTel() {
            return TextUtils.equals(type, "link") && TextUtils.equals(JsonUtils.getString(detail, "type"), "tel");
        }

        public boolean isTitle() {
            return TextUtils.equals(type, "text");
        }
    }

}
