// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the base of its custom attachments, written from the callers.
package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

import com.qiyukf.JsonField;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A customer-service attachment: its @JsonField fields travel as one JSON object under "cmd"
 * (the class's @CmdId) and are filled back from such an object.
 */
public abstract class YsfAttachmentBase implements MsgAttachment {

    public int getCmdId() {
        CmdId cmd = getClass().getAnnotation(CmdId.class);
        return cmd == null ? 0 : cmd.value();
    }

    public String getContent() {
        return null;
    }

    public String getCopyText(Context context) {
        return getContent();
    }

    public boolean countToUnread() {
        return false;
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject(send).toString();
    }

    protected JSONObject toJsonObject(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", getCmdId());
            for (Class<?> c = getClass(); c != YsfAttachmentBase.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    JsonField key = field.getAnnotation(JsonField.class);
                    if (key != null && !Modifier.isStatic(field.getModifiers()) && !json.has(key.value())) {
                        field.setAccessible(true);
                        Object value = field.get(this);
                        if (value != null) {
                            json.put(key.value(), value);
                        }
                    }
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Fills the @JsonField fields of plain types from the object, then lets the class read the rest. */
    public void fromJson(JSONObject json) {
        for (Class<?> c = getClass(); c != YsfAttachmentBase.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonField key = field.getAnnotation(JsonField.class);
                if (key == null || !json.has(key.value()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Class<?> t = field.getType();
                    if (t == String.class) field.set(this, json.optString(key.value()));
                    else if (t == int.class) field.setInt(this, json.optInt(key.value()));
                    else if (t == long.class) field.setLong(this, json.optLong(key.value()));
                    else if (t == boolean.class) field.setBoolean(this, json.optBoolean(key.value()));
                    else if (t == double.class) field.setDouble(this, json.optDouble(key.value()));
                    else if (t.isInstance(json.opt(key.value()))) field.set(this, json.opt(key.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        afterParse(json);
    }

    protected void afterParse(JSONObject json) {
    }
}
