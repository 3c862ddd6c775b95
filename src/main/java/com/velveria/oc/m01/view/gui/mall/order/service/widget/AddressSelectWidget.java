package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;

/**
 * The delivery tabs of the confirm order: tab 0 picks the goods up at a store, tab 1 has them mailed. The checked
 * tab is marked selected; tapping the other one checks it and tells the listener its index.
 */
public class AddressSelectWidget extends LinearLayout {

    public interface SelectListener {
        void onSelect(int tabType);
    }

    private final TextView[] tabs = new TextView[2];
    private SelectListener selectListener;

    public AddressSelectWidget(Context context) {
        this(context, null);
    }

    public AddressSelectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int[] titles = {R.string.affirm_delivery_store, R.string.affirm_delivery_mail};
        for (int i = 0; i < tabs.length; i++) {
            final int tabType = i;
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (!tab.isSelected()) {
                    setCheckTable(tabType);
                    if (selectListener != null) {
                        selectListener.onSelect(tabType);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
    }

    public void setCheckTable(int tabType) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tabType);
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
