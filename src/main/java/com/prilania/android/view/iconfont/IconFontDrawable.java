/*
 * Draws one icon-font glyph as text through a TextPaint, centred in the drawable's bounds. The
 * constructor sets the typeface, colour, centre alignment and a text size of sizePx. It also sets
 * square bounds of that size, which is also the intrinsic width and height. Colour, alpha and
 * colour filter all live on the one paint, and each setter invalidates the drawable so the next
 * draw uses them.
 */
package com.prilania.android.view.iconfont;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * One icon-font glyph drawn centred in a square of the given pixel size, in one colour.
 */
public class IconFontDrawable extends Drawable {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final String glyph;
    private final int sizePx;

    public IconFontDrawable(Typeface typeface, String glyph, int sizePx, int color) {
        // A null glyph becomes "", so measureText and drawText always receive a string.
        this.glyph = glyph == null ? "" : glyph;
        this.sizePx = sizePx;
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sizePx);
        setBounds(0, 0, sizePx, sizePx);
    }

    public String getGlyph() {
        return glyph;
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // the glyph is scaled down to the bounds' width when a long text would overflow
        float width = paint.measureText(glyph);
        float size = paint.getTextSize();
        // width > 0 guards the division. For example, text measuring 96 px at size 48 in bounds 48
        // px wide is drawn at size 24.
        if (width > b.width() && width > 0) {
            paint.setTextSize(size * b.width() / width);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the midpoint between the negative ascent and the descent sits on
        // the centre of the bounds. For example, ascent -40 and descent 10 put the baseline 15 px
        // below the centre.
        float y = b.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(glyph, b.exactCenterX(), y, paint);
        // Restores the text size so a shrink doesn't carry over into later draws.
        paint.setTextSize(size);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The glyph covers only part of its bounds, so the drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
