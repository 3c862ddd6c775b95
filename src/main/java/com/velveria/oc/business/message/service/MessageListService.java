/*
 * Assembles the message centre's rows on one background thread and hands the finished list back on
 * the main thread. loadData, refreshChatList and refreshNoticeList all go through run. run queues
 * the load on the single worker, takes a snapshot under this object's lock and posts it to the
 * callback. The notice and chat rows are kept between loads, so a refresh rebuilds one part and
 * reuses the other. Pins are read from and written to shared preferences.
 */
package com.velveria.oc.business.message.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.helper.ConversationHelper;
import com.velveria.oc.chat.room.ChatUserInfo;
import com.velveria.oc.m01.model.UserManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.message2.ConversationBean;
import app.message2.ConversationConstants;
import app.message2.ConversationItem;
import logging3.AppLogger;
import rx.schedulers.Schedulers;

/**
 * Builds the message centre's list off the main thread: the head (operation) row first, then the system-notice
 * row from the inbox (mms-api), then the IM conversations (pinned ones first, then newest). Each load answers on
 * the main thread with the whole list; chat and notice rows are kept so a refresh of one part keeps the other.
 */
public class MessageListService {

    private static final String APP_ID = "chj_app_m01";
    private static final String PREFS = "message_center";

    /**
     * One thread, so loads run one at a time in request order, and each refresh sees the part an
     * earlier load stored.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds the single notice row after loadNotices has run. It is empty before that and after
     * clear, so snapshot then has no notice row.
     */
    private final List<ConversationItem> notices = new ArrayList<>();
    private final List<ConversationItem> chats = new ArrayList<>();
    /**
     * Only init sets this; until it is called, every load returns without calling its callback.
     */
    private boolean active;

    public interface MessageDataCallback {
        void onSuccess(List<ConversationItem> list);

        void onError();
    }

    public void init() {
        active = true;
    }

    public synchronized void clear() {
        notices.clear();
        chats.clear();
    }

    /** Reloads both parts; isAnim only tells the page a user action (pin/unpin) caused it. */
    public void loadData(boolean isAnim, List<ChatUserInfo> userInfos, MessageDataCallback callback) {
        AppLogger.info("CHAT LOADING loadData anim:" + isAnim);
        run(callback, () -> {
            loadNotices();
            loadChats(userInfos);
        });
    }

    public void refreshChatList(List<ChatUserInfo> userInfos, MessageDataCallback callback) {
        run(callback, () -> loadChats(userInfos));
    }

    public void refreshNoticeList(MessageDataCallback callback) {
        run(callback, this::loadNotices);
    }

    /** Stores which conversations are pinned (ConversationConstants.MESSAGE_TOP). */
    public static void saveTopState(List<ConversationItem> items) {
        // Replaces the whole saved set, so a conversation that is not pinned in items loses its
        // pin; rows without a conversation bean are skipped.
        Set<String> ids = new HashSet<>();
        for (ConversationItem item : items) {
            if (item.isTop() && item.getConversationBean() != null) {
                ids.add(item.getConversationBean().getConversationId());
            }
        }
        prefs().edit().putStringSet(ConversationConstants.MESSAGE_TOP, ids).apply();
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void run(MessageDataCallback callback, Runnable load) {
        if (!active) {
            return;
        }
        // A RuntimeException is logged and becomes onError, but parts stored before it stay. If
        // loadChats fails after loadNotices, the next snapshot pairs new notices with old chats.
        worker.execute(() -> {
            try {
                load.run();
                List<ConversationItem> list = snapshot();
                main.post(() -> callback.onSuccess(list));
            } catch (RuntimeException e) {
                AppLogger.error("CHAT", "message list load failed " + e);
                main.post(callback::onError);
            }
        });
    }

    /**
     * Built under the lock as a new list, so later loads never change a list already posted. For
     * example, one notice and two chats give four rows, with the head row first.
     */
    private synchronized List<ConversationItem> snapshot() {
        List<ConversationItem> list = new ArrayList<>();
        ConversationItem head = new ConversationItem();
        head.setHeadType(ConversationConstants.MSG_OPERATION);
        list.add(head);
        list.addAll(notices);
        list.addAll(chats);
        return list;
    }

    private void loadNotices() {
        // Two blocking queries: the first element of the status "3" result gives the subtitle and
        // time, and the total of the status 0 result gives the unread badge.
        GetPushMsgListRes latest = inbox("3");
        GetPushMsgListRes unread = inbox(String.valueOf(0));
        List<ConversationItem> rows = new ArrayList<>();
        ConversationItem row = new ConversationItem();
        row.setHeadType(ConversationConstants.TYPE_NOTICE);
        row.setTitle(BaseApplication.getInstance().getString(R.string.sys_notification));
        if (latest != null && latest.getElements() != null && !latest.getElements().isEmpty()) {
            GetPushMsgListRes.Elements newest = latest.getElements().get(0);
            row.setSubTitle(newest.getTitle());
            row.setMsgTime(newest.getCreatedOn());
        }
        // No response means 0 unread and no red dot; an empty element list leaves the row with
        // only its title.
        int count = unread == null ? 0 : unread.getTotalElements();
        row.setUnReadCount(count);
        row.setShowRed(count > 0);
        rows.add(row);
        synchronized (this) {
            notices.clear();
            notices.addAll(rows);
        }
    }

    private GetPushMsgListRes inbox(String status) {
        // Blocks the worker until the first response arrives; a null response and null data both
        // yield null.
        BaseResponse<GetPushMsgListRes> res = UserManager.getInstance().getCarManager()
                .getPushMsgList(APP_ID, "1", status, ConversationConstants.TYPE_NOTICE, 1, 0)
                .subscribeOn(Schedulers.io()).toBlocking().first();
        return res == null ? null : res.getData();
    }

    private void loadChats(List<ChatUserInfo> userInfos) {
        // Read fresh on each chat load; with nothing saved the set is empty and no row is pinned.
        Set<String> top = prefs().getStringSet(ConversationConstants.MESSAGE_TOP, new HashSet<>());
        List<ConversationItem> rows = new ArrayList<>();
        for (ConversationBean bean : ConversationHelper.getConversationList(userInfos)) {
            ConversationItem item = new ConversationItem();
            item.setHeadType(ConversationConstants.CHART_LIST);
            item.setConversationBean(bean);
            item.setTitle(bean.getNickname());
            item.setSubTitle(bean.getMessageDigest());
            item.setHeadUrl(bean.getAvatarUrl());
            item.setMsgTime(bean.getMsgTime());
            item.setUnReadCount(bean.getUnreadMsgCount());
            item.setShowRed(bean.getUnreadMsgCount() > 0);
            item.setHasAit(bean.isHasAit());
            item.setDeleteEnable(true);
            item.setTop(top.contains(bean.getConversationId()));
            rows.add(item);
        }
        // Pinned rows first, then newest first; for example A(pinned, 5), B(unpinned, 9),
        // C(pinned, 7) sort as C, A, B.
        rows.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(time(b), time(a)));
        synchronized (this) {
            chats.clear();
            chats.addAll(rows);
        }
    }

    private static long time(ConversationItem item) {
        // A missing time counts as 0, so such a row sorts last within its pinned or unpinned
        // group.
        return item.getMsgTime() == null ? 0 : item.getMsgTime();
    }
}
