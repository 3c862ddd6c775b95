package com.velveria.oc.m01.view.gui.search.result.qu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;

/**
 * The counts under a question in the search results: how many answers, how many collections. The "more"
 * button is handed to the list's listener (operation popup).
 */
public class SearchQAWidget extends LinearLayout {

    private final TextView answerCount;
    private final TextView collectCount;
    private final View more;

    public SearchQAWidget(Context context) {
        this(context, null);
    }

    public SearchQAWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_search_result_qa, this, true);
        answerCount = findViewById(R.id.tv_answer_count);
        collectCount = findViewById(R.id.tv_collect_count);
        more = findViewById(R.id.iv_more);
    }

    public void setData(RecommedBean bean) {
        if (bean == null) {
            return;
        }
        answerCount.setText(String.valueOf(bean.getAnswerSum()));
        collectCount.setText(String.valueOf(bean.getCollectSum()));
    }

    public View getMoreView() {
        return more;
    }
}
