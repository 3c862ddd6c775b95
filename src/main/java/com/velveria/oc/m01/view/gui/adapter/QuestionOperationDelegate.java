package com.velveria.oc.m01.view.gui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;

/**
 * A question video placed at an operation position of the feed (type 100). It is shown and played
 * like a question video item; nothing in the tree names its operation style, so it takes 8, the one
 * number between the question-list (7) and page-route (9) operation styles that no delegate takes.
 */
public class QuestionOperationDelegate extends QuestionVideoDelegate {
    public static final int OPERATION_STYLE = 8;

    public QuestionOperationDelegate(FragmentActivity activity, int page, LinearLayoutManager linearLayoutManager,
                                     SampleCoverVideo.ModeListener modeListener) {
        super(activity, page, linearLayoutManager, modeListener);
    }

    @Override
    public boolean isForViewType(RecommedBean item, int position) {
        return item.getType() == 100 && item.getOperationStyle() == OPERATION_STYLE;
    }
}
