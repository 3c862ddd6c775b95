// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();
    long getServerId();
    boolean isTheSame(IMMessage other);
    String getSessionId();
    SessionTypeEnum getSessionType();
    String getFromNick();
    MsgTypeEnum getMsgType();
    MsgStatusEnum getStatus();
    void setStatus(MsgStatusEnum status);
    MsgDirectionEnum getDirect();
    void setDirect(MsgDirectionEnum direct);
    String getContent();
    void setContent(String content);
    long getTime();
    void setTime(long time);
    String getFromAccount();
    void setFromAccount(String account);
    MsgAttachment getAttachment();
    void setAttachment(MsgAttachment attachment);
    AttachStatusEnum getAttachStatus();
    void setAttachStatus(AttachStatusEnum status);
    Map<String, Object> getRemoteExtension();
    void setRemoteExtension(Map<String, Object> extension);
    Map<String, Object> getLocalExtension();
    void setLocalExtension(Map<String, Object> extension);
    String getPushContent();
    void setPushContent(String pushContent);
    Map<String, Object> getPushPayload();
    void setPushPayload(Map<String, Object> pushPayload);
    NIMAntiSpamOption getNIMAntiSpamOption();
    void setNIMAntiSpamOption(NIMAntiSpamOption option);
    boolean isRemoteRead();
    /** The message's routing environment ("message" for the app's chats). */
    void setEnv(String env);
    String getEnv();
}
