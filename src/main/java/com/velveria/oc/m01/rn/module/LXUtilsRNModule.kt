/*
 * Gives React Native a set of native Android helpers: pickers and dialogs, location and permission
 * checks, sharing, QR images, signing, text measurement and file reads. A method that opens a
 * screen for a result first stores the JS callback in a field. activityEventListener, registered
 * in init, matches the request code in onActivityResult, invokes that callback once and clears it.
 * The send-car time picker instead answers through the EventBus subscriber setSelectDate. Several
 * methods post their UI work to currentActivity's UI thread, and many of them return without
 * answering JS when there is no current activity. invalidate removes both the listener and the
 * EventBus registration.
 */
package com.velveria.oc.m01.rn.module

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.DimensionUtils
import com.jalsania.base.utils.ImageUtils
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.data.bean.LocationInfo
import com.velveria.car.entity.responsebody.VehiclesRes
import com.velveria.mall.entity.responsebody.ShippingAddressRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.video.businessutils.RsaSignUtils
import com.velveria.oc.m01.common.location.GaoDeLocationHelper
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.component.Const
import com.velveria.oc.sharing.helper.ResourceHelper
import com.velveria.oc.sharing.helper.SelectDialogHelper
import com.velveria.oc.m01.view.widget.SelectDialogFragment
import com.velveria.oc.sharing.helper.ShareLinkInfo
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeBean
import com.velveria.oc.m01.rn.bean.RNPickerTimeBean
import com.velveria.oc.m01.rn.bean.RNSendCarPickerTimeBean
import com.velveria.oc.m01.rn.helper.FeedbackHelper
import com.velveria.oc.m01.view.gui.car.carselect.VehicleListLoader
import com.velveria.oc.m01.view.gui.car.delivery.SetTimeActivity
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.BasePickerView
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.DateTimeTextUtils
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeUtils
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimePickerBuilder
import com.velveria.oc.m01.view.gui.home.widget.CarSelectDialogFragment
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectCityDialog
import com.velveria.oc.view.widget.adapter.SelectableOption
import com.facebook.fbreact.specs.NativeLXUtilsRNModuleSpec
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.config.FeatureToggle
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.share.bean.LXShareItem
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.DateUtil
import com.prilania.android.util.android.LXActivityStackManage
import java.util.Base64
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import kotlinx.coroutines.withContext
import com.prilania.android.util.android.FileStreamWriter
import com.bigkoo.pickerview.builder.TimePickerBuilder as DatePickerBuilder
import hh.QrCodeGenerator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import com.prilania.android.share.page.ShareDialogImpl

/**
 * JS looks this module up under this name, which is the same string used as TAG.
 */
@ReactModule(name = "LXUtilRNModule")
class LXUtilsRNModule(val reactContext: ReactApplicationContext) :
    NativeLXUtilsRNModuleSpec(reactContext) {

    val TAG: String = "LXUtilRNModule"

    /**
     * 城市选择
     */
    private var mCitySelectCallBack: Callback? = null

    /**
     * 带定位的城市选择
     */
    private var mCitySelectWithLocationCallBack: Callback? = null


    /**
     * 网点选择 时间控件
     */
    private var mCallback: Callback? = null

    /**
     * 圈子搜索
     */
    private var mCircleCallback: Callback? = null

    /**
     * 选择车辆
     */
    private var mSelectCarCallback: Callback? = null

    /**
     * Created lazily by measureText and shared by later calls; only its text size changes from
     * call to call.
     */
    private var mTextPaint: TextPaint? = null

    /** 城市筛选 */
    private val REQUEST_CODE_CITY_SELECT = 1000
    /** 城市筛选 带定位 */
    private val REQUEST_CODE_CITY_SELECT_WITH_LOCATION = 1001
    /** 网点选择 */
    private val REQUEST_CODE_LOCATION_SELECT = 1111
    /** 圈子 */
    private val REQUEST_CODE_CIRCLE_SELECT = 1200
    /**
     * 省编号
     */
    private val REQUEST_CODE_PROVINCE_SELECT = 1010

    private val KEY_DATE = "date"

    /**
     * 商品 提货地址
     */
    private val PRODUCT_ADDRESS_SELECT = 1012

    /**
     * Routes each activity result to its pending callback. A branch runs only for RESULT_OK, so a
     * cancelled screen leaves its callback stored until the next call of the same kind replaces
     * it.
     */
    val activityEventListener: ActivityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
            super.onActivityResult(activity, requestCode, resultCode, intent)
            if (requestCode == REQUEST_CODE_CITY_SELECT && resultCode == Activity.RESULT_OK) {
                // If the result has no extras bundle, it is dropped and mCitySelectCallBack stays
                // pending.
                intent!!.extras ?: return

                val name = intent.extras!!.getString("name")
                val code = intent.extras!!.getString("code")

                val mapResult = Arguments.createMap()
                mapResult.putString("name", name)
                mapResult.putString("code", code)

                if (mCitySelectCallBack != null) {
                    // The callback is cleared right after it is invoked, so a later result with
                    // the same code cannot reach a callback that was already answered.
                    mCitySelectCallBack?.invoke("", mapResult)
                    mCitySelectCallBack = null
                }
            } else if (requestCode == REQUEST_CODE_PROVINCE_SELECT && resultCode == Activity.RESULT_OK) {
                intent!!.extras ?: return

                // The province screen returns its values under the Const.BundleKey keys, but JS
                // still receives them as name and code.
                val name = intent.extras!!.getString(Const.BundleKey.PROVINCE_NAME)
                val code = intent.extras!!.getString(Const.BundleKey.PROVINCE_CODE)

                val mapResult = Arguments.createMap()
                mapResult.putString("name", name)
                mapResult.putString("code", code)

                if (mProvinceSelectCallBack != null) {
                    mProvinceSelectCallBack?.invoke("", mapResult)
                    mProvinceSelectCallBack = null
                }
            } else if (requestCode == REQUEST_CODE_LOCATION_SELECT && resultCode == Activity.RESULT_OK) {
                val selectLocation = intent!!.getParcelableExtra<LocationInfo?>("location")
                // Once this flag is set, later goToLocation calls with an empty location send type
                // 102.
                hasLocationSelect = true

                val mapResult = Arguments.createMap()
                // A result without a location still answers JS, with empty location and address
                // strings.
                if (selectLocation == null) {
                    mapResult.putString("location", "")
                    mapResult.putString("address", "")
                } else {
                    mapResult.putString("location", selectLocation.name)
                    // Coordinates are sent as strings built by concatenation, so 39.9 becomes
                    // "39.9". Both coordinate keys are left out when lxLatLng is null.
                    if (selectLocation.lxLatLng != null) {
                        mapResult.putString("latitude", "" + selectLocation.lxLatLng.latitude)
                        mapResult.putString("longitude", "" + selectLocation.lxLatLng.longitude)
                    }
                    mapResult.putString("address", selectLocation.address)
                    mapResult.putString("poiId", selectLocation.poiId)
                }

                if (mCallback != null) {
                    mCallback!!.invoke("", mapResult)
                    mCallback = null
                }
            } else if (requestCode == REQUEST_CODE_CIRCLE_SELECT && resultCode == Activity.RESULT_OK) {
                val mapResult = Arguments.createMap()
                // circleId falls back to 0 when the extra is absent.
                mapResult.putInt("circleId", intent!!.getIntExtra("circleId", 0))
                mapResult.putString("circleName", intent.getStringExtra("circleName"))

                if (mCircleCallback != null) {
                    mCircleCallback!!.invoke("", mapResult)
                    mCircleCallback = null
                }
            } else if (requestCode == PRODUCT_ADDRESS_SELECT && resultCode == Activity.RESULT_OK) {
                val data = intent!!.getStringExtra("shipping_address")

                val mapResult = Arguments.createMap()
                mapResult.putString("data", data)

                if (mAddressCallBack != null) {
                    // Here the callback's second argument is the raw shipping_address string, not
                    // a map.
                    mAddressCallBack?.invoke("", data)
                    mAddressCallBack = null
                }
            } else if (requestCode == REQUEST_CODE_CITY_SELECT_WITH_LOCATION && resultCode == Activity.RESULT_OK) {
                intent!!.extras ?: return

                // This screen returns cityId and cityName, and cityName is forwarded to JS under
                // the key name.
                val cityId = intent.extras!!.getString("cityId")
                val cityName = intent.extras!!.getString("cityName")

                val mapResult = Arguments.createMap()
                mapResult.putString("cityId", cityId)
                mapResult.putString("name", cityName)

                if (mCitySelectWithLocationCallBack != null) {
                    mCitySelectWithLocationCallBack?.invoke("", mapResult)
                    mCitySelectWithLocationCallBack = null
                }
            }
        }
    }

    /**
     *  省份选择
     */
    private var mProvinceSelectCallBack: Callback? = null

    /**
     * Answered and cleared in onActivityResult when a PRODUCT_ADDRESS_SELECT result arrives.
     */
    private var mAddressCallBack: Callback? = null

    init {
        // Both registrations here are paired with removals in invalidate. Activity results and
        // EventBus events reach this module only between those two points.
        reactContext.addActivityEventListener(activityEventListener)
        EventBus.getDefault().register(this)
    }

    /**
     * 时间控件
     */
    private var mOnComplete: Callback? = null

    /**
     * 选择网点
     */
    override fun goToLocation(map: ReadableMap, mCallback: Callback?) {
        AppLogger.info(TAG, "goToLocation=>$map")
        // The callback is stored before navigating so that onActivityResult can answer it.
        // location defaults to empty, and type defaults to 1 and is passed on as JUMPTYPE.
        this.mCallback = mCallback
        var location: String? = ""
        if (map.hasKey("location")) {
            location = map.getString("location")
        }
        var type = 1
        if (map.hasKey("type")) {
            type = map.getInt("type")
        }
        val selectLocation = LocationInfo()

        // An exact match with the city literal gives type 101. The 102 check below needs an empty
        // location, so the two never both apply; in every other case LocationInfo keeps its
        // default type.
        if (!TextUtils.isEmpty(location) && location == "北京市") {
            selectLocation.type = 101
        }

        if (hasLocationSelect && TextUtils.isEmpty(location)) {
            selectLocation.type = 102
        }
        selectLocation.name = location
        // Without a current activity nothing opens, and the stored callback stays pending until a
        // later call replaces it.
        if (currentActivity != null) {
            currentActivity?.runOnUiThread {
                // The activity is checked again inside the posted block, because it can go away
                // between posting and running.
                if (currentActivity == null) return@runOnUiThread

                ARouter.getInstance().build("/send/locationActivity")
                    .withTransition(R.anim.in_from_up, R.anim.out_to_down)
                    .withInt("JUMPTYPE", type)
                    .withParcelable("location_select", selectLocation)
                    .navigation(currentActivity, REQUEST_CODE_LOCATION_SELECT)
            }
        }
    }

    override fun goToSearchCircle(map: ReadableMap, mCircleCallback: Callback?) {
        AppLogger.info(TAG, "goToSearchCircle>>$map")
        // The result comes back under REQUEST_CODE_CIRCLE_SELECT. The numeric circle id is passed
        // to the screen as text in parameter1.
        this.mCircleCallback = mCircleCallback
        val id = map.getInt("circleId")
        ARouter.getInstance().build("/circle/circleActivity")
            .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            .withString("parameter1", id.toString())
            .navigation(currentActivity, REQUEST_CODE_CIRCLE_SELECT)
    }

    override fun getLocation(promise: Promise) {
        AppLogger.info(TAG, "getLocation>>")
        // Denied permission resolves an empty map instead of rejecting, so JS sees the same shape
        // for a denial as for a failed location request.
        M01PermissionHelper(currentActivity).checkLocation(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                // Starts a one-shot location request. LocationPromiseCallback resolves the promise
                // and then stops location.
                GaoDeLocationHelper.getInstance().startOnceLocation(
                    currentActivity,
                    LocationPromiseCallback(promise),
                    true
                )
            }

            override fun onPermissionDenied() {
                promise.resolve(Arguments.createMap())
                AppLogger.debugFormat("onPermissionDenied")
            }
        })
    }

    override fun getLocationV2(
        isCompliance: Boolean,
        useSystemLocation: Boolean,
        showSettingAlert: Boolean,
        promise: Promise?
    ) {
        AppLogger.info(TAG, "getLocationV2>>")
        val current = currentActivity
        // This is the only case that rejects. A denial or a failed location request resolves an
        // empty map through LocationPermissionCallback.
        if (current == null) {
            promise?.reject("NO_ACTIVITY", "No current activity")
            return
        }
        current.let { activity ->
            activity.runOnUiThread {
                // useSystemLocation and showSettingAlert are only logged. isCompliance is the only
                // flag that reaches the permission check.
                AppLogger.info(TAG, "getLocationV2=>$isCompliance,useSystemLocation=$useSystemLocation,showSettingAlert=$showSettingAlert")
                M01PermissionHelper(activity).checkLocation(
                    LocationPermissionCallback(activity, promise),
                    isCompliance
                )
            }
        }
    }

    /**
     * RN 请求原生分享长图
     *
     * @param params
     */
    override fun shareLongImage(params: String?) {
        AppLogger.info(TAG, "shareLongImage=>$params")
        // Null or empty input shows the failure toast and opens no dialog.
        if (params.isNullOrEmpty()) {
            AppLogger.error(TAG, "shareLongImage url is null")
            ToastUtils.showShortCenteredRes(R.string.share_result_defeat)
            return
        }

        // The params string is used as the poster image. The share outcome is only logged, and JS
        // gets nothing back.
        ShareDialogImpl().showSharePoster(
            LXShareItem(
                img = params
            )
        ) { shareItem: ShareResult ->
            AppLogger.info(TAG, "shareLongImage shareItem result = $shareItem")
        }

    }

    override fun initialize() {
        super.initialize()
        AppLogger.info(TAG, "initialize")
    }

    override fun invalidate() {
        // After this call the module receives neither activity results nor event_select_date
        // events.
        super.invalidate()
        AppLogger.info(TAG, "invalidate")
        EventBus.getDefault().unregister(this)
        reactContext.removeActivityEventListener(activityEventListener)
    }


    override fun selectCar(selectedVin: String?, mSelectCarCallback: Callback?) {
        AppLogger.info(TAG, "selectCar>>$selectedVin")
        this.mSelectCarCallback = mSelectCarCallback
        // The vehicle list loads asynchronously. An empty list or a missing activity returns
        // silently, and JS is never answered.
        VehicleListLoader().loadAllVehicles(object : VehicleListLoader.VehiclesListResult {
            override fun onVehiclesLoaded(vehicles: ArrayList<VehiclesRes.Data>) {
                if (CollectionUtils.isListEmpty(vehicles)) return
                if (currentActivity != null) {
                    val dialogFragment = CarSelectDialogFragment(vehicles)
                    dialogFragment.setSelectedVin(selectedVin)
                    dialogFragment.setCarSelectListener { repData ->
                        val mapResult = Arguments.createMap()
                        mapResult.putString("plateNumber", repData.plateNumber)
                        mapResult.putString("vehicleNickname", repData.vehicleNickname)
                        mapResult.putString("vin", repData.vin)

                        // The callback is cleared after the first selection, so any later
                        // selections from the same dialog are not forwarded.
                        if (this@LXUtilsRNModule.mSelectCarCallback != null) {
                            this@LXUtilsRNModule.mSelectCarCallback!!.invoke("", mapResult)
                            this@LXUtilsRNModule.mSelectCarCallback = null
                        }
                    }
                    // The show call casts the current activity to AppCompatActivity to get its
                    // fragment manager.
                    dialogFragment.show((currentActivity as AppCompatActivity?)!!.supportFragmentManager, javaClass.simpleName)
                }
            }
        })
    }

    /**
     * RN通知原生 时间选择器
     */
    /**
     * {"start":"0:00","end":"23:59","date":{"weekBeforeYesterdayName":"前天","yesterdayName":"昨天","todayName":"今天","afterTomorrowName":"后天","weekAfterTomorrowName":"周四"}}
     */
    override fun LXDatetimePickerSelect(params: String?, callback: Callback?) {
        // Routing is a raw text match on "type":"1" with no spaces. A numeric type or extra
        // whitespace falls through to the normal picker, and null params answer nothing.
        if (params != null) {
            if (params.contains("\"type\":\"1\"")) {
                LXDatetimePickerSelectSendCar(params, callback)
            } else {
                LXDatetimePickerSelectNormal(params, callback)
            }
        }
    }

    /**
     * RN通知原生 普通时间选择器
     */
    fun LXDatetimePickerSelectNormal(params: String?, callback: Callback?) {
        try {
            // The parsed start, end and date labels go to PickerTimeUtils, which builds the wheel
            // data. An exception before the UI post is caught, and JS is not answered.
            val dateTimeBean: RNPickerTimeBean? = JsonUtils2.fromJsonString(params, RNPickerTimeBean::class.java)
            val start = dateTimeBean?.start
            val end = dateTimeBean?.end
            val pickerTimeBean: PickerTimeBean = PickerTimeUtils.buildPickerTimeBean(
                dateTimeBean?.date,
                start,
                end
            )

            if (currentActivity != null) {
                currentActivity!!.runOnUiThread {
                    AppLogger.debug(TAG, "LXDatetimePickerSelect=>$params")
                    // The callback receives a single argument: the picked value passed through
                    // DateTimeTextUtils.formatFullDateTime.
                    val pvTime: BasePickerView =
                        TimePickerBuilder(currentActivity) { date: String?, v: View? ->
                            callback?.invoke(DateTimeTextUtils.formatFullDateTime(date))
                        }
                            .setSubmitText(reactContext.getString(R.string.complete))
                            .setTitleText(reactContext.getString(R.string.select_take_car_time))
                            .setTimeData(pickerTimeBean.getmTimeDataBean())
                            .setXOffsets(50, 50, -50)
                            .setVisibleWheels(booleanArrayOf(true, true, true))
                            .setDialog(true)
                            .build()
                    pvTime.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * RN通知原生 1:派车
     */
    fun LXDatetimePickerSelectSendCar(params: String?, mOnComplete: Callback?) {
        try {
            // JS is not answered here. The callback waits in mOnComplete until setSelectDate
            // receives an event_select_date event.
            this.mOnComplete = mOnComplete
            val dateTimeBean = JsonUtils2.fromJsonString<RNSendCarPickerTimeBean>(
                params, RNSendCarPickerTimeBean::class.java
            )

            val intent = Intent(currentActivity, SetTimeActivity::class.java)
            intent.putExtra("order_type", 2)
            intent.putExtra("ab_type", 20)
            // If the JSON does not parse into a bean, SetTimeActivity is never started.
            if (dateTimeBean != null) {
                val date = Date()
                intent.putExtra("shop_id", dateTimeBean.shopCode)
                intent.putExtra("lat", dateTimeBean.lat)
                intent.putExtra("lng", dateTimeBean.lon)
                // A blank time starts the screen at the current moment. Otherwise the time must
                // match yyyy-MM-dd HH:mm; if parsing fails, the activity still starts but without
                // a date extra.
                if (StringUtils2.isBlank(dateTimeBean.time)) {
                    intent.putExtra("date", date)

                } else {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    try {
                        intent.putExtra("date", format.parse(dateTimeBean.time))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val activity = currentActivity
                activity?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * RN 通知原生 发送取车时间
     */
    @Subscriber(tag = "event_select_date")
    fun setSelectDate(date: Date?) {
        if (date == null) return
        // The Date is formatted with a China-locale yyyy-MM-dd HH:mm pattern and then converted by
        // DateTimeTextUtils.formatDateTime. JS receives the result as the only argument.
        val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)
        val selectDate: String = DateTimeTextUtils.formatDateTime(dateString)
        this.mOnComplete!!.invoke(selectDate)
    }


    /**
     * 获取授权状态 location services
     *
     * @param callback
     */
    override fun locationServicesEnabled(callback: Callback?) {
        AppLogger.error(TAG, "locationServicesEnabled");
        // Answers "true" without checking the device's location services.
        callback?.invoke("true")
    }

    /**
     * 获取授权状态 位置信息 经度，纬度
     *
     * @param callback
     */
    override fun authorizationStatus(callback: Callback?) {
        AppLogger.error(TAG, "authorizationStatus");
        // Answers "Always" without looking up the actual permission state.
        callback?.invoke("Always")
    }

    /**
     * 检查并申请定位权限 申请精准定位授权
     */
    override fun requestWhenInUseAuthorization() {
        // Only logs; no permission request is made.
        AppLogger.error(TAG, "requestWhenInUseAuthorization");

    }

    /**
     * 位置更新
     */
    override fun startUpdatingLocation() {
        // Only logs; no location updates are started.
        AppLogger.error(TAG, "startUpdatingLocation");

    }

    /**
     * 位置更新停止
     *
     */
    override fun stopUpdatingLocation() {
        // Only logs; no updates are stopped.
        AppLogger.error(TAG, "stopUpdatingLocation");
    }

    /**
     * 是否要在设置中，申请授权
     *
     * @param callback
     */
    override fun isAuthorizationOpening(callback: Callback?) {
        // The callback is never invoked, so a JS caller waiting on it gets no answer.
        AppLogger.error(TAG, "isAuthorizationOpening");
    }

    /**
     * 检测某个功能是否开启
     */
    override fun featureEnabled(key: String?): Boolean {
        AppLogger.debug(TAG, "featureEnabled=>$key")
        // Answered synchronously from FeatureToggle, using the key exactly as JS passed it.
        return FeatureToggle.isFeatureEnabled(key)
    }


    /**
     * Set when a location result returns and never reset in this class. It changes how
     * goToLocation flags an empty location.
     */
    private var hasLocationSelect: Boolean = false

    override fun checkLocationPermission(callback: Callback?) {
        // Only logs; the callback is never invoked.
        AppLogger.error(TAG, "checkLocationPermission")
    }


    override fun checkLocation(
        openLocation: Boolean,
        gps3DLocation: Boolean,
        callback: Callback?
    ) {
        AppLogger.debug(TAG, "checkLocation=>$openLocation, $gps3DLocation");

        // With no current activity this calls exitApp instead of answering JS.
        if (currentActivity == null) {
            LXActivityStackManage.getInstance().exitApp();
            return
        }

        AppLogger.infoFormat("checkLocationCompliance  isCompliance:$openLocation");
        if (currentActivity != null) {
            currentActivity!!.runOnUiThread {
                // openLocation is passed as the compliance flag. The callback receives true or
                // false through PermissionResultCallback.
                M01PermissionHelper(currentActivity).checkLocation(
                    PermissionResultCallback(callback),
                    openLocation
                )
            }
        }
    }


    override fun selectFeedbackDate(params: String?, callback: Callback?) {
        AppLogger.info(TAG, "selectFeedbackDate=>$params")
        // With no activity there is no answer at all, whereas selectFeedbackDateV2 rejects with
        // E_NO_ACTIVITY in the same case.
        if (currentActivity == null) return
        val activity: Activity = currentActivity!!
        FeedbackHelper.pickSelectedTime(activity, params, callback)
    }


    override fun selectFeedbackDateV2(map: ReadableMap, promise: Promise) {
        if (currentActivity == null) {
            promise.reject("E_NO_ACTIVITY", "No current activity")
            return
        }

        val activity: Activity = currentActivity!!
        FeedbackHelper.pickOccurredTime(activity, map, promise)
    }

    /**
     * 地址选择 属性值有 title（标题） level（选择级数）
     *
     * @param callback
     */

    override fun openSelectCity(map: ReadableMap, callback: Callback?) {
        AppLogger.debug(TAG, "openSelectCity=>$map");
        // title and level are read without hasKey checks. selectCity is optional and prefills the
        // dialog when present.
        val title = map.getString("title")
        val level = map.getInt("level")
        val areas = map.getMap("selectCity")
        // The dialog opens only when the current activity is an LXReactActivity; otherwise JS is
        // never answered.
        if (currentActivity != null && currentActivity is LXReactActivity) {
            SelectCityDialog.newInstance(
                if (areas != null) {
                    ShippingAddressRes().apply {
                        provinceName = areas.getString("province")
                        provinceId = areas.getString("provinceCode")
                        cityId = areas.getString("cityCode")
                        cityName = areas.getString("city")
                        countyName = areas.getString("area")
                        countyId = areas.getString("areaCode")
                    }
                } else {
                    null
                }
            ).let {
                it.setTitle(title)
                // A level of 0 keeps the dialog's own default level.
                if (level != 0) {
                    it.setLevel(level)
                }
                it.show((currentActivity as LXReactActivity).supportFragmentManager, "")

                // The result keys match the selectCity input keys, so a returned map can be passed
                // back to prefill the next call. The callback is not cleared, so it is invoked for
                // every selection the dialog reports.
                it.setSelectShippingCityListener { data ->
                    val mapResult = Arguments.createMap()
                    mapResult.putString("province", data.provinceName)
                    mapResult.putString("provinceCode", data.provinceId)
                    mapResult.putString("city", data.cityName)
                    mapResult.putString("cityCode", data.cityId)
                    mapResult.putString("area", data.countyName)
                    mapResult.putString("areaCode", data.countyId)

                    callback?.invoke("", mapResult)
                }
            }
        }
    }

    override fun LXCustomDialog(params: ReadableArray?, callback: Callback?) {
        // Only logs the params; the callback is never invoked.
        AppLogger.error(TAG, "LXCustomDialog=>$params")
    }

    /**
     * 省份选择
     *
     * @param mProvinceSelectCallBack 回调
     */
    override fun selectProvince(mProvinceSelectCallBack: Callback?) {
        AppLogger.info(TAG, "selectProvince")
        // Answered and cleared in onActivityResult under REQUEST_CODE_PROVINCE_SELECT.
        this.mProvinceSelectCallBack = mProvinceSelectCallBack
        ARouter.getInstance().build("/set/province_select_activity").navigation(currentActivity, REQUEST_CODE_PROVINCE_SELECT)
    }

    /**
     * 通过传入的二维码链接地址生成二维码
     * @param content   二维码地址链接 此链接的字符长度不定
     * @param size  生成的二维码尺寸大小 正方形 dp
     */
    override fun generateQRCodeImage(map: ReadableMap, callback: Callback?) {
        AppLogger.debug(TAG, "generateQRCodeImage=>$map")
        val content = map.getString("content")
        // size is in dp and converted to px for both width and height, so the image is square. The
        // bitmap is returned Base64-encoded as the second callback argument.
        val size = map.getInt("size").toFloat()
        var bitmap = ImageUtils.toBase64(
            QrCodeGenerator.createQrCode(
                content,
                DimensionUtils.dpToPx(size),
                DimensionUtils.dpToPx(size),
                "UTF-8",
                "H",
                "0",
                Color.BLACK,
                Color.WHITE
            )
        )
        callback?.invoke("", bitmap)
    }

    override fun callbackToNative(params: String?) {
        AppLogger.debug(TAG, "callbackToNative=>$params")
        // Fire-and-forget: the string goes to EventBus subscribers of tag AccidentReportMap, and
        // JS gets no reply.
        EventBus.getDefault().post(params, "AccidentReportMap")
    }

    override fun rsa256Sign(content: String?, callback: Callback?) {
        AppLogger.debug(TAG, "rsa256Sign=>$content")
        try {
            val key = "<RSA_PRIVATE_KEY_PLACEHOLDER>"
            val encodedKey = Base64.getEncoder().encodeToString(key.toByteArray())
            val privatekey = Base64.getDecoder().decode(encodedKey)
            // On success the callback receives the signature returned by signContent. Any
            // exception sends the literal string failed instead.
            var data = RsaSignUtils.signContent(content, String(privatekey, charset("UTF-8")), "utf-8")
            callback?.let {
                it.invoke(data)
            }
        } catch (e: Exception) {
            callback?.let {
                it.invoke("failed")

            }
            AppLogger.errorFormat("sign error content:$content", e)
        }
    }


    override fun createShortUrl(deepLink: String?, callback: Callback?) {
        AppLogger.info(TAG, "createShortUrl=>$deepLink")
        val shareLinkInfo = ShareLinkInfo()
        shareLinkInfo.setShareUrl(deepLink)
        // Asynchronous: the callback fires once the short link is created, with the short URL as
        // its second argument.
        shareLinkInfo.createShareShortLink { shortUrl -> callback?.invoke("", shortUrl) }
    }

    override fun payService(map: ReadableMap, callback: Callback?) {
        AppLogger.info(TAG, "payService=>")
        try {
            // If either salesOrderId or ospOrderID is missing, the method returns without invoking
            // the callback.
            if (!map.hasKey("salesOrderId")) {
                return
            }

            if (!map.hasKey("ospOrderID")) {
                return
            }

            val salesOrderId = map.getString("salesOrderId")
            val ospOrderID = map.getString("ospOrderID")

            var eOrderID = ""
            if (map.hasKey("eOrderID")) {
                eOrderID = map.getInt("eOrderID").toString()
            }

            var pkID = ""
            if (map.hasKey("pkID")) {
                pkID = map.getInt("pkID").toString()
            }

            AppContextHolder.check("回调参数错误")

            // On success JS gets a single empty-string argument. An exception is only printed, and
            // JS gets nothing.
            callback?.let {
                it.invoke("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * rn中 文字测量
     * @param text 要显示的文字
     * @param fontSize  大小
     * @param width 指定宽度
     * @param height 指定高度
     */
    override fun measureText(map: ReadableMap, callback: Callback?) {
        AppLogger.debug(TAG, "measureText=>$map")

        var text = map.getString("text")
        var fontSize = map.getDouble("fontSize")
        var width = map.getDouble("width")
        var height = map.getDouble("height")


        // The paint is built once with the default typeface. Its size is reset on every call
        // because the same paint is shared between calls.
        if (mTextPaint == null) {
            mTextPaint = TextPaint()
            mTextPaint!!.typeface = Typeface.DEFAULT
        }
        mTextPaint!!.textSize = DimensionUtils.spToPx(fontSize.toFloat())

        var textHeight = 0

        // 宽度大于0时按宽度测量出高度，否则只给了高度时返回 -1
        if (width > 0) {
            //高度适应 给定一个原有的宽度，算出文字所占高度
            var maxWidth = DimensionUtils.dpToPx(width.toFloat())
            val staticLayout = StaticLayout(
                text,
                mTextPaint,
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )

            // StaticLayout wraps the text at maxWidth px, with normal alignment, 1x line spacing
            // and no font padding. Its pixel height is converted to dp for JS. If neither width
            // nor height is above 0, the callback is never invoked.
            textHeight = DimensionUtils.pxToDp(staticLayout.height.toFloat())
            callback?.invoke(textHeight)
        } else if (height > 0) {
            callback?.invoke(-1)

        }
    }

    override fun readFile(file: String?, promise: Promise?) {
        AppLogger.info(TAG, "readFile file:$file")
        // A null or empty path resolves an empty string rather than rejecting.
        if (file.isNullOrEmpty()) {
            promise?.resolve("")
            return
        }
        // Inside the coroutine, file is smart-cast to String, so this call resolves to the suspend
        // readFile overload rather than back to this method. That overload switches to the main
        // dispatcher to settle the promise.
        MainScope().launch(Dispatchers.IO) {
            readFile(file, promise)
        }
    }

    /**
     * 选择证件类型
     *
     * @param params 传参参数 以及回调
     */
    override fun selectCertificateType(params: ReadableMap?, callback: Callback?) {
        // A throttled click and a null map both return without answering JS.
        AppLogger.info(TAG, "selectCertificateType=>")
        //点击间隔时间不能太快
        if (!ClickUtils.isClickAllowed()) return
        if (params == null) return

        val readableArray = params.getArray("listArr")
        val currentSelectedIndex = params.getInt("currentSelectedIndex")
        val title = params.getString("title")

        if (isEmpty(readableArray)) return

        readableArray!!.let {
            // An index at or past the end of the list cancels the dialog. A negative index passes
            // this check and leaves no option preselected.
            if (currentSelectedIndex >= it.size()) return

            if (currentActivity == null) return


            val list = mutableListOf<SelectableOption>()
            (0 until it.size()).forEach { index ->
                val option = SelectableOption(index, it.getString(index), false)
                if (index == currentSelectedIndex) {
                    option.selected = true
                }
                list.add(option)
            }

            currentActivity!!.runOnUiThread {
                SelectDialogHelper.Builder<SelectableOption>(currentActivity)
                    .setType(5)
                    .setSelectedId(currentSelectedIndex)
                    .setTitle(
                        if (TextUtils.isEmpty(title)) M01Application.getInstance()
                            .getString(R.string.order_account_info_three) else title
                    )
                    .setData(list).setListener(object : SelectDialogFragment.OnItemSelectListener<SelectableOption> {
                        override fun onItemSelected(option: SelectableOption) {
                            val mapResult = Arguments.createMap()
                            mapResult.putInt("id", option.id)
                            mapResult.putString("type", option.value)

                            // Unlike most callbacks in this module, the result map is the first
                            // and only argument.
                            callback?.invoke(mapResult)
                        }
                    }).build().show()
            }
        }
    }

    override fun showDatePicker(map: ReadableMap?, callback: Callback?) {
        AppLogger.info(TAG, "showDatePicker>>")
        val activity = currentActivity
        if (map != null && activity != null) {
            activity.runOnUiThread {
                // title falls back to the select_date string, and selectDay falls back to false,
                // when either is absent or null.
                val title = if (map.hasKey("title") && !map.isNull("title")) map.getString("title")
                else activity.getString(R.string.select_date)
                val selectDay = if (map.hasKey("selectDay") && !map.isNull("selectDay")) {
                    map.getBoolean("selectDay")
                } else {
                    false
                }
                val selectedDate = Calendar.getInstance()
                if (map.hasKey("timestamp")) {
                    val timestamp = map.getString("timestamp")
                    // 解析 yyyy-MM 或 yyyy-MM-dd 格式的日期
                    if (!TextUtils.isEmpty(timestamp) && timestamp!!.length >= 7) {
                        try {
                            // Characters 0-3 give the year, 5-6 the month and 8-9 the day. For
                            // example, month text "07" becomes Calendar.MONTH 6, a 7-character
                            // value gets day 1, and month "00" is clamped to 0. A non-numeric part
                            // throws before any field is set, so the picker then starts at the
                            // current date.
                            val year = timestamp.substring(0, 4).toInt()
                            val month = timestamp.substring(5, 7).toInt()
                            val day = if (timestamp.length >= 10) timestamp.substring(8, 10).toInt() else 1
                            selectedDate.set(Calendar.YEAR, year)
                            selectedDate.set(Calendar.MONTH, Math.max(month - 1.0, 0.0).toInt())
                            selectedDate.set(Calendar.DAY_OF_MONTH, day)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                val startDate = Calendar.getInstance()
                val now = Calendar.getInstance()
                // The selectable range runs from the fixed start in the code up to now. If the
                // clock reads earlier than that start, the end equals the start.
                startDate.set(2019, 0, 1)
                val endDate = if (now.before(startDate)) startDate else now
                // selectDay controls both the day wheel and the output pattern. The hour, minute
                // and second wheels are always off.
                DatePickerBuilder(currentActivity) { date: Date?, v: View? ->
                    if (callback != null && date != null) {
                        callback.invoke(
                            DateUtil.formatWith(
                                date,
                                ResourceHelper.getString(
                                    if (selectDay) R.string.data_pattern_year_month_day
                                    else R.string.data_pattern_year_month
                                )
                            )
                        )
                    }
                }
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setSubmitText(reactContext.getString(R.string.confirm))
                    .setTitleText(title)
                    .isCyclic(false)
                    .isDialog(true)
                    .setType(booleanArrayOf(true, true, selectDay, false, false, false))
                    .build()
                    .show()
            }
        }
    }

    override fun showDatePickerWithInfo(map: ReadableMap?, callback: Callback?) {
        AppLogger.error(TAG, "showDatePickerWithInfo>>$map")
    }

    companion object {

        /**
         * Treats null and zero-size arrays alike as empty.
         */
        fun isEmpty(readableArray: ReadableArray?): Boolean {
            return readableArray == null || readableArray.size() <= 0
        }
    }


    suspend fun readFile(file: String, promise: Promise?) {
        try {
            var result = ""
            // Bundled assets are read through the AssetManager, anything else from the file system
            if (file.startsWith("file:///android_asset/")) {
                val filePath = file.replace("file:///android_asset/", "")
                val input =
                    AppContextHolder.getContext().getAssets().open(filePath)
                val bytes = ByteArray(input.available())
                input.read(bytes)
                input.close()
                result = String(bytes)
            } else {
                // Other paths are read as UTF-8 text through FileStreamWriter.
                result = FileStreamWriter.readString(file, "UTF-8")
            }
            // The promise is settled on the main dispatcher. A read failure rejects with
            // READ_ERROR and the exception message.
            withContext(Dispatchers.Main) {
                promise?.resolve(result)
            }
        } catch (e: Exception) {
            AppLogger.info(TAG, "readFile error:" + e.message)
            withContext(Dispatchers.Main) {
                promise?.reject("READ_ERROR", e.message)
            }
        }
    }
}
