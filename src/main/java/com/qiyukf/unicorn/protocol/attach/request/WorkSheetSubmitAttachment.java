/*
 * Submits a filled work sheet under command id 11037, bundling the session id, a fromUser int, the
 * filled WorkSheetRequestTmp, a params string and fromType. The template is held as an object
 * field under the template key, so its JSON form depends on how WorkSheetRequestTmp is serialized.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 提交工单action:11037
 */
@CmdId(11037)
public class WorkSheetSubmitAttachment extends YsfAttachmentBase {

    /**
     * The key here is sessionId with a capital I, unlike the lowercase sessionid used by the other
     * request classes.
     */
    @JsonField("sessionId")
    private long sessionId;

    @JsonField("fromUser")
    private int fromUser;

    @JsonField("template")
    private WorkSheetRequestTmp workSheetRequestTmp;

    @JsonField("params")
    private String params;

    @JsonField("fromType")
    private String fromType;


    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getFromUser() {
        return fromUser;
    }

    public void setFromUser(int fromUser) {
        this.fromUser = fromUser;
    }

    public WorkSheetRequestTmp getWorkSheetRequestTmp() {
        return workSheetRequestTmp;
    }

    public void setWorkSheetRequestTmp(WorkSheetRequestTmp workSheetRequestTmp) {
        this.workSheetRequestTmp = workSheetRequestTmp;
    }
}
