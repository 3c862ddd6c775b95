/*
 * An ImageSpan that centres its drawable on the midpoint between the font's ascent and descent
 * instead of resting it on the baseline. getDrawable returns the drawable given to the
 * constructor, which is the same object draw positions.
 */
package com.velveria.oc.m01.view.widget.expandabletextView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import annotation.NonNullParam;

public class VerticalCenterImageSpan extends ImageSpan {
    private Drawable drawable;

    public VerticalCenterImageSpan(Drawable b,int verticalAlignment) {
        super(b,verticalAlignment);
        drawable = b;
    }

    @Override
    public void draw(@NonNullParam Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom,
                     @NonNullParam Paint paint) {

        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the image on the text. With baseline y = 100, ascent -40, descent 10 and bounds
        // bottom 50, the midpoint is (110 + 60) / 2 = 85, so transY = 85 - 25 = 60 and the image
        // spans 60 to 110.
        int transY = ((y + fm.descent + y + fm.ascent) / 2
                - b.getBounds().bottom / 2);
        // save and restore keep the translation from carrying into later drawing on the shared
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
