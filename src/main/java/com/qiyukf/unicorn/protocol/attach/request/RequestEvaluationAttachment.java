/*
 * Sends a session id under the key "sessionid". The field is a boxed Long, so it stays null until
 * setSessionid runs, unlike the primitive long ids elsewhere that default to 0.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 请求评论专属字段
 */
@CmdId(11059)
public class RequestEvaluationAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private Long sessionid;

    public void setSessionid(Long sessionid) {
        this.sessionid = sessionid;
    }

}
