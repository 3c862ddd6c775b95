/*
 * A LinkMovementMethod that gives ToggleColorSpan regions a pressed state. On touch down it finds
 * the span under the finger, marks it selected and selects its text range. Moving off that span
 * clears both. On any other action, such as up or cancel, the press is released, and only if a
 * span is still pressed is the event passed to LinkMovementMethod so its click handling runs.
 * pressedSpan carries the state between events, so one instance tracks one gesture at a time.
 */
package com.jalsania.base.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 按下时选中所触摸的链接文字，移出或抬起时取消选中
 */
public class LinkTouchMethod extends LinkMovementMethod {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The span pressed by the current gesture. It is null after the finger leaves the span or
     * lifts.
     */
    private ToggleColorSpan pressedSpan;

    private ToggleColorSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 5020430, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, ToggleColorSpan.class);
        if (proxyResult.isSupported) {
            return (ToggleColorSpan) proxyResult.result;
        }

        // Converts view coordinates to layout coordinates by subtracting total padding and then
        // adding scroll. For example, x = 150 with 20 px of left padding and no scroll gives 130.
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();

        touchX -= widget.getTotalPaddingLeft();
        touchY -= widget.getTotalPaddingTop();

        touchX += widget.getScrollX();
        touchY += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(touchY);
        int offset = layout.getOffsetForHorizontal(line, touchX);

        // A zero-length range at offset returns spans that cover that character. When several
        // overlap, the first one returned is used.
        ToggleColorSpan[] spans = buffer.getSpans(offset, offset, ToggleColorSpan.class);

        return spans.length > 0 ? spans[0] : null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 5020429, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setSelected(true);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));

            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ToggleColorSpan span = findSpan(widget, buffer, event);
            // Moving within the same span keeps it pressed. Moving onto plain text or another span
            // cancels the press for the rest of the gesture, because pressedSpan is set again only
            // on the next down.
            if ((pressedSpan != null) && (span != pressedSpan)) {
                pressedSpan.setSelected(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setSelected(false);
                // super receives only the release that ends a still-pressed gesture, so dragging
                // off a link produces no click.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Every event returns true, so the TextView treats touches as handled even on plain text.
        return true;
    }
}
