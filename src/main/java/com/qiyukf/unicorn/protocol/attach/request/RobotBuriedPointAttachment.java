/*
 * Holds the values for a robot tracking event: session id, title, question id, type, operate type
 * and template id. Each is mapped to the key named in its @JsonField, where the session id uses
 * "sessionid" and the operate type uses "operate_type". All fields have plain getters and setters
 * with no range checks. Field order in the class does not matter, so templateId being declared
 * after getSessionId has no effect.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 机器人埋点相关
 */
@CmdId(220)
public class RobotBuriedPointAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("title")
    private String title;

    @JsonField("questionId")
    private long questionId;

    @JsonField("type")
    private int type;

    /**
     * operateType starts at 1 rather than 0, so an event built without setOperateType still sends
     * 1.
     */
    @JsonField("operate_type")
    private int operateType = 1;

    public long getSessionId() {
        return sessionId;
    }

    @JsonField("templateId")
    private long templateId;


    public int getOperateType() {
        return operateType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(int type) {
        this.type = type;
    }
}
