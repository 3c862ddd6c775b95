// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;
import java.util.UUID;

/** The stand-ins message: a plain record of the fields the SDKs message carries. */
class LocalMessage implements IMMessage {
    private String uuid = UUID.randomUUID().toString();
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String content;
    private String fromAccount;
    private long time = System.currentTimeMillis();
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private Map<String, Object> pushPayload;
    private String pushContent;
    private String env;
    private NIMAntiSpamOption antiSpamOption;

    static IMMessage outgoing(String to, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        LocalMessage m = new LocalMessage();
        m.sessionId = to;
        m.sessionType = type;
        m.msgType = msgType;
        m.content = content;
        m.attachment = attachment;
        return m;
    }

    /** The copy of a sent message that lands in the receiver's store: same uuid, the sender's session, unread. */
    static IMMessage received(IMMessage sent, String from) {
        LocalMessage m = (LocalMessage) outgoing(from, sent.getSessionType(), sent.getMsgType(), sent.getContent(), sent.getAttachment());
        m.uuid = sent.getUuid();
        m.fromAccount = from;
        m.time = sent.getTime();
        m.direct = MsgDirectionEnum.In;
        m.status = MsgStatusEnum.unread;
        m.remoteExtension = sent.getRemoteExtension();
        m.pushPayload = sent.getPushPayload();
        m.pushContent = sent.getPushContent();
        m.env = sent.getEnv();
        return m;
    }

    public String getUuid() { return uuid; }
    /**
     * Always 0 in this stub, unlike the SDK, where a message carries the id the server gave it.
     */
    public long getServerId() { return 0; }
    public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.getUuid()); }
    public String getSessionId() { return sessionId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    /**
     * Gives the sender's account rather than a nickname, unlike the SDK, which reports the
     * sender's nick.
     */
    public String getFromNick() { return fromAccount; }
    public MsgTypeEnum getMsgType() { return msgType; }
    public MsgStatusEnum getStatus() { return status; }
    public void setStatus(MsgStatusEnum status) { this.status = status; }
    public MsgDirectionEnum getDirect() { return direct; }
    public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String account) { this.fromAccount = account; }
    public MsgAttachment getAttachment() { return attachment; }
    public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    public AttachStatusEnum getAttachStatus() { return attachStatus; }
    public void setAttachStatus(AttachStatusEnum status) { this.attachStatus = status; }
    public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    public void setRemoteExtension(Map<String, Object> extension) { this.remoteExtension = extension; }
    public Map<String, Object> getLocalExtension() { return localExtension; }
    public void setLocalExtension(Map<String, Object> extension) { this.localExtension = extension; }
    public String getPushContent() { return pushContent; }
    public void setPushContent(String pushContent) { this.pushContent = pushContent; }
    public Map<String, Object> getPushPayload() { return pushPayload; }
    public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
    @Override public void setEnv(String env) { this.env = env; }
    @Override public String getEnv() { return env; }
    public NIMAntiSpamOption getNIMAntiSpamOption() { return antiSpamOption; }
    public void setNIMAntiSpamOption(NIMAntiSpamOption option) { this.antiSpamOption = option; }
    /**
     * Always false in this stub, unlike the SDK, which reports whether the other side has read the
     * message.
     */
    public boolean isRemoteRead() { return false; }
}
