/*
 * Decodes a list of shortcut entries from an attachment whose "shortcut" key holds a JSON array
 * written as a string. The raw string is bound to shortcutString, and afterParse turns it into
 * ShortCut objects in the shortcut list, copying each entry field by field. For entries whose
 * action is 3, ShortCut also reads its content string as JSON to yield template ids and a reminder
 * flag.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 机器人快速入口
 */
@CmdId(10103)
public class RobotQuickEnterAttachment extends YsfAttachmentBase {

    /**
     * Not bound from JSON itself; it starts empty and only afterParse or the setter fills it, so
     * it stays empty when shortcutString is null or empty.
     */
    private List<ShortCut> shortcut = new ArrayList<>();

    @JsonField("shortcut")
    private String shortcutString;

    /**
     * Entries are appended to what the list already holds and the list is never cleared here, so a
     * second call adds the same entries again.
     */
    @Override
    protected void afterParse(JSONObject json) {
        super.afterParse(json);
        // array stays null when shortcutString is null or empty, and the loop is then skipped.
        JSONArray array = null;
        if (!TextUtils.isEmpty(shortcutString)) {
            array = JsonUtils.parseArray(shortcutString);
        }
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ShortCut shortCut = new ShortCut();
                JSONObject object = JsonUtils.getObject(array, i);
                // A slot for which getObject gives null is skipped, so the list can hold fewer
                // entries than the array has slots.
                if (object != null) {
                    shortCut.setAction(JsonUtils.getInt(object, "action"));
                    shortCut.setLabel(JsonUtils.getString(object, "label"));
                    shortCut.setContent(JsonUtils.getString(object, "content"));
                    shortCut.setPicType(JsonUtils.getInt(object, "picType"));
                    shortCut.setPicContent(JsonUtils.getString(object, "picContent"));
                    shortCut.setTemplateId(JsonUtils.getLong(object, "templateId"));
                    shortcut.add(shortCut);
                }
            }
        }
    }

    public List<ShortCut> getShortcut() {
        return shortcut;
    }

    public String getShortcutString() {
        return shortcutString;
    }

    public void setShortcut(List<ShortCut> shortcut) {
        this.shortcut = shortcut;
    }

    public void setShortcutString(String shortcutString) {
        this.shortcutString = shortcutString;
    }

    public static class ShortCut implements JsonModel {

        @JsonField("label")
        private String label;

        @JsonField("action")
        private int action;

        @JsonField("content")
        private String content;

        @JsonField("picType")
        private int picType;

        @JsonField("picContent")
        private String picContent;

        @JsonField("templateId")
        private long templateId;

        public int getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getLabel() {
            return label;
        }

        public String getPicContent() {
            return picContent;
        }

        public int getPicType() {
            return picType;
        }

        public long getTemplateId() {
            return templateId;
        }

        /**
         * Reads the "ids" array from content only when action is 3 and content is non-empty;
         * otherwise it returns an empty list. For example, content {"ids":[5,8]} gives [5, 8]. The
         * result is rebuilt on every call.
         */
        public List<Long> getTemplateIds() {
            List<Long> templateIds = new ArrayList<>();
            if (action == 3 && !TextUtils.isEmpty(content)) {
                JSONArray arrTemplateIds = JsonUtils.getArray(JsonUtils.parseObject(content), "ids");
                for (int i = 0; i < arrTemplateIds.length(); i++) {
                    templateIds.add(JsonUtils.getLong(arrTemplateIds, i));
                }
            }
            return templateIds;
        }

        /**
         * True only when action is 3, content is non-empty and content's "reminder" value is 1;
         * content is parsed again on each call.
         */
        public boolean isOpenUrge() {
            return action == 3 && !TextUtils.isEmpty(content)
                    && JsonUtils.getInt(JsonUtils.parseObject(content), "reminder") == 1;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPicContent(String picContent) {
            this.picContent = picContent;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }
    }

}
