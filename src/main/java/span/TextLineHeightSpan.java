package span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives every line of the spanned text the same height in pixels, the extra space split evenly
 * above and below the glyphs.
 */
public class TextLineHeightSpan implements LineHeightSpan {
    private final int height;

    public TextLineHeightSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        int current = fm.descent - fm.ascent;
        if (height <= 0 || current <= 0) {
            return;
        }
        int extra = height - current;
        int top = extra / 2;
        fm.ascent -= top;
        fm.descent += extra - top;
        fm.top = Math.min(fm.top, fm.ascent);
        fm.bottom = Math.max(fm.bottom, fm.descent);
    }
}
