/*
 * Request attachment with command id 20100 that asks for messages to be deleted. It is described
 * by app key, sender account, delete type, a list of message ids and a timestamp. The delete type
 * picks between the two constants below: a batch of listed ids, or all messages.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

/**
 * 删除消息
 */
@CmdId(20100)
public class DeleteMessagesAttachment extends YsfAttachmentBase {

    /**
     * This is also the int default, so a deleteType that was never set means batch.
     */
    public final static int DELETE_TYPE_BATCH = 0;
    public final static int DELETE_TYPE_ALL = 1;

    @JsonField("appKey")
    private String appKey;

    @JsonField("dType")
    private int deleteType;

    @JsonField("fromAccount")
    private String fromAccount;

    /**
     * The caller's list is stored and returned as the same reference, without a copy.
     */
    @JsonField("msgidList")
    private List<String> msgIdList;

    /**
     * Kept as a string, so its format is whatever the caller passes.
     */
    @JsonField("msgTimestamp")
    private String msgTimestamp;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeleteType(int deleteType) {
        this.deleteType = deleteType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setMsgIdList(List<String> msgIdList) {
        this.msgIdList = msgIdList;
    }

    public void setMsgTimestamp(String msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public List<String> getMsgIdList() {
        return msgIdList;
    }

    public String getMsgTimestamp() {
        return msgTimestamp;
    }

    @Override
    public String getContent() {
        // Fixed display text, whatever messages or delete type are set.
        return "[删除消息]";
    }
}
