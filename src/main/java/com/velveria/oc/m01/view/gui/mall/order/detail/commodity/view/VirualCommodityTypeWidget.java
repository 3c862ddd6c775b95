/*
 * Shows a virtual commodity's delivery type and an optional mobile-number row. The constructor
 * inflates the layout into this frame and keeps the three child views. Callers then set the type
 * and show or hide the mobile row independently.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;

/**
 * 功能描述: 虚拟商品 交付方式：how a virtual commodity is delivered (its delivery type) and the mobile number
 * it goes to.
 */
public class VirualCommodityTypeWidget extends FrameLayout {
    private final TextView mTvBuyType;
    private final View mLlMobile;
    private final TextView mTvMobile;

    public VirualCommodityTypeWidget(Context context) {
        this(context, null);
    }

    public VirualCommodityTypeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_virtual_commodity_type, this, true);
        mTvBuyType = findViewById(R.id.tv_buy_type);
        mLlMobile = findViewById(R.id.ll_mobile);
        mTvMobile = findViewById(R.id.tv_mobile);
    }

    /** An empty type hides the type line. */
    public void setBuyType(String deliveryType) {
        mTvBuyType.setText(deliveryType);
        mTvBuyType.setVisibility(TextUtils.isEmpty(deliveryType) ? GONE : VISIBLE);
    }

    /**
     * The row becomes visible even when mobile is empty or null.
     */
    public void showMobile(String mobile) {
        mTvMobile.setText(mobile);
        mLlMobile.setVisibility(VISIBLE);
    }

    public void hideMobile() {
        // The text is cleared as well as hidden, so no previous number remains in the GONE row.
        mTvMobile.setText("");
        mLlMobile.setVisibility(GONE);
    }
}
