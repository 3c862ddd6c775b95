/*
 * Draws an emoticon drawable in place of spanned text, sized as a square one font line tall. When
 * the spanned range starts with an ellipsis character, it draws that text instead. Both getSize
 * and draw get the drawable from getCachedDrawable, which keeps it weakly and rebuilds and
 * re-bounds it once cleared. Apart from constructors, each method lets PatchProxy return a
 * replacement result when isSupported is true.
 */
package com.velveria.oc.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 对表情特殊处理
 */
public class EmojiImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * U+2026 horizontal ellipsis and U+2025 two dot leader; a range starting with either is drawn
     * as text, not as the image.
     */
    private static final char[] ELLIPSIS_CHARS = {  0x2026 };
    private static final char[] TWO_DOT_LEADER_CHARS = {  0x2025};
    /**
     * Held weakly so the drawable can be reclaimed; getCachedDrawable then builds a fresh one from
     * getDrawable.
     */
    private WeakReference<Drawable> drawableRef;

    public EmojiImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public EmojiImageSpan(Drawable b) {
        super(b);
    }

    public EmojiImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    private Drawable getCachedDrawable(Paint paint) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 5014779, new Class[]{Paint.class}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Drawable d = null;

        if (drawableRef != null) {
            d = drawableRef.get();
        }

        // Bounds are set only when the drawable is created, as a square whose side is the paint's
        // line spacing. For example, ascent -30, descent 8 and leading 0 give Rect(0, 0, 38, 38).
        // A later paint of another size reuses these bounds until the reference is cleared.
        if (d == null) {
            d = getDrawable();
            d.setBounds(new Rect(0, 0, paint.getFontMetricsInt(null), paint.getFontMetricsInt(null)));
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 5014778, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        String tmp = text.toString();
        tmp = tmp.substring(start, end);
        // Only the first character of the range is checked; an ellipsis there is drawn as text at
        // the baseline so the truncation mark stays visible.
        if ((ELLIPSIS_CHARS[0] != tmp.charAt(0)) && (TWO_DOT_LEADER_CHARS[0] != tmp.charAt(0))) {
            Drawable b = getCachedDrawable(paint);
            canvas.save();

            Paint.FontMetricsInt fmi = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fmi);

            // Shifts the origin from baseline y up by the ascent, so the drawable, whose bounds
            // start at 0, is drawn from the ascent line down.
            canvas.translate(x, y + fmi.ascent);
            b.draw(canvas);
            canvas.restore();
        } else {
            canvas.save();
            canvas.drawText(tmp, x, y, paint);
            canvas.restore();
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 5014777, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        Drawable d = getCachedDrawable(paint);
        Rect rect = d.getBounds();

        // Reports the font's own metrics, not ones based on the drawable, so a line holding the
        // span keeps the text's height.
        if (fm != null) {
            Paint.FontMetricsInt fmi = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fmi);

            fm.ascent = fmi.ascent;
            fm.descent = fmi.descent;

            fm.top = fmi.top;
            fm.bottom = fmi.bottom;
        }

        // The width is the drawable's right bound, equal to the line spacing set in
        // getCachedDrawable.
        return rect.right;
    }

}
