/*
 * Contract for deleting and adding a comment, each reporting its outcome through an ApiCallbacks
 * callback.
 */
package com.prilania.preview.data;

import com.jalsania.data.bean.AllCommentBean;

public interface CommentRepository {
    void deleteComment(AllCommentBean commentBean, int delCommentCount, ApiCallbacks.ObjectCallback callback);
    void addComment(AllCommentBean commentBean, ApiCallbacks.ResultsCallback callback);
}
