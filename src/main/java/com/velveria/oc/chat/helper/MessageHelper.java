package com.velveria.oc.chat.helper;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.bean.TeamExBean;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.velveria.oc.m01.yx.custom.CustomAttachParser;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.team.TeamService;
import com.qiyukf.nimlib.sdk.team.model.Team;
import com.qiyukf.nimlib.sdk.uinfo.UserService;
import com.qiyukf.nimlib.sdk.uinfo.model.NimUserInfo;

import app.net.ResultCallback2;

import chat.prefs.ChatPrefs;
import chat.prefs.CsSessionManager;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MessageHelper {

    /**
     * Page size used for both local queries and the server pull, so one page from either source
     * holds at most 30 messages.
     */
    public static final int PAGE_SIZE = 30;

    public static final String HX_FLAG_KEY = "is_hx";

    private static int unreadCount;

    /**
     * Throws so the class cannot be instantiated, even through reflection. All members are static.
     */
    private MessageHelper() {
        throw new IllegalStateException("Utility class");
    }

    public static void deleteMessage(IMMessage imMessage, ResultCallback2<Long> callback) {
        Map<String, Object> localExtension = imMessage.getLocalExtension();
        // A message counts as HX only when its local extension holds is_hx set to true; a null
        // extension or a missing key gives false. A non-Boolean value under that key throws
        // ClassCastException.
        boolean isHxMessage = localExtension != null && localExtension.containsKey(HX_FLAG_KEY)
                ? ((Boolean) localExtension.getOrDefault(HX_FLAG_KEY, Boolean.FALSE)).booleanValue()
                : false;
        if (isHxMessage) {
            // HX messages skip deleteMsgSelf. The callback gets 0 instead of a deletion time from
            // the server.
            NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
            if (callback != null) {
                callback.apply(0L);
            }
        } else {
            NIMClient.getService(MsgService.class).deleteMsgSelf(imMessage, "")
                    .setCallback(new RequestCallback<Long>() {
                        @Override
                        public void onSuccess(Long time) {
                            if (callback != null) {
                                callback.apply(time);
                            }
                        }

                        @Override
                        public void onFailed(int i) {
                            AppLogger.debugFormat("CHAT Delete Failed: " + i);
                            // Code 414 is handled the same way as an HX message:
                            // deleteChattingHistory is called and the callback gets 0. Any other
                            // code only shows a toast, and the callback is not called.
                            if (i == 414) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                if (callback != null) {
                                    callback.apply(0L);
                                }
                            } else {
                                ToastUtils.showShortCentered("Delete Failed code: " + i);
                            }
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            // An exception is only logged, so the callback is never called on this
                            // path.
                            AppLogger.debugFormat("CHAT 删除异常 " + throwable.getMessage());
                        }
                    });
        }
    }

    public static void fetchHistoryMessages(IMMessage anchorMessage, String accountId, SessionTypeEnum sessionType,
                                            ResultCallback2<List<IMMessage>> callback) {
        // With no anchor, an empty message stamped with the current time makes the query start
        // from now, so the newest page comes back.
        IMMessage anchor = anchorMessage != null ? anchorMessage : MessageBuilder.createEmptyMessage(accountId, sessionType, System.currentTimeMillis());

        List<IMMessage> localMessages = queryPreviousMessages(anchor);
        if (!CollectionUtils.isListEmpty(localMessages)) {
            callback.apply(localMessages);
        } else { // 本地为空获取服务端消息记录
            // Reached only when the local query returns nothing. shouldFilterMessage runs on each
            // pulled message, and notifications from "Maintain" teams are dropped. Failure and
            // exception both hand null to the callback, which must not be null because this method
            // never checks it.
            NIMClient.getService(MsgService.class).pullMessageHistoryExType(anchor, 0L, PAGE_SIZE, QueryDirectionEnum.QUERY_OLD, null, true, false, MessageHelper::shouldFilterMessage)
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> imMessages) {
                            AppLogger.debugFormat("CHAT fetchHistoryMessages 从服务器获取记录成功：" + imMessages.size());
                            // Reverses the server list in place, so the caller gets the opposite
                            // of the server's order. Local results in the other branch are passed
                            // on without reversal.
                            Collections.reverse(imMessages);
                            callback.apply(imMessages);
                        }

                        @Override
                        public void onFailed(int i) {
                            AppLogger.errorFormat("CHAT fetchHistoryMessages 从服务器获取记录失败：" + i);
                            callback.apply(null);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            AppLogger.errorFormat("CHAT fetchHistoryMessages 从服务器获取记录异常：" + throwable.getMessage());
                            callback.apply(null);
                        }
                    });
        }
    }

    public static List<IMMessage> queryPreviousMessages(IMMessage anchorMessage) {
        return NIMClient.getService(MsgService.class).queryMessageListExBlock(anchorMessage, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true);
    }

    public static List<IMMessage> queryMessagesBySize(IMMessage anchorMessage, int size) {
        return queryMessagesByDirection(anchorMessage, QueryDirectionEnum.QUERY_OLD, size);
    }

    public static List<IMMessage> queryMessagesByDirection(IMMessage anchorMessage, QueryDirectionEnum queryDirectionEnum, int size) {
        return NIMClient.getService(MsgService.class).queryMessageListExBlock(anchorMessage, queryDirectionEnum, size, true);
    }

    public static List<IMMessage> queryMessagesBySession(String accountId, SessionTypeEnum sessionType) {
        IMMessage emptyMessage = MessageBuilder.createEmptyMessage(accountId, sessionType, System.currentTimeMillis());
        return queryPreviousMessages(emptyMessage);
    }

    public static int getUnreadCount(String accountId) {
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            // When logged in, this is the SDK's total across all sessions and accountId is
            // ignored. Offline, the count stored per account is used. Both paths overwrite the
            // static unreadCount.
            unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        } else {
            unreadCount = ChatPrefs.INSTANCE.getUnreadCount(accountId);
        }
        return unreadCount;
    }

    public static NimUserInfo getUserInfo2(String accountId) {
        return NIMClient.getService(UserService.class).getUserInfo(accountId);
    }

    public static void openChatSession(String accountId) {
        CsSessionManager.getInstance().openSession(CustomerServiceHelper.getAppKey(), accountId, BaseApplication.getInstance());
    }

    public static void insertLocalMessage2(IMMessage imMessage, String accountId) {
        NIMClient.getService(MsgService.class).insertLocalMessage(imMessage, accountId);
    }

    public static boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * Makes a blocking team query for every team notification it checks. Any other message type or
     * session type is never filtered.
     */
    public static boolean shouldFilterMessage(IMMessage imMessage) {
        if (imMessage.getMsgType() == MsgTypeEnum.notification && imMessage.getSessionType() == SessionTypeEnum.Team) {
            Team team = queryTeam(imMessage.getSessionId());
            TeamExBean teamExBean = PrivateChatHelper.parseTeamEx(team);
            if (teamExBean != null && "Maintain".equals(teamExBean.getType())) {
                AppLogger.infoFormat("CHAT imMessageFilter 被过滤命中 " + imMessage.getServerId());
                return true;
            }
        }
        return false;
    }

    public static IMMessage queryLastMessage2(String accountId, SessionTypeEnum sessionType) {
        return NIMClient.getService(MsgService.class).queryLastMessage(accountId, sessionType);
    }

    /**
     * Asks for one contact only. An empty result, a failure or an exception leaves the callback
     * uncalled.
     */
    public static void queryLatestRecentContact(ResultCallback2<RecentContact> callback) {
        NIMClient.getService(MsgService.class).queryRecentContacts(1)
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(java.util.List<RecentContact> recentContacts) {
                        if (!CollectionUtils.isListEmpty(recentContacts)) {
                            if (callback != null) {
                                callback.apply(recentContacts.get(0));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }
                });
    }

    /**
     * Wraps the single uuid in a list for the batch query. Returns null when nothing matches.
     */
    public static IMMessage queryMessageByUuid(String uuid) {
        List<String> uuids = new ArrayList<>();
        uuids.add(uuid);
        List<IMMessage> list = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (!CollectionUtils.isListEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    public static RecentContact queryRecentContact2(String accountId, SessionTypeEnum sessionType) {
        return NIMClient.getService(MsgService.class).queryRecentContact(accountId, sessionType);
    }

    public static Team queryTeam(String accountId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(accountId);
    }

    public static List<IMMessage> queryUnreadMessages(String accountId, SessionTypeEnum sessionType) {
        return NIMClient.getService(MsgService.class).queryUnreadMessageListBlock(accountId, sessionType);
    }

    public static void registerCustomAttachmentParser2() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    public static void revokeMessage2(IMMessage message, ResultCallback2<Boolean> callback) {
        NIMClient.getService(MsgService.class).revokeMessage(message)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AppLogger.infoFormat("CHAT revokeMessage onSuccess");
                        if (callback != null) {
                            callback.apply(true);
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        AppLogger.errorFormat("CHAT revokeMessage onFailed " + i);
                        // The failure code is formatted into the localized revoke-failed text.
                        ToastUtils.showShortCentered(BaseApplication.getInstance().getString(R.string.hd_revoke_failed, i));
                        if (callback != null) callback.apply(false);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        AppLogger.infoFormat("CHAT revokeMessage onException");
                        // Exceptions have no error code, so the toast shows -1 in place of the
                        // code used in onFailed.
                        ToastUtils.showShortCentered(BaseApplication.getInstance().getString(R.string.hd_revoke_failed, -1));
                        if (callback != null) callback.apply(false);
                    }
                });
    }

    public static void saveMessageToLocal(IMMessage textMsg, long createTime) {
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(textMsg, true, createTime);
    }

    public static void setChattingSession(String customerAccountId, SessionTypeEnum sessionTypeEnum) {
        NIMClient.getService(MsgService.class).setChattingAccount(customerAccountId, sessionTypeEnum);
        // Besides setting the SDK's chatting account, this stores the same id in
        // CustomerServiceHelper.defaultMessage.
        CustomerServiceHelper.defaultMessage = customerAccountId;
    }
}
