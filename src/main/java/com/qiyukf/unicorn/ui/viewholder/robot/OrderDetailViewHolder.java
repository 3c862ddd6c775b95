/*
 * Binds an order-detail robot card showing label, status, recipient name and address, plus an
 * order section when an order number is present. The order section lists each string from getDate
 * as its own small grey text line. A tap anywhere on the card forwards the order URL to the app's
 * OnMessageItemClickListener from UnicornConfig. This happens only if a listener is set and the
 * URL is non-empty.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornConfig;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.robot.template.OrderDetail;

public class OrderDetailViewHolder extends BaseMessageViewHolder {
    private TextView address;
    private TextView label;
    private LinearLayout parent;
    private TextView person;
    private TextView status;
    private LinearLayout itemContainer;
    /**
     * Wraps the order number and its item lines, and is hidden as a whole when there is no order
     * number.
     */
    private View orderContainer;
    private TextView order;

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected int getContentResId() {
        return R.layout.ysf_message_item_order_detail;
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected void inflateContentView() {
        this.label = (TextView) findViewById(R.id.ysf_tv_order_detail_label);
        this.status = (TextView) findViewById(R.id.ysf_tv_order_detail_status);
        this.person = (TextView) findViewById(R.id.ysf_tv_order_detail_person);
        this.address = (TextView) findViewById(R.id.ysf_tv_order_detail_address);
        this.orderContainer = findViewById(R.id.ysf_ll_order_detail_order_container);
        this.order = (TextView) findViewById(R.id.ysf_tv_order_detail_order);
        this.itemContainer = (LinearLayout) findViewById(R.id.ysf_ll_order_detail_order_item_container);
        this.parent = (LinearLayout) findViewById(R.id.ll_message_item_detail_parent);
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected final void bindMessage() {
        final OrderDetail orderDetail = (OrderDetail) this.message.getAttachment();
        // A missing attachment ends the bind early, leaving every view and the card's click
        // listener as they were.
        if (orderDetail == null) {
            return;
        }
        this.label.setText(orderDetail.getLabel());
        this.status.setText(orderDetail.getStatus());
        this.person.setText(orderDetail.getUserName());
        this.address.setText(orderDetail.getAddress());
        // Visibility 0 is VISIBLE and 8 is GONE, so an empty or null order number hides the whole
        // order section, including the item lines.
        if (!TextUtils.isEmpty(orderDetail.getOrderNo())) {
            this.orderContainer.setVisibility(0);
            this.order.setText(orderDetail.getOrderNo());
            // Cleared only in the visible branch; otherwise the old lines stay inside the hidden
            // container.
            this.itemContainer.removeAllViews();
            for (String str : orderDetail.getDate()) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_text, this.itemContainer, false);
                TextView textView = (TextView) linearLayout.findViewById(R.id.ysf_tv_message_item_bot);
                // The size 14 is in sp, the TextView default unit, and it overrides the inflated
                // bot-text size for these lines.
                textView.setTextSize(14.0f);
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.ysf_grey_666666));
                textView.setText(str);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dp2px(2.0f);
                this.itemContainer.addView(linearLayout, layoutParams);
            }
        } else {
            this.orderContainer.setVisibility(8);
        }
        // The listener captures this bind's orderDetail, and the URL check runs at tap time.
        this.parent.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (TextUtils.isEmpty(orderDetail.getUrl())) {
                    return;
                }
                OnMessageItemClickListener onMessageItemClickListener = UnicornConfig.getInstance().onMessageItemClickListener;
                // Without a configured listener, the tap does nothing.
                if (onMessageItemClickListener != null) {
                    onMessageItemClickListener.onURLClicked(OrderDetailViewHolder.this.context, orderDetail.getUrl());
                }
            }
        });
    }
}
