/*
 * Models a multi-select template: a list of items plus a transferRgType number. Setters let
 * callers replace both after parsing. As in the mixed template, each item keeps a raw "detail"
 * JSONObject and reads keys from it on demand. This item type also exposes select and transfer
 * param keys and recognizes "sub" and "text" items.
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

@TmpId("mult_select")
public class MultSelectTemplate extends BaseTemplate {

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

    /**
     * Replaces the list reference as given; the list is not copied.
     */
    public void setMixItemList(List<MixItem> mixItemList) {
        this.mixItemList = mixItemList;
    }

    public void setTransferRgType(int transferRgType) {
        this.transferRgType = transferRgType;
    }

    /**
     * A separate class from MixTemplate.MixItem, though it has the same shape; code cannot pass
     * one where the other is expected.
     */
    public static class MixItem implements JsonModel {

        @JsonField("type")
        private String type;

        /**
         * Raw detail object; every getter reads one key from it when called, so nothing is cached.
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

        /**
         * Returns the value stored under "selectParamKey" in detail, as received.
         */
        public String getSelectParamKey() {
            return JsonUtils.getString(detail, "selectParamKey");
        }

        /**
         * Returns the value stored under "transParamKey" in detail, as received.
         */
        public String getTransParamKey() {
            return JsonUtils.getString(detail, "transParamKey");
        }

        public String getTarget() {
            return JsonUtils.getString(detail, "target");
        }

        /**
         * True only when type is "link" and detail type is "block"; isLink and isTel test the same
         * key for "url" and "tel".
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

        public boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        /**
         * Matches the exact type "sub"; such an item is not a link, so the link checks all return
         * false for it.
         */
        public boolean isSub() {
            return TextUtils.equals(type, "sub");
        }

        public boolean isTel() {
            if (!TextUtils.equals(type, "link")) {
                return false;
            }
            String t = JsonUtils.getString(detail, "type");
            return TextUtils.equals(t, "tel");
        }

        /**
         * Despite its name, this checks for the type "text".
         */
        public boolean isTitle() {
            return TextUtils.equals(type, "text");
        }
    }

}
