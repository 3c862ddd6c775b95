package com.velveria.oc.m01.view.gui.send.review;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.responsebody.ProductDetailRes;

/**
 * Opens a content's comment list at one comment when the detail page was started for it (from a
 * comment notice: the comment id and, for a reply, the reply id).
 */
public class ReviewSendHelper {

    /**
     * Without a comment id nothing opens. articleType falls back to the content's own type.
     */
    public void sendReview(String articleType, String commentId, String replyId, ProductDetailRes detail) {
        if (detail == null || TextUtils.isEmpty(commentId)) {
            return;
        }
        String type = TextUtils.isEmpty(articleType) ? String.valueOf(detail.getType()) : articleType;
        ARouter.getInstance().build("/community/news/comment")
                .withLong("comment_number", detail.getCommentSum())
                .withString("parameter1", String.valueOf(detail.getId()))
                .withString("parameter2", type)
                .withString("parameter3", commentId)
                .withString("parameter4", replyId)
                .withString("groupId", detail.getGroupId())
                .navigation();
    }
}
