package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velveria.oc.m01.model.bean.order.PriceAndPreceptWidgetBean;

/**
 * The order's price and its purchase plan (precept): shown once the presenter hands them over.
 */
public class PriceAndPreceptWidget extends LinearLayout {

    public PriceAndPreceptWidget(Context context) {
        this(context, null);
    }

    public PriceAndPreceptWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(PriceAndPreceptWidgetBean bean) {
        setVisibility(bean == null ? GONE : VISIBLE);
    }
}
