/*
 * Shows a three-column picker of day, hour and minute. The range covers the current month and the
 * five before it, ending at the current minute, and the chosen moment is reported as display text
 * plus epoch milliseconds. A lazily created singleton keeps one shared list of 24 hours and one of
 * 60 minutes. Each show call rebuilds the day list and the nested hour and minute lists from the
 * clock, hands them to an OptionsPickerView, and maps the selected indices straight back into
 * those lists. Most methods consult PatchProxy first and skip their body when it reports
 * isSupported.
 */
package com.velveria.oc.m01.rn.view;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TimeSelector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the formatted label and the chosen moment in epoch milliseconds.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(String text, long timeMillis);
    }

    /**
     * One day in the window; month is stored 1-based, as shown to the user.
     */
    public static class DateItem implements IPickerViewData {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DateItem() {
        }

        int year;
        int month;
        int day;

        @Override
        public String getPickerViewText() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006629, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return ((String) proxyResult.result);
            }
            // Concatenates the month number, the month suffix string, the day number and the day
            // suffix string, with no spaces in between.
            return month + M01Application.getApp().getString(R.string.month) + day + M01Application.getApp().getString(R.string.day);
        }
    }

    public static class HourItem implements IPickerViewData {
        public static ChangeQuickRedirect changeQuickRedirect;

        private HourItem() {
        }

        int hour;

        @Override
        public String getPickerViewText() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006630, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return ((String) proxyResult.result);
            }
            // Hours are not padded, so 9 is shown as 9.
            return hour + "";
        }
    }

    public static class MinuteItem implements IPickerViewData {
        public static ChangeQuickRedirect changeQuickRedirect;

        private MinuteItem() {
        }

        int minute;

        @Override
        public String getPickerViewText() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006631, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return ((String) proxyResult.result);
            }
            // Single digits are padded, so 5 shows as 05 while 45 stays 45.
            if (minute < 10) {
                return "0" + minute;
            }
            return minute + "";
        }
    }

    /**
     * Rebuilt on every show; index i here lines up with index i of hourOptions and minuteOptions.
     */
    private List<DateItem> dates;
    /**
     * Filled in the constructor and never changed afterwards, so every day can share this list and
     * the subList views taken from it stay valid.
     */
    private List<HourItem> hours = new LinkedList<>();
    private List<MinuteItem> minutes = new LinkedList<>();
    /**
     * hourOptions.get(d) holds the hours for day d, and minuteOptions.get(d).get(h) holds the
     * minutes for hour index h of that day. This nesting is the layout setPicker expects.
     */
    private List<List<HourItem>> hourOptions;
    private List<List<List<MinuteItem>>> minuteOptions;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TimeSelector instance;

    private TimeSelector() {
        // One loop fills both lists: values 0 to 23 become hours and 0 to 59 become minutes, so
        // each item's index equals its value.
        for (int i = 0; i < 60; i++) {
            if (i < 24) {
                HourItem hourItem = new HourItem();
                hourItem.hour = i;
                hours.add(hourItem);
            }
            MinuteItem minuteItem = new MinuteItem();
            minuteItem.minute = i;
            minutes.add(minuteItem);
        }
    }

    public static TimeSelector getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5006632, new Class[]{}, TimeSelector.class);
        if (proxyResult.isSupported) {
            return ((TimeSelector) proxyResult.result);
        }
        if (instance == null) {
            synchronized (TimeSelector.class) {
                if (instance == null) {
                    instance = new TimeSelector();
                }
            }
        }
        return instance;
    }

    public void show(Activity activity, double time, final OnTimeSelectListener listener) {
        boolean bool = PatchProxy.proxy(new Object[]{activity, new Double(time), listener}, this, changeQuickRedirect, false, 5006633, new Class[]{Activity.class, double.class, OnTimeSelectListener.class}, void.class).isSupported;
        if (bool) return;
        // Rebuilding here makes the newest entry the current minute, not the moment the singleton
        // was first used.
        initOptions();

        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                boolean bool = PatchProxy.proxy(new Object[]{options1, options2, options3, v}, this, changeQuickRedirect, false, 5006628, new Class[]{int.class, int.class, int.class, View.class}, void.class).isSupported;
                if (bool) return;
                // The indices come from the same lists passed to setPicker, so the day, hour and
                // minute lookups stay in step.
                DateItem date = dates.get(options1);
                HourItem hour = hourOptions.get(options1).get(options2);
                MinuteItem minute = minuteOptions.get(options1).get(options2).get(options3);
                Calendar now = Calendar.getInstance();
                // Calendar months are zero-based, hence month - 1; seconds and milliseconds keep
                // the values read from the current clock.
                now.set(date.year, date.month - 1, date.day, hour.hour, minute.minute);

                String mi = minute.minute < 10 ? ("0" + minute.minute) : ("" + minute.minute);
                // For example, March 10 at 14:05 gives 3, the month suffix, 10, the day suffix, a
                // space, then 14:05.
                listener.onTimeSelect(date.month + M01Application.getApp().getString(R.string.mon) + date.day + M01Application.getApp().getString(R.string.day) + " " + hour.hour + ":" + mi, now.getTimeInMillis());
            }
        }).setTitleText(M01Application.getApp().getString(R.string.problem_occurred_time)).setSubmitText(activity.getString(R.string.confirm)).isDialog(true).build();
        pickerView.setPicker(dates, hourOptions, minuteOptions);
        try {
            // The default selection is the last entry of each column, which means today, the
            // current hour and the current minute.
            int date = dates.size() - 1;
            int ho = hourOptions.get(dates.size() - 1).size() - 1;
            int mi = minuteOptions.get(dates.size() - 1).get(hourOptions.get(dates.size() - 1).size() - 1).size() - 1;
            // A positive time is taken as epoch milliseconds. Hour and minute items start at 0, so
            // their values serve directly as indices: 09:30 selects hour index 9 and minute index
            // 30.
            if (time > 0) {
                Calendar end = Calendar.getInstance();
                end.setTime(new Date((long) time));
                date = findDateIndex(end);
                ho = end.get(Calendar.HOUR_OF_DAY);
                mi = end.get(Calendar.MINUTE);
            }
            pickerView.setSelectOptions(date, ho, mi);
            pickerView.show();
        } catch (Exception e) {
            // If anything throws while the requested selection is computed or applied, the picker
            // falls back to the current-minute default and is still shown.
            pickerView.setSelectOptions(dates.size() - 1, hourOptions.get(dates.size() - 1).size() - 1, minuteOptions.get(dates.size() - 1).get(hourOptions.get(dates.size() - 1).size() - 1).size() - 1);
            pickerView.show();
        }
    }

    private void initOptions() {
        boolean bool = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006635, new Class[]{}, void.class).isSupported;
        if (bool) return;
        // New lists are needed on each call because buildOptions only appends.
        dates = new LinkedList<>();
        hourOptions = new LinkedList<>();
        minuteOptions = new LinkedList<>();

        buildOptions();
    }

    private void buildOptions() {
        boolean bool = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006636, new Class[]{}, void.class).isSupported;
        if (bool) return;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Converted to a 1-based month to match DateItem.
        int iMonth = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        // From June onward all six months fit in this year; for example, August gives March
        // through August.
        if (iMonth >= 6) {
            for (int month = iMonth - 5; month <= iMonth; month++) {
                // The current month stops at today; earlier months run to their full length.
                int dayLimit = (month == iMonth) ? day : daysInMonth(year, month);
                for (int d = 1; d <= dayLimit; d++) {
                    DateItem date = new DateItem();
                    date.year = year;
                    date.month = month;
                    date.day = d;
                    dates.add(date);

                    // Only today is cut short. At 14:05, today offers hours 0 to 14 and hour 14
                    // offers minutes 0 to 5, while all other days and hours share the full lists.
                    List<HourItem> hs = ((date.year == year && date.month == iMonth && date.day == day) ? hours.subList(0, hour + 1) : hours);
                    hourOptions.add(hs);

                    List<List<MinuteItem>> mLists = new LinkedList<>();
                    for (HourItem h : hs) {
                        List<MinuteItem> ms = ((date.year == year && date.month == iMonth && date.day == day && h.hour == hour) ? minutes.subList(0, minute + 1) : minutes);
                        mLists.add(ms);
                    }
                    minuteOptions.add(mLists);
                }
            }
        } else {
            // Before June the window spans two years. For example, March gives October to December
            // of last year via iMonth + 7, followed by January to March of this year.
            for (int month = iMonth + 7; month <= 12; month++) {
                int y = year - 1;
                int dayLimit = daysInMonth(y, month);
                for (int d = 1; d <= dayLimit; d++) {
                    DateItem date = new DateItem();
                    date.year = y;
                    date.month = month;
                    date.day = d;
                    dates.add(date);

                    // Last year's days can never be today, so they always use the full hour and
                    // minute lists.
                    List<HourItem> hs = hours;
                    hourOptions.add(hs);

                    List<List<MinuteItem>> mLists = new LinkedList<>();
                    for (HourItem h : hs) {
                        mLists.add(minutes);
                    }
                    minuteOptions.add(mLists);
                }
            }

            for (int month = 1; month <= iMonth; month++) {
                int dayLimit = (month == iMonth) ? day : daysInMonth(year, month);
                for (int d = 1; d <= dayLimit; d++) {
                    DateItem date = new DateItem();
                    date.year = year;
                    date.month = month;
                    date.day = d;
                    dates.add(date);

                    List<HourItem> hs = ((date.year == year && date.month == iMonth && date.day == day) ? hours.subList(0, hour + 1) : hours);
                    hourOptions.add(hs);

                    List<List<MinuteItem>> mLists = new LinkedList<>();
                    for (HourItem h : hs) {
                        List<MinuteItem> ms = ((date.year == year && date.month == iMonth && date.day == day && h.hour == hour) ? minutes.subList(0, minute + 1) : minutes);
                        mLists.add(ms);
                    }
                    minuteOptions.add(mLists);
                }
            }
        }
    }

    /**
     * Matches on year, month and day. The window holds six distinct months, so a match is unique.
     * Returns 0, the oldest day, when the date lies outside the window.
     */
    private int findDateIndex(Calendar date) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 5006634, new Class[]{Calendar.class}, int.class);
        if (proxyResult.isSupported) {
            return ((int) proxyResult.result);
        }
        // Converted to a 1-based month before comparing against the stored items.
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dates.size(); i++) {
            DateItem o = dates.get(i);
            if (o.year == date.get(Calendar.YEAR) && o.month == month && o.day == day) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Expects a month from 1 to 12; any value not listed in the switch returns 30.
     */
    private int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return year % 4 != 0 ? 28 : 29;
            default:
                return 30;
        }
    }
}
