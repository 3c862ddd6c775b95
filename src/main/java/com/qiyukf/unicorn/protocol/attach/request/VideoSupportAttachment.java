/*
 * Reports under command id 11075 whether the user side supports video, as an int flag
 * userSupportVideo alongside the numeric session id, both mapped to JSON keys by @JsonField. No
 * range is enforced on the flag, and an unset instance holds 0 for both.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11075)
public class VideoSupportAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("userSupportVideo")
    private int userSupportVideo;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getUserSupportVideo() {
        return userSupportVideo;
    }

    public void setUserSupportVideo(int userSupportVideo) {
        this.userSupportVideo = userSupportVideo;
    }
}
