/*
 * Adds nothing to AppCompatTextView; its three constructors pass straight through, so it can be
 * inflated from XML with or without a default style attribute.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title text view of question and answer headers.
 */
public class XRTextView extends AppCompatTextView {
    public XRTextView(Context context) {
        super(context);
    }

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
