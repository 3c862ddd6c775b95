/*
 * Keeps unsent comment drafts in an in-memory list mirrored as one JSON array in MMKV, each draft
 * identified by its articleId, parentId and toAccountId together. saveComment, removeComment and
 * the four getters first load the stored array when the memory list is empty, so a fresh process
 * sees earlier drafts. Once the list holds entries, storage is not read again. saveComment and
 * removeComment rewrite the whole array after changing the list, while the getters only look
 * entries up.
 */
package com.prilania.preview.helper;

import android.text.TextUtils;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommentDraftCache {
    /**
     * Serializes the whole draft list to and from JSON; the TypeToken at each read supplies the
     * element type AddCommentReq.
     */
    private Gson gson = new Gson();

    /**
     * Default MMKV instance; the drafts live in it under KEY_COMMENTS.
     */
    private MMKV mmkv = MMKV.defaultMMKV();

    /**
     * In-memory drafts, oldest first; saveComment keeps them at 50 entries by dropping index 0.
     * While empty, the list is treated as not yet loaded and is replaced by the stored list when
     * that one is non-empty.
     */
    private List<AddCommentReq> cachedComments = new ArrayList<>(50);

    private static final String KEY_COMMENTS = "commend_key";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once even across threads.
     */
    public static class InstanceHolder {
        public static final CommentDraftCache INSTANCE = new CommentDraftCache();

        private InstanceHolder() {
        }
    }

    public static CommentDraftCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CommentDraftCache() {

    }

    /**
     * Clears both copies, so neither the memory list nor storage holds any draft afterwards.
     */
    public void clearCache() {
        if (!CollectionUtils.isListEmpty(cachedComments)) {
          cachedComments.clear();
        }

        if (null == mmkv) {
            mmkv = MMKV.defaultMMKV();
        }

        mmkv.remove(KEY_COMMENTS);
    }

    /**
     * Creates, updates or deletes the draft matching the request's three ids, and persists the
     * list unless the stored entry already equals the request. Example: with a stored draft "hi"
     * and no emoji, saving "hi" with no emoji writes nothing, saving "hello" replaces the text and
     * writes, and saving empty text with no emoji removes the entry and writes.
     */
    public void saveComment(AddCommentReq addCommentReq) {
        if (CollectionUtils.isListEmpty(cachedComments)) {
            String json = mmkv.decodeString(KEY_COMMENTS, "");

            List<AddCommentReq> storedComments = gson.fromJson(json, new TypeToken<List<AddCommentReq>>() {
            }.getType());

            if (!CollectionUtils.isListEmpty(storedComments)) {
                this.cachedComments = storedComments;
            }
        }

        boolean isMatch = false;
        boolean isSame = false;
        // Walks the whole list with an Iterator so matches can be removed in place; every matching
        // entry is handled, not only the first. Stored entries need non-null ids because equals is
        // called on them.
        Iterator<AddCommentReq> iterator = cachedComments.iterator();
        while (iterator.hasNext()) {
            AddCommentReq comment = iterator.next();
            if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId) && comment.toAccountId.equals(addCommentReq.toAccountId)) {
                isMatch = true;

                // Empty text together with an empty emoji means the draft was cleared, so the
                // entry is dropped.
                if (TextUtils.isEmpty(addCommentReq.comment) && TextUtils.isEmpty(addCommentReq.emojiId)) {
                    iterator.remove();
                } else {
                    // At most one field changes per entry: when the text differs only the text is
                    // copied, and emojiId is copied only when the text is already equal.
                    if (TextUtils.equals(comment.comment, addCommentReq.comment)) {
                        // Two empty emojis count as equal even when one is null and the other "",
                        // which TextUtils.equals alone would report as different.
                        if ((TextUtils.isEmpty(addCommentReq.emojiId) && TextUtils.isEmpty(comment.emojiId)) || TextUtils.equals(addCommentReq.emojiId, comment.emojiId)) {
                            isSame = true;
                        } else {
                            comment.emojiId = addCommentReq.emojiId;
                        }
                    } else {
                        comment.comment = addCommentReq.comment;
                    }
                }
            }
        }

        // isSame stays false after a removal, so removals are always written.
        if (isMatch) {
            if (!isSame) {
                String json = gson.toJson(cachedComments);
                mmkv.encode(KEY_COMMENTS, json);
            }
        } else {
            // A new draft with neither text nor emoji is not stored at all.
            if (TextUtils.isEmpty(addCommentReq.comment) && TextUtils.isEmpty(addCommentReq.emojiId)) {
                return;
            }

            // Stores a field-by-field copy rather than the caller's object, so later changes to
            // that request object leave the cached draft unchanged.
            AddCommentReq newAddCommentReq = new AddCommentReq();
            newAddCommentReq.comment = addCommentReq.comment;
            newAddCommentReq.toAccountId = addCommentReq.toAccountId;
            newAddCommentReq.parentId = addCommentReq.parentId;
            newAddCommentReq.articleId = addCommentReq.articleId;
            newAddCommentReq.emojiId = addCommentReq.emojiId;

            // Cap of 50: at size 49 or less the draft is appended; at 50 the oldest entry at index
            // 0 is dropped first, so the size stays 50.
            if (cachedComments.size() <= 49) {
                cachedComments.add(newAddCommentReq);
            } else {
                cachedComments.remove(0);
                cachedComments.add(newAddCommentReq);
            }
            String json = gson.toJson(cachedComments);
            mmkv.encode(KEY_COMMENTS, json);
        }
    }

    /**
     * Deletes every draft matching all three ids and always writes the list back, even when
     * nothing matched. The request's ids must be non-null because equals is called on them.
     */
    public void removeComment(AddCommentReq addCommentReq) {
        if (CollectionUtils.isListEmpty(cachedComments)) {
            String json = mmkv.decodeString(KEY_COMMENTS, "");

            List<AddCommentReq> storedComments = gson.fromJson(json, new TypeToken<List<AddCommentReq>>() {
            }.getType());

            if (!CollectionUtils.isListEmpty(storedComments)) {
                this.cachedComments = storedComments;
            }
        }

        Iterator<AddCommentReq> iterator = cachedComments.iterator();
        while (iterator.hasNext()) {
            AddCommentReq comment = iterator.next();
            if (addCommentReq.articleId.equals(comment.articleId) && addCommentReq.parentId.equals(comment.parentId) && addCommentReq.toAccountId.equals(comment.toAccountId)) {
                iterator.remove();
            }
        }
        String json = gson.toJson(cachedComments);
        mmkv.encode(KEY_COMMENTS, json);
    }

    /**
     * Returns the emojiId of the first matching draft, oldest first, or "" when none matches or
     * toAccountId is empty. A toAccountId of "0" matches on articleId and parentId alone, whatever
     * recipient the draft has; any other value must also equal the draft's toAccountId.
     */
    public String getEmojiId(AddCommentReq addCommentReq) {
        if (!CollectionUtils.isListEmpty(cachedComments)) {
            if (!TextUtils.isEmpty(addCommentReq.toAccountId)) {
                if ("0".equals(addCommentReq.toAccountId)) {
                    for (AddCommentReq comment : cachedComments) {
                        if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId)) {
                            return comment.emojiId;
                        }
                    }
                } else {
                    for (AddCommentReq comment : cachedComments) {
                        if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId) && comment.toAccountId.equals(addCommentReq.toAccountId)) {
                            return comment.emojiId;
                        }
                    }
                }
            }
        } else {
            // Memory list empty: loads the stored array and runs the same two lookups on it.
            String json = mmkv.decodeString(KEY_COMMENTS, "");

            List<AddCommentReq> storedComments = gson.fromJson(json, new TypeToken<List<AddCommentReq>>() {
            }.getType());

            if (!CollectionUtils.isListEmpty(storedComments)) {
                this.cachedComments = storedComments;
                if (!TextUtils.isEmpty(addCommentReq.toAccountId)) {
                    if ("0".equals(addCommentReq.toAccountId)) {
                        for (AddCommentReq comment : cachedComments) {
                            if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId)) {
                                return comment.emojiId;
                            }
                        }
                    } else {
                        for (AddCommentReq comment : cachedComments) {
                            if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId) && comment.toAccountId.equals(addCommentReq.toAccountId)) {
                                return comment.emojiId;
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Same lookup as getEmojiId, returning the draft's text instead of its emojiId.
     */
    public String getComment(AddCommentReq addCommentReq) {
        if (!CollectionUtils.isListEmpty(cachedComments)) {
            if (!TextUtils.isEmpty(addCommentReq.toAccountId)) {
                if ("0".equals(addCommentReq.toAccountId)) {
                    for (AddCommentReq comment : cachedComments) {
                        if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId)) {
                            return comment.comment;
                        }
                    }
                } else {
                    for (AddCommentReq comment : cachedComments) {
                        if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId) && comment.toAccountId.equals(addCommentReq.toAccountId)) {
                            return comment.comment;
                        }
                    }
                }
            }
        } else {
            String json = mmkv.decodeString(KEY_COMMENTS, "");

            List<AddCommentReq> storedComments = gson.fromJson(json, new TypeToken<List<AddCommentReq>>() {
            }.getType());

            if (!CollectionUtils.isListEmpty(storedComments)) {
                this.cachedComments = storedComments;
                if (!TextUtils.isEmpty(addCommentReq.toAccountId)) {
                    if ("0".equals(addCommentReq.toAccountId)) {
                        for (AddCommentReq comment : cachedComments) {
                            if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId)) {
                                return comment.comment;
                            }
                        }
                    } else {
                        for (AddCommentReq comment : cachedComments) {
                            if (comment.articleId.equals(addCommentReq.articleId) && comment.parentId.equals(addCommentReq.parentId) && comment.toAccountId.equals(addCommentReq.toAccountId)) {
                                return comment.comment;
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Returns the text of the first draft for this article whose parentId is "0", whatever its
     * toAccountId; "" when none exists, and a null articleId never matches.
     */
    public String getCommentByArticle(String articleId) {
        if (!CollectionUtils.isListEmpty(cachedComments)) {
            for (AddCommentReq comment : cachedComments) {
                if (comment.articleId.equals(articleId) && "0".equals(comment.parentId)) {
                    return comment.comment;
                }
            }
        } else {
            // Loads the stored drafts into memory before running the same search.
            String json = mmkv.decodeString(KEY_COMMENTS, "");
            List<AddCommentReq> storedComments = gson.fromJson(json, new TypeToken<List<AddCommentReq>>() {}.getType());
            if (!CollectionUtils.isListEmpty(storedComments)) {
                this.cachedComments = storedComments;

                for (AddCommentReq comment : cachedComments) {
                    if (comment.articleId.equals(articleId) && "0".equals(comment.parentId)) {
                        return comment.comment;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Same search as getCommentByArticle, returning the draft's emojiId instead of its text.
     */
    public String getEmojiIdByArticle(String articleId) {
        if (!CollectionUtils.isListEmpty(cachedComments)) {
            for (AddCommentReq comment : cachedComments) {
                if (comment.articleId.equals(articleId) && "0".equals(comment.parentId)) {
                    return comment.emojiId;
                }
            }
        } else {
            String json = mmkv.decodeString(KEY_COMMENTS, "");
            List<AddCommentReq> storedComments = gson.fromJson(json, new TypeToken<List<AddCommentReq>>() {}.getType());
            if (!CollectionUtils.isListEmpty(storedComments)) {
                this.cachedComments = storedComments;

                for (AddCommentReq comment : cachedComments) {
                    if (comment.articleId.equals(articleId) && "0".equals(comment.parentId)) {
                        return comment.emojiId;
                    }
                }
            }
        }

        return "";
    }
}
