/*
 * Static helpers that convert dp to pixels, read the display width and map a touch point in a
 * TextView to a character offset. getOffsetAtPoint gives the raw offset under a point.
 * getAdjustedOffset refines a previous offset, using isNewLineStart to spot wrapped-line
 * boundaries and half-line and half-gap thresholds so the result does not jump lines or cross a
 * line end too early. Both offset methods return -1 while the TextView has no Layout, as before
 * its first layout pass.
 */
package com.velveria.oc.m01.view.html;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class TextViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 5010538, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adding 0.5 before the cast rounds positive results to nearest: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5010534, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * previousOffset is an offset chosen earlier; the result leans toward it so small moves near
     * line edges do not make it flicker.
     */
    public static int getAdjustedOffset(TextView textView, int x, int y, int previousOffset) {
        Object[] objArr = {textView, new Integer(x), new Integer(y), new Integer(previousOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = TextView.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5010536, clsArr, cls);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int lineForVertical = layout.getLineForVertical(y);
        // If previousOffset begins a wrapped line, it steps back when x is past the midpoint
        // between the prior character and the touched line's right edge: character at 100 and
        // lineRight 200 means x above 150 steps back.
        if (isNewLineStart(layout, previousOffset)) {
            int primaryHorizontal = (int) layout.getPrimaryHorizontal(previousOffset - 1);
            int lineRight = (int) layout.getLineRight(lineForVertical);
            if (x > lineRight - ((lineRight - primaryHorizontal) / 2)) {
                previousOffset--;
            }
        }
        int lineForOffset = layout.getLineForOffset(previousOffset);
        int lineTop = layout.getLineTop(lineForOffset);
        int lineBottom = layout.getLineBottom(lineForOffset);
        // With lineTop 0 and lineBottom 40 the half height is 20, so y=55 on the next line (15
        // below) keeps the previous line.
        int halfLineHeight = (lineBottom - lineTop) / 2;
        // Stay on the previous line while the touch is within half a line of it
        if ((lineForVertical == lineForOffset + 1 && y - lineBottom < halfLineHeight) || (lineForVertical == lineForOffset - 1 && lineTop - y < halfLineHeight)) {
            lineForVertical = lineForOffset;
        }
        int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, x);
        // Keeps offset + 1 inside the text; near the end no next-line check is made.
        if (offsetForHorizontal < textView.getText().length() - 1) {
            int nextOffset = offsetForHorizontal + 1;
            // Here the found offset is the last on its line, so x past the midpoint to the line's
            // right edge moves the result to the next line's start.
            if (isNewLineStart(layout, nextOffset)) {
                int primaryHorizontal2 = (int) layout.getPrimaryHorizontal(offsetForHorizontal);
                int lineRight2 = (int) layout.getLineRight(lineForVertical);
                if (x > lineRight2 - ((lineRight2 - primaryHorizontal2) / 2)) {
                    offsetForHorizontal = nextOffset;
                }
            }
        }
        return offsetForHorizontal;
    }

    private static boolean isNewLineStart(Layout layout, int offset) {
        Object[] objArr = {layout, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = Layout.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5010537, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // offset > 0 guards the offset - 1 lookup; true only when offset is on the line directly
        // after that of offset - 1.
        return offset > 0 && layout.getLineForOffset(offset) == layout.getLineForOffset(offset - 1) + 1;
    }

    public static int getOffsetAtPoint(TextView textView, int x, int y) {
        Object[] objArr = {textView, new Integer(x), new Integer(y)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = TextView.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5010535, clsArr, cls);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Layout layout = textView.getLayout();
        if (layout != null) {
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // getOffsetForHorizontal returns the nearest boundary, which may lie right of x; with
            // boundaries at 0, 10, 20 and x=16 it gives 2, and stepping left returns 1.
            if (((int) layout.getPrimaryHorizontal(offsetForHorizontal)) > x) {
                return layout.getOffsetToLeftOf(offsetForHorizontal);
            }
            return offsetForHorizontal;
        }
        return -1;
    }
}
