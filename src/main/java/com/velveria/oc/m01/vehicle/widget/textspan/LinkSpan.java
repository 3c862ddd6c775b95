package com.velveria.oc.m01.vehicle.widget.textspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

/**
 * A piece of link-styled text (the app's link colour, no underline) whose tap goes to its click listener.
 */
public class LinkSpan extends TextSpan {

    private final View.OnClickListener listener;

    public LinkSpan(CharSequence text, View.OnClickListener listener) {
        super(text);
        this.listener = listener;
    }

    @Override
    void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new com.jalsania.base.widget.LinkSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
