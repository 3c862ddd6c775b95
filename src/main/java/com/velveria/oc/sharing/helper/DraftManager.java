/*
 * Stores and restores post drafts as Gson JSON strings in user preferences. There are separate
 * slots for a single normal draft, a single circle draft and a list of answer drafts keyed by
 * question id. Each save builds a Gson with a Uri serializer and each read builds one with the
 * matching deserializer, so Uri values round-trip through JSON. Answer drafts are changed by
 * reading the whole list with getAnswerDrafts, editing it in memory and writing the whole list
 * back; saveAnswerDraft keeps at most ten entries. The manager is a lazily created singleton and
 * holds no state beyond the preferences it writes.
 */
package com.velveria.oc.sharing.helper;

import android.net.Uri;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.video.businessutils.UriJsonDeserializer;
import com.velveria.oc.video.businessutils.UriJsonSerializer;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.DraftSendBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

/**
 * 草稿管理器
 */
public class DraftManager {

    /**
     * Type keys for deleteDraft; any value other than the normal or circle key is handled as an
     * answer draft.
     */
    public static final String NORMAL_DRAFT_KEY = "DRAFT_NORMAL_KEY";
    public static final String ANSWER_DRAFT_KEY = "DRAFT_ANSWER_KEY";
    public static final String CIRCLE_DRAFT_KEY = "DRAFT_CIRCLE_KEY";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DraftManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final int DRAFT_CODE_0 = 0;
    public static final int DRAFT_CODE_1 = 1;
    public static final int DRAFT_CODE_2 = 2;
    public static final int DRAFT_CODE_3 = 3;
    public static final int DRAFT_CODE_4 = 4;
    public static final int DRAFT_CODE_5 = 5;
    public static final int DRAFT_CODE_6 = 6;
    public static final int DRAFT_CODE_7 = 7;

    @Deprecated
    public static final int DRAFT_CODE_8 = 8;
    public static final int DRAFT_CODE_6_ALT = 6;

    public static DraftManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5006095, new Class[0], DraftManager.class);
        if (proxy.isSupported) {
            return (DraftManager) proxy.result;
        }
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DraftManager.class) {
                if (instance == null) {
                    instance = new DraftManager();
                }
            }
        }

        return instance;
    }

    /**
     * 发帖草稿存储
     */
    public void saveNormalDraft(DraftSendBean draftSendBean) {
        if (PatchProxy.proxy(new Object[]{draftSendBean}, this, changeQuickRedirect, false, 5006098, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing replaces any previous normal draft, because the preference holds a single JSON
        // string.
        storeNormalDraft(draftSendBean);
    }


    private void storeNormalDraft(DraftSendBean draftSendBean) {
        if (PatchProxy.proxy(new Object[]{draftSendBean}, this, changeQuickRedirect, false, 5006099, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Uri adapter is registered so Uri values are written in the form that
        // UriJsonDeserializer parses back in getNormalDraft.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonSerializer()).create();
        String contentGSON = gson.toJson(draftSendBean);
        // The full draft JSON goes to the debug log before it is stored.
        AppLogger.debugFormat("草稿 contentGSON " + contentGSON);
        UserManager.getInstance().getUserPreferences().setNormalDraftJson(contentGSON);
    }

    /**
     * 删除草稿
     *
     * @param type 草稿类型
     * @param id   草稿id
     */
    public void deleteDraft(String type, String id) {
        if (PatchProxy.proxy(new Object[]{type, id}, this, changeQuickRedirect, false, 5006097, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // type must be non-null because equals is called on it; clearing writes an empty string,
        // which the readers treat as blank and answer with null.
        if (type.equals(NORMAL_DRAFT_KEY)) {
            UserManager.getInstance().getUserPreferences().setNormalDraftJson("");
        } else if (type.equals(CIRCLE_DRAFT_KEY)) {
            UserManager.getInstance().getUserPreferences().setCircleDraftJson("");
        } else {
            // Any other type, ANSWER_DRAFT_KEY included, removes the answer draft whose question
            // id equals id.
            removeAnswerDraft(id);
        }
    }

    /**
     * 发帖草稿读取
     */
    public DraftSendBean getNormalDraft() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006096, new Class[0], DraftSendBean.class);
        if (proxy.isSupported) {
            return (DraftSendBean) proxy.result;
        }
        String draftJson = UserManager.getInstance().getUserPreferences().getNormalDraftJson();
        DraftSendBean draftSendBean = null;
        // Blank JSON, as left by deleteDraft, yields null without parsing.
        if (!StringUtils2.isBlank(draftJson)) {
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonDeserializer()).create();
            draftSendBean = gson.fromJson(draftJson, DraftSendBean.class);
        }
        return draftSendBean;
    }



    /**
     * 删除问答回答草稿
     */
    private void removeAnswerDraft(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5006101, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loop keeps the last matching index; saveAnswerDraft never adds a second entry for an
        // id, so a list built by it has at most one match.
        List<DraftSendBean> draftSendBeans = getAnswerDrafts();
        int index = -1;
        if (!CollectionUtils.isListEmpty(draftSendBeans)) {
            for (int i = 0; i < draftSendBeans.size(); i++) {
                if (id.equals(draftSendBeans.get(i).getQuestionId())) {
                    index = i;
                }
            }
        }

        // With no match, preferences are left untouched; removing the only entry writes [] instead
        // of an empty string.
        if (index != -1) {
            draftSendBeans.remove(index);
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonSerializer()).create();
            String contentGSON = gson.toJson(draftSendBeans);
            AppLogger.debugFormat("草稿 回答contentGSON " + contentGSON);
            UserManager.getInstance().getUserPreferences().setAnswerDraftsJson(contentGSON);
        }
    }

    /**
     * 存问答回答草稿
     */
    public void saveAnswerDraft(DraftSendBean draftSendBean) {
        if (PatchProxy.proxy(new Object[]{draftSendBean}, this, changeQuickRedirect, false, 5006100, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }
        List<DraftSendBean> draftSendBeans = getAnswerDrafts();
        // A missing or empty stored list is replaced by a new ArrayList so the first draft can be
        // added.
        if (CollectionUtils.isListEmpty(draftSendBeans)) {
            draftSendBeans = new ArrayList<>();
        }
        String id = draftSendBean.getQuestionId();
        // A draft without a question id could never be matched later, so it is dropped without
        // saving.
        if (StringUtils2.isBlank(id)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < draftSendBeans.size(); i++) {
            if (id.equals(draftSendBeans.get(i).getQuestionId())) {
                index = i;
            }
        }

        // An existing draft for the same question is overwritten in place and keeps its position.
        if (index != -1) {
            draftSendBeans.set(index, draftSendBean);
        } else {
            // New drafts are capped at ten: with ten stored, the oldest at index 0 goes first,
            // e.g. q1..q10 plus q11 leaves q2..q11.
            if (draftSendBeans.size() == 10) {
                draftSendBeans.remove(0);
            }
            draftSendBeans.add(draftSendBean);
        }

        // The whole list is rewritten on every save.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonSerializer()).create();
        String contentGSON = gson.toJson(draftSendBeans);
        AppLogger.debugFormat("草稿 回答contentGSON " + contentGSON);
        UserManager.getInstance().getUserPreferences().setAnswerDraftsJson(contentGSON);
    }


    /**
     * 问答回答草稿读取
     */
    public List<DraftSendBean> getAnswerDrafts() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006102, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        String draftJson = UserManager.getInstance().getUserPreferences().getAnswerDraftsJson();
        List<DraftSendBean> draftSendBeans = null;
        // Returns null, not an empty list, when nothing is stored, which is why callers test with
        // CollectionUtils.isListEmpty.
        if (!StringUtils2.isBlank(draftJson)) {
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonDeserializer()).create();
            // The TypeToken keeps the generic element type, so Gson builds DraftSendBean objects
            // instead of maps.
            Type listType = new TypeToken<List<DraftSendBean>>() {
            }.getType();
            draftSendBeans = gson.fromJson(draftJson, listType);
        }
        return draftSendBeans;
    }

    /**
     * 按问题id读取问答回答草稿
     */
    public DraftSendBean getAnswerDraft(String questionId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{questionId}, this, changeQuickRedirect, false, 5006103, new Class[]{String.class}, DraftSendBean.class);
        if (proxy.isSupported) {
            return (DraftSendBean) proxy.result;
        }
        List<DraftSendBean> draftSendBeans = getAnswerDrafts();
        int index = -1;
        if (!CollectionUtils.isListEmpty(draftSendBeans)) {
            for (int i = 0; i < draftSendBeans.size(); i++) {
                String draftQuestionId = draftSendBeans.get(i).getQuestionId();
                // A blank questionId never matches, so the method returns null even if a stored
                // draft also has a blank id.
                if (!StringUtils2.isBlank(questionId) && questionId.equals(draftQuestionId)) {
                    index = i;
                }
            }
        }
        if (index != -1) {
            return draftSendBeans.get(index);
        }
        return null;
    }

    /**
     * 存圈子草稿，仅存一个
     */
    public void saveCircleDraft(DraftSendBean draftSendBean) {
        // Overwrites the single circle slot; unlike answers there is no per-id list.
        if (PatchProxy.proxy(new Object[]{draftSendBean}, this, changeQuickRedirect, false, 5006104, new Class[]{DraftSendBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonSerializer()).create();
        String contentGSON = gson.toJson(draftSendBean);
        AppLogger.debugFormat("圈子草稿 contentGSON " + contentGSON);
        UserManager.getInstance().getUserPreferences().setCircleDraftJson(contentGSON);
    }

    /**
     * Reads the circle slot the same way getNormalDraft reads its slot: blank JSON gives null,
     * otherwise the bean is parsed with the Uri deserializer.
     */
    public DraftSendBean getCircleDraft() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006105, new Class[0], DraftSendBean.class);
        if (proxy.isSupported) {
            return (DraftSendBean) proxy.result;
        }
        String draftJson = UserManager.getInstance().getUserPreferences().getCircleDraftJson();
        DraftSendBean draftSendBean = null;
        if (!StringUtils2.isBlank(draftJson)) {
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonDeserializer()).create();
            draftSendBean = gson.fromJson(draftJson, DraftSendBean.class);
        }
        return draftSendBean;
    }
}
