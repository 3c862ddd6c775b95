// Stand-in for CalendarView (com.haibin:calendarview), not served: a month pager (one page per month in the range,
// titled "yyyy-MM") and a week pager over the same range; a day can be selected, days can be marked with schemes,
// and the listeners hear selections, interceptions, month and year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Calendar today = new Calendar();
    private final MonthViewPager monthPager;
    private final MonthViewPager weekPager;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar min;
    private Calendar max;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private int lastYear;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        min = day(today.getYear() - 1, 1, 1);
        max = day(today.getYear() + 1, 12, 31);
        lastYear = today.getYear();
        monthPager = new MonthViewPager(context);
        // The week pager here is a second month pager over the same MonthAdapter, so it pages
        // whole months; the library's week pager shows one week per page.
        weekPager = new MonthViewPager(context);
        weekPager.setVisibility(GONE);
        addView(monthPager);
        addView(weekPager);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar first = monthAt(position);
                if (monthChangeListener != null) {
                    monthChangeListener.onMonthChange(first.getYear(), first.getMonth());
                }
                if (first.getYear() != lastYear && yearChangeListener != null) {
                    yearChangeListener.onYearChange(first.getYear());
                }
                lastYear = first.getYear();
            }
        });
        refreshPages();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private Calendar monthAt(int position) {
        int months = min.getMonth() - 1 + position;
        return day(min.getYear() + months / 12, months % 12 + 1, 1);
    }

    private int pageOf(int year, int month) {
        return (year - min.getYear()) * 12 + month - min.getMonth();
    }

    private void refreshPages() {
        monthPager.setAdapter(new MonthAdapter());
        weekPager.setAdapter(new MonthAdapter());
        monthPager.setCurrentItem(Math.max(0, pageOf(today.getYear(), today.getMonth())));
    }

    void showMonth(boolean month) {
        monthPager.setVisibility(month ? VISIBLE : GONE);
        weekPager.setVisibility(month ? GONE : VISIBLE);
        weekPager.setCurrentItem(monthPager.getCurrentItem());
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public MonthViewPager getMonthViewPager() {
        return monthPager;
    }

    public MonthViewPager getWeekViewPager() {
        return weekPager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /** Days to mark, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        // Only the month pager is refreshed, so week pages already built keep their old scheme
        // text until they are re-created; the library updates both the month and the week views.
        monthPager.getAdapter().notifyDataSetChanged();
    }

    /** The months the pager offers, from the first day's month to the last day's. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        refreshPages();
    }

    /** Selects the day and shows its month. */
    public void scrollToCalendar(int year, int month, int day) {
        monthPager.setCurrentItem(pageOf(year, month));
        select(day(year, month, day), false);
    }

    private void select(Calendar c, boolean isClick) {
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c = marked;
        }
        if (c.getTimeInMillis() < min.getTimeInMillis() || c.getTimeInMillis() > max.getTimeInMillis()) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, isClick);
            return;
        }
        monthPager.setSelectCalendar(c);
        weekPager.setSelectCalendar(c);
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, isClick);
        }
    }

    /** A pager of months; the selected day is drawn highlighted on its page. */
    public class MonthViewPager extends ViewPager {
        private Calendar selected;

        MonthViewPager(Context context) {
            super(context);
        }

        public void setSelectCalendar(Calendar calendar) {
            this.selected = calendar;
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }

        public Calendar getSelectCalendar() {
            return selected;
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Math.max(0, pageOf(max.getYear(), max.getMonth()) + 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Calendar m = monthAt(position);
            return m.getYear() + "-" + (m.getMonth() < 10 ? "0" : "") + m.getMonth();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * Pages are grids of plain TextViews holding the day number and its scheme text, and weeks
         * always start on Sunday. The library instead draws each page with the MonthView or
         * WeekView subclass the CalendarView is set up with, and lets the week start on Sunday,
         * Monday or Saturday.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Calendar first = monthAt(position);
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(first.getYear(), first.getMonth() - 1, 1);
            int blank = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            GridLayout grid = new GridLayout(container.getContext());
            grid.setColumnCount(7);
            for (int i = 0; i < blank + days; i++) {
                TextView cell = new TextView(container.getContext());
                cell.setGravity(Gravity.CENTER);
                if (i >= blank) {
                    Calendar d = day(first.getYear(), first.getMonth(), i - blank + 1);
                    Calendar marked = schemes.get(d.toString());
                    cell.setText(String.valueOf(d.getDay()) + (marked != null ? "\n" + marked.getScheme() : ""));
                    MonthViewPager pager = (MonthViewPager) container;
                    cell.setSelected(d.equals(pager.getSelectCalendar()));
                    cell.setOnClickListener(v -> select(d, true));
                }
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(i / 7, 1f), GridLayout.spec(i % 7, 1f));
                grid.addView(cell, lp);
            }
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
