/*
 * Stores post drafts in LocationStore's draft storage as JSON, using Gson with the Uri serializer
 * and deserializer so Uri fields survive the round trip. There are three kinds of draft: one
 * normal draft, one circle draft, and a list of answer drafts keyed by question id and capped at
 * ten. Every read parses the stored string again and every write replaces the whole stored value,
 * so no state is kept in this object. Clearing a draft stores an empty string, which the getters
 * then report as null.
 */
package com.velveria.oc.m01.helper;

import android.net.Uri;

import com.jalsania.base.utils.CustomMediaProgressDialog;
import com.jalsania.base.utils.MediaInfo;
import com.velveria.oc.m01.businessutils.UriDeserializer;
import com.velveria.oc.m01.businessutils.UriSerializer;
import com.velveria.oc.m01.model.bean.DraftSendBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import store.LocationStore;

/***
 * description：草稿发送助手
 *
 */

public class DraftSendHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ALTERNATE_CODE_SIX and CODE_SIX both hold 6, so comparing a code against either gives the
     * same result.
     */
    public static final int CODE_ZERO = 0;
    public static final int ALTERNATE_CODE_SIX = 6;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    /**
     * clearDraft compares type against the same text as NORMAL_KEY and CIRCLE_KEY, so these
     * constants can be passed to it.
     */
    public final static String NORMAL_KEY = "DRAFT_NORMAL_KEY";
    public final static String ANSWER_KEY = "DRAFT_ANSWER_KEY";
    public final static String CIRCLE_KEY = "DRAFT_CIRCLE_KEY";
    /*已经舍弃这个枚举*/
    @Deprecated
    public static final int CODE_EIGHT = 8;
    /**
     * Marked volatile so the double-checked locking in getInstance never hands out an instance
     * that is only partly built.
     */
    private volatile static DraftSendHelper INSTANCE;

    public static DraftSendHelper getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 307020177, new Class[0], DraftSendHelper.class);
        if (proxyResult.isSupported) {
            return (DraftSendHelper)proxyResult.result;
        }

        // The first check skips the lock once the instance exists; the second check, under the
        // lock, stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized(DraftSendHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DraftSendHelper();
                }
            }
        }

        return INSTANCE;
    }

    public void saveDraft(DraftSendBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 307020180, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }

        this.persistDraft(bean);
    }

    /**
     * Overwrites the single normal-draft slot, so saving a new normal draft drops the previous
     * one.
     */
    private void persistDraft(DraftSendBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 307020181, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }

        Gson gson = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriSerializer()).create();
        String contentGSON = gson.toJson(bean);
        Logger.log("草稿 contentGSON " + contentGSON);
        LocationStore.getInstance().getDraftStorage().setNormalDraft(contentGSON);
    }

    /**
     * type must not be null, because equals is called on it. Any type other than the normal or
     * circle key, ANSWER_KEY included, is treated as an answer draft and removed by questionId.
     */
    public void clearDraft(String type, String questionId) {
        if (PatchProxy.proxy(new Object[]{type, questionId}, this, changeQuickRedirect, false, 307020179, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (type.equals("DRAFT_NORMAL_KEY")) {
            LocationStore.getInstance().getDraftStorage().setNormalDraft("");
        } else if (type.equals("DRAFT_CIRCLE_KEY")) {
            LocationStore.getInstance().getDraftStorage().setCircleDraft("");
        } else {
            this.removeDraft(questionId);
        }
    }

    /**
     * Removes at most one entry; if several drafts share the id, the last match is the one
     * removed. When nothing matches, or no drafts are stored, nothing is written back.
     */
    private void removeDraft(String questionId) {
        if (PatchProxy.proxy(new Object[]{questionId}, this, changeQuickRedirect, false, 307020183, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        List<DraftSendBean> sendBeans = this.getDraftList();
        int index = -1;
        if (!MediaInfo.isEmpty(sendBeans)) {
            for(int i = 0; i < sendBeans.size(); ++i) {
                DraftSendBean draft = (DraftSendBean)sendBeans.get(i);
                String tempQuestionId = draft.getQuestionId();
                if (questionId.equals(tempQuestionId)) {
                    index = i;
                }
            }
        }

        if (index != -1) {
            sendBeans.remove(index);
            Gson gson1 = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriSerializer()).create();
            String contentGSON1 = gson1.toJson(sendBeans);
            Logger.log("草稿 回答contentGSON " + contentGSON1);
            LocationStore.getInstance().getDraftStorage().setAnswerDrafts(contentGSON1);
        }

    }

    /**
     * Returns null when the stored value is empty. For example, after clearDraft(NORMAL_KEY)
     * stores "", this returns null rather than an empty bean.
     */
    public DraftSendBean getNormalDraft() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307020178, new Class[0], DraftSendBean.class);
        if (proxyResult.isSupported) {
            return (DraftSendBean)proxyResult.result;
        }

        String content = LocationStore.getInstance().getDraftStorage().getNormalDraft();
        if (!CustomMediaProgressDialog.isEmpty(content)) {
            Gson gson = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriDeserializer()).create();
            return gson.fromJson(content, DraftSendBean.class);
        } else {
            return null;
        }
    }

    /**
     * Reads the single answer-draft entry, which is a separate storage value from the answer-draft
     * list used by getDraftList and upsertDraft.
     */
    public DraftSendBean getAnswerDraft() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307020187, new Class[0], DraftSendBean.class);
        if (proxyResult.isSupported) {
            return (DraftSendBean)proxyResult.result;
        }

        String content = LocationStore.getInstance().getDraftStorage().getAnswerDraft();
        if (!CustomMediaProgressDialog.isEmpty(content)) {
            Gson gson = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriDeserializer()).create();
            return gson.fromJson(content, DraftSendBean.class);
        } else {
            return null;
        }
    }

    /**
     * Returns null rather than an empty list when nothing is stored, so callers must check for
     * null before using the result.
     */
    public List<DraftSendBean> getDraftList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307020184, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        }

        String content = LocationStore.getInstance().getDraftStorage().getAnswerDrafts();
        if (CustomMediaProgressDialog.isEmpty(content)) {
            return null;
        } else {
            Gson gson = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriDeserializer()).create();
            return (List)gson.fromJson(content, (new TypeToken<List<DraftSendBean>>() {
            }).getType());
        }
    }

    /**
     * An empty or null questionId never matches, so the result is null; otherwise the last draft
     * whose id matches is returned.
     */
    public DraftSendBean getDraftByQuestionId(String questionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{questionId}, this, changeQuickRedirect, false, 307020185, new Class[]{String.class}, DraftSendBean.class);
        if (proxyResult.isSupported) {
            return (DraftSendBean)proxyResult.result;
        }

        List<DraftSendBean> sendBeans = this.getDraftList();
        int index = -1;
        if (!MediaInfo.isEmpty(sendBeans)) {
            for(int i = 0; i < sendBeans.size(); ++i) {
                DraftSendBean draft = (DraftSendBean)sendBeans.get(i);
                String tempQuestionId = draft.getQuestionId();
                if (!CustomMediaProgressDialog.isEmpty(questionId) && questionId.equals(tempQuestionId)) {
                    index = i;
                }
            }
        }

        return index != -1 ? (DraftSendBean)sendBeans.get(index) : null;
    }

    /**
     * Replaces the draft with the same question id at its current position, or else appends the
     * new draft, and then rewrites the whole list. A bean without a question id is not saved at
     * all.
     */
    public void upsertDraft(DraftSendBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 307020182, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }

        List<DraftSendBean> sendBeans = this.getDraftList();
        if (MediaInfo.isEmpty(sendBeans)) {
            // Covers both a null result from getDraftList and an empty stored list.
            sendBeans = new ArrayList<>();
        }

        String questionId = bean.getQuestionId();
        if (!CustomMediaProgressDialog.isEmpty(questionId)) {
            int index = -1;

            int i;
            for(i = 0; i < sendBeans.size(); ++i) {
                DraftSendBean draft = (DraftSendBean)sendBeans.get(i);
                String tempQuestionId = draft.getQuestionId();
                if (questionId.equals(tempQuestionId)) {
                    index = i;
                }
            }

            if (index != -1) {
                sendBeans.set(index, bean);
            } else {
                // Keeps at most ten drafts by dropping the oldest. For example, with ten stored
                // and a new id, entry 0 is removed and the bean is appended, leaving ten.
                if (sendBeans.size() == 10) {
                    sendBeans.remove(0);
                }

                sendBeans.add(bean);
            }

            Gson gson = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriSerializer()).create();
            String contentGSON = gson.toJson(sendBeans);
            Logger.log("草稿 回答contentGSON " + contentGSON);
            LocationStore.getInstance().getDraftStorage().setAnswerDrafts(contentGSON);
        }
    }

    public void saveCircleDraft(DraftSendBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 307020186, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Written to a separate slot from the normal draft, so circle and normal drafts do not
        // overwrite each other.
        Gson gson = (new GsonBuilder()).registerTypeAdapter(Uri.class, new UriSerializer()).create();
        String contentGSON = gson.toJson(bean);
        Logger.log("圈子草稿 contentGSON " + contentGSON);
        LocationStore.getInstance().getDraftStorage().setCircleDraft(contentGSON);
    }
}
