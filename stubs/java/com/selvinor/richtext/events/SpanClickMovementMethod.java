/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: a tap on a
 * span of the text goes to the click strategy (phone, image, video, mention, link).
 */
package com.selvinor.richtext.events;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selvinor.richtext.spans.AreImageSpan;
import com.selvinor.richtext.spans.AreVideoSpan;
import com.selvinor.richtext.spans.AtSpan;
import com.selvinor.richtext.spans.PhoneSpan;

import strategy.ClickStrategy;

public class SpanClickMovementMethod extends LinkMovementMethod {
    private final ClickStrategy clickStrategy;

    public SpanClickMovementMethod(ClickStrategy clickStrategy) {
        this.clickStrategy = clickStrategy;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || clickStrategy == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        Layout layout = widget.getLayout();
        if (layout == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        for (Object span : buffer.getSpans(offset, offset, Object.class)) {
            boolean handled = false;
            if (span instanceof PhoneSpan) {
                handled = clickStrategy.onPhoneClick(widget.getContext(), (PhoneSpan) span);
            } else if (span instanceof AtSpan) {
                handled = clickStrategy.onAtClick(widget.getContext(), (AtSpan) span);
            } else if (span instanceof AreVideoSpan) {
                handled = clickStrategy.onVideoClick(widget.getContext(), (AreVideoSpan) span);
            } else if (span instanceof AreImageSpan) {
                handled = clickStrategy.onImageClick(widget.getContext(), (AreImageSpan) span);
            } else if (span instanceof URLSpan) {
                handled = clickStrategy.onUrlClick(widget.getContext(), (URLSpan) span);
            }
            if (handled) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
