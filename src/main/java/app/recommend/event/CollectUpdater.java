/*
 * Syncs a collect or uncollect event into the matching recommend row and redraws that row.
 * applyUpdate reads the collect flag and product id from the event's collect bean and locates the
 * row with RecommendHelper. It then sets both the flag and the collect count on the shared bean.
 * refreshHolder then takes that list and index and pushes the updated bean into whichever
 * view-holder type is currently bound there. The adapter, RecyclerView and event all come from the
 * bean set on the RecommendUpdater base class.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.view.gui.adapter.ArticleAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextMorePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionHeaderAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.m01.view.gui.search.result.qu.SearchResultQADelegate;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

/**
 * 1、更新列表数据源
 * 2、刷新列表
 */

public class CollectUpdater extends RecommendUpdater {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008597, new Class[0], void.class).isSupported) {
            return;
        }
        HeaderFooterAdapter adapter = this.getBean().getAdapter();
        List rows = adapter.getDataItems();
        EventSyncStateBean eventStateBean = this.getBean().getEventAttentionBean();
        boolean isCollect = eventStateBean.getCollectBean().isCollect();
        // The numeric product id is converted to a string because indexOfProduct is called with
        // string ids; -1 means the item is not in this list.
        int index = RecommendHelper.indexOfProduct(rows, String.valueOf(eventStateBean.getCollectBean().getProductId())); //内容id;
        if (index == -1) {
            return;
        }
        RecommedBean bean = (RecommedBean) rows.get(index);
        // The flag and the count are changed together so that the next redraw shows both.
        // Collecting turns a count of 10 into 11, and uncollecting turns 10 into 9.
        bean.setCollect(isCollect);
        int collectSum = bean.getCollectSum();
        if (isCollect) {
            collectSum += 1;
            bean.setCollectSum(collectSum);
        } else {
            collectSum -= 1;
            bean.setCollectSum(collectSum);
        }

        refreshHolder(adapter.getDataItems(), index);
    }

    public void refreshHolder(List<RecommedBean> rows, int index) {
        if (PatchProxy.proxy(new Object[]{rows, Integer.valueOf(index)}, this, changeQuickRedirect, false, 5008598,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        XRecyclerView xRecyclerView = this.getBean().getRecyclerView();
        RecommedBean bean = rows.get(index);
        // The adapter position is the data index plus one, so data row 3 is read from position 4.
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and then no
        // branch below matches.
        RecyclerView.ViewHolder viewHolder = xRecyclerView.findViewHolderForAdapterPosition(index + 1);

        // Holder classes are tested in order and the first match wins. Each family exposes its
        // favor widget under its own field name, so a new item type needs its own branch to be
        // redrawn here.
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
        } else if (null != viewHolder && viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            QuestionVideoDelegate.ViewHolder holder = (QuestionVideoDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof QuestionOnePicAndTextDelegate.ViewHolder) {
            QuestionOnePicAndTextDelegate.ViewHolder holder = (QuestionOnePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof QuestionMorePicAndTextDelegate.ViewHolder) {
            QuestionMorePicAndTextDelegate.ViewHolder holder = (QuestionMorePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (null != viewHolder && viewHolder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
            // The question header shows the collect state through its bottom collect layout rather
            // than through a favor widget.
            QuestionHeaderAdapterDelegate.ViewHolder holder = (QuestionHeaderAdapterDelegate.ViewHolder) viewHolder;
            holder.layoutBottomCollect.setData(bean);
        } else if (null != viewHolder && viewHolder instanceof SearchResultQADelegate.ViewHolder) {
            ((SearchResultQADelegate.ViewHolder) viewHolder).pSearchQAWidget.setData(bean);
        }
    }
}
