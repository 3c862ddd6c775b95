/*
 * Runs AMap location through one shared instance. startLocation first ends any earlier session,
 * then builds a new client, sets the option and starts it. Each result arrives in
 * onLocationChanged, which turns it into a LocationInfo, passes it to the stored callback and
 * saves the coordinate through LocationDatabaseHelper. stopLocation destroys the client, drops the
 * callback and detaches the lifecycle observer. For single-shot requests, an observer on the
 * calling FragmentActivity stops location on onPause. Public methods lock on the instance, while
 * observer add and remove run later on the UI thread under the separate lock.
 */
package com.velveria.oc.m01.common.location

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.jalsania.data.bean.LXLatLng
import com.jalsania.data.bean.LocationInfo
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.LXActivityStackManage
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode
import logging3.AppLogger
import privacy.PrivacyProtocol

/**
 * 用于获取地图定位相关数据
 */
class GaoDeLocationHelper private constructor() : AMapLocationListener {

    /**
     * getLocationInfo is called only when the result has errorCode 0, and getLocationFail receives
     * any other AMap error code.
     */
    interface LocationCallback {
        fun getLocationInfo(locationInfo: LocationInfo?)
        fun getLocationFail(errCode: Int)
    }

    /**
     * This is non-null only while a session runs, and isLocationStarted reports exactly that.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * stopLocation clears this, so results that arrive after a stop are not passed on.
     */
    private var callback: LocationCallback? = null
    private var onceLocation = true
    /**
     * This is read only to decide whether to truncate coordinates, because the AMap option below
     * is always set to Hight_Accuracy.
     */
    private var locationMode: LocationMode? = null

    /** 发起定位的 Activity */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * It is written and cleared only inside runOnUiThread blocks under lock, not under the
     * instance monitor.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    private val lock = Any()

    companion object HelperCompanion {
        private const val TAG = "GaoDeLocationHelper"

        @JvmStatic
        fun getInstance(): GaoDeLocationHelper {
            return SingletonHolder.instance
        }

        /**
         * 坐标保留一位小数（向下截断）
         */
        @JvmStatic
        fun convertCoordinate(location: Double): Double {
            AppLogger.info(TAG, "convertBatteryLocation location:$location")
            try {
                // BigDecimal(Double) takes the exact binary value and ROUND_DOWN truncates toward
                // zero, so 39.98765 becomes 39.9 and -116.47 becomes -116.4. NaN or infinity
                // throws, and the catch then returns the input unchanged.
                val bi = BigDecimal(location)
                return bi.setScale(1, BigDecimal.ROUND_DOWN).toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return location
        }
    }

    class LocationMode private constructor(locationMode: ModeBuilder) {

        /**
         * The mode is copied from the builder once, at build time.
         */
        val mode: String = locationMode.getMode()

        class ModeBuilder {
            // The builder starts with whatever the high-accuracy name is when it is created.
            private var mode: String = getHighAccuracyMode()

            fun getMode(): String = mode
            fun setMode(mode: String) {
                this.mode = mode
            }

            fun withMode(locationMode: String): ModeBuilder = apply { this.mode = locationMode }
            fun build(): LocationMode = LocationMode(this)
        }

        companion object ModeCompanion {
            /**
             * These names are mutable and shared. Changing defaultMode changes which modes
             * onLocationChanged treats as needing truncated coordinates.
             */
            private var defaultMode = "Battery_Saving" //省电模式非高精定位模式
            private var highAccuracyMode = "Hight_Accuracy" //高精定位模式

            fun getDefaultMode(): String = defaultMode

            fun setDefaultMode(mode: String) {
                defaultMode = mode
            }

            fun getHighAccuracyMode(): String = highAccuracyMode

            fun setHighAccuracyMode(mode: String) {
                highAccuracyMode = mode
            }
        }
    }

    /**
     * Only a FragmentActivity exposes a lifecycle here. Any other activity, or a collected
     * reference, gets only a warning and no automatic stop on pause.
     */
    private fun addActivityLifecycle() {
        val activity: Activity? = activityRef?.get()
        if (activity is FragmentActivity) {
            activity.runOnUiThread {
                synchronized(lock) {
                    AppLogger.info(TAG, "addActivityLifecycle activity:${activity}")
                    // When onPause fires, stopLocation runs, and that also removes this observer
                    // through removeActivityLifecycle.
                    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
                        override fun onPause(owner: LifecycleOwner) {
                            super.onPause(owner)
                            AppLogger.info(TAG, "addActivityLifecycle onPause activity:${activity}")
                            stopLocation()
                        }
                    }
                    this.lifecycleObserver = lifecycleObserver
                    activity.lifecycle.addObserver(lifecycleObserver)
                }
            }
        } else {
            AppLogger.warn(TAG, "addActivityLifecycle fail activity:${activity}")
        }
    }

    /**
     * The null check is repeated inside lock because the block runs later, and another removal may
     * have finished in between. activityRef is cleared only when a removal actually runs.
     */
    private fun removeActivityLifecycle() {
        val activity: Activity? = activityRef?.get()
        AppLogger.info(TAG, "remoteActivityLifecycle activity:${activity}")
        if (activity is FragmentActivity && lifecycleObserver != null) {
            activity.runOnUiThread {
                synchronized(lock) {
                    if (lifecycleObserver != null) {
                        AppLogger.info(TAG, "remoteActivityLifecycle exec activity:${activity}")
                        activity.lifecycle.removeObserver(lifecycleObserver!!)
                        activityRef = null
                        lifecycleObserver = null
                    }
                }
            }
        }
    }

    /**
     * This returns true if either the network or the GPS provider is on. It does not depend on
     * whether a session is running.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val result = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || service.isProviderEnabled(LocationManager.GPS_PROVIDER)
        AppLogger.info(TAG, "isLocationEnabled result:$result")
        return result
    }

    @Synchronized
    fun isLocationStarted(): Boolean {
        val result = locationClient != null
        AppLogger.info(TAG, "isLocationStarted result:$result")
        return result
    }

    @Synchronized
    fun startOnceLocation(
        activity: Activity?,
        callback: LocationCallback?,
        onceLocation: Boolean
    ) {
        AppLogger.info(TAG, "registerLocation onceLocation1:$onceLocation")
        // A null mode means coordinates are never truncated for this request.
        startLocation(activity, callback, onceLocation, null)
    }

    @Synchronized
    @JvmOverloads
    fun startLocation(
        activity: Activity?,
        callback: LocationCallback?,
        onceLocation: Boolean,
        locationMode: LocationMode? = null
    ) {
        AppLogger.info(
            TAG,
            "registerLocation onceLocation2: activity:${activity?.componentName},"
                + "onceLocation:$onceLocation, locationOption:$locationMode"
        )
        // Stopping first keeps at most one client alive. It also drops the previous callback, so
        // an earlier caller gets no more results.
        stopLocation()
        this.locationClient = createLocationClient()
        // If creation failed, the old state has already been cleared and the new callback is never
        // called.
        if (locationClient == null) {
            AppLogger.info(TAG, "registerLocation fail")
            return
        }
        // A weak reference keeps this helper from holding the activity alive.
        this.activityRef = WeakReference(activity)
        this.onceLocation = onceLocation
        this.callback = callback
        this.locationMode = locationMode
        this.locationOption = AMapLocationClientOption()
        locationClient!!.setLocationListener(this@GaoDeLocationHelper)
        // The AMap mode is always high accuracy here. The supplied locationMode only affects
        // truncation later.
        locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption!!.isOnceLocation = onceLocation //获取一次定位结果
        locationOption!!.isNeedAddress = true
        locationClient!!.setLocationOption(locationOption)
        LocationLogHelper.logDeviceInfo(locationClient!!)
        locationClient!!.startLocation()
        // Continuous sessions register no observer, so the caller has to call stopLocation itself.
        if (onceLocation) {
            /** 单次定位时监听 Activity 生命周期，onPause 时停止定位 */
            addActivityLifecycle()
        }
    }

    @Synchronized
    fun stopLocation() {
        try {
            if (locationClient != null) {
                AppLogger.info(TAG, "stopLocation")
                locationClient!!.unRegisterLocationListener(this@GaoDeLocationHelper)
                locationClient!!.stopLocation()
                locationClient!!.onDestroy()
                locationClient = null
            } else {
                AppLogger.info(TAG, "stopLocation ignore")
            }
            if (callback != null) {
                callback = null
            }
            removeActivityLifecycle()
        } catch (e: Exception) {
            AppLogger.error(TAG, "stopLocation error:${e}")
        }
    }


    override fun onLocationChanged(location: AMapLocation?) {
        AppLogger.info(
            TAG, "onLocationChanged amapLocation:${
                LocationLogHelper.describeLocation(location)
            },locationMode:${locationMode?.mode}"
        )
        // A local copy keeps one callback for the whole result, even if stopLocation clears the
        // field meanwhile.
        val localCallback = callback
        if (location != null && localCallback != null) {
            if (location.errorCode == 0) {
                val lat: Double
                val lon: Double
                /** 省电模式下坐标保留一位小数 */
                if (locationMode != null && LocationMode.getDefaultMode()
                        .equals(locationMode!!.mode, true)
                ) {
                    lat = convertCoordinate(location.latitude)
                    lon = convertCoordinate(location.longitude)
                } else {
                    lat = location.latitude
                    lon = location.longitude
                }
                val lxLatLng = LXLatLng(lat, lon)
                val locationInfo = LocationInfo().apply {
                    currentLat = lat
                    currentLon = lon
                    this.lxLatLng = lxLatLng
                    city = location.city
                    cityCode = location.cityCode
                    province = location.province
                    name = location.poiName
                    address = location.address
                    poiId = location.buildingId
                }
                localCallback.getLocationInfo(locationInfo)
                // The saved coordinate is the same, possibly truncated, value given to the
                // callback. A new LocationDatabaseHelper is created for every result.
                LocationDatabaseHelper().addLatLng(lxLatLng)
            } else {
                localCallback.getLocationFail(location.errorCode)
            }
        }
        // A single-shot session ends after its first result, whether it succeeded, failed or was
        // null.
        if (onceLocation) {
            stopLocation()
        }
        // Whenever isFinishing is false, continuous sessions stop too. A second stopLocation after
        // the one above only logs "ignore".
        if (!LXActivityStackManage.getInstance().isFinishing) {
            AppLogger.warn(TAG, "onLocationChanged 后台定位 stopLocation")
            stopLocation()
        }
    }

    private fun createLocationClient(): AMapLocationClient? {
        return try {
            // The privacy flags are set before the client is built, using the agreement state from
            // PrivacyProtocol. Any exception leads to null, and startLocation then stops early.
            AMapLocationClient.updatePrivacyShow(AppContextHolder.getContext(), true, true)
            AMapLocationClient.updatePrivacyAgree(AppContextHolder.getContext(), PrivacyProtocol.isPrivacyProtocolAccepted())
            AMapLocationClient(AppContextHolder.getContext())
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error(TAG, "registerLocation error:${e.message}")
            null
        }
    }

    object SingletonHolder {
        @JvmStatic
        val instance: GaoDeLocationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GaoDeLocationHelper() }
    }
}
