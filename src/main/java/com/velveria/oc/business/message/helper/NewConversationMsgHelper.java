/*
 * Builds the message-center conversation list from the IM SDK's recent contacts, and deletes
 * conversations. getConversationList reads recent contacts only while the client is logged in and
 * collects the distinct P2P contact ids. It fetches their user profiles in blocking batches, then
 * turns each contact into a ConversationItem. Ysf sessions are filled from their latest message;
 * other sessions are kept only when a matching profile was fetched. fillConversationBean sets the
 * fields both branches share, and the caller overrides the digest afterwards where needed.
 * deleteConversation waits for an IM login before removing a contact and then republishes the
 * unread totals.
 */
package com.velveria.oc.business.message.helper;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.JsonUtils2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.velveria.oc.m01.chat.data.ChatDataManager;
import com.velveria.oc.m01.common.manager.CommonManager;
import com.velveria.oc.m01.yx.helper.IMDispatchHelper;
import com.velveria.oc.m01.yx.helper.MessageHelper;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtil;
import com.prilania.m01.R;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

import conversation.ConversationItem;

import digest.ContactDigestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import rx.schedulers.Schedulers;

import unread.UnreadCountStore;

public final class NewConversationMsgHelper {
    private NewConversationMsgHelper() {
        throw new IllegalStateException("Utility class");
    }

    private static final String TAG = "NewConversationMsgHelper";
    /**
     * 新聊天列表分类
     */
    private static final String CHART_LIST_KEY = "chartlist";
    /**
     * Number of IM ids sent per user-info request; for example, 45 ids become three requests
     * covering 20, 20 and 5 ids.
     */
    private static final int BATCH_SIZE = 20;

    public static void deleteConversation(String contactId, SessionTypeEnum sessionTypeEnum) {
        // The delete runs only inside the login callback and only on success; a failed login drops
        // it with no error reported.
        IMDispatchHelper.login(IMDispatchHelper.LoginSource.MESSAGE_CENTER, isSuccess -> {
            if (!isSuccess) {
                return;
            }
            try {
                NIMClient.getService(MsgService.class).deleteRecentContact2(contactId, sessionTypeEnum);
                // Only P2P sessions also have their local chat history cleared; other session
                // types lose just the recent-contact entry.
                if (sessionTypeEnum == SessionTypeEnum.P2P) {
                    NIMClient.getService(MsgService.class).clearChattingHistory(contactId, sessionTypeEnum, false);
                }
                // Unread totals are recomputed after the deletion so the store reflects the
                // removed contact; any exception in this block is logged, not rethrown.
                UnreadCountStore.update(CommonManager.getInstance().getUnreadManager().getUnreadData());
            } catch (Exception ex) {
                Logger.error(TAG, "deleteConversation error", ex);
            }
        });

    }


    /**
     * Runs its user-info requests blocking on the caller's thread and waits for every batch. It
     * returns an empty list when not logged in, and throws IllegalStateException if any batch
     * response or its data is null.
     */
    public static List<ConversationItem> getConversationList() {
        //会话列表
        List<RecentContact> recentContacts = NIMClient.getStatus() == StatusCode.LOGINED ?
                NIMClient.getService(MsgService.class).queryRecentContactsBlock() : new ArrayList<>();
        //获取用户信息
        List<String> imIds = getP2pContactIds(recentContacts);
        List<ChatUserInfoRes> userInfoRes = fetchUserInfos(imIds);
        Logger.info(TAG, "CHAT getConVersationList recentContacts.size:" + recentContacts.size() + " userInfos.size:" + userInfoRes.size() + " " + NIMClient.getStatus());
        //格式化list
        List<ConversationItem> conversationList = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            Logger.debug(TAG, JsonUtil.toJson(contact));
            ConversationItem item = new ConversationItem();

            item.setFromAccount(contact.getFromAccount());
            item.setSessionType(contact.getSessionType());
            // Ysf sessions skip the profile lookup and are always added to the list.
            if (contact.getSessionType() == SessionTypeEnum.Ysf) {
                IMMessage recentMessage = MessageHelper.queryMessage(contact.getRecentMessageId());
                item.setUnicorn(true);
                item.setContactId(contact.getContactId());
                // A missing latest message counts as not incoming.
                item.setIncoming(recentMessage != null && recentMessage.getDirect() == MsgDirectionEnum.In);
                fillConversationBean(item, contact);
                // Runs after fillConversationBean so this digest replaces the generic one set
                // there.
                item.setDigest(getUnicornMessageDigest(recentMessage, contact));
                conversationList.add(item);
            } else {
                ChatUserInfoRes userInfo = findUserInfo(userInfoRes, contact.getContactId());
                // Contacts with no matching fetched profile are left out of the result entirely.
                if (userInfo == null) {
                    Logger.warn(TAG, "CHAT getConVersationList contact user not saved contactId:" + contact.getContactId() + " sessionType:" + contact.getSessionType());
                    continue;
                }
                item.setAvatar(userInfo.getAvatar());
                item.setNickname(userInfo.getNickname());
                item.setVehicleLabels(userInfo.getVehicleLabels());
                item.setAccountId(userInfo.getAccount_id());
                item.setContactId(contact.getContactId());
                // Incoming only for P2P sessions whose last sender is the contact itself. For
                // example, contactId "a" with fromAccount "a" is incoming; any other sender, or a
                // null sender, is not.
                item.setIncoming(contact.getSessionType() == SessionTypeEnum.P2P && contact.getFromAccount() != null && contact.getFromAccount().equals(contact.getContactId()));
                fillConversationBean(item, contact);
                item.setHasAit(hasAitMessage(contact));
                conversationList.add(item);
            }
        }

        Logger.info(TAG, "CHAT getConVersationList formatted size:" + conversationList.size());
        return conversationList;
    }

    /**
     * Sets the fields common to both branches; the category key and IM flag mark the item as a
     * chat-list IM entry. The digest set here is the default from ContactDigestHelper and may be
     * overwritten by the caller.
     */
    private static void fillConversationBean(ConversationItem item, RecentContact recentContact) {
        item.setCategory(CHART_LIST_KEY);
        item.setImConversation(true);
        item.setTime(recentContact.getTime());
        item.setRecentMessageId(recentContact.getRecentMessageId());
        item.setUnreadCount(recentContact.getUnreadCount());
        item.setDigest(ContactDigestHelper.getDigest(recentContact, BaseApplication.getInstance().getApplicationContext()));
    }

    private static List<String> getP2pContactIds(List<RecentContact> recentContacts) {
        List<String> imIds = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            String contactId = contact.getContactId();
            // Skips non-P2P sessions, null ids and duplicates, so each id is requested only once;
            // the contains check is linear, so deduplication grows quadratically with the list.
            if (contact.getSessionType() != SessionTypeEnum.P2P || contactId == null || imIds.contains(contactId)) {
                continue;
            }
            imIds.add(contactId);
        }
        return imIds;
    }

    private static List<ChatUserInfoRes> fetchUserInfos(List<String> imIds) {
        List<ChatUserInfoRes> userInfos = new ArrayList<>();
        for (int i = 0; i < imIds.size(); i += BATCH_SIZE) {
            // Clamps the last window to the list end; with 45 ids the windows are [0,20), [20,40)
            // and [40,45).
            int endIndex = Math.min(i + BATCH_SIZE, imIds.size());
            List<String> subList = imIds.subList(i, endIndex);
            // toBlocking().first() blocks until the request, subscribed on the io scheduler,
            // emits; a request error surfaces here as an exception.
            BaseResponse<List<ChatUserInfoRes>> response = ChatDataManager.getInstance().getApi().getChatUserInfos("YUN_XIN", subList)
                    .subscribeOn(Schedulers.io())
                    .toBlocking()
                    .first();
            // A single missing batch aborts the whole fetch instead of returning partial profiles.
            if (response == null || response.getData() == null) {
                throw new IllegalStateException("User info response data is null");
            }
            userInfos.addAll(response.getData());
        }
        return userInfos;
    }

    /**
     * Linear search on im_id; a null contactId or null entries never match, so null means no
     * profile.
     */
    private static ChatUserInfoRes findUserInfo(List<ChatUserInfoRes> userInfoRes, String contactId) {
        if (contactId == null) {
            return null;
        }
        for (ChatUserInfoRes userInfo : userInfoRes) {
            if (userInfo != null && contactId.equals(userInfo.getIm_id())) {
                return userInfo;
            }
        }
        return null;
    }

    private static boolean hasAitMessage(RecentContact recentContact) {
        // A zero or negative unread count returns before the cache is read.
        if (recentContact.getUnreadCount() <= 0) {
            return false;
        }
        String aitJson = CommonManager.getInstance().getAitManager().getImAitInfo();
        if (aitJson == null || aitJson.isEmpty()) {
            return false;
        }
        try {
            // The cached JSON is parsed again on every call and only its keys are checked against
            // the contact id; a parse failure is logged and treated as no mention.
            Map<String, String> aitMap = JsonUtil.fromJson(aitJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
            return aitMap != null && aitMap.containsKey(recentContact.getContactId());
        } catch (Exception e) {
            Logger.info(TAG, "CHAT parse ait cache failed:" + e.getMessage());
            return false;
        }
    }


    /**
     * Chooses the Ysf digest by message type, falling back to the contact's generic digest when
     * the message could not be loaded.
     */
    private static String getUnicornMessageDigest(IMMessage recentMessage, RecentContact recentContact) {
        String digest;
        //存储方式用的是封装后的json
        if (recentMessage == null) {
            digest = ContactDigestHelper.getDigest(recentContact, BaseApplication.getInstance().getApplicationContext());
            Logger.info(TAG, "CHAT getUnicornMessageDigest message null fallback digestEmpty:" + TextUtils.isEmpty(digest));
        } else if (recentMessage.getMsgType() == MsgTypeEnum.text) {
            digest = recentMessage.getContent();
            Logger.info(TAG, "CHAT getUnicornMessageDigest text digestEmpty:" + TextUtils.isEmpty(digest));
        } else if (recentMessage.getMsgType() == MsgTypeEnum.custom || recentMessage.getMsgType() == MsgTypeEnum.appCustom || recentMessage.getMsgType() == MsgTypeEnum.qiyuCustom) {
            String source = "default";
            digest = BaseApplication.getInstance().getString(R.string.hd_crm_receive_msg);
            if (!TextUtils.isEmpty(recentMessage.getAttachStr())) {
                Map map = JsonUtils2.fromJson(recentMessage.getAttachStr(), HashMap.class);
                if (map != null && !TextUtils.isEmpty((CharSequence) map.get("content"))) {
                    digest = (String) map.get("content");
                    source = "content";
                } else if (map != null && !TextUtils.isEmpty((CharSequence) map.get("message"))) {
                    digest = (String) map.get("message");
                    source = "message";
                }
            }
            Logger.info(TAG, "CHAT getUnicornMessageDigest custom result msgType:" + recentMessage.getMsgType() + " source:" + source + " digestEmpty:" + TextUtils.isEmpty(digest) + ", msg:" + digest + ",getAttachStr:" + recentMessage.getAttachStr());
        } else {
            // Any other type formats a template string with that type's send tip.
            digest = BaseApplication.getInstance().getString(R.string.hd_msg, recentMessage.getMsgType().getSendMessageTip());
            Logger.info(TAG, "CHAT getUnicornMessageDigest other type msgType:" + recentMessage.getMsgType() + " digestEmpty:" + TextUtils.isEmpty(digest));
        }
        return digest;
    }
}
