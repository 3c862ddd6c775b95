package com.velveria.oc.m01.vehicle.widget.textspan;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Builds a TextView's text from plain and link pieces; apply sets it and makes the links tappable.
 */
public class TextViewWrapper {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }

    public TextViewWrapper append(TextSpan span) {
        span.appendTo(builder);
        return this;
    }

    public void apply() {
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
