// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the base of its @AttachmentCmd/@FieldName attachments, written from the callers.
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.unicorn.protocol.attach.annotation.AttachmentCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A customer-service attachment whose fields carry @FieldName keys: it travels as one JSON object under "cmd" (the
 * class's @AttachmentCmd) and is filled back from such an object, nested beans included.
 */
public abstract class CustomAttachment2 extends YsfAttachmentBase implements AttachParsable {

    @Override
    public int getCmdId() {
        AttachmentCmd cmd = getClass().getAnnotation(AttachmentCmd.class);
        return cmd == null ? 0 : cmd.value();
    }

    @Override
    protected JSONObject toJsonObject(boolean send) {
        JSONObject json = AttachParsable.write(this);
        try {
            json.put("cmd", getCmdId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public void fromJson(JSONObject json) {
        AttachParsable.fill(this, json);
        afterParse(json);
    }
}
