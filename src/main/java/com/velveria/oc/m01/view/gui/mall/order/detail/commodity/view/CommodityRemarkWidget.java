/*
 * Inflates the remark layout into itself once at construction and keeps its text view, so
 * setRemark only swaps the text shown.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;

/**
 * 功能描述: 订单详情 备注：the buyer's remark on the order.
 */
public class CommodityRemarkWidget extends FrameLayout {
    private final TextView mTvRemark;

    public CommodityRemarkWidget(Context context) {
        this(context, null);
    }

    public CommodityRemarkWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with true attaches the inflated layout as the widget's child, which is why
        // findViewById on the next line can find tv_remark.
        LayoutInflater.from(context).inflate(R.layout.widget_commodity_remark, this, true);
        mTvRemark = findViewById(R.id.tv_remark);
    }

    public void setRemark(String remark) {
        mTvRemark.setText(remark);
    }
}
