/*
 * Request attachment with command id 26 that closes a session, identified by sessionId, with a
 * type and an optional message. getContent picks its display text by falling back from the
 * message, to a localized string, to a fixed English text.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(26)
public class CloseSessionAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("type")
    private int type;

    @JsonField("message")
    private String message;

    @Override
    public String getContent() {
        // A null or empty message falls through to the string resource. When no context is
        // available, the literal text is used, so the result is never null.
        if (!TextUtils.isEmpty(message)) {
            return message;
        } else if (UnicornManager.getContext() != null) {
            return UnicornManager.getContext().getString(R.string.ysf_msg_quit_session_tips);
        } else {
            return "[already quit session]";
        }
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
