/*
 * Syncs a comment deletion into the matching recommend row and redraws it. applyUpdate locates the
 * row by the id in the event's comment bean. If the event marks a deletion, it clears the row's
 * previewed comment when that comment's id equals the deleted one. In every case it copies the
 * event's comment count onto the row. refreshHolder then pushes the updated bean into the bound
 * view holder at that position. Everything is read from the bean set on the RecommendUpdater base
 * class.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.ArticleAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextMorePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import logging3.AppLogger;

/**
 * 更新列表数据源,同步刷新页面数据
 */
public class CommentDeleteUpdater extends RecommendUpdater {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008599, new Class[0], void.class).isSupported) {
            return;
        }
        HeaderFooterAdapter adapter = this.getBean().getAdapter();
        EventSyncStateBean eventStateBean = this.getBean().getEventAttentionBean();
        AllCommentBean allCommentBean=eventStateBean.getCommentBean();
        // The isComment flag decides whether a specific comment is checked for removal; when it is
        // false, only the total is resynced.
        boolean isDelComment=allCommentBean.isComment();
        String sProductId = allCommentBean.getId();
        List rows = adapter.getDataItems();
        if (!CollectionUtils.isListEmpty(rows)) {
            int index = RecommendHelper.indexOfProduct(rows, sProductId);
            if (index == -1) {
                return;
            }
            RecommedBean bean = (RecommedBean) rows.get(index);
            // A null entry at the found position ends the update instead of being dereferenced.
            if (bean==null) {
                return;
            }
            //删除评论
            if(isDelComment) {
                // The deleted id arrives as a string, while the row stores a numeric comment id,
                // so the row's id is converted with String.valueOf before the comparison. For
                // example, id "42" matches commentId 42 and clears the previewed comment.
                String  DelCommentID=allCommentBean.getDelcommentReq().getId();
                AppLogger.debugForClass(BaseMvpFragment.class, "别的界面传递过来的评论id" + DelCommentID);
                RecommedBean.CommentBean commentBean=bean.getComment();
                // A row with no previewed comment has nothing to clear, and only its total is
                // updated.
                if(null!=commentBean) {
                    if(DelCommentID.equals(String.valueOf(commentBean.getCommentId()))){
                        bean.setComment(null);
                    }
                }
            }
            // The total is copied from the event rather than decremented. An event count of 4 sets
            // the row to 4 whatever it held before, and repeating the event gives the same result.
            int commentSum = eventStateBean.getCommentBean().getCount();
            bean.setCommentSum(commentSum);

            AppLogger.debugForClass(BaseMvpFragment.class, "删除 sProductId " + sProductId + " index " + index + " commentSum " + commentSum);
            refreshHolder(adapter.getDataItems(), index);
        }


    }

    public void refreshHolder(List<RecommedBean> rows, int index) {
        if (PatchProxy.proxy(new Object[]{rows, Integer.valueOf(index)}, this, changeQuickRedirect, false, 5008600,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        XRecyclerView xRecyclerView = this.getBean().getRecyclerView();
        // The adapter position is the data index plus one. A null holder means the row is off
        // screen, and no branch runs.
        RecyclerView.ViewHolder viewHolder = xRecyclerView.findViewHolderForAdapterPosition(index + 1);
        RecommedBean bean = rows.get(index);
        // The first matching holder class wins. Unlike the collect updater, the article holder
        // here also gets its favor widget refreshed.
        if (null != viewHolder && viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
            RecommendVideoAdapter.ViewHolder holder = (RecommendVideoAdapter.ViewHolder) viewHolder;
            holder.pRecommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof PicAndTextMorePicAdapterDelegate.ViewHolder) {
            PicAndTextMorePicAdapterDelegate.ViewHolder holder = (PicAndTextMorePicAdapterDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof PicAndTextOnePicAdapterDelegate.ViewHolder) {
            PicAndTextOnePicAdapterDelegate.ViewHolder holder = (PicAndTextOnePicAdapterDelegate.ViewHolder) viewHolder;
            holder.pRecommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof ArticleAdapterDelegate.ViewHolder) {
            ArticleAdapterDelegate.ViewHolder holder = (ArticleAdapterDelegate.ViewHolder) viewHolder;
            holder.pRecommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            QuestionVideoDelegate.ViewHolder holder = (QuestionVideoDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof QuestionOnePicAndTextDelegate.ViewHolder) {
            QuestionOnePicAndTextDelegate.ViewHolder holder = (QuestionOnePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof QuestionMorePicAndTextDelegate.ViewHolder) {
            QuestionMorePicAndTextDelegate.ViewHolder holder = (QuestionMorePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        }
    }



}
