// Stand-in for CalendarView (com.haibin:calendarview), not served: one week row (Sunday first) that hands each day
// to the subclass's scheme, selection and text hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView implements BaseView.Drawer {

    public WeekView(Context context) {
        super(context);
    }

    /** Shows the week that holds the day. */
    public void setup(Calendar anyDay) {
        // Weeks here always start on Sunday; in the library the CalendarView's setting can make
        // them start on Monday or Saturday.
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(anyDay.getTimeInMillis());
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int k = 0; k < 7; k++) {
            mItems.add(day(c, c.get(java.util.Calendar.MONTH) + 1 == anyDay.getMonth()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells(7, 1);
        for (int k = 0; k < mItems.size(); k++) {
            drawDay(canvas, k, k * mItemWidth, 0, this);
        }
    }

    @Override
    public boolean selected(Canvas canvas, Calendar d, int x, int y, boolean scheme) {
        return onDrawSelected(canvas, d, x, scheme);
    }

    @Override
    public void scheme(Canvas canvas, Calendar d, int x, int y) {
        onDrawScheme(canvas, d, x);
    }

    @Override
    public void text(Canvas canvas, Calendar d, int x, int y, boolean scheme, boolean selected) {
        onDrawText(canvas, d, x, scheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
