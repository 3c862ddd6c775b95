/*
 * Request attachment with command id 52 that reports user data: a user info string, a foreign id
 * and an optional auth token, each set by the caller.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(52)
public class CrmReportAttachment extends YsfAttachmentBase {

    @JsonField("userinfo")
    private String userInfo;

    @JsonField("foreignid")
    private String foreignId;

    @JsonField("authToken")
    private String authToken;

    public void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getForeignId() {
        return foreignId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setAuthToken(String authToken) {
        // Turns an empty string into null, so an empty token and a missing token are stored the
        // same way.
        if (TextUtils.isEmpty(authToken)) {
            authToken = null;
        }
        this.authToken = authToken;
    }
}
