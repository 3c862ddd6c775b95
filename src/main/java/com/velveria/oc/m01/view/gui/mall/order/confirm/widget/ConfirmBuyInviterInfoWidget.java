/*
 * Shows a recommender's id with a delete button, an optional reminder line and a collapsible
 * details section. Each part is driven by its own setter, and the setters share no state beyond
 * the inflated binding.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velveria.mall.entity.responsebody.RecommenderBean;
import com.velveria.oc.m01.databinding.ConfirmBuyInviterInfoWidgetBinding;

/**
 * The order's recommender: its id, the reason it can't recommend (shown in red under it), a delete button and
 * a fold of the details.
 */
public class ConfirmBuyInviterInfoWidget extends LinearLayout {
    private final ConfirmBuyInviterInfoWidgetBinding binding;

    public ConfirmBuyInviterInfoWidget(Context context) {
        this(context, null);
    }

    public ConfirmBuyInviterInfoWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ConfirmBuyInviterInfoWidgetBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** No recommender shows no details. */
    public void setData(RecommenderBean recommender) {
        // A null recommender and an empty id are treated alike. For example, an id of "" clears
        // the name and hides the delete button.
        boolean none = recommender == null || TextUtils.isEmpty(recommender.getRecommenderId());
        binding.inviterNickName.setText(none ? "" : recommender.getRecommenderId());
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        binding.inviteDelete.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    public void setRemindMsg(String msg) {
        binding.inviterRemind.setText(msg);
        // A null or empty message hides the line. The text is set first in either case.
        binding.inviterRemind.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    public void setExpanded(boolean expanded) {
        binding.inviterInfo.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /** The fold arrow: up while the details show. */
    public void setArrowExpanded(boolean expanded) {
        // Only the view's selected state changes here. Which drawable shows for that state comes
        // from the view's resources.
        binding.inviteModify.setSelected(expanded);
    }

    public void setDeleteInviterListener(View.OnClickListener listener) {
        binding.inviteDelete.setOnClickListener(listener);
    }
}
