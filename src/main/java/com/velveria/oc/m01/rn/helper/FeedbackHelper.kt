/*
 * Backs a feedback screen driven from JavaScript through the React Native bridge: it returns
 * stored car and phone data, opens a car picker, shows three-level day/hour/minute time pickers
 * and submits the feedback form. The pickers share the object-level `dates`, `hours` and `minutes`
 * lists, which `resetAndFillRange` or `resetAndFillDefault` rebuild just before each picker is
 * built. Submission runs in a fixed order: show the loading dialog, build a `FeedbackRes`, upload
 * any pictures, then post the request. The loading dialog stays open until the upload fails or the
 * post returns.
 */
package com.velveria.oc.m01.rn.helper

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import cache.CacheKeys
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.requestbody.FeedbackRes
import com.jalsania.community.entity.requestbody.PublishReq
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.velnobex.uplode.BaiduUploadManager
import com.velveria.oc.m01.common.log.LogHelper
import com.velveria.oc.sharing.helper.ResourceHelper
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils
import com.velveria.oc.vehicle.helper.VehicleCache
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.interfaces.IPickerViewData
import logging3.AppLogger
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 反馈
 */
object FeedbackHelper {

    /**
     * Day options for the picker. `hours[i]` holds the hour options for `dates[i]`, and
     * `minutes[i][j]` holds the minute options for `hours[i][j]`, so all three lists must be
     * filled together. They are unset until one of the reset methods runs.
     */
    private lateinit var dates: MutableList<DateItem>
    /**
     * Each entry is either `hourList` itself or a prefix view of it, so every day shares the same
     * `HourItem` objects.
     */
    private lateinit var hours: MutableList<MutableList<HourItem>>
    /**
     * Each inner list is either `minuteList` or a prefix view of it.
     */
    private lateinit var minutes: MutableList<MutableList<MutableList<MinuteItem>>>

    /**
     * Built once in `init` with hours 0 to 23. It is never changed afterwards, which keeps the
     * `subList` views taken from it valid.
     */
    private val hourList = LinkedList<HourItem>()

    /**
     * Built once in `init` with minutes 0 to 59 and shared by every hour entry.
     */
    private val minuteList = LinkedList<MinuteItem>()

    /**
     * At most one loading dialog is held. `showLoading` replaces it and `dismissProgress` clears
     * it.
     */
    private var progressDialog: RnLoadingHelper? = null

    /**
     * Resolves the promise with the stored VIN and plate number under the keys `carVin` and
     * `carPlateNumber`.
     */
    fun getCarInfo(promise: Promise) {
        val vin = UserManager.getInstance().userPreferences.vin
        val plateNumber = UserManager.getInstance().userPreferences.carPlateNumber

        val map = Arguments.createMap()
        map.putString("carVin", vin)
        map.putString("carPlateNumber", plateNumber)

        promise.resolve(map)
    }

    /**
     * A missing stored phone number is sent as an empty string, so the promise never resolves with
     * a null phone value.
     */
    fun getPhoneNumber(promise: Promise) {
        val phoneNumber = UserManager.getInstance().userPreferences.phone ?: ""

        val map = Arguments.createMap()
        map.putString("phoneNumber", phoneNumber)

        promise.resolve(map)
    }

    /**
     * Navigates to the car selection route and passes the given VIN as the `car_vin` extra.
     */
    fun openCarSelect(vin: String?) {
        ARouter.getInstance().build("/app/service/select_car")
                .withString("car_vin", vin)
                .navigation()
    }

    /**
     * Shows a day/hour/minute picker limited to the bounds passed in `readableMap` and resolves
     * `promise` with the chosen time in epoch milliseconds under `feedbackTime`. The promise is
     * only resolved when the user confirms.
     */
    fun pickOccurredTime(currentActivity: Activity, readableMap: ReadableMap, promise: Promise) {
        // The picker is a dialog, so building and showing it must happen on the UI thread.
        currentActivity.runOnUiThread {
            val defaultTitle = ResourceHelper.getContext().resources.getString(R.string.problem_occurred_time)
            // Every numeric key is optional. A missing `occuredTime`, `startDate` or `endDate`
            // stays 0, and 0 means "not given" further down.
            var occurredTime = 0.0
            if (readableMap.hasKey("occuredTime")) {
                occurredTime = readableMap.getDouble("occuredTime")
            }
            var title = defaultTitle
            if (readableMap.hasKey("title")) {
                title = readableMap.getString("title")
            }
            var startDate = 0.0
            if (readableMap.hasKey("startDate")) {
                startDate = readableMap.getDouble("startDate")
            }
            var endDate = 0.0
            if (readableMap.hasKey("endDate")) {
                endDate = readableMap.getDouble("endDate")
            }

            // If either bound is 0, `fillRange` falls back to the default six-month range ending
            // now.
            resetAndFillRange(startDate.toLong(), endDate.toLong())

            // The three indexes point into the parallel lists, so the same `options1` selects the
            // day in `dates` and the sublist in `hours` and `minutes`.
            val pvOptions = OptionsPickerBuilder(currentActivity) { options1: Int, options2: Int, options3: Int, _: View? ->

                val dateItem = dates[options1]
                val hourItem = hours[options1][options2]
                val minuteItem = minutes[options1][options2][options3]

                val calendar = Calendar.getInstance()

                // `Calendar` months are zero-based, hence `month - 1`. Seconds and milliseconds
                // are not set, so they keep the values from `getInstance()` at the moment of
                // confirming.
                calendar.set(dateItem.year, dateItem.month - 1, dateItem.day,
                        hourItem.hour, minuteItem.minute)

                val resultMap = Arguments.createMap()
                resultMap.putDouble("feedbackTime", calendar.timeInMillis.toDouble())
                promise.resolve(resultMap)
            }
                    .setTitleText(title)
                    .setSubmitText(ResourceHelper.getContext().resources.getString(R.string.confirm))
                    .isDialog(true)
                    .build<IPickerViewData>()

            // The casts only widen the element type to the picker's interface. The lists
            // themselves are passed as they are.
            pvOptions.setPicker(dates as MutableList<IPickerViewData>?, hours as MutableList<MutableList<IPickerViewData>>?, minutes as MutableList<MutableList<MutableList<IPickerViewData>>>?)

            try {
                // The default selection is the last entry at every level, which is the latest time
                // in the range, such as the current minute for the default range.
                var dayIndex = dates.size - 1
                var hourIndex = hours[dates.size - 1].size - 1
                var minuteIndex = minutes[dates.size - 1][hours[dates.size - 1].size - 1].size - 1
                // When a previous time is given, its day is found by month and day, and its hour
                // and minute are used directly as indexes. This works because every hour list
                // starts at hour 0 and every minute list starts at minute 0.
                if (occurredTime > 0) {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(occurredTime.toLong())
                    dayIndex = indexOfDate(calendar)
                    hourIndex = calendar[Calendar.HOUR_OF_DAY]
                    // Only on the first day, if its hour list is shorter than a full day, the hour
                    // index is shifted by that list's first hour so that it indexes the shortened
                    // list.
                    if (dayIndex == 0) {
                        if (hours[0].size < 24) {
                            hourIndex -= hours[0][0].hour
                        }
                    }
                    minuteIndex = calendar[Calendar.MINUTE]
                }
                // The chosen time may fall on the trimmed last day, with an hour or minute past
                // the list's end. Any exception thrown inside this block falls back to the
                // last-entry selection.
                pvOptions.setSelectOptions(dayIndex, hourIndex, minuteIndex)
                pvOptions.show()
            } catch (e: Exception) {
                // The fallback repeats the last-entry indexes, so it needs `dates` to be
                // non-empty. An empty range would throw here as well.
                pvOptions.setSelectOptions(dates.size - 1, hours[dates.size - 1].size - 1, minutes[dates.size - 1][hours[dates.size - 1].size - 1].size - 1)
                pvOptions.show()
            }
        }
    }

    /**
     * Works like `pickOccurredTime`, but always uses the default range and the fixed title, takes
     * the preset time as a numeric string, and reports the result through `callback` instead of a
     * promise.
     */
    fun pickSelectedTime(currentActivity: Activity, map: String?, callback: Callback?) {
        // A null preset returns before any picker is shown, so the callback is never invoked.
        map ?: return
        currentActivity.runOnUiThread {
            // The lists are rebuilt on every call because a previous `pickOccurredTime` may have
            // left them holding a custom range.
            resetAndFillDefault()
            val pvOptions = OptionsPickerBuilder(currentActivity) { options1: Int, options2: Int, options3: Int, _: View? ->

                val dateItem = dates[options1]
                val hourItem = hours[options1][options2]
                val minuteItem = minutes[options1][options2][options3]

                val calendar = Calendar.getInstance()

                calendar.set(dateItem.year, dateItem.month - 1, dateItem.day,
                        hourItem.hour, minuteItem.minute)
                // The value passed is epoch milliseconds as a double. If the user dismisses the
                // dialog, the callback is not invoked.
                callback?.invoke(calendar.timeInMillis.toDouble())
            }
                    .setTitleText(currentActivity.resources.getString(R.string.problem_occurred_time))
                    .setSubmitText(
                            currentActivity.resources.getString(
                                    R.string.confirm
                            )
                    )
                    .isDialog(true)
                    .build<IPickerViewData>()

            pvOptions.setPicker(dates as MutableList<IPickerViewData>?, hours as MutableList<MutableList<IPickerViewData>>?, minutes as MutableList<MutableList<MutableList<IPickerViewData>>>?)

            try {
                var dayIndex = dates.size - 1
                var hourIndex = hours[dates.size - 1].size - 1
                var minuteIndex = minutes[dates.size - 1][hours[dates.size - 1].size - 1].size - 1
                // A preset string that does not parse as a long throws `NumberFormatException`.
                // The catch below then shows the last-entry selection.
                if (map.toLong() > 0) {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(map.toLong())
                    dayIndex = indexOfDate(calendar)
                    hourIndex = calendar[Calendar.HOUR_OF_DAY]
                    // Unlike `pickOccurredTime`, no first-day hour shift is applied here.
                    minuteIndex = calendar[Calendar.MINUTE]
                }
                pvOptions.setSelectOptions(dayIndex, hourIndex, minuteIndex)
                pvOptions.show()
            } catch (e: Exception) {
                // Same last-entry fallback as in `pickOccurredTime`.
                pvOptions.setSelectOptions(dates.size - 1, hours[dates.size - 1].size - 1, minutes[dates.size - 1][hours[dates.size - 1].size - 1].size - 1)
                pvOptions.show()
            }
        }
    }

    /**
     * Entry point for the submit action. It returns silently if the map or the activity is null.
     */
    fun submitFeedback(activity: Activity?, map: ReadableMap?) {
        if (map == null || activity == null) return

        // `functionType` controls the user feedback. Value 1 skips the network check and every
        // toast, and value 0 also closes the activity after a successful submit.
        val functionType = map.getInt("functionType")
        // Without a network, every type except 1 stops here with a toast, before any dialog is
        // shown.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3()) && functionType != 1) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.net_error_tip))
            return
        }

        // The dialog is dismissed later, only in the upload failure callback or the submit
        // callbacks.
        showLoading(activity)

        // The parameters are built before the upload, so a log upload inside `buildFeedbackParams`
        // happens first.
        val res = buildFeedbackParams(map)
        // 是否有待上传的图片
        val hasImages = map.getArray("pictureList")?.run {
            size() > 0
        } ?: false
        // With pictures, the request is posted from the upload callback after the image URLs are
        // attached. Without pictures, it is posted right away.
        if (hasImages) {
            uploadImages(activity, map, res)
        } else {
            sendFeedback(activity, res, functionType)
        }
    }

    /**
     * 初始化三级联动数据
     */
    init {
        // A single loop up to 60 fills both lists: hours 0 to 23 and minutes 0 to 59.
        for (i in 0 until 60) {
            if (i < 24) {
                val item = HourItem().apply {
                    hour = i
                }
                hourList.add(item)
            }
            val item = MinuteItem().apply {
                minute = i
            }
            minuteList.add(item)
        }
    }

    /**
     * 获取时间可选范围
     */
    private fun fillDefaultRange() {

        // Fills the three lists with every day from the first day of the month five months back
        // through today. Today is trimmed to the current hour, and the current hour to the current
        // minute. For example, in August the range covers March 1 to today, and in March it covers
        // October 1 of last year to today.
        val calendar = Calendar.getInstance()

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        //当前月份不小于6月
        //显示从 month-5 月到当前月
        if (month >= 6) {
            for (aMonth in month - 5..month) {
                // Past months contribute all their days, but the current month stops at today.
                val dayCount = if (aMonth == month) day else daysInMonth(year, aMonth)
                for (aDay in 1..dayCount) {
                    val dateItem = DateItem().apply {
                        this.year = year
                        this.month = aMonth
                        this.day = aDay
                    }
                    dates.add(dateItem)

                    // Only today is trimmed. Its hours end at the current hour, for example 0 to
                    // 14 at 14:37.
                    val hourSubList: MutableList<HourItem> = if (dateItem.year == year &&
                            dateItem.month == month &&
                            dateItem.day == day) {
                        hourList.subList(0, hour + 1)
                    } else {
                        hourList
                    }

                    hours.add(hourSubList)

                    // Holds one minute list per hour of this day, in the same order as
                    // `hourSubList`.
                    val minuteSubLists = LinkedList<MutableList<MinuteItem>>()

                    for (hourItem in hourSubList) {
                        val minuteSubList = if (dateItem.year == year &&
                                dateItem.month == month &&
                                dateItem.day == day &&
                                hourItem.hour == hour) {
                            // Only the current hour of today is trimmed, for example minutes 0 to
                            // 37 at 14:37.
                            minuteList.subList(0, minute + 1)
                        } else {
                            minuteList
                        }

                        minuteSubLists.add(minuteSubList)
                    }

                    minutes.add(minuteSubLists)
                }
            }
        } else {
            //当前月份小于6月
            //先显示去年 month+7 月到12月，再显示今年1月到当前月
            for (aMonth in month + 7..12) {
                // Months of the previous year can never include today, so they get full hour and
                // minute lists.
                val dayCount = daysInMonth(year - 1, aMonth)
                for (aDay in 1..dayCount) {
                    val dateItem = DateItem().apply {
                        this.year = year - 1
                        this.month = aMonth
                        this.day = aDay
                    }
                    dates.add(dateItem)
                    // This loop shares the full `hourList` and `minuteList` for every day without
                    // making copies.
                    val hourSubList = hourList

                    hours.add(hourSubList)

                    val minuteSubLists = LinkedList<MutableList<MinuteItem>>()

                    for (hourItem in hourSubList) {
                        val minuteSubList = minuteList

                        minuteSubLists.add(minuteSubList)
                    }

                    minutes.add(minuteSubLists)
                }
            }
            for (aMonth in 1..month) {
                val dayCount = if (aMonth == month) day else daysInMonth(year, aMonth)

                for (aDay in 1..dayCount) {
                    val dateItem = DateItem().apply {
                        this.year = year
                        this.month = aMonth
                        this.day = aDay
                    }
                    dates.add(dateItem)

                    val hourSubList: MutableList<HourItem> = if (dateItem.year == year &&
                            dateItem.month == month &&
                            dateItem.day == day) {
                        hourList.subList(0, hour + 1)
                    } else {
                        hourList
                    }

                    hours.add(hourSubList)

                    val minuteSubLists = LinkedList<MutableList<MinuteItem>>()

                    for (hourItem in hourSubList) {
                        val minuteSubList = if (dateItem.year == year &&
                                dateItem.month == month &&
                                dateItem.day == day &&
                                hourItem.hour == hour) {
                            minuteList.subList(0, minute + 1)
                        } else {
                            minuteList
                        }

                        minuteSubLists.add(minuteSubList)
                    }

                    minutes.add(minuteSubLists)
                }
            }
        }
    }

    /**
     * Uses fresh lists so that entries from an earlier picker do not build up, then fills them
     * with the default range.
     */
    private fun resetAndFillDefault() {
        this.dates = ArrayList()
        this.hours = ArrayList()
        this.minutes = ArrayList()
        fillDefaultRange()
    }

    /**
     * Uses fresh lists before filling them. A bound of 0 leads to the default range.
     */
    private fun resetAndFillRange(startTime: Long, endTime: Long) {
        this.dates = ArrayList()
        this.hours = ArrayList()
        this.minutes = ArrayList()
        fillRange(startTime, endTime)
    }

    /**
     * 获取指定日期范围
     */
    private fun fillRange(startTime: Long, endTime: Long) {

        // Either bound missing falls back to the default range. The caller has already reset the
        // lists, so nothing is duplicated.
        if (endTime == 0L || startTime == 0L) {
            fillDefaultRange()
            return
        }

        val startCal = Calendar.getInstance()

        startCal.time = Date(startTime)
        val startYear = startCal[Calendar.YEAR]
        val startMonth = startCal[Calendar.MONTH] + 1
        val startDay = startCal[Calendar.DAY_OF_MONTH]

        val endCal = Calendar.getInstance()
        endCal.time = Date(endTime)

        val endYear = endCal[Calendar.YEAR]
        val endMonth = endCal[Calendar.MONTH] + 1
        val endDay = endCal[Calendar.DAY_OF_MONTH]
        val endHour = endCal[Calendar.HOUR_OF_DAY]
        val endMinute = endCal[Calendar.MINUTE]

        // Walks year by year, then month by month, then day by day, from the start date to the end
        // date inclusive. The start date's time of day is ignored, and only the end is trimmed.
        // For example, Jan 28 to Mar 2 gives Jan 28–31, all of February, and Mar 1–2.
        for (year in startYear..endYear) {

            val sMonth = if (year == startYear) startMonth else 1
            val eMonth = if (year == endYear) endMonth else 12

            for (month in sMonth..eMonth) {
                val sDay = if (year == startYear && month == startMonth) startDay else 1
                // The end month stops at the end day. Other months run to `daysInMonth`.
                val eDay = if (year == endYear && month == endMonth) endDay else daysInMonth(year, month)

                for (day in sDay..eDay) {
                    val dateItem = DateItem().apply {
                        this.year = year
                        this.month = month
                        this.day = day
                    }

                    dates.add(dateItem)

                    // Only the end day's hours are cut, to 0 through the end hour.
                    val hourSubList: MutableList<HourItem> = if (dateItem.year == endYear &&
                            dateItem.month == endMonth &&
                            dateItem.day == endDay
                    ) {
                        hourList.subList(0, endHour + 1)
                    } else {
                        hourList
                    }

                    hours.add(hourSubList)

                    val minuteSubLists = LinkedList<MutableList<MinuteItem>>()

                    for (hourItem in hourSubList) {
                        // Only the end hour on the end day has its minutes cut, to 0 through the
                        // end minute.
                        val minuteSubList = if (dateItem.year == endYear &&
                                dateItem.month == endMonth &&
                                dateItem.day == endDay &&
                                hourItem.hour == endHour
                        ) {
                            minuteList.subList(0, endMinute + 1)
                        } else {
                            minuteList
                        }

                        minuteSubLists.add(minuteSubList)
                    }

                    minutes.add(minuteSubLists)
                }
            }
        }
    }

    /**
     * Returns the day count for a month numbered 1 to 12. Any other number falls under `else` and
     * gets 30.
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> {
                // February gets 29 days whenever the year is divisible by 4, with no other
                // leap-year check.
                if (year % 4 == 0) {
                    29
                } else {
                    28
                }
            }
            else -> 30
        }
    }

    /**
     * One day option. `month` is 1-based, matching how the fill methods store it, and `year` is
     * used only when building the result `Calendar`.
     */
    class DateItem : IPickerViewData {
        var year = 0
        var month = 0
        var day = 0

        /**
         * The label is the month number, the localized month suffix, the day number and the
         * localized day suffix.
         */
        override fun getPickerViewText(): String {
            return month.toString() +
                    M01Application.getInstance3().resources.getString(R.string.month) +
                    this.day +
                    M01Application.getInstance3().resources.getString(R.string.day)
        }
    }

    class HourItem : IPickerViewData {
        var hour = 0

        override fun getPickerViewText(): String {
            return hour.toString() + ""
        }
    }

    class MinuteItem : IPickerViewData {
        var minute = 0

        override fun getPickerViewText(): String {
            // Pads single digits, so 5 shows as "05" and 42 shows as "42".
            return if (this.minute < 10) "0$minute" else this.minute.toString() + ""
        }
    }

    /**
     * Finds the picker index of the calendar's date by scanning `dates` from the start.
     */
    private fun indexOfDate(calendar: Calendar): Int {
        var result = 0
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val size = this.dates.size
        for (i in 0 until size) {
            val temp = this.dates[i]
            // The match uses month and day only, so in a range longer than a year, the first entry
            // with that month and day wins.
            if (temp.month == month && temp.day == day) {
                result = i
                break
            }
        }
        // Returns 0 when no entry matches, which selects the first day.
        return result
    }

    /**
     * Copies the form fields from the map into a `FeedbackRes` and adds device, app and vehicle
     * version data.
     */
    private fun buildFeedbackParams(map: ReadableMap): FeedbackRes {
        val isPostLog = map.getBoolean("isPostLog")
        val userPhone = map.getString("phoneNumber")
        val occurredTime = map.getDouble("occuredTime")
        val content = map.getString("descriptionText")
        val carPlate = map.getString("carPlateNumber")
        val vin = map.getString("carVin")
        val feedbackType = map.getInt("feedbackType")
        val module = map.getMap("module")
        // A missing `module` map, or a missing `subModuleID` inside it, gives module id "0".
        val subModuleId = module?.getInt("subModuleID") ?: 0
        // The vehicle version comes from cached dynamic info stored under the VIN plus a fixed key
        // suffix. Each null level along the way leaves `baseVersion` null.
        val dynamicInfo = VehicleCache.getInstance()
                .getDynamicInfo(vin + CacheKeys.DYNAMIC_INFO)
        var baseVersion: String? = null
        var fileKey: String? = null
        if (dynamicInfo != null) {
            val dynamicinfoRes = dynamicInfo.data
            if (dynamicinfoRes != null) {
                if (dynamicinfoRes.otaUpgradeInfo != null) {
                    baseVersion = dynamicinfoRes.otaUpgradeInfo.baseVersion
                }
            }
        }

        // Logs are uploaded only when the form asks for them and `feedbackType` is 2. A failure is
        // only logged and leaves `fileKey` null.
        if (isPostLog && feedbackType == 2) {
            try {
                AppLogger.infoFormat("FeedbackModule getFeedbackParams LogManager upLoad")
                // The upload runs on the calling thread before the request object is built.
                fileKey = LogHelper.uploadLogs(BaseApplication.getInstance(), UserManager.getInstance().logger, true, null, "all")
            } catch (e: Exception) {
                AppLogger.errorFormat("FeedbackModule Exception $e")
            }
        }
        // Formats the OS version into the localized `android` string resource.
        val systemVersion = BaseApplication.getInstance().getString(R.string.android, DeviceUtils2.getOsVersion())
        val appVersion = DeviceUtils2.getAppVersionName(BaseApplication.getInstance())

        val res = FeedbackRes().apply {
            this.fileKey = fileKey
            this.content = content
            this.mobile = userPhone
            // The module id is sent as a string.
            this.moduleId = subModuleId.toString() + ""
            this.type = feedbackType
            this.system = systemVersion
            this.version = appVersion
            this.machineVersion = baseVersion
            this.plateNumber = carPlate
            this.vin = vin
            if (feedbackType == 2) {
                // `occurrenceTime` is set only for type 2. `toPlainString` prevents exponent
                // notation, so 1.5E12 becomes "1500000000000".
                BigDecimal(occurredTime).toPlainString().let {
                    this.occurrenceTime = it
                }
            }
        }
        return res
    }

    /**
     * Collects local image entries from `pictureList` and uploads them through the shared
     * `UploadManager`. The feedback is sent only from that manager's success callback.
     */
    private fun uploadImages(activity: Activity, map: ReadableMap, res: FeedbackRes) {
        val images = ArrayList<PublishReq.PicBean.ImagesBean>()
        map.getArray("pictureList")?.let {
            for (i in 0 until it.size()) {
                val imgMap = it.getMap(i)
                if (imgMap != null) {
                    val url = imgMap.getString("url")
                    // Entries without a map or with an empty `url` are skipped.
                    if (!TextUtils.isEmpty(url)) {
                        val pixel = imgMap.getString("pixel")
                        // Only the path part of the URI is kept as the local file location, and
                        // `pixel` is passed through as `imageRes`.
                        val uri = Uri.parse(url)
                        val imageBean = PublishReq.PicBean.ImagesBean().apply {
                            imageRes = pixel
                            localurl = uri.path
                        }
                        images.add(imageBean)
                    }
                }
            }
        }

        val upLoadBean = UpLoadBean().apply {
            imagesBeans = UploadDataUtils.convertToImageBeans(images)
        }
        // `UploadManager` is a shared instance, so the flag and callback set here stay in effect
        // for whatever uses it next.
        UploadManager.getInstance().setSuggest(true)
        UploadManager.getInstance().uploadImages(upLoadBean, BaiduUploadManager.typePublic, false)
        // The callback is registered after the upload call. Results delivered through it drive the
        // rest of this flow.
        UploadManager.getInstance().setImgCallBack(object : UploadManager.ImageUploadCallBack {
            override fun onImagesUploaded(imagesBeans: List<UploadImageBean>,
                                          imgs: String,
                                          imgList: List<String>,
                                          localImgList: String) {
                // The uploaded image string is attached to the request that was built earlier.
                // `functionType` is read again from the same map.
                res.images = imgs
                sendFeedback(activity, res, map.getInt("functionType"))
            }

            override fun onProgress(progress: Int) {}
            override fun onVideoUploaded(videoId: String, imageUrl: String) {}
            override fun onImageUploadRequired() {}
            // On failure, the dialog is closed and a toast is shown on the UI thread. No feedback
            // is sent.
            override fun onFail(response: BaseResponse<Any>, msg: String) {
                dismissProgress()
                activity ?: return
                activity.runOnUiThread {
                    ToastUtils.showShort(M01Application.getInstance3().getString(R.string.upload_defeat))
                }
            }

            override fun onPublishSucceed(response: BaseResponse<Any>) {}
        })
    }

    /**
     * Posts the feedback on the IO scheduler and handles the result on the main thread. Both
     * outcomes close the loading dialog first.
     */
    private fun sendFeedback(activity: Activity, res: FeedbackRes, functionType: Int) {
        // Nothing here keeps the subscription, so the request finishes even if the screen goes
        // away. The destroyed checks below then skip the UI work.
        UserManager.getInstance().userApi.submitFeedback(res)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpResponseSubscriber<Any>() {

                    override fun onAmSucceed(response: BaseResponse<Any>) {
                        dismissProgress()
                        activity ?: return
                        if (activity.isDestroyed) return
                        // Response code 0 counts as success. Any other code shows the server
                        // message. Type 1 never shows a toast.
                        if (0 == response.code && functionType != 1) {
                            ToastUtils.showShort(M01Application.getInstance3().getString(R.string.submit_success))
                            // Only type 0 closes the screen after a successful submit.
                            if (functionType == 0) {
                                activity.finish()
                            }
                        } else if (functionType != 1) {
                            ToastUtils.showShort(response.msg)
                        }
                    }

                    // Transport or server failures show the response message unless the type is 1.
                    override fun onAmFailed(response: BaseResponse<Any>) {
                        dismissProgress()
                        if (activity.isDestroyed) return
                        if (functionType != 1) {
                            ToastUtils.showShort(response.msg)
                        }
                    }

                })
    }

    /**
     * Replaces any open dialog with a new one. Exceptions are logged rather than thrown, so the
     * submit continues without a dialog.
     */
    private fun showLoading(activity: Activity) {
        try {
            // Dismissing first prevents an earlier dialog from staying on screen with no reference
            // left to it.
            dismissProgress()
            // The dialog holds the activity only through a weak reference.
            progressDialog = RnLoadingHelper(WeakReference(activity))
            progressDialog?.show()
        } catch (e: Exception) {
            AppLogger.errorForApp(e.message, e)
        }
    }

    /**
     * Safe to call repeatedly. After the first call the field is null and later calls do nothing.
     */
    private fun dismissProgress() {
        try {
            progressDialog?.let {
                it.dismiss()
                // Clearing the field is what lets `showLoading` create a new dialog next time.
                progressDialog = null
            }
        } catch (e: Exception) {
            AppLogger.errorForApp(e.message, e)
        }
    }

}
