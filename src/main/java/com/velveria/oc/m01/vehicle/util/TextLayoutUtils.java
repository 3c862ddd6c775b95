/*
 * Finds how many characters of a string fit on the first line when StaticLayout lays it out with
 * the given paint and width.
 */
package com.velveria.oc.m01.vehicle.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class TextLayoutUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getFirstLineEnd(String str, TextPaint paint, int maxWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, paint, new Integer(maxWidth)}, null, changeQuickRedirect, true, 5013676, new Class[]{String.class, TextPaint.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (str == null || "".equals(str)) {
            return 0;
        }
        // Null or empty text returns 0; otherwise getLineEnd(0) is the offset just past the first
        // line, with normal alignment, no extra line spacing and no font padding.
        return new StaticLayout(str, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineEnd(0);
    }
}
