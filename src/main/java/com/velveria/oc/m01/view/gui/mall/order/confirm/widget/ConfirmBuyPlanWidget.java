/*
 * Three code-built TextViews stacked vertically show the financial plan from a ModifyBuyCarPlanReq
 * and two prices from a BuyCarPlanBean. The two setters write different rows, so they can be
 * called in either order.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

/**
 * The purchase plan: full payment or loan, the car's price and the booking amount paid now.
 */
public class ConfirmBuyPlanWidget extends LinearLayout {
    private final TextView plan;
    private final TextView price;
    private final TextView booking;

    public ConfirmBuyPlanWidget(Context context) {
        this(context, null);
    }

    public ConfirmBuyPlanWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        plan = new TextView(context);
        price = new TextView(context);
        booking = new TextView(context);
        addView(plan);
        addView(price);
        addView(booking);
    }

    public void setData(ModifyBuyCarPlanReq req) {
        // A request with no financial part blanks the plan row instead of failing.
        plan.setText(req.getFinancial() == null ? "" : req.getFinancial().getPlan());
    }

    public void setBuyCarPlanData(BuyCarPlanBean bean) {
        // Whatever their field type, both values are turned into strings with String.valueOf
        // before PriceFormatter sees them.
        price.setText(PriceFormatter.formatPrice(String.valueOf(bean.salesPrice)));
        booking.setText(PriceFormatter.formatPrice(String.valueOf(bean.bookingGold)));
    }
}
