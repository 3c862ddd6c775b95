/*
 * Drives the Bluetooth digital key for the current vehicle from a home-screen fragment, and
 * reports and tracks the key's state. attach binds the fragment and registers with the process
 * lifecycle owner and the event bus, and clear undoes all of these. onVisibleChanged sends
 * visibility changes to the abstract w and v hooks. bleScopeTask selects the current vehicle's vin
 * and logs and reports its Bluetooth status. If the key is closed it stops the key; if open it
 * connects by the stored open type, either through the ICCE controller or a delayed startBleTask.
 */
package com.velveria.oc.m01.business.vehicle.delegate

import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.ArrayMap
import bluetooth.BleKeyStateUtils
import bluetooth.BluetoothSwitchUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.car.utils.CarModelMatcher
import com.velveria.lib.ble.model.BlePreferencesHelper
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.entrance.icce.ICCEBleKeyHelper
import com.velveria.oc.m01.business.vehicle.fragment.l9.LXVehicleHomeFragment
import com.velveria.oc.m01.common.permissions.BluetoothPermissionUtils
import com.velveria.oc.m01.common.permissions.LocationPermissionUtils
import com.velveria.oc.m01.common.service.IVehicleService
import com.velveria.oc.m01.common.util.CommonUtils
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.velveria.oc.m01.model.ModelManager
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.m01.vehicle.data.ble.BleDataManger
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.view.base.BaseFragment
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.android.tracker.Tracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.Logger2
import org.simple.eventbus.EventBus
import task.ScopeTask

/**
 * Subclasses supply v and w; ioDispatcher defaults to Dispatchers.IO and is not read by the code
 * here.
 */
abstract class AbsHomeFragmentDelegate(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : HomeDelegate, LXProcessLifecycleOwner.ProcessLifecycleListener {
    /**
     * Set by attach; connectBle and startBleTask read it, so calling them before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHomeFragment: BaseFragment
    /**
     * Assigned only when the attached fragment is an LXVehicleHomeFragment; reading it after any
     * other fragment is attached throws UninitializedPropertyAccessException.
     */
    lateinit var mOwnerHomeFragment: LXVehicleHomeFragment
    var visible = false
    /**
     * Starts true and onVisibleChanged sets it true again; this class never sets it to false.
     */
    var loaded = true

    private val logTag = "AbsHomeFragmentDelegate"
    private var state = -1

    /**
     * Stores the new flag before the hook runs, so w and v read the updated visible value;
     * becoming visible calls w, hiding calls v.
     */
    override fun onVisibleChanged(visible: Boolean) {
        this.visible = visible
        if (visible) {
            loaded = true
            w()
        } else {
            v()
        }
    }

    override fun attach(fragment: BaseFragment) {
        mHomeFragment = fragment
        if (fragment is LXVehicleHomeFragment) {
            mOwnerHomeFragment = fragment
        }
        // Copies the fragment's current visibility, because visible would otherwise stay false
        // until the next onVisibleChanged call.
        visible = mHomeFragment.isVisible
        LXProcessLifecycleOwner.getInstance().addListener(this)
        EventBus.getDefault().register(this)
    }

    override fun isActive(): Boolean = state == 2

    /**
     * Reverses attach's two registrations and also disconnects the LiMesh proxy; destroy does
     * nothing beyond this.
     */
    override fun clear() {
        XLiMeshDataManager.getInstance().disconnectLiMeshProxy()
        LXProcessLifecycleOwner.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    override fun destroy() {
        clear()
    }

    abstract fun v()

    abstract fun w()

    private fun logBleSupportResult(support: Boolean, systemSupport: Boolean) {
        Logger2.info(
            logTag,
            "ble is support result:$support $systemSupport",
            LogcatHelper.defaultConfig()
        )
    }

    /**
     * Returns early when there is no current vehicle or its vin is empty; otherwise reports, logs,
     * then writes two vin-prefixed preference strings.
     */
    private fun logBleStatus() {
        VehicleManager.getInstance().getCurrentVehicle()?.apply {
            if (TextUtils.isEmpty(vin)) {
                return
            }
            val bleOpenStatus = BlePreferencesHelper.getInstance(M01Application.getApp()).isBleOpen(vin)
            val openType = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                .getInt(vin + "ble_open_type")
            reportBleStatus(vin, bleOpenStatus, openType)

            Logger2.info(logTag, "ble: openStatus = ${bleOpenStatus}", LogcatHelper.defaultConfig())
            Logger2.info(
                logTag,
                "ble: systemBluetoothSwitch = ${BluetoothSwitchUtils.isBluetoothEnabled(BaseApplication.getInstance())}",
                LogcatHelper.defaultConfig()
            )
            Logger2.info(
                logTag,
                "ble: locationPermission = ${LocationPermissionUtils.checkLocationPermission(BaseApplication.getInstance())}",
                LogcatHelper.defaultConfig()
            )
            Logger2.info(
                logTag,
                "ble: bluetoothPermission = ${BluetoothPermissionUtils.hasBluetoothPermission(BaseApplication.getInstance())}",
                LogcatHelper.defaultConfig()
            )
            Logger2.info(
                logTag,
                "ble: gpsStatus = ${LocationPermissionUtils.getGpsStatus(BaseApplication.getInstance())}",
                LogcatHelper.defaultConfig()
            )
            Logger2.info(logTag, "ble: openType = ${openType}", LogcatHelper.defaultConfig())

            // 系统是否支持唤醒功能
            BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                .setString(
                    "${vin}is_support_system_wakeup",
                    if (
                    // 合作伙伴功能是否开启
                        VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.isCooperationEnabled() == true
                    ) "1" else "2"
                )

            // Outside mode 1, is_permission_ok becomes "1" only when location is granted and the
            // user authorized, e.g. granted but unauthorized gives "2"; in mode 1 the key is not
            // written by this call.
            if (CommonUtils.getMode() != 1) {
                // 用户是否授权功能开启
                val userAuthorize = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
                    ?.isAuthorized(vin) ?: false
                // 定位权限是否已授予
                val locationOpen = LocationPermissionUtils.checkLocationPermission(BaseApplication.getInstance()) == PackageManager.PERMISSION_GRANTED

                BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                    .setString(
                        "${vin}is_permission_ok",
                        if (locationOpen && userAuthorize) "1" else "2"
                    )
            }
        }
    }

    /**
     * Builds an event map whose flags are "1" or "0" and sends it through the service at the
     * ARouter path; the cast requires that route to resolve to an IVehicleService.
     */
    private fun reportBleStatus(vin: String, openStatus: Boolean, openType: Int) {
        val i = ARouter.getInstance().build("/vehicle_service/main").navigation() as IVehicleService
        val map = ArrayMap<String, String?>()
        map["open"] = if (openStatus) "1" else "0"
        // "合作伙伴功能是否开启"
        map["ble_cooperation"] = if (
            VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.isCooperationEnabled() == true
        ) "1" else "0"
        // 用户是否授权功能开启
        map["authorization"] = (VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
            ?.isAuthorized(vin) ?: 0).toString()
        // 合作伙伴渠道
        map["partner"] = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getPartner()
        // "1" only when the permission check returns PERMISSION_GRANTED; any other result gives
        // "0".
        map["location"] =
            if (LocationPermissionUtils.checkLocationPermission(BaseApplication.getInstance()) == PackageManager.PERMISSION_GRANTED) "1" else "0"

        // An openType of 1 reports "ICCE"; every other value reports "LI".
        map["protocol"] = if (openType == 1) {
            "ICCE"
        } else {
            "LI"
        }

        // Null config params count as not supporting ICCE, giving "0".
        val configParams = BleDataManger.getConfigParams()
        val supportICCE = configParams?.isSupportICCE == true
        map["support_icce"] = if (supportICCE) "1" else "0"
        i.trackEvent("input_q8a44KfRqu", map)
    }

    /**
     * from is the scope tag; "scope_resume" turns off the flag and key reset in the non-ICCE
     * branch.
     */
    private fun connectBle(vin: String, from: String, openType: Int) {
        val needReport = "scope_resume" != from
        val keyState =
            BleKeyStateUtils.getKeyState(mHomeFragment.activity, vin)
        // Open type 1 takes the ICCE path: query pass card info, then request a connection and log
        // its result. This branch does not check Bluetooth permission.
        if (openType == 1) {
            BleKeyControl.getSingleInstance(
                BaseApplication.getInstance()
            ).iCCEBleKeyController?.queryPassCardInfo()
            BleKeyControl.getSingleInstance(BaseApplication.getInstance()).isConnected
            val result =
                BleKeyControl.getSingleInstance(BaseApplication.getInstance()).iCCEBleKeyController?.createConnectRequest()
            Logger2.info(logTag, "createConnectRequest result:$result", LogcatHelper.defaultConfig())
        } else {
            // Without Bluetooth permission the key is stopped and the method returns, so neither
            // the start task nor the report flag runs.
            if (!BluetoothPermissionUtils.hasBluetoothPermission(
                    BaseApplication.getInstance()
                )
            ) {
                BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                    .stopBleKey()
                return
            }

            // Only a key state of 0 starts a new key task, and it registers wake-up only when the
            // vehicle model's wake-up mode is 2.
            if (keyState == 0) {
                val bleParams = BleParams(vin)
                val registerWakeUp = ModelManager.getInstance().getVehicleModel().getWakeUpMode() == 2
                bleParams.isRegisterWakeUp = registerWakeUp
                startBleTask(bleParams)
            }
            // Runs whatever the key state, but only outside a resume.
            if (needReport) {
                ModelManager.getInstance().getVehicleModel().setBleTaskFlag(vin, true)
                BleDataManger.resetDigitalKey(vin)
            }
        }
    }

    /**
     * Takes the same "scope_resume" tag as connectBle, and on resume does no collection.
     */
    private fun updateBleBasicData(vin: String, from: String) {
        // 如果是从恢复页面进入的，不采集基础配置数据
        if ("scope_resume" != from) {
            ICCEBleKeyHelper.getDk(vin) { digitalKey, publicKey -> }
            BleDataManger.getBleBasicData(vin) { support, systemSupport ->
                logBleSupportResult(support, systemSupport)
            }
        }
    }

    /**
     * Posts the start 300 ms later through ThreadLifecycleUtil with the fragment as owner. When it
     * runs, it copies the current vehicle's modelId into params. It then starts the key and sends
     * front/back status 1, in that order.
     */
    fun startBleTask(params: BleParams) {
        ThreadLifecycleUtil.postDelayed(mHomeFragment, Runnable {
            if (VehicleManager.getInstance().getCurrentVehicle() != null) {
                params.moduleCode =
                    VehicleManager.getInstance().getCurrentVehicle()?.modelId
            }
            BleKeyControl.getSingleInstance(
                mHomeFragment.activity!!
            )
                .startBleKey(params)
            BleKeyControl.getSingleInstance(mHomeFragment.activity!!)
                .sendFrontBackStatus(
                    1
                )
        }, 300L)
    }

    fun trackBleConfig() {
        // Any exception from tracking is caught and printed, so the scope task never fails from
        // here; without a current vehicle nothing is set.
        try {
            VehicleManager.getInstance().getCurrentVehicle()?.let { bean ->
                Tracker.getInstance()
                    .setIntAttribute("customStandardAndroidUser", if (BleDataManger.getConfigParams()?.isCurrentConfigIsSelf == true) 1 else 0)

                val bleConfigPositionConfig = BlePreferencesHelper.getInstance(
                    M01Application.getApp()
                ).getBleConfigPositionConfig(bean.vin)
                // A stored position config of "2" maps to Convenient_Mode; any other value,
                // including null, maps to Regular_Mode.
                val value =
                    if ("2" == bleConfigPositionConfig) {
                        "Convenient_Mode"
                    } else {
                        "Regular_Mode"
                    }
                Tracker.getInstance().setStringAttribute("Sensing_Area_Setting", value)

                // blekey_official_custom is set only when the config supports changing; a null
                // isCurrentConfigIsSelf then counts as "0".
                if (BleDataManger.getConfigParams()?.isSupportChangeConfig == true) {
                    Tracker.getInstance()
                        .setStringAttribute("blekey_official_custom",if (BleDataManger.getConfigParams()?.isCurrentConfigIsSelf?: false) "1" else "0")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 选定当前车辆并按蓝牙开通状态启动或停止蓝牙钥匙
     */
    override fun bleScopeTask(): ScopeTask = ScopeTask { scope ->
        val bean = VehicleManager.getInstance().getCurrentVehicle()
        // A missing vehicle or empty vin skips the whole task, including stopping the key.
        if (bean != null && !TextUtils.isEmpty(bean.vin)) {
            Logger2.debug(logTag, "ble task select vin:" + bean.vin)
            // The second argument is true when the model id and material code do not match
            // CarModelMatcher.
            BleDataManger.selectVin(bean.vin, !CarModelMatcher.isMatched(bean.modelId, bean.materialCode))
            val bleOpen = BlePreferencesHelper.getInstance(M01Application.getApp()).isBleOpen(bean.vin)
            // logBleStatus fetches the current vehicle again rather than using bean.
            logBleStatus()
            // A closed key is stopped and only basic data is gathered; an open key connects using
            // the stored open type.
            if (!bleOpen) {
                BleKeyControl.getSingleInstance(BaseApplication.getInstance()).stopBleKey()
                updateBleBasicData(bean.vin, scope)
            } else {
                val openType = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                    .getInt(bean.vin + "ble_open_type")
                connectBle(bean.vin, scope, openType)
            }
        }
    }

    /**
     * 上报蓝牙配置埋点
     */
    override fun trackScopeTask(): ScopeTask = ScopeTask { trackBleConfig() }
}
