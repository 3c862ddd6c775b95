/*
 * Static helpers that turn the IM SDK's recent-contact list into ConversationBean rows, and that
 * delete conversations. Both list builders query recent contacts only while NIMClient reports
 * LOGINED, and otherwise work on an empty list. Each catches any exception and returns the beans
 * built before the failure. getConversationList keeps customer-service sessions plus contacts
 * matched by IM id to a supplied ChatUserInfo. getFinishTeamList keeps only team sessions whose
 * team passes isTeamAvailable. The private constructor throws, so the class is never instantiated.
 */
package com.velveria.oc.business.message.helper;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.velveria.oc.chat.helper.MessageHelper;
import com.velveria.oc.chat.room.ChatUserInfo;
import com.velveria.oc.chat.room.ChatUserInfoMapper;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.team.model.Team;

import logging3.AppLogger;
import app.message2.ConversationBean;

import java.util.ArrayList;
import java.util.List;

public class ConversationHelper {
    /**
     * Passed to each PatchProxy.proxy call here. A supported redirect result replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ConversationHelper() {
        // Throws even when the constructor is reached through reflection.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Removes the recent-contact entry. For P2P sessions it also clears the chat history, passing
     * false through to clearChattingHistory. Other session types keep their history. Exceptions
     * are printed and swallowed, so callers get no failure signal.
     */
    public static void deleteConversation(String conversationId, SessionTypeEnum sessionTypeEnum) {
        if (PatchProxy.proxy(new Object[]{conversationId, sessionTypeEnum}, null, changeQuickRedirect, true, 5014067, new Class[]{String.class, SessionTypeEnum.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            NIMClient.getService(MsgService.class).deleteRecentContact2(conversationId, sessionTypeEnum);
            if(sessionTypeEnum == SessionTypeEnum.P2P){
                NIMClient.getService(MsgService.class).clearChattingHistory(conversationId,sessionTypeEnum,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * If userInfos is null, the size() call in the log line throws inside the try. The catch logs
     * it, and an empty list is returned.
     */
    public static List<ConversationBean> getConversationList(List<ChatUserInfo> userInfos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userInfos}, null, changeQuickRedirect, true, 5014066, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        }
        List<ConversationBean> conversationBeans = new ArrayList<>();
        try {
            List<RecentContact> recentContacts = new ArrayList<>();

            // When not logged in, the query is skipped and the method returns an empty list.
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
            }

            AppLogger.info("CHAT", "CHAT getConVersationList recentContacts.size:" + recentContacts.size() +
                    " userInfos.size:" + userInfos.size() + " " + NIMClient.getStatus());

            if (!recentContacts.isEmpty()) {
                // 设置映射
                for (RecentContact recentContact : recentContacts) {
                    ConversationBean conversationBean = new ConversationBean();
                    //客服消息
                    if (recentContact.getSessionType() == SessionTypeEnum.Ysf) {
                        conversationBean.setUnicornCustomer(true);
                        conversationBean.setConversationId(recentContact.getContactId());
                        conversationBean.setHeadType("chartlist");
                        conversationBean.setHasLastMessage(true);
                        conversationBean.setMsgTime(recentContact.getTime());
                        conversationBean.setMsgId(recentContact.getRecentMessageId());
                        conversationBean.setUnreadMsgCount(recentContact.getUnreadCount());
                        conversationBean.setMessageDigest(PrivateChatHelper.getRecentContactSummary(recentContact
                                , BaseApplication.getInstance().getApplicationContext()));
                        conversationBeans.add(conversationBean);
                        continue;
                    }
                    boolean hasExistFlag = false;
                    // Linear scan that maps every ChatUserInfo for each contact, costing contacts
                    // times users mappings. The first entry whose im_id matches wins.
                    for (ChatUserInfo chatUserInfo : userInfos) {
                        ChatUserInfoRes chatUserInfoRes = ChatUserInfoMapper.INSTANCE.toChatUserInfoRes(chatUserInfo);
                        if (recentContact.getContactId().equals(chatUserInfoRes.getIm_id())) {
                            conversationBean.setAvatarUrl(chatUserInfoRes.getAvatar());
                            conversationBean.setNickname(chatUserInfoRes.getNickname());
                            conversationBean.setUserLabels(chatUserInfoRes.getVehicleLabels());
                            conversationBean.setAccountId(chatUserInfoRes.getAccount_id());
                            hasExistFlag = true;
                            break;
                        }
                    }
                    // Contacts with no matching ChatUserInfo are dropped from the result.
                    if (hasExistFlag) {
                        conversationBean.setConversationId(recentContact.getContactId());
                        conversationBean.setHeadType("chartlist");
                        conversationBean.setHasLastMessage(true);
                        conversationBean.setMsgTime(recentContact.getTime());
                        conversationBean.setMsgId(recentContact.getRecentMessageId());
                        conversationBean.setUnreadMsgCount(recentContact.getUnreadCount());
                        conversationBean.setMessageDigest(PrivateChatHelper.getRecentContactSummary(recentContact
                                , BaseApplication.getInstance().getApplicationContext()));
                        // hasAit comes from hasUnreadMention, which is given the contact id,
                        // session type and unread count.
                        conversationBean.setHasAit(PrivateChatHelper.hasUnreadMention(recentContact.getContactId(),recentContact.getSessionType(),recentContact.getUnreadCount()));

                        conversationBeans.add(conversationBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is logged as JSON. Beans added before the failure are still returned
            // below.
            AppLogger.info("CHAT", "CHAT 获取消息会话失败 " + JsonUtils2.toJsonString(e));
        }

        AppLogger.info("CHAT", "CHAT getConVersationList formatted size:" + conversationBeans.size());
        return conversationBeans;
    }

    public static List<ConversationBean> getFinishTeamList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5014065, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        }
        List<ConversationBean> conversationBeans = new ArrayList<>();
        try {
            List<RecentContact> recentContacts = new ArrayList<>();

            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
            }

            AppLogger.debugFormat("CHAT getFinishTeamList recentContacts.size:" + recentContacts.size() + " " + NIMClient.getStatus());

            if (!recentContacts.isEmpty()) {

                for (RecentContact recentContact : recentContacts) {
                    ConversationBean conversationBean = new ConversationBean();

                    // Only team sessions are considered. Every other session type is skipped.
                    if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                        Team team = MessageHelper.queryTeam(recentContact.getContactId());
                        // Teams that fail isTeamAvailable are left out, together with their unread
                        // counts.
                        if(PrivateChatHelper.isTeamAvailable(team)){
                            // The display name comes from getTeamName with null as its second
                            // argument.
                            conversationBean.setNickname(PrivateChatHelper.getTeamName(team,null));
                            conversationBean.setGroup(true);
                            conversationBean.setConversationId(recentContact.getContactId());
                            conversationBean.setHeadType("chartlist");
                            conversationBean.setHasLastMessage(true);
                            conversationBean.setMsgTime(recentContact.getTime());
                            conversationBean.setMsgId(recentContact.getRecentMessageId());
                            conversationBean.setUnreadMsgCount(recentContact.getUnreadCount());
                            conversationBean.setMessageDigest(PrivateChatHelper.getRecentContactSummary(recentContact
                                    , BaseApplication.getInstance().getApplicationContext()));
                            conversationBean.setHasAit(PrivateChatHelper.hasUnreadMention(recentContact.getContactId(),recentContact.getSessionType(),recentContact.getUnreadCount()));
                            conversationBeans.add(conversationBean);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Unlike getConversationList, the failure is only printed and not sent to AppLogger.
            e.printStackTrace();
        }

        AppLogger.debug("CHAT getFinishTeamList formatted size:" + conversationBeans.size());
        return conversationBeans;
    }
}
