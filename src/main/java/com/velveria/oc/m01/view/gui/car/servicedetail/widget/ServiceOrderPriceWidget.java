/*
 * Shows a service order's payable price and hides or reveals a price detail widget beneath it. All
 * three constructors run the same initView, which inflates the layout, starts the detail hidden
 * and makes a tap on the price text toggle it. setData either collapses the whole widget when
 * there is no order info or shows it, sets the price text and hands the same price to the detail
 * widget.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.car.entity.responsebody.PucOspInfoBean;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.mall.entity.responsebody.OspOrderInfoBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget.PucPriceDetailWidget;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

/**
 * The service order's price row on the detail's bottom panel: the payable amount of its pick-up
 * order; a tap on the row opens or closes the price detail below it. No order info hides the row.
 */
public class ServiceOrderPriceWidget extends LinearLayout {

    private TextView mTvPrice;
    /**
     * Public, so code outside this widget can reach the detail widget directly.
     */
    public PucPriceDetailWidget mPriceDetailWidget;

    public ServiceOrderPriceWidget(Context context) {
        super(context);
        initView();
    }

    public ServiceOrderPriceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ServiceOrderPriceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_service_order_price, this, true);
        mTvPrice = findViewById(R.id.tv_service_order_price);
        mPriceDetailWidget = findViewById(R.id.service_order_price_detail);
        // Starts hidden whatever the layout says; only a tap on the price shows it.
        mPriceDetailWidget.setVisibility(View.GONE);
        // Whether to hide or show is taken from the detail widget's own isShowing, so the tap
        // flips its current state.
        mTvPrice.setOnClickListener(v -> mPriceDetailWidget.setVisibility(mPriceDetailWidget.isShowing() ? View.GONE : View.VISIBLE));
    }

    public void setData(ServerOrderDetailRes res) {
        // Both a null response and a response without order info collapse the whole widget.
        PucOspInfoBean info = res == null ? null : res.getOspOrderInfo();
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Example: an empty or null payable price shows "--"; any other value goes through
        // PriceFormatter.formatPrice.
        mTvPrice.setText(TextUtils.isEmpty(info.getPayablePrice()) ? "--" : PriceFormatter.formatPrice(info.getPayablePrice()));
        // A fresh OspOrderInfoBean carries only the payable price, since the detail widget takes
        // that type; its other fields stay at their defaults.
        OspOrderInfoBean price = new OspOrderInfoBean();
        price.setPayablePrice(info.getPayablePrice());
        mPriceDetailWidget.setPriceData(price);
    }
}
