package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of one tab item (item_tab_layout): icon, red point, count and title.
 */
public class TabItemLayout extends FrameLayout {

    public TabItemLayout(Context context) {
        super(context);
    }

    public TabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
