// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {
    String getContactId();
    String getFromAccount();
    String getFromNick();
    SessionTypeEnum getSessionType();
    String getRecentMessageId();
    MsgTypeEnum getMsgType();
    MsgStatusEnum getMsgStatus();
    int getUnreadCount();
    String getContent();
    long getTime();
    MsgAttachment getAttachment();
    Map<String, Object> getExtension();
    void setExtension(Map<String, Object> extension);
    long getTag();
    void setTag(long tag);
}
