/*
 * Applies an answer-count change from a QuestionResult to the matching row of a recommend list,
 * then redraws that row if it is on screen. applyUpdate finds the row by question id through
 * RecommendHelper and changes its answer sum in place. It then passes the data list and index to
 * refreshHolder, which finds the live view holder and pushes the bean into its widget. Both
 * methods read the adapter, the event and the RecyclerView from the bean held by the base class,
 * so they only work after setBean has supplied it.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.QuestionResult;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.search.result.qu.SearchResultQADelegate;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class AnswerSumUpdater extends RecommendUpdater {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyUpdate() {
        // When the patch proxy reports the call as handled, the rest of the update is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008593, new Class[0], void.class).isSupported) {
            return;
        }
        HeaderFooterAdapter adapter = this.getBean().getAdapter();
        QuestionResult questionResult = this.getBean().getEventAttentionBean()
                .getQuestionResult();
        List rows = adapter.getDataItems();
        if (!CollectionUtils.isListEmpty(rows)) {
            int index = RecommendHelper.indexOfProduct(rows, questionResult.getQuestionId());
            // A question that is not in the loaded rows leaves the list untouched, and nothing is
            // redrawn.
            if (index == -1) {
                return;
            }
            RecommedBean bean = (RecommedBean) rows.get(index);
            long answerSum = bean.getAnswerSum();
            // Only result type 2 adds one, so a sum of 5 becomes 6; any other type writes the same
            // value back.
            answerSum = questionResult.getType() == 2 ? answerSum + 1 : answerSum;
            bean.setAnswerSum(answerSum);

            refreshHolder(adapter.getDataItems(), index);
        }
    }

    public void refreshHolder(List<RecommedBean> rows, int index) {
        if (PatchProxy.proxy(new Object[]{rows, Integer.valueOf(index)}, this, changeQuickRedirect, false, 5008594,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        XRecyclerView xRecyclerView = this.getBean().getRecyclerView();
        // The data index is shifted by one to get the adapter position, so data row 0 is looked up
        // at position 1. A null holder means the row is not currently bound, so only the data
        // change remains.
        RecyclerView.ViewHolder viewHolder = xRecyclerView.findViewHolderForAdapterPosition(index + 1);

        if (viewHolder == null) {
            return;
        }
        RecommedBean bean = rows.get(index);

        if (viewHolder instanceof QuestionOnePicAndTextDelegate.ViewHolder) {
            QuestionOnePicAndTextDelegate.ViewHolder holder = (QuestionOnePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (viewHolder instanceof QuestionMorePicAndTextDelegate.ViewHolder) {
            QuestionMorePicAndTextDelegate.ViewHolder holder = (QuestionMorePicAndTextDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            QuestionVideoDelegate.ViewHolder holder = (QuestionVideoDelegate.ViewHolder) viewHolder;
            holder.recommendFavorWidget.setRecommendBean(bean);
        } else if (viewHolder instanceof SearchResultQADelegate.ViewHolder) {
            ((SearchResultQADelegate.ViewHolder) viewHolder).pSearchQAWidget.setData(bean);
        }
    }



}
