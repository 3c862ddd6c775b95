package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). A robot (bot) template of the customer-service chat: its @JsonField fields are read from the template JSON
 * the robot sends (afterParse reads the rest), and getTemplate gives the JSON sent back, carrying the
 * class's @TmpId as its id.
 */
public abstract class BaseTemplate extends YsfAttachmentBase {

    public String getTmpId() {
        TmpId id = getClass().getAnnotation(TmpId.class);
        return id == null ? null : id.value();
    }

    public JSONObject getTemplate() {
        JSONObject json = toJsonObject(true);
        json.remove("cmd");
        try {
            json.put(Tags.ID, getTmpId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
