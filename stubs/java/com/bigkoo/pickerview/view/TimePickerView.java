// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served: year, month and day wheels
// limited to the builder's range, with cancel and submit.
package com.bigkoo.pickerview.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder options;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int firstYear;

    public TimePickerView(TimePickerBuilder options) {
        super(options.context);
        this.options = options;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(options.titleText);
        TextView submit = button(TextUtils.isEmpty(options.submitText) ? "确定" : options.submitText);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        contentContainer.addView(bar);
        firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        LinearLayout row = new LinearLayout(context);
        year = wheel(row, firstYear, lastYear);
        // The month and day wheels always list 1 to 12 and the whole month, whatever the range;
        // the library narrows them in the range's first and last year, while this stub only clamps
        // the finished date in returnData.
        month = wheel(row, 1, 12);
        day = wheel(row, 1, 31);
        // type[3] to type[5] are never read, so hours, minutes and seconds never appear and the
        // reported time is always midnight; the library shows those columns when they are set.
        year.setVisibility(options.type[0] ? View.VISIBLE : View.GONE);
        month.setVisibility(options.type[1] ? View.VISIBLE : View.GONE);
        day.setVisibility(options.type[2] ? View.VISIBLE : View.GONE);
        contentContainer.addView(row);
        year.setOnItemSelectedListener(i -> fitDays());
        month.setOnItemSelectedListener(i -> fitDays());
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setPadding(40, 30, 40, 30);
        return b;
    }

    private WheelView wheel(LinearLayout row, int from, int to) {
        WheelView w = new WheelView(context);
        w.setCyclic(options.cyclic);
        w.setAdapter(range(from, to));
        row.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    @Override
    public boolean isDialog() {
        return options.isDialog;
    }

    /** Shows the given date, moved into the range when it lies outside. */
    public void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        year.setCurrentItem(c.get(Calendar.YEAR) - firstYear);
        month.setCurrentItem(c.get(Calendar.MONTH));
        fitDays();
        day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** The day wheel lists the days of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firstYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        int keep = day.getCurrentItem();
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setAdapter(range(1, days));
        day.setCurrentItem(Math.min(keep, days - 1));
    }

    private Calendar clamp(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) {
            c.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && c.after(options.endDate)) {
            c.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        return c;
    }

    /** Reports the chosen day (at midnight, within the range) to the builder's listener. */
    public void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firstYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        if (options.listener != null) {
            options.listener.onTimeSelect(clamp(c).getTime(), v);
        }
    }

    private static WheelAdapter<Integer> range(int from, int to) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return to - from + 1;
            }

            @Override
            public Integer getItem(int index) {
                return index >= 0 && index <= to - from ? from + index : null;
            }

            @Override
            public int indexOf(Integer o) {
                return o == null ? -1 : o - from;
            }
        };
    }
}
