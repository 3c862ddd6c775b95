package com.velveria.oc.m01.view.gui.mall.order.intention.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The intention sheet's bottom bar: a tap places the order of the intention; whether the intention is still
 * on (isOnIntent) is kept for the page's listener.
 */
public class DetailBottomIntentionSheetWidget extends LinearLayout {

    public interface IDetailBottomListener {
        void onPlaceOrder(boolean isOnIntent);
    }

    private boolean onIntent;

    public DetailBottomIntentionSheetWidget(Context context) {
        this(context, null);
    }

    public DetailBottomIntentionSheetWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIDetailBottomListener(IDetailBottomListener listener) {
        setOnClickListener(v -> listener.onPlaceOrder(onIntent));
    }

    public void setOnIntent(boolean onIntent) {
        this.onIntent = onIntent;
    }
}
