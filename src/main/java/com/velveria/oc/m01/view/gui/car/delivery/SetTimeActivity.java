/*
 * Lets the user pick a pickup day and a half-hour slot, then posts the chosen Date on the event
 * bus under "event_select_date" and closes. initEventAndData reads the intent extras, wires the
 * toolbar and calendar listeners, and calls loadProductionTimes, which fetches ProductionTimeRes
 * entries on an io thread and handles them on the main thread. The response marks full days, sets
 * the selectable range and may scroll to a preselected day. Selecting a day runs onCalendarSelect,
 * then updateTimeOptions and fillTimeButtons to rebuild the slot buttons. selectedDate is shared
 * by all of these: it starts from the intent, can default to the first non-full day, and is
 * overwritten by slot clicks.
 */
package com.velveria.oc.m01.view.gui.car.delivery;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.ProductionTimeRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MulitiLineRadioGroup;
import com.velveria.oc.m01.view.widget.RecyclerTabLayout;
import com.velveria.oc.m01.view.widget.WebImagePopup;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilania.android.util.android.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own listener for day selection, month changes, selection interception and clicks on
 * the confirm and time-description views.
 */
public class SetTimeActivity extends SimpleActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener, View.OnClickListener {

    @BindView(R.id.calendar_layout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.content_view)
    ConstraintLayout mContentView;
    @BindView(R.id.cl_morning)
    LinearLayout mFlNext;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.cl_line)
    View mLine1;
    @BindView(R.id.lv_time)
    ScrollView mLvTime;
    @BindView(R.id.group_time_morning)
    MulitiLineRadioGroup mMorningGroup;
    @BindView(R.id.ctl_time)
    RecyclerTabLayout mRecyclerTabLayout;
    @BindView(R.id.time_line)
    View mTimeLine;
    @BindView(R.id.toolbar)
    AmToolBar mToolBar;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_time_des)
    TextView mTvTimeDes;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_year)
    TextView mTvYear;

    //接口返回需要的数据
    private String shopId;
    /**
     * orderType, abType, shopId, lat and lng are passed unchanged to getProductionTime; lat and
     * lng start empty but are replaced by the intent extras, which may be null.
     */
    private int orderType;
    private int abType;
    private String lat = "";
    private String lng = "";

    //服务端返回的总共可选择的时间范围
    private List<ProductionTimeRes> productionTimes = new ArrayList<>();
    //用户选择的时间
    private Date selectedDate;
    /**
     * Half-hour Date values for the day now shown, kept index-aligned with the slot buttons so a
     * click on button i reads dates[i] (the offset passed to fillTimeButtons is always 0 here).
     */
    private List<Date> dates;
    // 防止多次重复点击的变量
    private long lastSelectedTime;
    /**
     * True when selectedDate falls on the day being shown; fillTimeButtons then leaves an existing
     * check alone instead of clearing the group.
     */
    private boolean selectedDayMatches;
    /**
     * Screen width minus 20dp on each side, used to space four 72dp slot buttons per row; for
     * example a 1080px screen at density 3 gives 1080 - 120 = 960px.
     */
    private int contentWidth;
    private WebImagePopup timePopup;

    @Override
    public int getLayout() {
        return R.layout.activity_set_time;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEventAndData() {
        //获取基本数据
        orderType = getIntent().getIntExtra("order_type", 2);
        abType = getIntent().getIntExtra("ab_type", 10);
        shopId = getIntent().getStringExtra("shop_id");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // May be null, in which case the response handler picks the first day that is not full.
        selectedDate = (Date) getIntent().getSerializableExtra("date");
        contentWidth = DeviceUtils2.getScreenWidth(activity) - 2 * DeviceUtils2.dpToPx(20);

        mToolBar.setTitle(R.string.select_take_car_time);
        mToolBar.setNavLeftOnClickListener(new com.prilania.android.view.AmToolBar.NavLeftClickListener() {
            @Override
            public void onNavLeftClick() {
                finish();
            }
        });

        mIvArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles the calendar; the shrink callback below rotates the arrow and
                // changes how many tabs fit on screen.
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
            }
        });
        mTvConfirm.setOnClickListener(this);
        mTvTimeDes.setOnClickListener(this);
        //今日
        mTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to today; in expanded mode the tab strip is also moved to the month
                // pager's current page so both stay in step.
                mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                if (mCalendarLayout.isExpand()) {
                    int currentItem = mCalendarView.getMonthViewPager().getCurrentItem();
                    mRecyclerTabLayout.scrollToTab(currentItem);
                }

            }
        });
        //显示今年的年份
        mTvYear.setText(mCalendarView.getCurYear() + "");
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // With this listener set, onCalendarIntercept blocks selection of any day that carries a
        // scheme, which here means days marked full.
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                mTvYear.setText(year + "");
            }
        });
        mCalendarLayout.setIShrinkCallback(new CalendarLayout.IShrinkCallback() {
            @Override
            public void onShrink() {
                // Collapsed shows three tabs on screen with the arrow flipped; expanded shows one
                // tab with the arrow upright.
                mIvArrow.setRotation(180);
                mRecyclerTabLayout.setTabOnScreenLimit(3);
            }

            @Override
            public void onExpand() {
                mIvArrow.setRotation(0);
                mRecyclerTabLayout.setTabOnScreenLimit(1);
            }
        });
        //加载交车时间
        loadProductionTimes();
    }

    /**
     * Builds a calendar-library day with a mark color and label; month must be 1-based, as the
     * callers add 1 to java.util.Calendar months.
     */
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void loadProductionTimes() {
        // Without a latitude from the intent, the user's stored location is used instead;
        // TextUtils.isEmpty also treats a null extra as empty.
        if (TextUtils.isEmpty(lat) && !StringUtils2.isBlank(UserManager.getInstance()
                .getLocation().getLatitude())) {
            lat = String.valueOf(UserManager.getInstance().getLocation().getLatitude());
            lng = String.valueOf(UserManager.getInstance().getLocation().getLongitude());
        }
        UserManager.getInstance().getUserApi()
                .getProductionTime(orderType, abType, shopId, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<ProductionTimeRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<ProductionTimeRes>> response) {
                        // The response can arrive after the bound views are gone, so nothing is
                        // touched when the calendar view is null.
                        if (mCalendarView == null) {
                            return;
                        }
                        // Only code 0 changes the screen; other codes and onAmFailed leave the
                        // calendar unbound and the time description visible.
                        if (response.getCode() == 0) {
                            List<ProductionTimeRes> times = response.getData();
                            if (CollectionUtils.isListEmpty(times)) {
                                return;
                            }
                            productionTimes.addAll(response.getData());
                            // The first and last entries' showStart values become the range
                            // bounds, so the list is treated as ordered by day.
                            String firstShowStart = productionTimes.get(0).getShowStart();
                            String lastShowStart = productionTimes.get(productionTimes.size() - 1).getShowStart();
                            Date showStartTime = DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", firstShowStart);
                            Date showEndTime = DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", lastShowStart);
                            //设置所有日期是否可用
                            if (mCalendarView != null) {
                                // Keys use the library Calendar's toString, the form setSchemeDate
                                // looks up marks by.
                                Map<String, Calendar> map = new HashMap<>(16);
                                for (ProductionTimeRes time : productionTimes) {
                                    Date date = DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", time.getShowStart());
                                    // An entry with both start and end empty has no remaining time
                                    // and is marked with the full label; an entry with either one
                                    // set counts as available.
                                    if (TextUtils.isEmpty(time.getStart()) && TextUtils.isEmpty(time.getEnd())) {
                                        java.util.Calendar showStart = java.util.Calendar.getInstance();
                                        showStart.setTime(DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", time.getShowStart()));
                                        // java.util.Calendar months are 0-based and the library's
                                        // 1-based, so March (2) becomes 3.
                                        Calendar calendar = createScheme(showStart.get(java.util.Calendar.YEAR),
                                                showStart.get(java.util.Calendar.MONTH) + 1, showStart.get(java.util.Calendar.DAY_OF_MONTH),
                                                activity.getResources().getColor(R.color.black_2f), getString(R.string.is_full));
                                        map.put(calendar.toString(), calendar);
                                    } else {
                                        // With no date passed in, the first available entry's day
                                        // becomes the default selection, so confirm can post a
                                        // date before any slot is tapped.
                                        if (selectedDate == null) {
                                            selectedDate = date;
                                        }
                                    }
                                }
                                mCalendarView.setSchemeDate(map);
                                java.util.Calendar start = java.util.Calendar.getInstance();
                                java.util.Calendar end = java.util.Calendar.getInstance();
                                start.setTime(showStartTime);
                                end.setTime(showEndTime);
                                mCalendarView.setRange(start.get(java.util.Calendar.YEAR),
                                        start.get(java.util.Calendar.MONTH) + 1, start.get(java.util.Calendar.DAY_OF_MONTH),
                                        end.get(java.util.Calendar.YEAR), end.get(java.util.Calendar.MONTH) + 1,
                                        end.get(java.util.Calendar.DAY_OF_MONTH));
                                //跳转页面时传递过来时间需在可选日期内
                                if (selectedDate != null) {
                                    // A date from the intent is scrolled to only when it lies
                                    // between the first and last showStart; otherwise the calendar
                                    // stays where it opened.
                                    if (showStartTime != null && showEndTime != null && DateUtil.isBetween(selectedDate, showStartTime, showEndTime)) {
                                        java.util.Calendar selected = java.util.Calendar.getInstance();
                                        selected.setTime(selectedDate);
                                        int year = selected.get(java.util.Calendar.YEAR);
                                        int month = selected.get(java.util.Calendar.MONTH) + 1;
                                        int day = selected.get(java.util.Calendar.DAY_OF_MONTH);
                                        mCalendarView.scrollToCalendar(year, month, day);
                                    }
                                }
                            }
                            // After data arrives the tab strip is tied to the month pager, the
                            // calendar is opened to month view and the time description is hidden.
                            bindTabLayout();
                            mCalendarLayout.expand();
                            mTvTimeDes.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<ProductionTimeRes>> response) {
                    }
                });
    }

    /**
     * Disabling also unchecks the button, so a disabled slot never stays selected; enabled slots
     * use black_90 text and disabled ones black_20.
     */
    private void setTimeItemEnabled(final RadioButton button, boolean enable) {
        if (!enable) {
            button.setChecked(false);
        }
        button.setEnabled(enable);
        if (enable) {
            button.setTextColor(activity.getResources().getColor(R.color.black_90));
        } else {
            button.setTextColor(activity.getResources().getColor(R.color.black_20));
        }
    }

    /**
     * 更新上午，中午，下午对应的时间选项
     *
     * @param showStart 活动开始时间
     * @param showEnd   活动结束时间
     * @param start     剩余时间开始时间
     * @param end       剩余时间结束时间
     */
    private void updateTimeOptions(String showStart, String showEnd, String start, String end) {
        /**
         * 客户端先生成时间选择
         * 服务端根据返回值设置时间是否可用
         * 从showstart每半小时的整数倍增加时间直到showEnd
         * range=30
         */
        dates = DateUtil.getIntervalDates(showStart, showEnd, 30);
        // Dates and labels come from the same bounds and 30-minute step, so the i-th label names
        // the i-th date, which the click handler relies on.
        List<String> labels = DateUtil.getIntervalTimeLabels(showStart, showEnd, 30);
        if (labels != null) {
            // If either remaining bound is missing, every slot is shown disabled; availableLabels
            // stays null because that path never reads it.
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                //全部不可用
                fillTimeButtons(mMorningGroup, labels, null, 0, true);
            } else {
                // A slot is enabled when its label text appears in the labels built from the
                // remaining span, so matching is by formatted string.
                List<String> availableTimes = DateUtil.getIntervalTimeLabels(start, end, 30);
                fillTimeButtons(mMorningGroup, labels, availableTimes, 0, false);
            }
        }
        // Confirm is enabled only while a slot is checked; check changes enable it again.
        if (mMorningGroup.getCheckedRadioButtonId() == -1) {
            mTvConfirm.setEnabled(false);
        } else {
            mTvConfirm.setEnabled(true);
        }
    }

    /**
     * Reuses existing radio buttons by position and creates more as needed; index offsets into
     * dates, and onlyDisableTime disables every slot regardless of availableLabels.
     */
    private void fillTimeButtons(MulitiLineRadioGroup groupTimeData, List<String> labels, List<String> availableLabels, int index, boolean onlyDisableTime) {
        for (int i = 0; i < labels.size(); i++) {
            final int itemIndex = i;
            final String label = labels.get(i);
            final RadioButton button;

            // 如果child数大于位置，直接获取
            if (i < groupTimeData.getChildCount()) {
                button = (RadioButton) groupTimeData.getChildAt(i);
                button.setText(label);
                button.setVisibility(View.VISIBLE);
            } else {
                // 如果child数小于位置，新建item
                button = new RadioButton(activity);
                button.setBackground(activity.getResources().getDrawable(R.drawable.bg_time_select));
                button.setButtonDrawable(null);
                button.setText(label);
                button.setTextSize(14);
                button.setTextColor(activity.getResources().getColor(R.color.black_2f));
                button.setGravity(Gravity.CENTER);
                // New buttons get ids equal to their position, 0 upward.
                button.setId(i);
            }

            // Layout params are set in a posted task. Four buttons fit per row when width allows:
            // non-first columns get a left margin of (contentWidth - 4*72dp - 4dp) / 3, e.g. (960
            // - 864 - 12) / 3 = 28px at density 3; narrower screens use a fixed 15dp right margin.
            button.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils2.dpToPx(72),
                            DeviceUtils2.dpToPx(30));
                    if (contentWidth > 4 * DeviceUtils2.dpToPx(72)) {
                        int space = (contentWidth - 4 * DeviceUtils2.dpToPx(72) - DeviceUtils2.dpToPx(4)) / 3;
                        params.topMargin = DeviceUtils2.dpToPx(15);
                        if (itemIndex % 4 != 0) {
                            params.leftMargin = space;
                        }
                    } else {
                        params.topMargin = DeviceUtils2.dpToPx(15);
                        params.rightMargin = DeviceUtils2.dpToPx(15);
                    }
                    button.setLayoutParams(params);
                }
            });

            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        button.setTextColor(activity.getResources().getColor(R.color.black_90));
                    } else {
                        button.setTextColor(activity.getResources().getColor(R.color.black_90));
                    }
                    // Any check change, on or off, enables confirm.
                    mTvConfirm.setEnabled(true);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the tapped button back to its Date; the size check stops a stale index
                    // from reading past the current day's dates.
                    if (!CollectionUtils.isListEmpty(dates)) {
                        int dateIndex = index + itemIndex;
                        if (dateIndex < dates.size()) {
                            selectedDate = dates.get(dateIndex);
                        }
                    }
                }
            });
            // Newly created buttons are added only after text and listeners are set; reused ones
            // are already children.
            if (i >= groupTimeData.getChildCount()) {
                groupTimeData.addView(button);
            }
            if (onlyDisableTime) {
                setTimeItemEnabled(button, false);
            } else {
                //设置可用
                if (availableLabels.contains(label)) {
                    setTimeItemEnabled(button, true);
                    if (!CollectionUtils.isListEmpty(dates)) {
                        // The slot whose Date equals selectedDate exactly is checked after
                        // clearing the group; when the shown day is not the selected day, the
                        // group is cleared so a slot from another day does not stay checked.
                        if (selectedDate != null && selectedDate.compareTo(dates.get(i + index)) == 0) {
                            groupTimeData.clearCheck();
                            button.setChecked(true);
                        } else if (!selectedDayMatches) {
                            groupTimeData.clearCheck();
                        }
                    }
                } else {
                    setTimeItemEnabled(button, false);
                }
            }
        }
        // Buttons left over from a day with more slots are unchecked and hidden rather than
        // removed, so later days can reuse them.
        for (int i = labels.size(); i < groupTimeData.getChildCount(); i++) {
            RadioButton surplus = (RadioButton) groupTimeData.getChildAt(i);
            surplus.setChecked(false);
            surplus.setVisibility(View.GONE);
        }
    }

    // 绑定TabLayout的数据
    private void bindTabLayout() {
        // Selecting a tab moves the week pager to the same position as the month page, keeping
        // both modes on one period.
        mRecyclerTabLayout.setUpWithViewPager(mCalendarView.getMonthViewPager(), new RecyclerTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int postion) {
                mCalendarView.getWeekViewPager().setCurrentItem(postion);
            }
        });
        mRecyclerTabLayout.setAutoSelectionMode(true);
    }

    @Override
    public void onMonthChange(int year, int month) {
        AppLogger.debugFormat("onMonthChange year=" + year + "month=" + month);
        // 手动滑动Tabtabs时，需要跟着滚动
        int mCurrentItem = mCalendarView.getMonthViewPager().getCurrentItem();
        String current = mCalendarView.getMonthViewPager().getAdapter().getPageTitle(mCurrentItem).toString();
        if (current.contains("" + month)) {
            mCalendarView.getMonthViewPager().setCurrentItem(mCurrentItem);
        }
    }

    /**
     * Intercepted and out-of-range days need no handling beyond the library's own.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    //选择日期
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        //防止多次点击同一天，导致groupMorning清空
        if (lastSelectedTime == calendar.getTimeInMillis()) {
            // Repeated selection of the same day stops here so the slot group keeps its check.
            return;
        }

        //区分month和week模式
        mCalendarView.getMonthViewPager().setSelectCalendar(calendar);
        mCalendarView.getWeekViewPager().setSelectCalendar(calendar);

        if (CollectionUtils.isListEmpty(productionTimes)) {
            // Returns before recording lastSelectedTime, so selecting the same day again after the
            // data loads still builds its slots.
            return;
        }
        lastSelectedTime = calendar.getTimeInMillis();
        for (final ProductionTimeRes time : productionTimes) {
            java.util.Calendar current = java.util.Calendar.getInstance();
            Date date = DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", time.getShowStart());
            current.setTime(date);
            // Finds the entry whose showStart falls on the selected day, comparing year, day of
            // month and 1-based month.
            if (date != null && current.get(java.util.Calendar.YEAR) == calendar.getYear() && current.get(java.util.Calendar.DATE) == calendar.getDay()
                    && current.get(java.util.Calendar.MONTH) + 1 == calendar.getMonth()) {
                // selectedDayMatches is updated only when a date is selected; otherwise it keeps
                // its previous value.
                if (selectedDate != null) {
                    java.util.Calendar selected = java.util.Calendar.getInstance();
                    selected.setTime(selectedDate);
                    if (selected.get(java.util.Calendar.YEAR) == calendar.getYear() && selected.get(java.util.Calendar.DATE) == calendar.getDay()
                            && selected.get(java.util.Calendar.MONTH) + 1 == calendar.getMonth()) {
                        selectedDayMatches = true;
                    } else {
                        selectedDayMatches = false;
                    }
                }
                // Rebuilds the slot buttons from the matching entry's display span and remaining
                // span.
                updateTimeOptions(time.getShowStart(), time.getShowEnd(), time.getStart(), time.getEnd());
            }
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Days carrying a scheme, which here are only the days marked full, cannot be selected.
        return calendar.hasScheme();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // Confirm does nothing until a date is set; that date may be a slot or the default day
            // chosen from the response.
            if (selectedDate != null) {
                EventBus.getDefault().post(selectedDate, "event_select_date");//bus,事件总线 发出Date对象
                finish();
            }
        } else if (v.getId() == R.id.tv_time_des) {
            // Shows the time-rule page in a popup; each tap creates a new popup.
            timePopup = new WebImagePopup(this, H5UrlPaths.TIME_RULE_PAGE);
            timePopup.show();
        }
    }

}
