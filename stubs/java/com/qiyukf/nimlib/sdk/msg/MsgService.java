// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * This declares only part of the SDK's message service; calls that the real interface offers but
 * this one omits will not compile against the stub.
 */
public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
    InvocationFuture<Void> revokeMessage(IMMessage message);
    InvocationFuture<Long> deleteMsgSelf(IMMessage message, String ext);
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);
    InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);
    void updateIMMessageStatus(IMMessage message);
    void deleteChattingHistory(IMMessage message);
    void deleteChattingHistory(IMMessage message, boolean ignore);
    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);
    void clearAllUnreadCount();
    int getTotalUnreadCount();
    void setChattingAccount(String account, SessionTypeEnum sessionType);
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);
    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);
    List<IMMessage> queryUnreadMessageListBlock(String account, SessionTypeEnum sessionType);
    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);
    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear, MessageFilter filter);
    List<RecentContact> queryRecentContactsBlock();
    InvocationFuture<List<RecentContact>> queryRecentContacts(int limit);
    RecentContact queryRecentContact(String account, SessionTypeEnum sessionType);
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);
}
