/*
 * Binds a refund attachment into a card: a label, a state text with an icon whose selected state
 * marks success, and a list of detail rows. inflateContentView caches the views once; bindContent
 * then fills them from the message's attachment each time the holder is bound.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.R;

/**
 * Bot message view holder that renders a refund status card.
 */
public class RefundViewHolder extends BaseMessageViewHolder {

    private TextView labelView;
    private ImageView stateIcon;
    private TextView stateView;
    private LinearLayout itemContainer;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_refund;
    }

    @Override
    protected void inflateContentView() {
        labelView = (TextView) findViewById(R.id.ysf_tv_refund_label);
        stateIcon = (ImageView) findViewById(R.id.ysf_iv_refund_state_icon);
        stateView = (TextView) findViewById(R.id.ysf_tv_refund_state);
        itemContainer = (LinearLayout) findViewById(R.id.ysf_ll_refund_item_container);
    }

    @Override
    protected final void bindContent() {
        // The attachment is cast without a check, so this holder must only be bound to messages
        // carrying a refund detail.
        com.qiyukf.unicorn.robot.template.RefundDetail refund =
                (com.qiyukf.unicorn.robot.template.RefundDetail) message.getAttachment();
        labelView.setText(refund.getLabel());
        stateView.setText(refund.getState().getText());
        // Only the exact status "success" selects the icon; any other value, including null,
        // leaves it unselected.
        stateIcon.setSelected(TextUtils.equals(
                refund.getState().getStatus(),
                "success"));
        // Rows are cleared first, because a reused holder would otherwise append rows on every
        // bind.
        itemContainer.removeAllViews();
        for (String item : refund.getList()) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.ysf_message_item_bot_text, itemContainer, false);
            TextView itemText = itemView.findViewById(R.id.ysf_tv_message_item_bot);
            itemText.setTextSize(14);
            itemText.setTextColor(ContextCompat.getColor(context, R.color.ysf_grey_666666));
            itemText.setText(item);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemText.getLayoutParams();
            // Every row, the first included, gets a 10 dp top margin.
            layoutParams.topMargin = com.qiyukf.unicorn.util.ScreenUtils.dp(10);
            itemContainer.addView(itemView, layoutParams);
        }
    }
}
