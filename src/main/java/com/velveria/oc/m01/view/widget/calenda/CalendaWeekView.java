/*
 * Cell painter for the calendar library's single-row WeekView, matching CalendaMonthView. Cells
 * receive only an x offset, so vertical positions come straight from mItemHeight and
 * mTextBaseLine. onPreviewHook sets schemeRadius from the cell size before onDrawSelected draws
 * the selection circle with it. onDrawScheme draws nothing. Each override with a body first calls
 * PatchProxy.proxy and returns early when it reports isSupported.
 */
package com.velveria.oc.m01.view.widget.calenda;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class CalendaWeekView extends WeekView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int schemeRadius;

    public CalendaWeekView(Context context) {
        super(context);
        // Software layer for mSchemePaint, matching the month view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }

    @Override
    public void onPreviewHook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same sizing as the month view: a 107x92 cell gives 92/5 = 18, times 2 = 36.
        schemeRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * Scheme days get no marker here; only their text, drawn in onDrawText, shows them.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The boolean is passed as a Byte of 1 or 0 alongside int.class and boolean.class entries.
        Object[] os = {canvas, calendar, new Integer(x), new Byte(hasScheme ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CalendaWeekView.changeQuickRedirect;
        Class[] cs = new Class[4];
        cs[0] = Canvas.class;
        cs[1] = Calendar.class;
        cs[2] = int.class;
        cs[3] = boolean.class;
        PatchProxyResult proxy = PatchProxy.proxy(os, this, changeQuickRedirect, false, 5011599, cs, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Vertical centre is mItemHeight/2 with no row offset. It always returns false unless the proxy
        // answers, unlike the month view.
        canvas.drawCircle(x + (mItemWidth / 2), (mItemHeight / 2), schemeRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        Object[] os = {canvas, calendar, new Integer(x), new Byte(hasScheme ? (byte) 1 : (byte) 0), new Byte(isSelected ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CalendaWeekView.changeQuickRedirect;
        Class[] cs = new Class[5];
        cs[0] = Canvas.class;
        cs[1] = Calendar.class;
        cs[2] = int.class;
        cs[3] = boolean.class;
        cs[4] = boolean.class;
        if (PatchProxy.proxy(os, this, changeQuickRedirect, false, 5011600, cs, Void.TYPE).isSupported) {
            return;
        }
        // Baseline is mTextBaseLine with no 1 dp lift, unlike the month view.
        float baselineY = mTextBaseLine;
        // x is the cell's left edge, so cx is its horizontal centre.
        int cx = x + (mItemWidth / 2);
        boolean isInRange = isInRange(calendar);
        // Same branch order and paints as CalendaMonthView.onDrawText.
        if (isSelected) {
            canvas.drawText(hasScheme ? calendar.getScheme() : String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(calendar.getScheme(), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);

        } else if (isInRange) {
            Paint textPaint;
            // Today uses mCurDayTextPaint. Every other in-range day ends in mCurMonthTextPaint,
            // whatever isCurrentMonth returns.
            if (calendar.isCurrentDay()) {
                textPaint = mCurDayTextPaint;
            } else {
                calendar.isCurrentMonth();
                textPaint = mCurMonthTextPaint;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);

        } else {
            // Days outside the range always use mOtherMonthTextPaint, even when the day is today.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
        }
    }
}
