/*
 * Draws a TextView's text line by line itself, stretching each line that the layout wrapped so
 * that it fills the measured width. Lines ending in a newline, and the last line, stay
 * left-aligned at x=0. onDraw walks the lines of getLayout() and keeps the running baseline and
 * the measured width in fields. It hands wrapped lines to drawJustifiedLine, which spreads the
 * free width as equal gaps between characters, with isIndented and isSoftWrapped choosing the
 * cases. onDraw never calls super.onDraw, so all visible text comes from these drawText calls.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AutoSplitTextView extends AppCompatTextView {
    /**
     * Static hook checked at the start of each method; when PatchProxy.proxy reports the call as
     * supported, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Measured width captured in onDraw; drawJustifiedLine reads it as the target width, so it is
     * valid only after onDraw has set it.
     */
    private int viewWidth;
    /**
     * Running y-coordinate of the line being drawn. onDraw resets and advances it, and
     * drawJustifiedLine draws at its current value, so the helper must run before the increment.
     */
    private int baseline;

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Apart from the proxy check, this only delegates to the superclass layout.
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 5010564, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5010565, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            TextPaint paint = getPaint();
            // Color and drawable state are copied onto the paint on each draw because the text is
            // painted directly with drawText.
            paint.setColor(getCurrentTextColor());
            paint.drawableState = getDrawableState();
            viewWidth = getMeasuredWidth();
            String text = getText().toString();
            // The first baseline sits one text size below the top; a 40px text size starts the
            // first line at y=40.
            this.baseline = 0;
            this.baseline += (int) getTextSize();
            Layout layout = getLayout();
            // With no layout yet, nothing at all is drawn.
            if (layout != null) {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                int lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
                // Line height is the font height scaled by the layout spacing. For example,
                // descent-ascent=20.4 ceils to 21, and with multiplier 1.2 and add 4 that gives
                // 25.2+4=29.2, truncated to 29px per line.
                int lineHeight2 = (int) ((((float) lineHeight) * layout.getSpacingMultiplier()) + layout.getSpacingAdd());
                for (int i = 0; i < layout.getLineCount(); i++) {
                    int lineStart = layout.getLineStart(i);
                    int lineEnd = layout.getLineEnd(i);
                    float desiredWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                    String substring = text.substring(lineStart, lineEnd);
                    // The last line is always drawn plain. Earlier lines are justified only when
                    // they do not end in a newline.
                    if (i < layout.getLineCount() - 1) {
                        if (!isSoftWrapped(substring)) {
                            canvas.drawText(substring, 0.0f, (float) this.baseline, paint);
                        } else {
                            drawJustifiedLine(canvas, lineStart, substring, desiredWidth);
                        }
                    } else {
                        canvas.drawText(substring, 0.0f, (float) this.baseline, paint);
                    }
                    this.baseline += lineHeight2;
                }
            }
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        if (!PatchProxy.proxy(new Object[]{canvas, new Integer(lineStart), line, new Float(lineWidth)}, this, changeQuickRedirect, false, 5010566, new Class[]{Canvas.class, Integer.TYPE, String.class, Float.TYPE}, Void.TYPE).isSupported) {
            boolean isIndented = isIndented(lineStart, line);
            float x = 0.0f;
            // Draws two spaces, then drops the first two characters of the line before spreading
            // the rest.
            if (isIndented) {
                canvas.drawText("  ", 0.0f, (float) this.baseline, getPaint());
                x += Layout.getDesiredWidth("  ", getPaint());
                line = line.substring(2);
            }
            String content = line;
            int start = 0;
            // The gap count is one less than the character count, so a 10-character line gets 9
            // gaps.
            int gapCount = content.length() - 1;
            // a leading pair of ideographic spaces is drawn as one block without extra spacing
            if (content.length() > 2 && content.charAt(0) == 12288 && content.charAt(1) == 12288) {
                String substring = content.substring(0, 2);
                float prefixWidth = Layout.getDesiredWidth(substring, getPaint());
                canvas.drawText(substring, x, (float) this.baseline, getPaint());
                x += prefixWidth;
                start = 2;
            }
            // spread the free width of the line evenly between the characters
            float gap = (((float) this.viewWidth) - lineWidth) / ((float) gapCount);
            for (int index = start; index < content.length(); index++) {
                String valueOf = String.valueOf(content.charAt(index));
                float desiredWidth = Layout.getDesiredWidth(valueOf, getPaint());
                canvas.drawText(valueOf, x, (float) this.baseline, getPaint());
                x += desiredWidth + gap;
            }
        }
    }

    private boolean isIndented(int lineStart, String line) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(lineStart), line}, this, changeQuickRedirect, false, 5010567, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only for lines longer than three characters that start with two ASCII spaces. "
        // ab" qualifies, while "  a" (length 3) does not.
        if (line.length() <= 3 || line.charAt(0) != ' ' || line.charAt(1) != ' ') {
            return false;
        }
        return true;
    }

    private boolean isSoftWrapped(String line) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{line}, this, changeQuickRedirect, false, 5010568, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A line counts as soft-wrapped when it is non-empty and its last character is not '\n'
        // (code 10); null or empty lines give false.
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != 10;
    }
}
