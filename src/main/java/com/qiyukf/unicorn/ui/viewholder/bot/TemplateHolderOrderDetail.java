/*
 * Shows an order-detail bot card from an OrderDetailTemplate: label, status, user name and
 * address, plus an order section when an order number exists. That section lists one row per entry
 * of getDateList. Tapping the card passes the template's URL to the OnMessageItemClickListener
 * held by UnicornManager, but only when the URL is non-empty and a listener is set.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.DensityUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;

public class TemplateHolderOrderDetail extends TemplateHolderBase {

    private TextView tvLabel;

    private TextView tvState;

    private TextView tvPerson;

    private TextView tvAddress;

    private View orderContainer;

    private TextView tvOrder;

    private LinearLayout llOrder;

    private LinearLayout llMessageItemDetailParent;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_order_detail;
    }

    @Override
    protected void inflateContentView() {
        tvLabel = findViewById(R.id.ysf_tv_order_detail_label);
        tvState = findViewById(R.id.ysf_tv_order_detail_status);
        tvPerson = findViewById(R.id.ysf_tv_order_detail_person);
        tvAddress = findViewById(R.id.ysf_tv_order_detail_address);
        orderContainer = findViewById(R.id.ysf_ll_order_detail_order_container);
        tvOrder = findViewById(R.id.ysf_tv_order_detail_order);
        llOrder = findViewById(R.id.ysf_ll_order_detail_order_item_container);
        llMessageItemDetailParent = findViewById(R.id.ll_message_item_detail_parent);
    }

    @Override
    protected void bindContent() {
        final OrderDetailTemplate template = (OrderDetailTemplate) message.getAttachment();
        // A null attachment returns before any view is filled or any listener is set.
        if (template == null) {
            return;
        }
        tvLabel.setText(template.getLabel());
        tvState.setText(template.getStatus());
        tvPerson.setText(template.getUser_name());
        tvAddress.setText(template.getAddress());

        // TextUtils.isEmpty treats null and "" alike, so either hides the whole order section.
        if (!TextUtils.isEmpty(template.getOrderNo())) {
            orderContainer.setVisibility(View.VISIBLE);
            tvOrder.setText(template.getOrderNo());
            // Clears rows from an earlier bind before adding this message's entries.
            llOrder.removeAllViews();
            for (String txt : template.getDateList()) {
                // Each entry gets its own inflated row, with its text set to 14 sp and grey.
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, llOrder, false);
                TextView item = inflate.findViewById(R.id.ysf_tv_message_item_bot);
                item.setTextSize(14);
                item.setTextColor(ContextCompat.getColor(context, R.color.ysf_grey_666666));
                item.setText(txt);

                // The params come from the row itself and get a 2 dp top margin; they are then
                // passed to addView along with the row.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dp2px(2.0f);

                llOrder.addView(inflate, layoutParams);
            }
        } else {
            orderContainer.setVisibility(View.GONE);
        }

        // Set again on every bind so the tap uses the current message's template.
        llMessageItemDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(template.getUrl())) {
                    // The listener is read at tap time, so one registered after binding is still
                    // used.
                    OnMessageItemClickListener onMessageItemClickListener = UnicornManager.getInstance().onMessageItemClickListener;
                    if (onMessageItemClickListener != null) {
                        onMessageItemClickListener.onURLClicked(context, template.getUrl());
                    }
                }
            }
        });
    }
}
