/*
 * Wraps the trashWords JSON array for command 11105; the getter and setter hand over the same
 * JSONArray instance, so changes made by a caller are visible here.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;

@CmdId(11105)
public class QueryTrashWordsNotifyAttachment extends YsfAttachmentBase {

    @JsonField("trashWords")
    private transient JSONArray trashWords;

    public JSONArray getTrashWords() {
        return this.trashWords;
    }

    public void setTrashWords(JSONArray trashWords) {
        this.trashWords = trashWords;
    }
}
