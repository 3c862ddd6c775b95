package com.velveria.oc.m01.chat.helper;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.utils.JsonUtils2;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.velveria.oc.chat.helper.MessageHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.bean.TeamExBean;
import com.velveria.oc.m01.chat.model.ReplyInfo;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chat.prefs.ChatPrefs;

/**
 * Private and team chat rules shared by the chat screen, its message widgets and the conversation
 * list: reply drafts and references, mentions, message digests, time windows and team state.
 */
public class PrivateChatHelper {
    /** Reply drafts by the uuid of the message replied to. */
    private static final Map<String, ReplyInfo> replyInfos = new HashMap<>();
    private static String currentSession;

    private PrivateChatHelper() {
    }

    public static void saveReplyInfo(String uuid, ReplyInfo info) {
        if (uuid == null) {
            return;
        }
        if (info == null) {
            replyInfos.remove(uuid);
        } else {
            replyInfos.put(uuid, info);
        }
    }

    public static void putReplyInfo(String uuid, ReplyInfo info) {
        saveReplyInfo(uuid, info);
    }

    public static ReplyInfo getReplyInfo(String uuid) {
        return uuid == null ? null : replyInfos.get(uuid);
    }

    /** The message a reply refers to, from the yxReplyMsg entry its sender wrote; null if none or not stored. */
    public static IMMessage getReplyMessage(IMMessage message) {
        Object reply = message == null ? null : getExtensionValue(message.getRemoteExtension(), ChatConstants.ReplyMsgType.REPLY_MSG_KEY);
        if (!(reply instanceof Map)) {
            return null;
        }
        Object uuid = ((Map<?, ?>) reply).get("idClient");
        return uuid == null ? null : MessageHelper.queryMessageByUuid(String.valueOf(uuid));
    }

    public static boolean isUnreadAudio(IMMessage message) {
        return message != null && message.getMsgType() == MsgTypeEnum.audio
                && message.getDirect() == MsgDirectionEnum.In && message.getStatus() != MsgStatusEnum.read;
    }

    public static Object getExtensionValue(Map<String, Object> extension, String key) {
        return extension == null ? null : extension.get(key);
    }

    public static Object getLocalExValue(Map<String, Object> localExtension, String key) {
        return getExtensionValue(localExtension, key);
    }

    /** Each mention as [index of the mark, index of the end char after it], e.g. "@Tom hi" gives [0, 4]. */
    public static List<Integer[]> getAitIndices(String content, char mark, char end) {
        List<Integer[]> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        int start = content.indexOf(mark);
        while (start >= 0) {
            int stop = content.indexOf(end, start + 1);
            if (stop < 0) {
                break;
            }
            if (stop > start + 1) {
                list.add(new Integer[]{start, stop});
            }
            start = content.indexOf(mark, stop + 1);
        }
        return list;
    }

    /** True when an unread message of this team session mentions the signed-in account. */
    public static boolean hasUnreadMention(String contactId, SessionTypeEnum sessionType, int unreadCount) {
        if (sessionType != SessionTypeEnum.Team || unreadCount <= 0) {
            return false;
        }
        String self = ServiceManager.getInstance().getSettings().getAccountId();
        List<IMMessage> unread = MessageHelper.queryUnreadMessages(contactId, sessionType);
        if (TextUtils.isEmpty(self) || unread == null) {
            return false;
        }
        for (IMMessage message : unread) {
            Object ait = getExtensionValue(message.getRemoteExtension(), ChatConstants.AitConstants.AIT_MSG_KEY);
            if (ait instanceof Map && ((Map<?, ?>) ait).containsKey(self)) {
                return true;
            }
        }
        return false;
    }

    public static String getRecentContactSummary(RecentContact contact, Context context) {
        return contact == null ? "" : summary(contact.getMsgType(), contact.getContent(), context);
    }

    /** "nickname: digest" of a message, as the reply banner shows it. */
    public static String formatMessageContent(IMMessage message, Context context, String nickname) {
        String digest = summary(message.getMsgType(), message.getContent(), context);
        return TextUtils.isEmpty(nickname) ? digest : nickname + ": " + digest;
    }

    /** The quoted line under a reply; empty when the message quotes nothing that is stored. */
    public static String buildReplyText(IMMessage message, IMMessage replyMessage, Context context, Map<String, ChatUserInfoRes> chatters) {
        if (message == null || replyMessage == null) {
            return "";
        }
        ChatUserInfoRes chatter = chatters == null ? null : chatters.get(replyMessage.getFromAccount());
        String name = chatter != null && !TextUtils.isEmpty(chatter.getNickname()) ? chatter.getNickname() : replyMessage.getFromNick();
        return formatMessageContent(replyMessage, context, name);
    }

    private static String summary(MsgTypeEnum type, String content, Context context) {
        if (type == null) {
            return content == null ? "" : content;
        }
        switch (type) {
            case image:
                return context.getString(R.string.chat_digest_image);
            case audio:
                return context.getString(R.string.chat_digest_audio);
            case video:
                return context.getString(R.string.chat_digest_video);
            case location:
                return context.getString(R.string.chat_digest_location);
            case file:
                return context.getString(R.string.chat_digest_file);
            default:
                return content == null ? "" : content;
        }
    }

    public static boolean isWithinTime(long time, long window) {
        return System.currentTimeMillis() - time < window;
    }

    public static boolean isWithinTenMinutes(long time, long otherTime) {
        return Math.abs(time - otherTime) < ChatConstants.TimeWindow.TEN_MINUTES_MS;
    }

    public static boolean isSystemMessage(IMMessage message) {
        return message != null && (message.getMsgType() == MsgTypeEnum.tip || message.getMsgType() == MsgTypeEnum.notification);
    }

    /** The team's extension JSON as a TeamExBean; null without a team or a readable extension. */
    public static TeamExBean parseTeamEx(Team team) {
        if (team == null || TextUtils.isEmpty(team.getExtension())) {
            return null;
        }
        try {
            return JsonUtils2.fromJson(team.getExtension(), TeamExBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isTeamAvailable(Team team) {
        return team != null && team.isMyTeam();
    }

    /** A team whose maintenance group has not been closed (group state 0 is the open state). */
    public static boolean isGroupAvailable(TeamExBean teamExBean) {
        return teamExBean != null && (teamExBean.getMaintain() == null || teamExBean.getMaintain().getGroupState() == 0);
    }

    public static boolean isSessionTeamAvailable(IMMessage message) {
        return message != null && message.getSessionType() == SessionTypeEnum.Team
                && isTeamAvailable(MessageHelper.queryTeam(message.getSessionId()));
    }

    public static String getTeamName(Team team, String fallback) {
        return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : fallback;
    }

    /** Stores the server's last message time, so the next start logs in only if newer messages arrived. */
    public static void updateLastContactTime(long time) {
        ChatPrefs.INSTANCE.setLastMessageTime(ServiceManager.getInstance().getSettings().getAccountId(), time);
    }

    public static void setCurrentSession(String sessionId) {
        currentSession = sessionId;
    }

    /** Back in the open chat: its messages count as read. */
    public static void onChatResumed() {
        if (currentSession == null) {
            return;
        }
        MsgService service = NIMClient.getService(MsgService.class);
        for (SessionTypeEnum type : new SessionTypeEnum[]{SessionTypeEnum.P2P, SessionTypeEnum.Team}) {
            List<IMMessage> unread = service.queryUnreadMessageListBlock(currentSession, type);
            for (IMMessage message : unread == null ? new ArrayList<IMMessage>() : unread) {
                // Unplayed voice keeps its dot until it is played.
                if (message.getMsgType() != MsgTypeEnum.audio) {
                    message.setStatus(MsgStatusEnum.read);
                    service.updateIMMessageStatus(message);
                }
            }
        }
    }
}
