// Stand-in for CalendarView (com.haibin:calendarview), not served: the base of the month and week views a caller
// extends; it holds the paints and cell size the subclass draws with, the days shown, the selected day and the range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected final List<Calendar> mItems = new ArrayList<>();
    protected int mCurrentItem = -1;
    private Calendar minDate;
    private Calendar maxDate;

    public BaseView(Context context) {
        super(context);
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        int[] colors = {Color.BLACK, Color.LTGRAY, Color.BLACK, Color.WHITE, Color.RED};
        for (int k = 0; k < texts.length; k++) {
            texts[k].setAntiAlias(true);
            texts[k].setTextAlign(Paint.Align.CENTER);
            texts[k].setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            texts[k].setColor(colors[k]);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    /** Days outside [min, max] (either end may be null: open) are out of range. */
    public void setRange(Calendar min, Calendar max) {
        this.minDate = min;
        this.maxDate = max;
        invalidate();
    }

    public void setSelectedCalendar(Calendar selected) {
        mCurrentItem = mItems.indexOf(selected);
        invalidate();
    }

    protected final boolean isInRange(Calendar calendar) {
        long t = calendar.getTimeInMillis();
        return (minDate == null || t >= minDate.getTimeInMillis()) && (maxDate == null || t <= maxDate.getTimeInMillis());
    }

    /** Called once the cell size is known, before the first day is drawn. */
    protected void onPreviewHook() {
    }

    /** Lays the cells out for columns x rows and runs the preview hook. */
    void measureCells(int columns, int rows) {
        mItemWidth = getWidth() / columns;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
    }

    static Calendar day(java.util.Calendar c, boolean currentMonth) {
        Calendar d = new Calendar();
        d.setYear(c.get(java.util.Calendar.YEAR));
        d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        d.setCurrentMonth(currentMonth);
        return d;
    }

    /** Draws one day: its selection (the scheme too when the selection asks for it), else its scheme, then its text. */
    void drawDay(Canvas canvas, int index, int x, int y, Drawer drawer) {
        Calendar d = mItems.get(index);
        boolean selected = index == mCurrentItem;
        boolean scheme = d.hasScheme();
        if (selected) {
            if (drawer.selected(canvas, d, x, y, scheme) && scheme) {
                drawer.scheme(canvas, d, x, y);
            }
        } else if (scheme) {
            drawer.scheme(canvas, d, x, y);
        }
        drawer.text(canvas, d, x, y, scheme, selected);
    }

    interface Drawer {
        boolean selected(Canvas canvas, Calendar d, int x, int y, boolean scheme);

        void scheme(Canvas canvas, Calendar d, int x, int y);

        void text(Canvas canvas, Calendar d, int x, int y, boolean scheme, boolean selected);
    }
}
