/*
 * Removes a deleted product from a recommend list. applyUpdate parses the product id from the
 * event, finds the row and records its index on the base class. If the row's server type is 8 or
 * 9, it first lowers the answer count of the parent question row in the same list and redraws that
 * row through refreshHolder. Only then does it hand the id and the loading view to RecommendHelper
 * to remove the item. refreshHolder only handles question-style holders.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import logging3.AppLogger;

/**
 * 删除
 */
public class ProductDeleteUpdater extends RecommendUpdater {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008601, new Class[0], void.class).isSupported) {
            return;
        }
        HeaderFooterAdapter adapter = this.getBean().getAdapter();
        List rows = adapter.getDataItems();
        String className = this.getBean().getClassName();
        EventSyncStateBean eventStateBean = this.getBean().getEventAttentionBean();
        // Integer.parseInt throws NumberFormatException for a non-numeric id. The parsed int is
        // used both for the lookup and for the removal call.
        int sProductId = Integer.parseInt(eventStateBean.getDelProductBean().getProductId());

        int index = RecommendHelper.indexOfProduct(rows, String.valueOf(sProductId));

        if (index == -1) {
            return;
        }
        // The found position is stored on the base class, where getIndex exposes it after setBean
        // returns.
        this.setIndex(index);
        RecommedBean bean = (RecommedBean) adapter.getDataItems().get(index);

        // 回答类型：同步减少所属问题的回答数
        if (bean.getServerType() == 8
                || bean.getServerType() == 9) {

            // This lookup and redraw run before the removal, so questionIndex still points into the
            // unchanged list. For example, an answer count of 3 becomes 2.
            int questionIndex = RecommendHelper.indexOfProduct(rows, bean.getQuestionProductId() + "");

            // When the parent question is not loaded in this list, its count is left alone, but
            // the answer is still removed.
            if (questionIndex != -1) {
                RecommedBean questionBean = (RecommedBean) rows.get(questionIndex);
                long answerSum = questionBean.getAnswerSum();
                questionBean.setAnswerSum(answerSum - 1);
                refreshHolder(rows, questionIndex);
            }
        }


        AppLogger.debugFormat("删除--- className " + className);
        // The removal comes after any question redraw, so that redraw used positions from the
        // unchanged list.
        RecommendHelper.removeRecommendItem(adapter, sProductId,this.getBean().getLoadingView());
    }

    public void refreshHolder(List<RecommedBean> rows, int index) {
        if (PatchProxy.proxy(new Object[]{rows, Integer.valueOf(index)}, this, changeQuickRedirect, false, 5008602,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        XRecyclerView xRecyclerView = this.getBean().getRecyclerView();
        // The adapter position is the data index plus one. A null holder means the question row is
        // off screen, and only the count change is kept.
        RecyclerView.ViewHolder viewHolder = xRecyclerView.findViewHolderForAdapterPosition(index + 1);

        if (viewHolder == null) {
            return;
        }
        RecommedBean bean = rows.get(index);

        // Only question holders are matched, because only question rows get their answer count
        // changed here.
        if (viewHolder instanceof QuestionOnePicAndTextDelegate.ViewHolder) {
            QuestionOnePicAndTextDelegate.ViewHolder holder = (QuestionOnePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (viewHolder instanceof QuestionMorePicAndTextDelegate.ViewHolder) {
            QuestionMorePicAndTextDelegate.ViewHolder holder = (QuestionMorePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            QuestionVideoDelegate.ViewHolder holder = (QuestionVideoDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        }
    }




}
