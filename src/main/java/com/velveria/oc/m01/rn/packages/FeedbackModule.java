/*
 * Exposes a React Native module that lets a JavaScript feedback screen read the current car and
 * phone number, open the car list, pick when an issue happened and submit feedback. Submission
 * flows from onClickedSubmit through getFeedbackParams into either uploadFeedback directly or
 * uploadImages, whose listener gets the built request, with a loading dialog shown before the
 * request is built. The date picker is driven by three index-aligned lists of days, hours per day
 * and minutes per hour. These are rebuilt by createFeedbackDateData and share the two fixed hour
 * and minute lists built once in the constructor.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.FeedbackRes;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.velnobex.uplode.UploadConstants;
import com.velveria.oc.m01.common.log.LogManager;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.prilania.preview.helper.LoadingDialogHelper;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import constants.CacheKeys;
import logging.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackModule extends ReactContextBaseJavaModule {

    /**
     * Name under which JavaScript looks the module up through getName.
     */
    private static final String MODULE_NAME = "M01UsingCarFeedbackModule";

    private Context mContext;
    /**
     * One entry per selectable day, oldest first; index i here matches index i in mHourList and
     * mMinuteList.
     */
    private List<DateItem> mDateList;
    /**
     * Hours offered for each day in mDateList; most entries are the shared mTempHours itself, and
     * only the last day gets a shorter subList view.
     */
    private List<List<HourItem>> mHourList;
    /**
     * Fixed list of hours 0 to 23, filled once in the constructor and shared by every day;
     * structurally changing it would invalidate the subList views already stored in mHourList.
     */
    private List<HourItem> mTempHours;
    /**
     * For day i and hour position h, the minutes offered; mostly the shared mTempMinutes, cut
     * short only for the final hour of the final day.
     */
    private List<List<List<MinuteItem>>> mMinuteList;
    /**
     * Fixed list of minutes 0 to 59, shared the same way as mTempHours.
     */
    private List<MinuteItem> mTempMinutes;
    /**
     * Current loading dialog, or null when none is showing; showLoading and hideLoading keep at
     * most one referenced.
     */
    private LoadingDialogHelper mLoadingDialogHelper;

    public FeedbackModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);

        this.mContext = reactContext;

        mTempHours = new LinkedList<HourItem>();
        mTempMinutes = new LinkedList<MinuteItem>();
        // One loop of 60 steps fills both lists: every step adds a minute, and only steps 0 to 23
        // also add an hour.
        for (int i = 0; i < 60; i++) {
            if (i < 24) {
                HourItem hourItem = new HourItem();
                hourItem.hour = i;
                mTempHours.add(hourItem);
            }
            MinuteItem minuteItem = new MinuteItem();
            minuteItem.minute = i;
            mTempMinutes.add(minuteItem);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getCurrentSelectedCarInfo(Promise promise) {
        // Both values come from the account held by ModelManager and are passed on as they are,
        // without a null check.
        String carVin = ModelManager.getInstance().getAccount().getVin();
        String carPlateNumber = ModelManager.getInstance().getAccount().getPlateNo();

        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("carVin", carVin);
        writableMap.putString("carPlateNumber", carPlateNumber);

        promise.resolve(writableMap);
    }

    /**
     * Fire-and-forget navigation: the passed VIN goes to the car list screen as "car_vin", and
     * nothing is reported back through this method.
     */
    @ReactMethod
    public void showCarList(String currentSelectedCarVin) {
        // 跳转到车辆列表界面
        ARouter.getInstance().build("/app/service/select_car")
                .withString("car_vin", currentSelectedCarVin)
                .navigation();
    }

    @ReactMethod
    public void getCurrentUserPhoneNumber(Promise promise) {
        String phoneNumber = ModelManager.getInstance().getAccount().getPhone();
        // A missing phone number is sent as an empty string, so JavaScript always receives a
        // string under "phoneNumber".
        if(phoneNumber == null) {
            phoneNumber = "";
        }

        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("phoneNumber", phoneNumber);

        promise.resolve(writableMap);
    }

    @ReactMethod
    public void onClickedSubmit(ReadableMap params) {
        final Activity activity = getCurrentActivity();
        // Missing params or no foreground activity ends the call silently; JavaScript gets no
        // callback because this method takes no promise.
        if(params == null || activity == null) {
            return;
        }

        // Stops before the loading dialog is shown, so an offline tap only shows the network error
        // toast.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            ToastUtils.show(M01Application.getInstance().getString(R.string.net_error_tip));
            return;
        }

        // The dialog is shown before getFeedbackParams, which may upload logs first, so the wait
        // is covered by the dialog.
        showLoading(activity);

        // 提取相关参数，然后上传
        FeedbackRes req = getFeedbackParams(params);

        // 先提取图片数组，如果有数据要先上传图片
        ReadableArray imageArray = params.getArray("pictureList");
        // The request is built either way; with pictures it is handed to uploadImages and its
        // listener instead of being sent at once.
        if(imageArray != null && imageArray.size() > 0) {
            // 有图片要上传
            uploadImages(params, req);
        } else {
            // 没图片要上传
            uploadFeedback(req);
        }
    }

    @ReactMethod
    public void selectFeedbackDate(ReadableMap params, Promise promise) {
        // Without an activity the picker is not shown and the promise is rejected.
        if(getCurrentActivity() == null) {
            promise.reject("E_NO_ACTIVITY", "No current activity");
            return;
        }

        // Work touching the picker runs on the UI thread; the runnable receives this module so it
        // can reach the date lists and helpers.
        getCurrentActivity().runOnUiThread(new SelectDateRunnable(this,  params, promise));
    }

    /**
     * Discards any earlier picker data and starts three empty aligned lists before filling them,
     * so repeated calls never append to old days.
     */
    private void createFeedbackDateData(long beginTime, long endTime) {
        mDateList = new LinkedList<DateItem>();
        mHourList = new LinkedList<List<HourItem>>();
        mMinuteList = new LinkedList<List<List<MinuteItem>>>();

        createDateData(beginTime, endTime);
    }

    /**
     * Builds the default range of about six months ending today, with today cut off at the current
     * hour and minute. For example, in August it covers March 1 to today; in March it covers
     * October to December of last year and then January 1 to today.
     */
    private void createDateData() {
        Calendar calendar = Calendar.getInstance();
        final int currYear = calendar.get(Calendar.YEAR);
        final int currMonth = calendar.get(Calendar.MONTH) + 1;
        final int currDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int currHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int currMinute = calendar.get(Calendar.MINUTE);

        int startDay;
        int lastDay;

        // From June on, the six months fit in the current year, so one pass over months
        // currMonth-5 to currMonth is enough.
        if (currMonth >= 6) {
            for (int m = currMonth - 5; m <= currMonth; m++) {
                if (m == currMonth) {
                    startDay = 1;
                    lastDay = currDay;
                } else {
                    startDay = 1;
                    lastDay = getCountOfMonth(currYear, m);
                }

                for (int d = startDay; d <= lastDay; d++) {
                    DateItem dateItem = new DateItem();
                    dateItem.year = currYear;
                    dateItem.month = m;
                    dateItem.day = d;
                    mDateList.add(dateItem);

                    List<HourItem> hourItemList;
                    if (dateItem.year == currYear && dateItem.month == currMonth && dateItem.day == currDay) {
                        // Today only offers hours up to now: at 14:xx, subList(0, 15) yields hours
                        // 0 to 14.
                        hourItemList = mTempHours.subList(0, 1 + currHour);
                    } else {
                        hourItemList = mTempHours;
                    }
                    mHourList.add(hourItemList);

                    List<List<MinuteItem>> minuteItemList = new LinkedList<List<MinuteItem>>();
                    for (HourItem item : hourItemList) {
                        List<MinuteItem> _minuteItemList;
                        if (dateItem.year == currYear && dateItem.month == currMonth && dateItem.day == currDay && item.hour == currHour) {
                            // In the current hour, minutes stop at now: at 14:07, subList(0, 8)
                            // yields minutes 0 to 7.
                            _minuteItemList = mTempMinutes.subList(0, 1 + currMinute);
                        } else {
                            _minuteItemList = mTempMinutes;
                        }
                        minuteItemList.add(_minuteItemList);
                    }
                    mMinuteList.add(minuteItemList);
                }
            }
        } else {
            // 一年前的时间
            final int lastYearMonth = currMonth + 7;
            for (int m = lastYearMonth; m <= 12; m++) {
                startDay = 1;
                lastDay = getCountOfMonth(currYear - 1, m);

                for (int d = startDay; d <= lastDay; d++) {
                    DateItem dateItem = new DateItem();
                    dateItem.year = currYear - 1;
                    dateItem.month = m;
                    dateItem.day = d;
                    mDateList.add(dateItem);

                    // Days of the previous year are never today, so they always get the full hour
                    // and minute lists.
                    List<HourItem> hourItemList = mTempHours;
                    mHourList.add(hourItemList);

                    List<List<MinuteItem>> minuteItemList = new LinkedList<List<MinuteItem>>();
                    for (HourItem item : hourItemList) {
                        List<MinuteItem> _minuteItemList = mTempMinutes;
                        minuteItemList.add(_minuteItemList);
                    }
                    mMinuteList.add(minuteItemList);
                }
            }

            // 今年7月份之前的时间
            for (int m = 1; m <= currMonth; m++) {
                if (m == currMonth) {
                    startDay = 1;
                    lastDay = currDay;
                } else {
                    startDay = 1;
                    lastDay = getCountOfMonth(currYear, m);
                }

                for (int d = startDay; d <= lastDay; d++) {
                    DateItem dateItem = new DateItem();
                    dateItem.year = currYear;
                    dateItem.month = m;
                    dateItem.day = d;
                    mDateList.add(dateItem);

                    List<HourItem> hourItemList;
                    if (dateItem.year == currYear && dateItem.month == currMonth && dateItem.day == currDay) {
                        hourItemList = mTempHours.subList(0, 1 + currHour);
                    } else {
                        hourItemList = mTempHours;
                    }
                    mHourList.add(hourItemList);

                    List<List<MinuteItem>> minuteItemList = new LinkedList<List<MinuteItem>>();
                    for (HourItem item : hourItemList) {
                        List<MinuteItem> _minuteItemList;
                        if (dateItem.year == currYear && dateItem.month == currMonth && dateItem.day == currDay && item.hour == currHour) {
                            _minuteItemList = mTempMinutes.subList(0, 1 + currMinute);
                        } else {
                            _minuteItemList = mTempMinutes;
                        }
                        minuteItemList.add(_minuteItemList);
                    }
                    mMinuteList.add(minuteItemList);
                }
            }
        }
    }

    // 根据开始时间和结束时间创建日期数据，任一时间为0时创建截至今天的近半年数据
    private void createDateData(long startTime, long endTime) {
        // A zero for either bound falls back to the default six-month range ending now.
        if(endTime == 0 || startTime == 0) {
            // 创建默认的
            createDateData();
            return;
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(startTime));
        final int startYear = startCalendar.get(Calendar.YEAR);
        final int startMonth = startCalendar.get(Calendar.MONTH) + 1;
        final int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(endTime));
        final int endYear = endCalendar.get(Calendar.YEAR);
        final int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        final int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        final int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        final int endMinute = endCalendar.get(Calendar.MINUTE);

        // Walks every day from the start date to the end date inclusive, crossing year and month
        // edges. For example, Dec 30 to Jan 2 gives Dec 30, Dec 31, Jan 1 and Jan 2; an end before
        // the start gives no days at all.
        for(int year = startYear; year <= endYear; year++) {
            int firstMonth = (year == startYear) ? startMonth : 1;
            int lastMonth = (year == endYear) ? endMonth : 12;

            for(int month = firstMonth; month <= lastMonth; month++) {
                int firstDay = (year == startYear && month == startMonth) ? startDay : 1;
                // Only the end month stops early at the end day; other months run to their full
                // length from getCountOfMonth.
                int lastDay = (year == endYear && month == endMonth) ? endDay : getCountOfMonth(year, month);

                for(int day = firstDay; day <= lastDay; day++) {
                    DateItem dateItem = new DateItem();
                    dateItem.year = year;
                    dateItem.month = month;
                    dateItem.day = day;
                    mDateList.add(dateItem);

                    List<HourItem> hourItemList;
                    // As in the default range, the end day is cut at the end hour and the end hour
                    // at the end minute; the start day is not trimmed by its time of day.
                    if (dateItem.year == endYear && dateItem.month == endMonth && dateItem.day == endDay) {
                        hourItemList = mTempHours.subList(0, 1 + endHour);
                    } else {
                        hourItemList = mTempHours;
                    }
                    mHourList.add(hourItemList);

                    List<List<MinuteItem>> minuteItemList = new LinkedList<List<MinuteItem>>();
                    for (HourItem item : hourItemList) {
                        List<MinuteItem> _minuteItemList;
                        if (dateItem.year == endYear && dateItem.month == endMonth && dateItem.day == endDay && item.hour == endHour) {
                            _minuteItemList = mTempMinutes.subList(0, 1 + endMinute);
                        } else {
                            _minuteItemList = mTempMinutes;
                        }
                        minuteItemList.add(_minuteItemList);
                    }
                    mMinuteList.add(minuteItemList);
                }
            }
        }
    }

    /**
     * Returns days in a 1-based month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 30 otherwise, and
     * for February 29 when the year divides by 4, else 28.
     */
    private int getCountOfMonth(int year, int month) {
        int count = 30;
        if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {
            count = 31;
        } else if (month == 2) {
            // February
            if ((year % 4 == 0)) {
                count = 29;
            } else {
                count = 28;
            }
        }
        return count;
    }

    // 根据某个时刻，获得他的日期位置
    private int getDatePosition(Calendar calendar) {
        // Defaults to 0, the first day, when no entry matches.
        int position = 0;

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        for(int i = 0; i < mDateList.size(); i++) {
            DateItem dateItem = mDateList.get(i);
            // Matches on month and day only, so the first entry with that month and day is picked
            // whatever its year.
            if(dateItem.month == month && dateItem.day == day) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Empty messages and a missing activity drop the toast silently; otherwise it is posted to the
     * UI thread.
     */
    private void showToast(final String msg) {
        if(TextUtils.isEmpty(msg)) {
            return;
        }

        if(getCurrentActivity() == null) {
            return;
        }

        getCurrentActivity().runOnUiThread(new ToastRunnable(this, msg));
    }

    private FeedbackRes getFeedbackParams(ReadableMap params){
        // Field names are read exactly as JavaScript sends them, including the "occuredTime"
        // spelling.
        boolean isPostLog = params.getBoolean("isPostLog");
        String phoneNumber = params.getString("phoneNumber");
        double occurredTime = params.getDouble("occuredTime");
        String content = params.getString("descriptionText");
        String plateNumber = params.getString("carPlateNumber");
        String vin = params.getString("carVin");
        int type = params.getInt("feedbackType"); // type 2: 已发生
        // Stays 0 when no "module" map is sent, so the request then carries "0" as its module id.
        int moduleId = 0;
        ReadableMap module = params.getMap("module");
        if(module != null) {
            module.getString("moduleTitle");
            moduleId = module.getInt("subModuleID");
            module.getInt("mainModuleID");
        }

        String machineVersion = null;
        // The firmware base version comes from cached dynamic vehicle info keyed by VIN plus a
        // suffix; any missing link in that chain leaves machineVersion null.
        BaseResponse<DynamicinfoRes> dynamicinfoResAppDataResponse = VehicleCache.getInstance().getDynamicInfo(vin + CacheKeys.DYNAMIC_INFO_SUFFIX);
        if (dynamicinfoResAppDataResponse!=null&&dynamicinfoResAppDataResponse.getData() != null&&dynamicinfoResAppDataResponse.getData().getOtaUpgradeInfo() != null) {
            machineVersion =  dynamicinfoResAppDataResponse.getData().getOtaUpgradeInfo().baseVersion;
        }

        String fileKey = null;
        // Logs are uploaded only when the user opted in and the type is 2; a failed upload is
        // swallowed and leaves fileKey null, so the feedback still goes out.
        if (isPostLog && type == 2) {
            // type = 2, 才需要上传日志信息
            try {
                LogUtils.logMessage("FeedbackModule getFeedbackParams LogManager upLoad");
                // Called from onClickedSubmit after its activity check, so getCurrentActivity is
                // expected to be non-null here.
                fileKey = LogManager.uploadLogs(getCurrentActivity().getApplication(), ModelManager.getInstance().getUserId(), true, "all");
            } catch (Exception ignore) {
            }
        }

        FeedbackRes req = new FeedbackRes();
        req.setFileKey(fileKey);
        req.setContent(content);
        req.setMobile(phoneNumber);
        req.setModuleId(moduleId + "");
        req.setType(type);
        // The system field is built from the R.string.android format with the OS version filled
        // in.
        req.setSystem(mContext.getString(R.string.android, DensityUtils2.getSystemVersion()));
        req.setVersion(DensityUtils2.getVersionName(mContext));
        req.setMachineVersion(machineVersion);
        req.setPlateNumber(plateNumber);
        req.setVin(vin);
        // The time is only sent for type 2; toPlainString avoids exponent notation, so a
        // millisecond value of 1.7E12 is sent as "1700000000000".
        if (type == 2) {
            req.setOccurrenceTime(new BigDecimal(occurredTime).toPlainString());
        }

        return req;
    }

    private void uploadFeedback(FeedbackRes req) {
        // The network call runs on the io scheduler and its result is delivered on the main thread
        // to a subscriber holding this module.
        ModelManager.getInstance().getCommunityApi().submitFeedback(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackSubscriber(this));
    }

    private void uploadImages(ReadableMap params, FeedbackRes feedbackRes) {
        // Reads "pictureList" again from params rather than using the array checked in
        // onClickedSubmit.
        List<PublishReq.PicBean.ImagesBean> images = new ArrayList<>();
        ReadableArray imageArray = params.getArray("pictureList");
        if (imageArray != null) {
            for(int i = 0; i < imageArray.size(); i++) {
                ReadableMap imageMap = imageArray.getMap(i);
                if(imageMap != null) {
                    String url = imageMap.getString("url");
                    // Entries that are null or have an empty url are skipped, so fewer images than
                    // array elements may be uploaded.
                    if(!TextUtils.isEmpty(url)) {
                        String pixelStr = imageMap.getString("pixel");
                        LogUtils.logWithTag(FeedbackModule.class, Uri.parse(url).getPath());

                        PublishReq.PicBean.ImagesBean image = new PublishReq.PicBean.ImagesBean();
                        image.setImageRes(pixelStr);
                        image.setLocalurl(Uri.parse(url).getPath());
                        images.add(image);
                    }
                }
            }
        }

        // 图片上传
        UpLoadBean mUpLoadBean = new UpLoadBean();
        mUpLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(images));
        // Upload is switched on and started before the listener is registered; the listener
        // carries the already built request for the later submit.
        UploadManager.getInstance().setEnabled(true);
        UploadManager.getInstance().startUpload(mUpLoadBean, UploadConstants.TYPE_FEEDBACK, false);
        UploadManager.getInstance().setUploadListener(new ImageUploadListener(this, feedbackRes));
    }

    private void showLoading(Activity activity) {
        try {
            // Any earlier dialog is dismissed first, so a repeated submit does not leave an older
            // dialog with no reference.
            hideLoading();
            // The activity is held through a WeakReference.
            mLoadingDialogHelper = new LoadingDialogHelper(new WeakReference<Activity>(activity));
            mLoadingDialogHelper.show();
        } catch (Exception e) {
            LogUtils.logError(e.getMessage(), e);
        }
    }

    private void hideLoading() {
        try {
            if (mLoadingDialogHelper != null) {
                mLoadingDialogHelper.dismiss();
                // Cleared so a second hideLoading call does nothing.
                mLoadingDialogHelper = null;
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage(), e);
        }
    }

    // 日期实体
    public static class DateItem implements sb.a_2 {
        int year;
        int month;
        int day;

        @Override
        public String getPickerViewText() {
            // Joins the month number, the R.string.month text, the day number and the R.string.day
            // text, with no year shown.
            return month + M01Application.getInstance().getResources().getString(R.string.month) + day + M01Application.getInstance().getResources().getString(R.string.day);
        }
    }

    // 小时实体
    public static class HourItem implements sb.a_2 {
        int hour;

        @Override
        public String getPickerViewText() {
            // Hours are not padded: 5 shows as "5".
            return hour + "";
        }
    }

    // 分钟实体
    public static class MinuteItem implements sb.a_2 {
        int minute;

        @Override
        public String getPickerViewText() {
            // Minutes are padded to two digits: 5 shows as "05", while 42 stays "42".
            if(minute < 10) {
                return "0" + minute;
            }
            return minute + "";
        }
    }

}
