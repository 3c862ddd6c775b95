/*
 * Carries the accessToken returned in an unread-message response. It is exposed only through a
 * getter.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(701)
public class UnReadMessageResponseAttachment extends YsfAttachmentBase {

    @JsonField("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
