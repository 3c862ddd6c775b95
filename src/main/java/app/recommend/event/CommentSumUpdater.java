/*
 * Copies a new comment total from a comment event onto the matching recommend row and redraws that
 * row. applyUpdate checks in turn for an adapter, a non-empty list, a comment bean, a found index
 * and a non-null row, and returns early at the first one missing. It then sets the count on the
 * row and calls refreshHolder with the same list and index. refreshHolder finds the bound view
 * holder and pushes the bean into its favor widget. The adapter, event and RecyclerView come from
 * the bean held by the base class.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventSyncStateBean;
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

public class CommentSumUpdater extends RecommendUpdater {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008595, new Class[0], void.class).isSupported) {
            return;
        }
        HeaderFooterAdapter adapter = this.getBean().getAdapter();
        EventSyncStateBean eventStateBean = this.getBean().getEventAttentionBean();

        // The event is fetched before this check, but a missing adapter still ends the update
        // before any rows are read.
        if (adapter == null) {
            return;
        }
        List rows = adapter.getDataItems();
        if (!CollectionUtils.isListEmpty(rows)) {
            AllCommentBean allCommentBean = eventStateBean.getCommentBean();
            // An event that carries no comment data is ignored.
            if (allCommentBean == null) {
                return;
            }

            // The id is passed through String.valueOf so that it matches the string form
            // indexOfProduct is called with elsewhere.
            int index = RecommendHelper.indexOfProduct(rows, String.valueOf(allCommentBean.getId()));
            if (index == -1) {
                return;
            }

            // The total is absolute: an event count of 7 sets the row to 7 whatever it held
            // before, so repeated events do not drift the number.
            int commentSum = allCommentBean.getCount();
            RecommedBean bean = (RecommedBean) rows.get(index);
            // A null entry at the found index is skipped instead of dereferenced.
            if (bean == null) {
                return;
            }
            bean.setCommentSum(commentSum);

            refreshHolder(adapter.getDataItems(), index);
        }
    }

    public void refreshHolder(List<RecommedBean> rows, int index) {
        if (PatchProxy.proxy(new Object[]{rows, Integer.valueOf(index)}, this, changeQuickRedirect, false, 5008596,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        XRecyclerView xRecyclerView = this.getBean().getRecyclerView();
        // The data index is shifted by one to get the adapter position. A null holder means the
        // row is not laid out, so the branches below all fail their null check.
        RecyclerView.ViewHolder viewHolder = xRecyclerView.findViewHolderForAdapterPosition(index + 1);

        RecommedBean bean = rows.get(index);
        // The first matching holder class wins. Each family keeps its favor widget under its own
        // field name.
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
