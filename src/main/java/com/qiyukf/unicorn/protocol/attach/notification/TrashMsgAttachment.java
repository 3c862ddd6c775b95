/*
 * Carries a message flagged by content audit, with its content, type, audit result and trash words
 * array. getContent turns type 1 content into plain one-line text. Other types return the stored
 * string unchanged.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.RichTextHelper;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(43)
public class TrashMsgAttachment extends YsfAttachmentBase {

    @JsonField("content")
    private String content;

    @JsonField("type")
    private int type;

    @JsonField("auditResult")
    private int auditResult;

    /**
     * Marked transient in Java while still annotated for JSON mapping.
     */
    @JsonField("trashWords")
    private transient JSONArray trashWords;

    public int getAuditResult() {
        return auditResult;
    }

    /**
     * Null or empty content is returned as is, before any JSON parsing.
     */
    @Override
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        // For type 1, content is a JSON object whose "content" key holds rich text. A missing key
        // becomes "". The rich text is stripped, and newlines become spaces, so "a\nb" yields "a
        // b".
        if (type == 1) {
            String originContent = null;
            if (!TextUtils.isEmpty(content)) {
                JSONObject object = JsonUtils.parseObject(content);
                originContent = JsonUtils.getString(object, "content");
                if (TextUtils.isEmpty(originContent)) {
                    originContent = "";
                }
            }
            return RichTextHelper.stripTags(originContent).replace("\n", " ");
        } else {
            return content;
        }
    }

    public JSONArray getTrashWords() {
        return trashWords;
    }

    public int getType() {
        return type;
    }

    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTrashWords(JSONArray trashWords) {
        this.trashWords = trashWords;
    }

    public void setType(int type) {
        this.type = type;
    }
}
