/*
 * Syncs a like change from an event into the recommendation list. applyUpdate finds the liked
 * product among the adapter's data items, sets its like flag and adjusts its like count in place.
 * refreshFavourItem then pushes the changed item into the row on screen, if that row is laid out.
 * Both methods read the adapter, the recycler view and the event from the shared bean returned by
 * getBean. Rows that are not visible get no direct view update.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.view.gui.adapter.ArticleAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextMorePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PublicPraiseDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionHeaderAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.m01.view.gui.adapter.VideoListAdapter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 点赞事件处理者，同步点赞状态
 */
public class FavourEventHandler extends RecommendUpdater {

    /**
     * The like flag and count are changed on the same RecommedBean object held in the adapter's
     * list, so the stored data and the refreshed row show the same values.
     */
    @Override
    public void applyUpdate() {
        HeaderFooterAdapter adapter = getBean().getAdapter();
        final List<RecommedBean> list = adapter.getDataItems();
        final EventSyncStateBean eventAttentionBean = getBean().getEventAttentionBean();
        //  同步点赞对应的productId在推荐列表中的下标
        final int index = RecommendHelper.indexOfProduct(list, String.valueOf(eventAttentionBean.getFavorBean().getProductId()));
        //  没有对应的productId，无需更新
        if (index == -1) {
            return;
        }

        final RecommedBean recommedBean = list.get(index);
        final boolean isFavour = eventAttentionBean.getFavorBean().isFavour();
        recommedBean.setFavour(isFavour);
        // The count is read before it changes. A like adds one, so 5 becomes 6. An unlike
        // subtracts one only when the count is above zero, so a count of 0 stays 0 instead of
        // going negative.
        final long favourSum = recommedBean.getFavourSum();
        if (isFavour) {
            recommedBean.setFavourSum(favourSum + 1);
        } else if (favourSum > 0) {
            recommedBean.setFavourSum(favourSum - 1);
        }

        // Only the matched row is refreshed, not the whole list, so other rows keep their current
        // view state.
        refreshFavourItem(adapter.getDataItems(), index);
    }

    /**
     * 对指定postion的点赞itemView进行局部刷新
     */
    public void refreshFavourItem(List<RecommedBean> list, int position) {
        final XRecyclerView recyclerView = getBean().getRecyclerView();
        // The caller must pass a position that is valid for list, or get throws.
        final RecommedBean favoured = list.get(position);
        // A data index maps to adapter position index + 1, because rows sit one slot ahead of the
        // data items; for example, the first item is at position 1.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position + 1);
        // A null holder means the row is not currently laid out, so there is nothing on screen to
        // update.
        if (viewHolder == null) {
            return;
        }

        // Each holder type keeps its like widget under a different field, so the chain picks the
        // right one. The question header holder calls setData on its bottom bar instead, and any
        // holder type not listed is left untouched.
        if (viewHolder instanceof VideoListAdapter.ViewHolder) {
            ((VideoListAdapter.ViewHolder) viewHolder).mVideoHomeWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
            ((RecommendVideoAdapter.ViewHolder) viewHolder).pRecommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof PicAndTextMorePicAdapterDelegate.ViewHolder) {
            ((PicAndTextMorePicAdapterDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof PicAndTextOnePicAdapterDelegate.ViewHolder) {
            ((PicAndTextOnePicAdapterDelegate.ViewHolder) viewHolder).pRecommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof ArticleAdapterDelegate.ViewHolder) {
            ((ArticleAdapterDelegate.ViewHolder) viewHolder).pRecommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            ((QuestionVideoDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof QuestionOnePicAndTextDelegate.ViewHolder) {
            ((QuestionOnePicAndTextDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof QuestionMorePicAndTextDelegate.ViewHolder) {
            ((QuestionMorePicAndTextDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(favoured);
        } else if (viewHolder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
            ((QuestionHeaderAdapterDelegate.ViewHolder) viewHolder).layoutBottomCollect.setData(favoured);
        } else if (viewHolder instanceof PublicPraiseDelegate.ViewHolder) {
            ((PublicPraiseDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(favoured);
        }
    }
}
