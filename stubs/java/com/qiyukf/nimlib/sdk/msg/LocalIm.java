// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had,
// so this process's accounts share one message store (a small IM server in memory).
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

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-ins services over one message store for the accounts of this process: each account has its own
 * messages (the signed-in one's are read and written; before sign-in, a local store of no account). Sign-in takes
 * an account the app's backend gave out (its IM account exchange); a send is stored as sent by the signed-in account
 * and lands, unread, in a P2P receiver's messages; the backend delivers messages from other accounts
 * ({@link #deliver}). Calls that need the signed-in link fail with 415 (unreachable) without it.
 */
public final class LocalIm implements MsgService, MsgServiceObserve, AuthService, UserService, TeamService, TeamServiceObserver, YsfService {
    public static final LocalIm INSTANCE = new LocalIm();
    public static final int UNREACHABLE = 415;

    private final Map<String, List<IMMessage>> stores = new ConcurrentHashMap<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private String chattingAccount;
    private MsgAttachmentParser parser;

    public StatusCode status() { return status; }
    public String account() { return account; }
    public String chattingAccount() { return chattingAccount; }
    public MsgAttachmentParser attachmentParser() { return parser; }

    /**
     * Reports its fixed result at once, on the thread that calls setCallback, unlike the SDK,
     * whose results arrive later on the main thread once the server answers.
     */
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

    /** The messages of an account (null: the local store used before sign-in). */
    private List<IMMessage> storeOf(String owner) {
        return stores.computeIfAbsent(owner == null ? "" : owner, k -> new CopyOnWriteArrayList<>());
    }

    private List<IMMessage> store() {
        return storeOf(account);
    }

    private boolean online() {
        return status == StatusCode.LOGINED;
    }

    private List<IMMessage> session(String account, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : store()) {
            if (java.util.Objects.equals(m.getSessionId(), account) && m.getSessionType() == type) out.add(m);
        }
        out.sort(Comparator.comparingLong(IMMessage::getTime));
        return out;
    }

    private void put(IMMessage message) {
        remove(message);
        store().add(message);
    }

    private void remove(IMMessage message) {
        for (IMMessage m : store()) if (m.isTheSame(message)) store().remove(m);
    }

    /** Observers hear on the main thread, as the SDK's do. */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A message from another account reaches to's messages (unread); the signed-in receiver's observers hear of it.
     * Answers the stored message.
     */
    public IMMessage deliver(String from, String to, String text) {
        IMMessage sent = MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text);
        sent.setFromAccount(from);
        sent.setStatus(MsgStatusEnum.success);
        IMMessage in = LocalMessage.received(sent, from);
        arrive(to, in);
        return in;
    }

    private void arrive(String to, IMMessage in) {
        storeOf(to).add(in);
        if (online() && to.equals(account)) {
            RecentContact recent = queryRecentContact(in.getSessionId(), in.getSessionType());
            post(() -> {
                for (Observer<List<IMMessage>> o : receiveObservers) o.onEvent(Collections.singletonList(in));
                for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(Collections.singletonList(recent));
            });
        }
    }

    private static boolean unread(IMMessage m) {
        return m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread;
    }

    // AuthService
    /**
     * The IM cloud takes the accounts the app's backend registered (its IM account exchange); others are refused (302).
     * With the backend down the cloud is unreachable (415).
     */
    @Override public AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Sign-in depends only on the app backend being up and having registered the account; the
        // token is checked just for being non-empty, never against any value.
        if (stubs.backend.BackendServer.baseUrl() == null) {
            status = StatusCode.NET_BROKEN;
            return unreachable();
        }
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty() || info.getToken() == null || info.getToken().isEmpty()
                || !stubs.backend.BackendServer.imAccountRegistered(info.getAccount())) {
            status = StatusCode.PWD_ERROR;
            return new Future<>(null, 302);
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        return ok(info);
    }
    @Override public void logout() { status = StatusCode.UNLOGIN; account = null; }
    /**
     * Does nothing and answers false, whatever is asked, since there is no connection here to
     * switch.
     */
    @Override public boolean enableConnect(boolean enable) { return false; }

    // MsgService
    /** Stored as sent by the signed-in account; a P2P message lands in the receiver's messages. Offline: failed (415). */
    @Override public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!online()) {
            message.setStatus(MsgStatusEnum.fail);
            put(message);
            // Status observers are called right away on the sending thread, not posted to the main
            // thread as arrive does and as the SDK's observers are.
            for (Observer<IMMessage> o : statusObservers) o.onEvent(message);
            return unreachable();
        }
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        put(message);
        for (Observer<IMMessage> o : statusObservers) o.onEvent(message);
        if (message.getSessionType() == SessionTypeEnum.P2P && !account.equals(message.getSessionId())) {
            arrive(message.getSessionId(), LocalMessage.received(message, account));
        }
        return ok(null);
    }
    /** The sender takes back a sent message: it leaves both sides' messages. */
    @Override public InvocationFuture<Void> revokeMessage(IMMessage message) {
        if (!online()) return unreachable();
        if (message.getDirect() != MsgDirectionEnum.Out || !account.equals(message.getFromAccount())) return new Future<>(null, 403);
        remove(message);
        // Only the stored copies go; no revoke notice reaches the receiver, because
        // observeRevokeMessage drops its observers.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            List<IMMessage> theirs = storeOf(message.getSessionId());
            for (IMMessage m : theirs) if (m.isTheSame(message)) theirs.remove(m);
        }
        return ok(null);
    }
    /**
     * Works only on the signed-in account's local store, also when offline, and answers the
     * current time.
     */
    @Override public InvocationFuture<Long> deleteMsgSelf(IMMessage message, String ext) { remove(message); return ok(System.currentTimeMillis()); }
    /**
     * Fails with 415 every time, signed in or not, so an attachment file is never fetched.
     */
    @Override public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) { return unreachable(); }
    @Override public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) { message.setTime(time); put(message); return ok(null); }
    @Override public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) { message.setFromAccount(fromAccount); put(message); return ok(null); }
    @Override public void updateIMMessageStatus(IMMessage message) { put(message); }
    @Override public void deleteChattingHistory(IMMessage message) { remove(message); }
    @Override public void deleteChattingHistory(IMMessage message, boolean ignore) { remove(message); }
    @Override public void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore) { store().removeAll(session(account, type)); }
    @Override public void clearAllUnreadCount() { for (IMMessage m : store()) if (unread(m)) m.setStatus(MsgStatusEnum.read); }
    @Override public int getTotalUnreadCount() { int n = 0; for (IMMessage m : store()) if (unread(m)) n++; return n; }
    /** The session being chatted in: its messages are read. */
    @Override public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
        for (IMMessage m : session(account, type)) if (unread(m)) m.setStatus(MsgStatusEnum.read);
    }
    @Override public void registerCustomAttachmentParser(MsgAttachmentParser parser) { this.parser = parser; }
    @Override public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : store()) if (uuids.contains(m.getUuid())) out.add(m);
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
    /** The session's messages before (QUERY_OLD, newest first) or after the anchor, down or up to toTime (0: no bound). */
    @Override public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear, MessageFilter filter) {
        if (!online()) return unreachable();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : session(anchor.getSessionId(), anchor.getSessionType())) {
            if (m.isTheSame(anchor) || (old ? m.getTime() > anchor.getTime() || (toTime > 0 && m.getTime() < toTime)
                    : m.getTime() < anchor.getTime() || (toTime > 0 && m.getTime() > toTime))) continue;
            if (types != null && !java.util.Arrays.asList(types).contains(m.getMsgType())) continue;
            if (filter != null && filter.shouldIgnore(m)) continue;
            out.add(m);
        }
        if (old) Collections.reverse(out);
        return ok(out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out);
    }
    @Override public List<RecentContact> queryRecentContactsBlock() {
        Map<String, List<IMMessage>> bySession = new LinkedHashMap<>();
        List<IMMessage> sorted = new ArrayList<>(store());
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
    @Override public void deleteRecentContact2(String account, SessionTypeEnum type) { store().removeAll(session(account, type)); }

    // MsgServiceObserve
    @Override public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) { observe(receiveObservers, observer, register); }
    @Override public void observeMsgStatus(Observer<IMMessage> observer, boolean register) { observe(statusObservers, observer, register); }
    /**
     * These two registrations are dropped, so progress and revoke observers never hear anything,
     * unlike the SDK, which reports transfer progress and revokes.
     */
    @Override public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) { }
    @Override public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) { }
    @Override public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) { observe(recentObservers, observer, register); }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        if (register) { if (!observers.contains(observer)) observers.add(observer); } else observers.remove(observer);
    }
    /**
     * Dropped too: deleteRecentContact2 removes the session's messages, but no observer is told.
     */
    @Override public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) { }

    // UserService / TeamService: the user and team directories are in the cloud.
    @Override public NimUserInfo getUserInfo(String account) { return null; }
    /**
     * Team lookups find nothing and member lists fail with 415, even when signed in.
     */
    @Override public Team queryTeamBlock(String teamId) { return null; }
    @Override public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) { return unreachable(); }
    /**
     * All four team observers are dropped and never called.
     */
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
