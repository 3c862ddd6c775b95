// Stand-in for CalendarView (com.haibin:calendarview), not served: a month grid (weeks from Sunday, six rows with the
// neighbouring months' days) that hands each day to the subclass's scheme, selection and text hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView implements BaseView.Drawer {

    public MonthView(Context context) {
        super(context);
    }

    /** Shows the month (1-based) of the year. */
    public void setup(int year, int month) {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int k = 0; k < 42; k++) {
            mItems.add(day(c, c.get(java.util.Calendar.MONTH) == month - 1));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells(7, 6);
        for (int k = 0; k < mItems.size(); k++) {
            drawDay(canvas, k, (k % 7) * mItemWidth, (k / 7) * mItemHeight, this);
        }
    }

    @Override
    public boolean selected(Canvas canvas, Calendar d, int x, int y, boolean scheme) {
        return onDrawSelected(canvas, d, x, y, scheme);
    }

    @Override
    public void scheme(Canvas canvas, Calendar d, int x, int y) {
        onDrawScheme(canvas, d, x, y);
    }

    @Override
    public void text(Canvas canvas, Calendar d, int x, int y, boolean scheme, boolean selected) {
        onDrawText(canvas, d, x, y, scheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
