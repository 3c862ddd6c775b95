package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The configuration line of an order's car (its options and their prices); hidden while there is none. */
public class CarConfigInfoWidget extends LinearLayout {

    private final TextView configText;

    public CarConfigInfoWidget(Context context) {
        this(context, null);
    }

    public CarConfigInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        configText = new TextView(context);
        addView(configText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfigText(CharSequence text) {
        configText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
