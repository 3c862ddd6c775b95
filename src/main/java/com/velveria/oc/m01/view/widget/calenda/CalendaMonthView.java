/*
 * Custom cell painter for the calendar library's MonthView. It draws a blurred circle behind the
 * selected day and writes either the day number or the scheme text in each cell. The library calls
 * onPreviewHook to set schemeRadius from the cell size, and onDrawSelected then uses that radius.
 * onDrawScheme only logs. The paints, cell sizes and mTextBaseLine come from the base class. Each
 * override first calls PatchProxy.proxy and returns early when it reports isSupported.
 */
package com.velveria.oc.m01.view.widget.calenda;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

public class CalendaMonthView extends MonthView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint titlePaint = new Paint();
    private int labelSize;
    private int schemeRadius;

    public CalendaMonthView(Context context) {
        super(context);
        // A view has one layer type and one layer paint, so the second setLayerType call replaces
        // the paint given here.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setAntiAlias(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // The SOLID blur keeps the selection circle opaque and adds a 30 px blurred halo outside
        // its edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        // Opaque grey in ARGB form.
        titlePaint.setColor(0xFF9F9F9F);
        titlePaint.setAntiAlias(true);
        titlePaint.setStrokeWidth(dipToPx(context, 2));
        titlePaint.setFakeBoldText(true);
        labelSize = dipToPx(context, 18);
    }

    /**
     * Same rounding as DisplayUtils.dp2px: 18 dp at density 3 gives 54.5, which truncates to 54
     * px.
     */
    private static int dipToPx(Context context, float dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 5011597, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dividing before multiplying truncates: a 107x92 cell gives min 92, then 92/5 = 18, times
        // 2 = 36, not 36.8.
        schemeRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Ints are boxed for the proxy call, and the local variable shadows the static field.
        Object[] os = {canvas, calendar, new Integer(x), new Integer(y)};
        ChangeQuickRedirect changeQuickRedirect = CalendaMonthView.changeQuickRedirect;
        Class[] cs = new Class[4];
        cs[0] = Canvas.class;
        cs[1] = Calendar.class;
        cs[2] = int.class;
        cs[3] = int.class;
        if (PatchProxy.proxy(os, this, changeQuickRedirect, false, 5011595, cs, Void.TYPE).isSupported) {
            return;
        }
        // Scheme days get no marker drawn here; the only visible sign is the scheme text from
        // onDrawText.
        AppLogger.debugFormat("calendar onDrawScheme " + calendar.toString());
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The boolean is passed as a Byte of 1 or 0, while the matching entry in the type array is
        // boolean.class.
        Object[] os = {canvas, calendar, new Integer(x), new Integer(y), new Byte(hasScheme ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = CalendaMonthView.changeQuickRedirect;
        Class[] cs = new Class[5];
        cs[0] = Canvas.class;
        cs[1] = Calendar.class;
        cs[2] = int.class;
        cs[3] = int.class;
        cs[4] = boolean.class;
        PatchProxyResult proxy = PatchProxy.proxy(os, this, changeQuickRedirect, false, 5011594, cs, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Circle centred at x + mItemWidth/2, y + mItemHeight/2, using the radius computed in onPreviewHook(). It always returns
        // true unless the proxy answers.
        canvas.drawCircle(x + (mItemWidth / 2), y + (mItemHeight / 2), schemeRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Object[] os = {canvas, calendar, new Integer(x), new Integer(y), new Byte(hasScheme ? (byte) 1 : (byte) 0), new Byte(isSelected ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CalendaMonthView.changeQuickRedirect;
        Class[] cs = new Class[6];
        cs[0] = Canvas.class;
        cs[1] = Calendar.class;
        cs[2] = int.class;
        cs[3] = int.class;
        cs[4] = boolean.class;
        cs[5] = boolean.class;
        if (PatchProxy.proxy(os, this, changeQuickRedirect, false, 5011596, cs, Void.TYPE).isSupported) {
            return;
        }
        // Baseline is mTextBaseLine + y, lifted by 1 dp.
        float baselineY = mTextBaseLine + y - dipToPx(getContext(), 1);
        // x is the cell's left edge, so cx is the cell's horizontal centre.
        int cx = x + mItemWidth / 2;
        // isInRange comes from the base class. It decides between the current-month paint and the
        // other-month paint for days without a scheme.
        boolean isInRange = isInRange(calendar);
        // Branch order picks the text and paint. Selected comes first, showing the scheme text if
        // there is one, otherwise the day number, in mSelectTextPaint. Then comes scheme text, then an
        // in-range day, with today switching to mCurDayTextPaint in both. Anything else falls through.
        if (isSelected) {
            canvas.drawText(hasScheme ? calendar.getScheme() : String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.getScheme(), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else if (isInRange) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        } else {
            // Days outside the range always use mOtherMonthTextPaint, even when the day is today.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, this.mOtherMonthTextPaint);
        }
    }
}
