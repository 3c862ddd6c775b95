/*
 * Models a simple_select template: a transferRgType integer and an ordered list of mixed items
 * bound from "unions". The item class reads image, label, params and target from its raw detail
 * object on each call, like the rich-button item. It has no rich-text-link check, so a link whose
 * detail type is "richText" matches none of its predicates.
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

@TmpId("simple_select")
public class SimpleSelectTemplate extends BaseTemplate {

    @JsonField("transferRgType")
    private int transferRgType;

    @JsonField("unions")
    private List<MixItem> mixItemList;

    public List<MixItem> getMixItemList() {
        return mixItemList;
    }

    public int getTransferRgType() {
        return transferRgType;
    }

    public void setMixItemList(
        List<MixItem> mixItemList) {
        this.mixItemList = mixItemList;
    }

    public void setTransferRgType(int transferRgType) {
        this.transferRgType = transferRgType;
    }

    public static class MixItem implements JsonModel {
        @JsonField("type")
        private String type;

        /**
         * Raw detail object, transient and uncached; all getters below query it by key each time
         * they are called.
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
         * TextUtils.equals is null-safe, so a missing type never matches these fixed strings.
         * Under type "link", the detail types "block", "url" and "tel" select button, link and tel
         * respectively.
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
