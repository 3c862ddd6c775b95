package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.view.gui.mall.order.affirm.view.SecondMaintanceListWidget;

/**
 * The bar above the moving-service list: the service type shown (pTvName) and the button
 * (mRlSelectBtn) that opens the type list. setSelectTextBg(true) marks the button closed,
 * false open.
 */
public class ServiceListSplitWidget extends LinearLayout {
    public TextView pTvName;
    public LinearLayout mRlSelectBtn;
    private TextView arrow;

    public ServiceListSplitWidget(Context context) {
        this(context, null);
    }

    public ServiceListSplitWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRlSelectBtn = new LinearLayout(context);
        mRlSelectBtn.setGravity(Gravity.CENTER_VERTICAL);
        pTvName = new TextView(context);
        pTvName.setText(SecondMaintanceListWidget.DEFAULT_SERVICE_NAME);
        arrow = new TextView(context);
        mRlSelectBtn.addView(pTvName);
        mRlSelectBtn.addView(arrow);
        addView(mRlSelectBtn);
        setSelectTextBg(true);
    }

    public void setSelectTextBg(boolean closed) {
        arrow.setText(closed ? " ▼" : " ▲");
        mRlSelectBtn.setSelected(!closed);
    }
}
