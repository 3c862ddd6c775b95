/*
 * Rebinds each non-null recommendation item to its row when that row is on screen. applyUpdate
 * walks the adapter's data list and hands each index to bindVisibleItem. bindVisibleItem looks up
 * the row's holder and passes the item to its like widget. Rows that are not laid out give a null
 * holder and are skipped, so each item costs one holder lookup rather than a full redraw.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.gui.adapter.ArticleAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextMorePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 将推荐数据重新绑定到列表中已显示的条目
 */
public class RefreshItemsHandler extends RecommendUpdater {

    @Override
    public void applyUpdate() {
        HeaderFooterAdapter adapter = getBean().getAdapter();
        // A null adapter or an empty list leaves the method with nothing to do.
        if (adapter != null) {
            List<RecommedBean> list = adapter.getDataItems();
            if (!CollectionUtils.isListEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    RecommedBean recommendBean = list.get(i);
                    if (recommendBean != null) {
                        // The list is fetched again from the adapter on each call, so
                        // bindVisibleItem reads whatever list the adapter holds at that moment.
                        bindVisibleItem(adapter.getDataItems(), i);
                    }
                }
            }
        }
    }

    public void bindVisibleItem(List<RecommedBean> list, int position) {
        final XRecyclerView recyclerView = getBean().getRecyclerView();
        // Item index maps to adapter position index + 1; for example, item 2 sits at position 3.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position + 1);

        final RecommedBean recommedBean = list.get(position);
        // Seven holder types are handled, and each keeps its widget under its own field. Holders
        // of any other type, such as video list, question header or public praise rows, get no
        // rebind here.
        if (viewHolder != null && viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
            ((RecommendVideoAdapter.ViewHolder) viewHolder).pRecommendFavorWidget.setRecommendBean(recommedBean);
        } else if (viewHolder != null && viewHolder instanceof PicAndTextMorePicAdapterDelegate.ViewHolder) {
            ((PicAndTextMorePicAdapterDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(recommedBean);
        } else if (viewHolder != null && viewHolder instanceof PicAndTextOnePicAdapterDelegate.ViewHolder) {
            ((PicAndTextOnePicAdapterDelegate.ViewHolder) viewHolder).pRecommendFavorWidget.setRecommendBean(recommedBean);
        } else if (viewHolder != null && viewHolder instanceof ArticleAdapterDelegate.ViewHolder) {
            ((ArticleAdapterDelegate.ViewHolder) viewHolder).pRecommendFavorWidget.setRecommendBean(recommedBean);
        } else if (viewHolder != null && viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            ((QuestionVideoDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(recommedBean);
        } else if (viewHolder != null && viewHolder instanceof QuestionOnePicAndTextDelegate.ViewHolder) {
            ((QuestionOnePicAndTextDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(recommedBean);
        } else if (viewHolder != null && viewHolder instanceof QuestionMorePicAndTextDelegate.ViewHolder) {
            ((QuestionMorePicAndTextDelegate.ViewHolder) viewHolder).recommendFavorWidget.setRecommendBean(recommedBean);
        }
    }
}
