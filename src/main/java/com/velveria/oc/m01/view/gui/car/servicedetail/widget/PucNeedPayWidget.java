package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget.PucPayWidget;

/**
 * The pay bar of an unpaid service order: the pick-up pay bar whose pay button ends the order's
 * count and hands over to the payment (the listener).
 */
public class PucNeedPayWidget extends PucPayWidget {

    public interface PucCountFinishListener {
        void onCountFinish();
    }

    public PucNeedPayWidget(Context context) {
        super(context);
    }

    public PucNeedPayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPucCountFinishListener(PucCountFinishListener listener) {
        setOnPriceExpandListener(new PriceExpandListener() {
            @Override
            public void onExpandChanged(boolean expanded) {
            }

            @Override
            public void onPayClick() {
                listener.onCountFinish();
            }
        });
    }
}
