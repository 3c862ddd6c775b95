/*
 * Draws an inline drawable inside text and places it vertically in one of four modes: baseline,
 * top, center, or bottom as the fallback. During layout getSize reports the drawable's right edge
 * as its width. When it is given font metrics, it also moves the line's ascent, descent, top and
 * bottom so the image fits. draw then receives the laid-out line and translates the canvas to the
 * offset that the same mode chooses. Each overridden or private method first asks PatchProxy, and
 * returns that result instead of running its body when the call is reported as supported.
 */
package com.velveria.oc.map.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * 与文本对齐的ImageSpan
 **/
public class CenteredImageSpan extends ImageSpan {

    /**
     * A constant indicating that the top of this span should be aligned
     * with the top of the line.
     */
    public static final int ALIGN_TOP = 3;

    /**
     * A constant indicating that the span should be vertically centered on
     * the text.
     */
    public static final int ALIGN_CENTER = 4;

    /**
     * Vertical alignment values accepted by this span.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalAlignment {
    }


    public CenteredImageSpan(Drawable drawable) {
        this(drawable, ALIGN_CENTER);
    }

    /**
     * Both draw and getSize treat any value other than ALIGN_BASELINE, ALIGN_TOP or ALIGN_CENTER
     * as bottom alignment, including the inherited ALIGN_BOTTOM.
     */
    public CenteredImageSpan(Drawable drawable, @VerticalAlignment int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The reference is weak, so the cache does not keep the drawable alive; getCachedDrawable
     * fetches it again once it has been cleared.
     */
    private WeakReference<Drawable> cachedDrawable;

    /**
     * Returns the cached drawable, or calls getDrawable and caches the result when nothing is
     * cached yet or the reference was cleared; only getSize uses it, while draw calls getDrawable
     * directly.
     */
    private Drawable getCachedDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014938, new Class[0],
                Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x),
                Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint},
                this, changeQuickRedirect, false, 5014937, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE,
                        Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The offsets below come from the drawable's bounds, so the bounds must be set before the
        // span is drawn.
        Drawable imageDrawable = getDrawable();
        Rect rect = imageDrawable.getBounds();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float transY;

        // y is the baseline, while top and bottom are the edges of the laid-out line.
        switch (mVerticalAlignment) {
            case ALIGN_BASELINE:// 基线对齐
                // The image's bottom sits on the baseline, e.g. y=100 and height 20 give transY
                // 80.
                transY = y - rect.height();
                break;
            case ALIGN_TOP:// 顶部对齐
                transY = top;
                break;
            case ALIGN_CENTER:// 居中对齐
                // This centers the image on the middle of the text, e.g. y=100, ascent -40 and
                // descent 10 give a middle of (110+60)/2=85; a bounds bottom of 20 then gives
                // 85-10=75, so the image spans 75..95. Both divisions are integer divisions.
                transY = (y + fm.descent + y + fm.ascent) / 2 - imageDrawable.getBounds().bottom / 2;
                break;
            default: // 底部对齐
                // The image's bottom sits on the line's bottom edge.
                transY = bottom - rect.height();
                break;
        }
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        imageDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end),
                fontMetricsInt}, this, changeQuickRedirect, false, 5014936, new Class[]{Paint.class, CharSequence.class,
                Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // rect.right serves as the advance width, which equals the image width only when the
        // bounds start at 0.
        Rect rect = getCachedDrawable().getBounds();
        // With null metrics only the width is reported and the line height is left unchanged.
        if (fontMetricsInt != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // These deltas keep the font's gap between top and ascent, and between descent and
            // bottom, after ascent and descent are moved.
            float topDelta = fm.top - fm.ascent;
            float descentDelta = fm.bottom - fm.descent;
            int itemHeight = rect.height();
            switch (mVerticalAlignment) {
                case ALIGN_BASELINE:
                    // The image stands on the baseline, so the ascent rises by its full height
                    // while the descent stays as it is.
                    fontMetricsInt.ascent = -itemHeight;
                    fontMetricsInt.top = (int) (fontMetricsInt.ascent + topDelta);
                    break;
                case ALIGN_TOP:
                    // The image hangs from the font ascent, so the descent becomes the ascent plus
                    // the image height, e.g. ascent -40 and height 60 give descent 20.
                    float alignedDescent = itemHeight + fm.ascent;
                    fontMetricsInt.descent = (int) alignedDescent;
                    fontMetricsInt.bottom = (int) (alignedDescent + descentDelta);
                    break;
                case ALIGN_CENTER:
                    // centerY is the midpoint of ascent and descent, e.g. -40 and 10 give -15; a
                    // height of 60 then gives ascent -45 and descent 15. Note that itemHeight/2 is
                    // an integer division.
                    float centerY = fm.descent - (fm.descent - fm.ascent) / 2;
                    float ascent = centerY - itemHeight / 2;
                    float descent = centerY + itemHeight / 2;
                    fontMetricsInt.ascent = (int) ascent;
                    fontMetricsInt.top = (int) (ascent + topDelta);
                    fontMetricsInt.descent = (int) descent;
                    fontMetricsInt.bottom = (int) (descent + descentDelta);
                    break;
                default:
                    // The image ends at the font descent, so only ascent and top move up to make
                    // room for it.
                    ascent = fm.descent - itemHeight;
                    fontMetricsInt.ascent = (int) ascent;
                    fontMetricsInt.top = (int) (ascent + topDelta);
                    break;
            }
        }
        return rect.right;
    }

}
