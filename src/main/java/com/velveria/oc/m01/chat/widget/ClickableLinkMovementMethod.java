/*
 * Lets a TextView fire a ClickableSpan only when the finger is lifted within 500 ms of pressing on
 * it; other touches go to LinkMovementMethod. On ACTION_DOWN over a span it selects the span's
 * text and records the time. On ACTION_UP over a span it compares the current time with that
 * record and calls the first span's onClick if the gap is short enough. getInstance hands the same
 * object to every TextView, so the recorded press time is shared by all of them.
 */
package com.velveria.oc.m01.chat.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ClickableLinkMovementMethod extends LinkMovementMethod {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ClickableLinkMovementMethod instance;
    /**
     * Time in ms of the latest ACTION_DOWN on a span, from System.currentTimeMillis.
     */
    private long lastClickTime;
    private static final long CLICK_INTERVAL = 500;

    public static ClickableLinkMovementMethod getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5014685, new Class[0], ClickableLinkMovementMethod.class);
        if (proxy.isSupported) {
            return (ClickableLinkMovementMethod) proxy.result;
        }
        // Created on first use; later calls return the same object.
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 5014684, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Maps the touch from view to layout coordinates: a touch at x=120 with left padding
            // 20 and no horizontal scroll becomes x=100 in the text layout.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-width range at off returns the spans covering that character.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: a press at t=1000 followed by a release at t=1400 gives 400 < 500
                    // and fires; a release at t=1600 gives 600 and fires nothing, yet the event is
                    // still consumed.
                    long currentTime = System.currentTimeMillis();
                    // only a release within the interval after the press counts as a click
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Both the press and the release on a span return true, so super never handles
                // them.
                return true;
            } else {
                // A press or release off any span clears the selection and then falls through to
                // the default handling.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
