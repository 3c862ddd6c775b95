package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velveria.oc.m01.model.bean.order.BuyCarOtherPricesWidgetBean;

/**
 * The order's other prices (fees beyond the car's price): shown once the presenter hands them over.
 */
public class BuyCarOtherPricesWidget extends LinearLayout {

    public BuyCarOtherPricesWidget(Context context) {
        this(context, null);
    }

    public BuyCarOtherPricesWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(BuyCarOtherPricesWidgetBean bean) {
        setVisibility(bean == null ? GONE : VISIBLE);
    }
}
