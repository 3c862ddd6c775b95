// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.qiyukf.nimlib.sdk.team.TeamService;
import com.qiyukf.nimlib.sdk.team.TeamServiceObserver;
import com.qiyukf.nimlib.sdk.team.model.Team;
import com.qiyukf.nimlib.sdk.team.model.TeamMember;
import com.qiyukf.nimlib.sdk.uinfo.UserService;
import com.qiyukf.nimlib.sdk.uinfo.model.NimUserInfo;
import com.qiyukf.nimlib.sdk.ysf.YsfService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stand-ins services over one local message store; the IM cloud is unreachable (415). */
public final class LocalIm implements MsgService, MsgServiceObserve, AuthService, UserService, TeamService, TeamServiceObserver, YsfService {
    public static final LocalIm INSTANCE = new LocalIm();
    public static final int UNREACHABLE = 415;

    private final List<IMMessage> store = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingAccount;
    private MsgAttachmentParser parser;

    public StatusCode status() { return status; }
    public String chattingAccount() { return chattingAccount; }
    public MsgAttachmentParser attachmentParser() { return parser; }

    static final class Future<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;

        Future(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            if (code == 200) callback.onSuccess(result);
            else callback.onFailed(code);
        }

        @Override
        public boolean abort() { return false; }
    }

    private static <T> Future<T> ok(T result) { return new Future<>(result, 200); }
    private static <T> Future<T> unreachable() { return new Future<>(null, UNREACHABLE); }

    private List<IMMessage> session(String account, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : store) {
            if (java.util.Objects.equals(m.getSessionId(), account) && m.getSessionType() == type) out.add(m);
        }
        out.sort(Comparator.comparingLong(IMMessage::getTime));
        return out;
    }

    private void put(IMMessage message) {
        remove(message);
        store.add(message);
    }

    private void remove(IMMessage message) {
        for (IMMessage m : store) if (m.isTheSame(message)) store.remove(m);
    }

    private static boolean unread(IMMessage m) {
        return m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread;
    }

    // AuthService
    @Override public AbortableFuture<LoginInfo> login(LoginInfo info) { status = StatusCode.NET_BROKEN; return unreachable(); }
    @Override public void logout() { status = StatusCode.UNLOGIN; }
    @Override public boolean enableConnect(boolean enable) { return false; }

    // MsgService
    @Override public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.fail);
        put(message);
        for (Observer<IMMessage> o : statusObservers) o.onEvent(message);
        return unreachable();
    }
    @Override public InvocationFuture<Void> revokeMessage(IMMessage message) { return unreachable(); }
    @Override public InvocationFuture<Long> deleteMsgSelf(IMMessage message, String ext) { remove(message); return ok(System.currentTimeMillis()); }
    @Override public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) { return unreachable(); }
    @Override public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) { message.setTime(time); put(message); return ok(null); }
    @Override public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) { message.setFromAccount(fromAccount); put(message); return ok(null); }
    @Override public void updateIMMessageStatus(IMMessage message) { put(message); }
    @Override public void deleteChattingHistory(IMMessage message) { remove(message); }
    @Override public void deleteChattingHistory(IMMessage message, boolean ignore) { remove(message); }
    @Override public void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore) { store.removeAll(session(account, type)); }
    @Override public void clearAllUnreadCount() { for (IMMessage m : store) if (unread(m)) m.setStatus(MsgStatusEnum.read); }
    @Override public int getTotalUnreadCount() { int n = 0; for (IMMessage m : store) if (unread(m)) n++; return n; }
    @Override public void setChattingAccount(String account, SessionTypeEnum type) { chattingAccount = account; }
    @Override public void registerCustomAttachmentParser(MsgAttachmentParser parser) { this.parser = parser; }
    @Override public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : store) if (uuids.contains(m.getUuid())) out.add(m);
        return out;
    }
    @Override public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> all = session(anchor.getSessionId(), anchor.getSessionType()), out = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        for (IMMessage m : all) if (!m.isTheSame(anchor) && (old ? m.getTime() <= anchor.getTime() : m.getTime() >= anchor.getTime())) out.add(m);
        if (old) Collections.reverse(out);
        if (out.size() > limit) out = new ArrayList<>(out.subList(0, limit));
        out.sort(asc ? Comparator.comparingLong(IMMessage::getTime) : Comparator.comparingLong(IMMessage::getTime).reversed());
        return out;
    }
    @Override public List<IMMessage> queryUnreadMessageListBlock(String account, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : session(account, type)) if (unread(m)) out.add(m);
        return out;
    }
    @Override public IMMessage queryLastMessage(String account, SessionTypeEnum type) {
        List<IMMessage> s = session(account, type);
        return s.isEmpty() ? null : s.get(s.size() - 1);
    }
    @Override public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear, MessageFilter filter) { return unreachable(); }
    @Override public List<RecentContact> queryRecentContactsBlock() {
        Map<String, List<IMMessage>> bySession = new LinkedHashMap<>();
        List<IMMessage> sorted = new ArrayList<>(store);
        sorted.sort(Comparator.comparingLong(IMMessage::getTime).reversed());
        for (IMMessage m : sorted) bySession.computeIfAbsent(m.getSessionType() + "/" + m.getSessionId(), k -> new ArrayList<>()).add(m);
        List<RecentContact> out = new ArrayList<>();
        for (List<IMMessage> s : bySession.values()) out.add(new Recent(s));
        return out;
    }
    @Override public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        List<RecentContact> all = queryRecentContactsBlock();
        return ok(all.size() > limit ? new ArrayList<>(all.subList(0, limit)) : all);
    }
    @Override public RecentContact queryRecentContact(String account, SessionTypeEnum type) {
        List<IMMessage> s = session(account, type);
        if (s.isEmpty()) return null;
        Collections.reverse(s);
        return new Recent(s);
    }
    @Override public void deleteRecentContact2(String account, SessionTypeEnum type) { store.removeAll(session(account, type)); }

    // MsgServiceObserve: messages come only from the cloud, so only status changes are reported.
    @Override public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) { }
    @Override public void observeMsgStatus(Observer<IMMessage> observer, boolean register) { if (register) statusObservers.add(observer); else statusObservers.remove(observer); }
    @Override public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) { }
    @Override public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) { }
    @Override public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) { }
    @Override public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) { }

    // UserService / TeamService: the user and team directories are in the cloud.
    @Override public NimUserInfo getUserInfo(String account) { return null; }
    @Override public Team queryTeamBlock(String teamId) { return null; }
    @Override public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) { return unreachable(); }
    @Override public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) { }
    @Override public void observeTeamRemove(Observer<Team> observer, boolean register) { }
    @Override public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) { }
    @Override public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) { }

    // YsfService
    @Override public void updateIMMessageStatus(IMMessage message, boolean notify) { put(message); }
    @Override public void updateMessage(IMMessage message, boolean notify) { put(message); }

    /** A sessions summary, newest message first. */
    private static final class Recent implements RecentContact {
        private final IMMessage last;
        private final int unread;
        private Map<String, Object> extension;
        private long tag;

        Recent(List<IMMessage> newestFirst) {
            last = newestFirst.get(0);
            int n = 0;
            for (IMMessage m : newestFirst) if (unread(m)) n++;
            unread = n;
        }

        public String getContactId() { return last.getSessionId(); }
        public String getFromAccount() { return last.getFromAccount(); }
        public String getFromNick() { return last.getFromNick(); }
        public SessionTypeEnum getSessionType() { return last.getSessionType(); }
        public String getRecentMessageId() { return last.getUuid(); }
        public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        public MsgStatusEnum getMsgStatus() { return last.getStatus(); }
        public int getUnreadCount() { return unread; }
        public String getContent() { return last.getContent(); }
        public long getTime() { return last.getTime(); }
        public MsgAttachment getAttachment() { return last.getAttachment(); }
        public Map<String, Object> getExtension() { return extension; }
        public void setExtension(Map<String, Object> extension) { this.extension = extension; }
        public long getTag() { return tag; }
        public void setTag(long tag) { this.tag = tag; }
    }
}
