/*
 * Connects a home-screen widget to the vehicle library. The widget's ControlCallback calls
 * (control commands, status refreshes, car changes) are checked against login, the current
 * vehicle, network and activation state, then forwarded to LXVehicleHelper. Results go back
 * through VehicleStatusHelper's callback. A status snapshot is read from LXVehicleHelper getters
 * on the IO dispatcher and delivered on Main through the class scope. The cached vehicleBaseBean,
 * subscribeKeyId and initialized are shared across these paths. The expected order is getInstance,
 * initWidget, onCreate, then subscribeVehicleState once the RN "syncCompleted" event arrives, with
 * onDestroy undoing the registration.
 */
package com.velveria.oc.m01.vehicle.delegate

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.velveria.car.utils.ModelUtils
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.card.helper.VehicleStatusHelper
import com.velveria.oc.m01.card.model.VehicleStatusBean
import com.velveria.oc.m01.card.view.SimpleWidgetProvider
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.vehicle.helper.WidgetHelper
import com.velveria.oc.m01.vehicle.li.helper.TerminalCapableHelper
import com.velveria.oc.m01.vehicle.li.helper.VehicleTypeHelper
import com.velveria.oc.m01.vehicle.manager.VehicleManager
import com.velveria.oc.m01.vehicle.util.VehicleUtil
import com.prilania.android.apigetway.bean.TokenBean
import com.prilania.android.log.logcat.Logcat
import com.prilania.android.util.android.NetworkUtils
import config.ModelConfigHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import widget.ControlCallback
import widget.VehicleStatusCallback

/**
 * 桌面小组件车控实现
 * 
 * 职责：处理桌面小组件的车控逻辑
 * - Loop订阅管理
 * - 车辆控制请求处理
 * - 车辆状态查询与缓存
 * 
 * 单例，持有 Application
 */
class WidgetVehicleControlDelegate private constructor(
    val application: Application
) : ControlCallback, LifecycleObserver {

    /**
     * Holds the process-wide singleton; the constructor is private, so getInstance is the only way
     * to obtain the delegate.
     */
    companion object {
        private const val TAG = "WidgetVehicleControlDelegate"
        
        /**
         * Volatile makes a write from one thread visible to the unlocked first read in getInstance
         * on other threads.
         */
        @Volatile
        private var instance: WidgetVehicleControlDelegate? = null
        
        /**
         * 获取单例实例
         */
        fun getInstance(application: Application): WidgetVehicleControlDelegate {
            // Double-checked locking: the fast path skips the lock once set, and the second check
            // inside synchronized stops two racing threads from each building an instance. The
            // Application passed by the first caller is kept; later arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: WidgetVehicleControlDelegate(application).also {
                    instance = it
                }
            }
        }
    }


    /** 协程作用域 */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** TerminalCapable实例 */
    private lateinit var terminalCapable: TerminalCapable

    /** 缓存的 VehiclesBaseBean（用于与新 VIN 对比）*/
    private var vehicleBaseBean: VehiclesBaseBean? = null

    /** 是否已初始化 */
    private var initialized = false

    /** 订阅的车辆信息Key列表 */
    private val subscribeKeys = arrayOf(
        "LXVehicleInfoKeyEndurance",  // 续航相关
        "LXVehicleInfoKeyBase",  // 车辆基础信息包括品牌车型车系等信息
        "LXVehicleInfoKeyDoor",   // 车门相关
        "LXVehicleInfoKeyWindow",   // 车窗车顶相关
        "LXVehicleInfoKeyCharge",  // 充电相关
        "LXVehicleInfoKeyLock",   // 车门锁相关
        "LXVehicleInfoKeyAC", // 空调相关
        "LXVehicleInfoKeyActive"   //车辆激活状态
    )

    /** 订阅ID（用于取消订阅）*/
    private var subscribeKeyId: String = ""

    // ========================================
    // 代码组织 1：ControlCallback 接口实现
    // ========================================

    /**
     * 车控指令请求（接口实现）
     */
    override fun onControlRequest(
        pluginId: String?,
        taskTag: String?,
        command: String?,
        subKey: String?,
        params: HashMap<String, Any>?,
        direction: Int
    ) {
        // A blank command or taskTag drops the request silently; no onControlResult is sent for
        // it.
        if (command.isNullOrBlank()) {
            return
        }

        if (taskTag.isNullOrBlank()) {
            return
        }

        // Copies params into a LinkedHashMap because sendVehicleControl takes that type; a null
        // params stays null here and becomes an empty map in sendVehicleControl.
        val extraMaps = params?.let { LinkedHashMap(it) }
        sendVehicleControl(taskTag, command, extraMaps)
    }

    /**
     * 请求车辆基础信息（接口实现）
     */
    override fun requireCarInfo() {
        Logger.info(TAG, "requireCarInfo    ", Logcat.getDefault())

        // isLoginLose already fires onLoginInvalid on the callback, so this branch only logs and
        // returns.
        if (isLoginLose()) {
            Logger.info(TAG, "requireCarInfo   isLoginLose ", Logcat.getDefault())
            return
        }

        // Reads the vehicle from VehicleManager, not from the cached vehicleBaseBean field, so the
        // check reflects the current selection.
        val vehicleBaseBean = VehicleManager.getInstance().getCurrentVehicle() ?: run {
            Logger.info(TAG, "requireCarInfo: vehicleBaseBean is null   ", Logcat.getDefault())
            VehicleStatusHelper.getCallback()?.onVehicleUnavailable()
            return
        }

        // Both a missing vehicle and one VehicleUtil reports as unavailable lead to the same
        // onVehicleUnavailable notification.
        if (!VehicleUtil.isVehicleAvailable(vehicleBaseBean)) {
            VehicleStatusHelper.getCallback()?.onVehicleUnavailable()
            return
        }
        val mCallback: VehicleStatusCallback? = VehicleStatusHelper.getCallback()
        if (mCallback == null) {
            Logger.info(TAG, "requireCarInfo  getCallback  is null   ", Logcat.getDefault())
            return
        }
    }

    /**
     * 切换车辆（接口实现）
     *
     * 车辆变化时取消旧订阅、更新缓存与小组件，并通知新的 VIN
     */
    override fun onChangeCar() {
        Logger.info(TAG, "onChangeCar   ", Logcat.getDefault())
        val vehicleManager = VehicleManager.getInstance()
        // The local vehicleBaseBean shadows the cached field; this.vehicleBaseBean below refers to
        // the cache.
        val vehicleBaseBean = vehicleManager.getCurrentVehicle() ?: run {
            Logger.info(TAG, "onChangeCar   == null  ", Logcat.getDefault())
            VehicleStatusHelper.getCallback()?.onVehicleUnavailable()
            return
        }

        // 检查是否真的换了车
        if (vehicleBaseBean.getVin() == this.vehicleBaseBean?.getVin()) {
            return  // 同一辆车，无需处理
        }

        // 取消旧车订阅
        if (subscribeKeyId.isNotEmpty()) {
            // Only cancels the old car's subscription; a new one is started later by
            // subscribeVehicleState when the RN sync event arrives.
            LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(subscribeKeyId)
        }

        // 更新缓存
        this.vehicleBaseBean = vehicleBaseBean

        // The widget is redrawn before onVinChanged, so the provider runs with the new cache
        // already in place.
        updateWidget(this.application)

        Logger.info(TAG, "onChangeCar  updateWidget   vin:  " + this.vehicleBaseBean?.getVin(), Logcat.getDefault())

        // 通知小组件
        VehicleStatusHelper.getCallback()?.onVinChanged(this.vehicleBaseBean?.getVin())
    }

    /**
     * 请求车辆当前状态（接口实现）
     */
    override fun requireCarStatus() {

        Logger.info(TAG, "requireCarStatus  ", Logcat.getDefault())
        // The guards run in this order: widget present, login (which notifies), current vehicle
        // (which notifies), then network (silent). The order decides which callback, if any, the
        // widget sees.
        if (!WidgetHelper.isWidgetAdded(this.application)) {
            Logger.info(TAG, "requireCarStatus  ! isWidgetAdded return  ", Logcat.getDefault())
            return
        }
        if (isLoginLose()) {
            Logger.info(TAG, "requireCarStatus isLoginLose return  ", Logcat.getDefault())
            return
        }
        val vehiclesBaseBean = VehicleManager.getInstance().getCurrentVehicle() ?: run {
            Logger.info(TAG, "requireCarStatus: vehiclesBaseBean is null", Logcat.getDefault())
            VehicleStatusHelper.getCallback()?.onVehicleUnavailable()
            return
        }

        if (!NetworkUtils.isConnected()) {
            Logger.info(TAG, "requireCarStatus: !NetworkUtils.isConnected   return ", Logcat.getDefault())
            return
        }

        // Seeds the shared VIN only when it is empty; an existing VIN in CommonManager is never
        // overwritten here.
        if (TextUtils.isEmpty(CommonManager.getInstance().getVehicleInfo().getVin())) {
            CommonManager.getInstance().getVehicleInfo().updateVin(vehiclesBaseBean.getVin())
        }

        // 构建扩展参数
        val params = LinkedHashMap<String, Any>()
        // Tags this refresh as coming from the widget surface in the extra parameters passed to
        // the library.
        params["sub_key"] = "MinusScreen"  // 标记为桌面小组件刷新

        Logger.info(TAG, "requireCarStatus:  refreshVehicleState ", Logcat.getDefault())

        // subscribeKeys.copyOf() hands the library its own array, so the shared key list cannot be
        // changed through this call.
        LXVehicleHelper.instance.refreshVehicleState(
            subscribeKeys.copyOf(),
            params,
            object : CallbackFunParams2<Boolean, InvokeError?>() {
                // The status is rebuilt whatever result1 and result2 say, so the widget receives
                // the library's current values even after a failed refresh.
                override fun callback(result1: Boolean, result2: InvokeError?) {
                    Logger.info(TAG, "requireCarStatus  result1:   $result1  ", Logcat.getDefault())

                    buildAndSendVehicleStatus()
                }
            }
        )
    }

    // ========================================
    // 代码组织 3：EventBus 事件订阅
    // ========================================

    /**
     * Token 失效
     */
    @Subscriber(tag = "TOKEN_LOSE")
    fun onTokenInValid(tokenBean: TokenBean?) {
        Logger.info(TAG, "token失效 " + (tokenBean?.toString() ?: ""), Logcat.getDefault())
        // Forwards the EventBus TOKEN_LOSE event as onLoginInvalid; a null tokenBean is logged as
        // an empty string.
        VehicleStatusHelper.getCallback()?.onLoginInvalid()
    }

    // ========================================
    // 代码组织 4：内部缓存与辅助方法
    // ========================================

    /**
     * 构建车辆状态并异步发送（内部调用）
     * 
     * 流程：
     * 1. 在IO线程构建VehicleStatusBean
     * 2. 回到作用域线程发送给回调
     */
    private fun buildAndSendVehicleStatus() {
        // Runs on the Main-dispatched scope. SupervisorJob keeps one failed build from cancelling
        // other builds in flight.
        scope.launch {
            /** 在 IO 线程构建数据，避免阻塞 UI */
            Logger.info(TAG, "buildAndSendVehicleStatus: start on background thread", Logcat.getDefault())

            // The getters run off the main thread; the result is delivered back on Main at the
            // callback line.
            val statusData = withContext(Dispatchers.IO) {
                buildVehicleStatusData()
            }
            
            // statusData is null when the vehicle is missing or inactive; in that case the
            // callback has already received onVehicleUnavailable from the builder.
            VehicleStatusHelper.getCallback()?.onVehicleStatus(statusData)
        }
    }
    
    /**
     * 构建车辆状态数据
     * 
     * @return VehicleStatusBean 车辆状态数据，车辆未激活时为 null
     */
    private fun buildVehicleStatusData(): VehicleStatusBean? {
        // A new bean is filled on every call, so values are never carried over from an earlier
        // snapshot.
        var vehicleStatus: VehicleStatusBean = VehicleStatusBean()

        // 检查车辆激活状态（0 表示已激活）
        val isNoActive = LXVehicleHelper.instance.getActiveState() != 0
        // With no current vehicle, null is returned. The callback then gets onVehicleUnavailable
        // here, on the IO thread, and a null status afterwards.
        val vehicleBaseBean = VehicleManager.getInstance().getCurrentVehicle() ?: run {
            Logger.debug(TAG, "buildVehicleStatusData  vehicleBaseBean == null  ")
            VehicleStatusHelper.getCallback()?.onVehicleUnavailable()
            return null
        }

        // Continues when the vehicle is activation-exempt, or when the library state is 0 and the
        // bean is not flagged isMUnActive. Example: exempt with state 2 continues; state 0 with
        // isMUnActive true returns null; state 0 with isMUnActive false continues.
        if (VehicleUtil.isActivationExempt(vehicleBaseBean) || !isNoActive && !vehicleBaseBean.isMUnActive) {} else {
            Logger.info(TAG, "buildVehicleStatusData  no  active  return null  ", Logcat.getDefault())
            VehicleStatusHelper.getCallback()?.onVehicleUnavailable()
            return null
        }

        vehicleStatus.vehicleListLength = VehicleManager.getInstance().getVehicleList().size
        vehicleStatus.vehicleName = vehicleBaseBean.getAlias()
        vehicleStatus.vin = vehicleBaseBean.getVin()
        val sidedoorModelId: String = "sideDoor"
        val sidedoorModelVison = vehicleBaseBean.getModelId()

        // sideDoor comes from the model config keyed by "sideDoor" and this vehicle's model id,
        // not from live vehicle state.
        val b = ModelConfigHelper.getConfig(sidedoorModelId, sidedoorModelVison)
        vehicleStatus.sideDoor = b
        vehicleStatus.targetTemp = LXVehicleHelper.instance.getTargetTemperature().toString()
        // Each door counts as open only when its state equals 1; every other value maps to closed.
        vehicleStatus.leftFrontDoorOpen = LXVehicleHelper.instance.getMainDoorState() == 1
        vehicleStatus.rightFrontDoorOpen = LXVehicleHelper.instance.getCopilotDoorState() == 1
        vehicleStatus.leftBehindDoorOpen = LXVehicleHelper.instance.getBackLeftDoorState() == 1
        vehicleStatus.rightBehindDoorOpen = LXVehicleHelper.instance.getBackRightDoorState() == 1
        vehicleStatus.aCDeicingSwitch = LXVehicleHelper.instance.getACDeicingSwitch()
        vehicleStatus.acWheelStatus = LXVehicleHelper.instance.getSteeringWheelSwitch()
        Logger.debug(TAG, "remoteStartStatus= " + LXVehicleHelper.instance.getRemoteStartStatus())
        vehicleStatus.remoteStartStatus = LXVehicleHelper.instance.getRemoteStartStatus()
        vehicleStatus.frunkStatus = LXVehicleHelper.instance.getFrontTrunkState()
        vehicleStatus.acSpeedState = LXVehicleHelper.instance.getNeedRapidCoolheat()
        vehicleStatus.otaUpgrade = LXVehicleHelper.instance.getIsUpdateOTA() == 1

        // Lock polarity depends on the model. On models where isDoorLockSwitchPositive is true, a
        // switch value of 1 sets doorLockStatus true; on other models, 0 does.
        if (ModelUtils.isDoorLockSwitchPositive(vehicleBaseBean.getModelId())) {
            vehicleStatus.doorLockStatus = LXVehicleHelper.instance.getDoorLockSwitch() == 1
        } else {
            vehicleStatus.doorLockStatus =
                LXVehicleHelper.instance.getDoorLockSwitch() == 0
        }

        // Unlike the doors, any non-zero window state counts as open, so partly open values also
        // set the flag.
        vehicleStatus.leftFrontWindowOpen =
            LXVehicleHelper.instance.getMainWindowState() != 0
        vehicleStatus.rightFrontWindowOpen =
            LXVehicleHelper.instance.getCopilotWindowState() != 0
        vehicleStatus.leftBehindWindowOpen =
            LXVehicleHelper.instance.getBackLeftWindowState() != 0
        vehicleStatus.rightBehindWindowOpen =
            LXVehicleHelper.instance.getBackRightWindowState() != 0
        vehicleStatus.vehicleWindowOpen = LXVehicleHelper.instance.getVehicleWindowState() !=
                0
        vehicleStatus.skylightWindowOpen = LXVehicleHelper.instance.getSkylightWindowState() != 0
        vehicleStatus.tempOpen =
            LXVehicleHelper.instance.getACSwitch() == 1
        vehicleStatus.tempWarmMode = LXVehicleHelper.instance.getACMode() == 1
        vehicleStatus.tempValue = LXVehicleHelper.instance.getTargetTemperature()
        vehicleStatus.totalEnduranceMileage = LXVehicleHelper.instance.getTotalEndurance()
        vehicleStatus.batteryEnduranceMileage =
            LXVehicleHelper.instance.getBatteryEndurance()
        vehicleStatus.oilEnduranceMileage = LXVehicleHelper.instance.getFuelEndurance()
        vehicleStatus.currentBattery = LXVehicleHelper.instance.getResidueBattery()
        vehicleStatus.trunkState = LXVehicleHelper.instance.getTrunkState()
        // onLine is true only when the rouse status is exactly 3.
        vehicleStatus.onLine = LXVehicleHelper.instance.getRouseStatus() ==
                3
        vehicleStatus.chargeStatus = LXVehicleHelper.instance.getChargingStatus()

        vehicleStatus.residueBattery = LXVehicleHelper.instance.getResidueBattery()
        vehicleStatus.residueFuel = LXVehicleHelper.instance.getResidueFuel()
        vehicleStatus.chargeSurplusTime =
            LXVehicleHelper.instance.getChargeSurplusTime()
        vehicleStatus.batteryAlarm = LXVehicleHelper.instance.getBatteryAlarm()
        vehicleStatus.fuelAlarm = LXVehicleHelper.instance.getFuelAlarm()
        // bev is decided from the VIN just stored on the bean, not from the model id.
        vehicleStatus.bev = VehicleTypeHelper.isBev(vehicleStatus.vin)

        // The needParking map is looked up by model family. A missing key gives null, which is not
        // 1, so supportParking becomes false; models outside M01A and M01B always get true.
        val needParking = LXVehicleHelper.instance.getNeedParking()
        if (ModelUtils.isM01A(vehicleBaseBean.getModelId())) {
            vehicleStatus.supportParking = needParking["M01A"] == 1
        } else if (ModelUtils.isM01B(vehicleBaseBean.getModelId())) {
            vehicleStatus.supportParking = needParking["M01B"] == 1
        } else {
            vehicleStatus.supportParking = true
        }
        return vehicleStatus
    }

    /**
     * 空操作（占位）
     */
    private fun noOp() {}

    /**
     * 检查登录态是否丢失，丢失时通知回调
     */
    private fun isLoginLose(): Boolean {
        // Returns false without side effects when logged in; otherwise it notifies onLoginInvalid
        // and returns true, so callers only need to return.
        if (CommonManager.getInstance().getAccountManager().isLogin()) {
            return false
        }
        VehicleStatusHelper.getCallback()?.onLoginInvalid()
        return true
    }

    /**
     * 发送车辆控制
     */
    private fun sendVehicleControl(taskId: String, command: String, extra: LinkedHashMap<String, Any>?) {
        Logger.info(TAG, "sendVehicleControl: taskId=$taskId, commandKey=$command", Logcat.getDefault())

        // A library active state of 0 means activated; any other value stops the command before it
        // is sent.
        val isActive = LXVehicleHelper.instance.getActiveState() == 0

        Logger.info(TAG, "sendVehicleControl: isActive= $isActive", Logcat.getDefault())

        if (!isActive) {
            // Inactive vehicles are reported as a failure with an empty message and the code
            // 15859714, without contacting the library.
            VehicleStatusHelper.getCallback()?.onControlResult(false, taskId, "", 15859714)
            return
        }
        // A null extra becomes an empty map, so the library always receives a non-null map.
        val newExtra = extra ?: LinkedHashMap()

        
        LXVehicleHelper.instance.sendControlWithKey(command, newExtra, object : CallbackFunParams2<Boolean, InvokeError?>() {
            override fun callback(result: Boolean, error: InvokeError?) {
                Logger.debug(
                    TAG,
                    "sendVehicleControl   callback : taskId= $taskId  result1= $result"
                )

                // On success the widget gets code 0 and a fixed message. A false result with a
                // null error sends no callback at all.
                if (result) {
                    VehicleStatusHelper.getCallback()?.onControlResult(true, taskId, "执行成功", 0)
                } else if (error != null) {
                    // An error whose code equals the same constant used for inactive vehicles is
                    // swallowed here; other errors are reported with code -1 and the library's
                    // message.
                    if (error.code == 15859714) {
                        return
                    }
                    VehicleStatusHelper.getCallback()?.onControlResult(false, taskId, error.msg, -1)
                }
            }
        })
    }

    /**
     * 订阅车辆状态（内部调用）
     */
    private fun subscribeVehicleState() {
        Logger.info(TAG, "subscribeVehicleState   ", Logcat.getDefault())

        // Each call cancels the previous subscription and overwrites its id. onChangeCar uses the
        // stored id to cancel the subscription for the old car.
        if (subscribeKeyId.isNotEmpty()) {
            LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(subscribeKeyId)
        }
        // The returned id is kept so that this method or onChangeCar can cancel the subscription
        // later. TAG is passed as the subscriber name, and getLoopReasonParams supplies the HOME
        // reason.
        subscribeKeyId = LXVehicleHelper.instance.subscribeVehicleStateWithKey(
            TAG,
            subscribeKeys.copyOf(),
            getLoopReasonParams(),
            LinkedHashMap(),
            errorCallback,
            vehicleStateCallback
        )
    }

    /**
     * 取消订阅车辆状态（内部调用），目前仅记录日志
     */
    private fun unsubscribeVehicleState() {
        Logger.error(TAG, "unsubscribeVehicleState")
    }

    /**
     * 订阅回调（内部使用）
     */
    private val vehicleStateCallback = object : CallbackFunParams1<List<String>>() {
        override fun callback(data: List<String>) {
            Logger.info(TAG, "subscribeVehicleStateWithKey() success: " + data, Logcat.getDefault())
            if (isLoginLose()) {
                Logger.warn(TAG, "subscribeVehicleStateWithKey() isLoginLose", Logcat.getDefault())
                return
            }
            // A push carrying only the base-info key is ignored. For example,
            // ["LXVehicleInfoKeyBase"] is dropped, while ["LXVehicleInfoKeyBase",
            // "LXVehicleInfoKeyDoor"] triggers a rebuild.
            val isBaseStateOnly = data.size == 1 && data.contains("LXVehicleInfoKeyBase")


            if (data.isEmpty() || isBaseStateOnly) {
                return
            }

            buildAndSendVehicleStatus()
        }
    }

    /**
     * 错误回调（内部使用）
     */
    private val errorCallback = object : CallbackFunParams1<InvokeError?>() {
        override fun callback(error: InvokeError?) {
            // When login is lost, the error is not logged; isLoginLose has already sent
            // onLoginInvalid instead.
            if (isLoginLose()) {
                return
            }
            Logger.error(TAG, "subscribeVehicleStateWithKey() error: " + error?.getMsg())
        }
    }

    /**
     * 获取 Loop 订阅参数
     * 
     * @return 包含 reason_param 的参数 Map
     */
    fun getLoopReasonParams(): LinkedHashMap<String, Any> {
        // Returns a new map on each call, so callers may modify it without affecting other
        // subscriptions.
        return LinkedHashMap<String, Any>().apply {
            put("reason_param", LoopReasonConst.HOME)
        }
    }



    /**
     * 应用进入后台时刷新车辆状态
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        // Bound to the process lifecycle's ON_STOP, which fires when the whole app leaves the
        // foreground. That moment is used to refresh the widget.
        Logger.info(TAG, "onAppBackground ", Logcat.getDefault())

        if (!WidgetHelper.isWidgetAdded(this.application)) {
            Logger.info(TAG, "onAppForeground: 小组件未添加，跳过刷新", Logcat.getDefault())
            return
        }

        // Skipped before initWidget has completed, so requireCarStatus never runs before the
        // callback is registered.
        if (!initialized || isLoginLose()) {
            return
        }

        Logger.info(TAG, "onAppForeground: 小组件已添加，触发刷新", Logcat.getDefault())
        requireCarStatus()
    }

    /**
     * 应用回到前台（仅记录日志）
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Logger.info(TAG, "onAppForeground ", Logcat.getDefault())

    }

    // ========================================
    // 代码组织 5：公开初始化/销毁方法
    // ========================================

    /**
     * 初始化小组件车控
     *
     * 处理逻辑：
     * 1. 注册 EventBus 与生命周期观察者
     * 2. 注册回调与小组件 Provider，刷新小组件
     * 3. 通知当前车辆 VIN
     */
    fun initWidget() {
        Logger.info(TAG, "initWidget ", Logcat.getDefault())

        // A repeat call returns early, so EventBus and lifecycle registration happen once per
        // initialized period.
        if (initialized) {
            Logger.warning(TAG, "onCreate: already initialized")
            return
        }

        // 注册 EventBus 监听
        EventBus.getDefault().register(this)

        // 获取初始车辆信息
        vehicleBaseBean = VehicleManager.getInstance().getCurrentVehicle()

        // 注册生命周期观察者（监听应用前后台）
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The delegate becomes the widget's ControlCallback; the widget side reaches it through
        // VehicleStatusHelper.
        VehicleStatusHelper.setControlCallback(this)
        VehicleStatusHelper.setWidgetProvider(SimpleWidgetProvider())

        // The widget is redrawn after the callback and provider are registered, so the redraw can
        // reach this delegate.
        updateWidget(this.application)

        val accountManager = CommonManager.getInstance().getAccountManager()
        // Unlike isLoginLose, this only notifies and continues, so the VIN notification below
        // still runs.
        if (!accountManager.isLogin()) {
            VehicleStatusHelper.getCallback()?.onLoginInvalid()
        }
        // The cached VIN may be null when no vehicle is selected, and it is passed through as is.
        VehicleStatusHelper.getCallback()?.onVinChanged(vehicleBaseBean?.getVin())
        // Set last, so an early return from an exception above leaves the delegate uninitialized.
        initialized = true
    }

    /**
     * 设置 TerminalCapable，并在存在当前车辆时绑定
     */
    fun onCreate(vehicleTerminalCapable: TerminalCapable) {
        Logger.info(TAG, "onCreate", Logcat.getDefault())

        // Sets the lateinit field; reading terminalCapable before this call would throw
        // UninitializedPropertyAccessException.
        terminalCapable = vehicleTerminalCapable

        if (VehicleManager.getInstance().getCurrentVehicle() == null) {
            return
        }

        // Attaches using the bean cached by initWidget or onChangeCar, while the check above used
        // the manager's current vehicle.
        TerminalCapableHelper.attach(vehicleBaseBean, terminalCapable)
        Logger.info(TAG, "onCreate: initialized successfully", Logcat.getDefault())
    }

    /**
     * 处理来自 RN 的车辆事件
     */
    @Subscriber(tag = "LXRNVehicleEvent")
    fun <T> rnVehicleEvent(str: String?) {
        Logger.info(TAG, "rnVehicleEvent   eventTag  $str ", Logcat.getDefault())

        if (str == null) {
            return
        }

        // Only the exact string "syncCompleted" starts the subscription; every other event tag is
        // logged and ignored.
        if ("syncCompleted" == str) {
            subscribeVehicleState()
        }
    }

    /**
     * 销毁车控
     */
    fun onDestroy() {
        Logger.info(TAG, "onDestroy", Logcat.getDefault())

        // 取消生命周期监听
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

        unsubscribeVehicleState()

        // Clearing the callback detaches the widget from this delegate until initWidget registers
        // it again.
        VehicleStatusHelper.setControlCallback(null)

        // Running status builds are cancelled; the scope stays usable for launches after a new
        // initWidget.
        scope.coroutineContext.cancelChildren()

        // Asks the library to suspend its loop with the MINUS_SCREEN reason.
        LXVehicleHelper.instance.suspend(LoopReasonConst.MINUS_SCREEN)

        // Resetting the flag lets a later initWidget run its full setup again and stops
        // onAppBackground from refreshing.
        initialized = false
    }

    /**
     * 用户登录态丢失时的清理
     */
    fun onLoginLose() {
        Logger.warning(TAG, "onLoginLose")

        unsubscribeVehicleState()

        // Notifies the widget directly, without checking the account state first.
        VehicleStatusHelper.getCallback()?.onLoginInvalid()
    }

    // ========================================
    // 代码组织 6：辅助方法
    // ========================================

    fun updateWidget(context: Context) {
        // Collects the ids of every placed SimpleWidgetProvider instance for this app.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, SimpleWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

        // 关键：调用 onUpdate 方法，传入最新的 appWidgetIds
        val provider = SimpleWidgetProvider()
        // Calls onUpdate on a newly created provider instance directly, redrawing all placed
        // widgets without a broadcast.
        provider.onUpdate(context, appWidgetManager,  appWidgetIds)
    }
}
