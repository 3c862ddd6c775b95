/*
 * Replaces a span of text with a horizontal line of stroke width 1 and writes itself back out as
 * an <hr /> tag through HtmlConvertible. The width comes from the constructor argument, or from
 * defaultWidth as read when a no-argument instance is created. getSize reports that width, and
 * draw uses it as the line length.
 */
package com.velveria.oc.m01.view.html;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class HorizontalRuleSpan extends ReplacementSpan implements HtmlConvertible {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final float scale = 1.0f;
    /**
     * Public and mutable. Changing it affects only spans created afterwards, because each instance
     * copies it into width at construction.
     */
    public static int defaultWidth = 0;
    private int width = defaultWidth;

    public HorizontalRuleSpan() {
    }

    public HorizontalRuleSpan(int width) {
        this.width = width;
    }

    @Override
    public String toHtml() {
        return "<hr />";
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 5010446, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        paint.setStrokeWidth(1.0f);
        // The line runs from x to x + width at the vertical middle of the line box. For example,
        // width 300, top 10 and bottom 50 give y = 10 + 40/2 = 30, so the line goes from (x, 30)
        // to (x + 300, 30).
        canvas.drawLine(((int) ((((float) this.width) * 0.0f) / 2.0f)) + x, (float) ((top + ((bottom - top) / 2)) - 0), ((float) ((int) (((float) this.width) * 1.0f))) + x, (float) ((top + ((bottom - top) / 2)) - 0), paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // The reported advance equals width, so a width of 0 takes up no horizontal space.
        return (int) (((float) this.width)*1.0f );
    }
}
