package com.velveria.oc.m01.vehicle.widget.textspan;

import android.text.SpannableStringBuilder;

/**
 * A piece of plain text appended by a TextViewWrapper.
 */
public class TextSpan {

    protected final CharSequence text;

    public TextSpan(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    void appendTo(SpannableStringBuilder builder) {
        builder.append(text);
    }
}
