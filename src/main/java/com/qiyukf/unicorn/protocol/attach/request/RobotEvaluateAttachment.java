/*
 * Sends an integer evaluation and the client message id of the robot reply it refers to. The class
 * is write-only, with setters and no getters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 机器人评价请求专属字段
 */
@CmdId(64)
public class RobotEvaluateAttachment extends YsfAttachmentBase {

    @JsonField("evaluation")
    private int evaluation;

    /**
     * The Java field is msgIdClient, but the key is "msgidClient" with a lowercase "id".
     */
    @JsonField("msgidClient")
    private String msgIdClient;

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
