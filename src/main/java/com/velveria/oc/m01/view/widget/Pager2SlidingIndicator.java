package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The sliding tab strip above the optional-package banner's pager (view_affirm_banner).
 */
public class Pager2SlidingIndicator extends HorizontalScrollView {

    public Pager2SlidingIndicator(Context context) {
        super(context);
    }

    public Pager2SlidingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
