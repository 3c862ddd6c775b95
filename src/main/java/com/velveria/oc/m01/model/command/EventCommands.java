/*
 * Groups the action contracts by kind: relation actions on users, comment actions, and the
 * collect, favour and delete actions on products. Every action takes a bean or id for its target
 * and reports its result through a ResponseCallbacks callback.
 */
package com.velveria.oc.m01.model.command;

import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventBlackListBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventFavorBean;

public interface EventCommands {

    interface RelationCommands {
        void followUser(EventAttentionBean attention, ResponseCallbacks.ObjectCallback callback);
        void addToBlackList(EventBlackListBean blackList, ResponseCallbacks.ObjectCallback callback);
        void removeFromBlackList(EventBlackListBean blackList, ResponseCallbacks.ObjectCallback callback);
    }

    interface CommentCommands {
        /**
         * CommentCommandImpl names this int position and subtracts it from the comment count when
         * isComment is true.
         */
        void deleteComment(AllCommentBean comment, int incrementNum, ResponseCallbacks.ObjectCallback callback);
        void addComment(AllCommentBean comment, ResponseCallbacks.CommentCallback callback);
    }

    interface CollectFavorCommands {
        void toggleCollect(EventCollectBean collect, ResponseCallbacks.ObjectCallback callback);
        void deleteProduct(String productId, ResponseCallbacks.ObjectCallback callback);
        void toggleFavor(EventFavorBean event, ResponseCallbacks.ObjectCallback callback);
    }


}
