/*
 * Sends an evaluation tag, free-text evaluation content and the client message id they belong to.
 * The keys use snake case ("evaluation_tag", "evaluation_content"). The fields are set only
 * through setters, and unset values stay null.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 机器人填写评价内容请求专属字段
 */
@CmdId(66)
public class RobotEvaluateContentAttachment extends YsfAttachmentBase {

    @JsonField("evaluation_tag")
    private String evaluationTag;

    @JsonField("evaluation_content")
    private String evaluationContent;

    @JsonField("msgidClient")
    private String msgIdClient;

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setEvaluationTag(String evaluationTag) {
        this.evaluationTag = evaluationTag;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
