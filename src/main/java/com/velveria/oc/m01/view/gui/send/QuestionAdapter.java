/*
 * Binds question search results into list rows. Each row shows the question name, highlighted by
 * SearchHelper when that returns a styled result and otherwise shown with special characters
 * stripped, plus an answer count. A tap on a row is passed, with the item and its position, to the
 * one optional listener set through setClickListener.
 */
package com.velveria.oc.m01.view.gui.send;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @description 适配器
 */
public class QuestionAdapter extends CommonAdapter<QuestionsSerchRes.QuestionsBean> {

    private OnQuestionClickListener clickListener;

    public QuestionAdapter(Context context, List<QuestionsSerchRes.QuestionsBean> datas) {
        // Every row is inflated from item_send_question, and the given list becomes the adapter's
        // mDatas.
        super(context, R.layout.item_send_question, datas);
    }

    @Override
    public void convert(ViewHolder holder, final QuestionsSerchRes.QuestionsBean data, final int position) {
        TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
        TextView tvCount = (TextView) holder.itemView.findViewById(R.id.tv_count);
        //匹配关键字高亮
        String content = data.getName();
        final SpannableStringBuilder spannableStringBuilder = SearchHelper.highlightText(holder.itemView.getContext(), R.color.comm_text_link, content);
        // When highlightText returns null, the plain name with special characters removed is used
        // instead, so the title is set in either case.
        if (spannableStringBuilder != null) {
            tvTitle.setText(spannableStringBuilder);
        } else {
            tvTitle.setText(SearchHelper.stripSpecialChars(content));
        }
        tvCount.setText(mContext.getString(R.string.question_count, data.getAnswerSum()));

        // The lambda captures the item and position as they were when this row was bound.
        holder.itemView.setOnClickListener(v -> onItemClick(data, position, v));
    }

    private void onItemClick(QuestionsSerchRes.QuestionsBean data, int position, View v) {
        // Taps are dropped silently until a listener has been set.
        if (clickListener != null) clickListener.onQuestionClick(data, position);
    }

    public List<QuestionsSerchRes.QuestionsBean> getDatas() {
        // Returns the adapter's own list field, so changes made to it change what the adapter
        // holds.
        return mDatas;
    }

    public void setClickListener(OnQuestionClickListener mQuestionClick) {
        this.clickListener = mQuestionClick;
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(QuestionsSerchRes.QuestionsBean data, int position);
    }
}
