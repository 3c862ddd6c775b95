/*
 * Connects React Native JS calls to the vehicle SDK, the BLE key stack, local caches and app
 * navigation, and sends results back through callbacks, promises or device events. initVehicle
 * starts the SDK and keeps the JS onComplete callback. That callback is invoked at once when the
 * model-ID map is unchanged. Otherwise it waits until the EventBus delivers "syncCompleted" to
 * rnVehicleEvent. The constructor registers the module with EventBus and invalidate unregisters
 * it, so the stored callback is only reachable while the module is alive. vehicleVss subscribes to
 * state keys and pushes each change to JS as a device event, while vehicleJob sends controls and
 * replies with a result array.
 */
package com.velveria.oc.m01.rn.module

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.AppContext
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleWakeupManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.fastble.BleManager
import com.velveria.oc.m01.ble.lib.model.BleCacheMovingHelper
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.business.vehicle.util.VehicleUnityBundleUtils
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleSdkHelper
import com.velveria.oc.video.businessutils.VideoTool
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.rn.helper.BridgeConverter
import com.velveria.oc.m01.rn.helper.FeedbackHelper
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.vehicle.helper.BleKeepAliveHelper
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.vehicle.helper.PatchStore
import com.velveria.oc.m01.vehicle.helper.watch.LXWatchBleKeyHelper
import com.velveria.oc.m01.vehicle.callalia.helper.CallaliaTokenHelper
import com.velveria.oc.m01.vehicle.callalia.helper.LiResourcesHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.vehicle.util.ShortcutHelper
import com.facebook.fbreact.specs.NativeLXVehicleRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.GetJsonUtils
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.util.java.StringUtils2
import logging3.AppLogger.errorFormat
import logging3.AppLogger.debug as logDebug
import logging3.AppLogger.error as logError
import logging3.AppLogger.errorConfigured as logErrorConfigured
import logging3.AppLogger.info as logInfo
import logging3.AppLogger.infoConfigured as logInfoConfigured
import logging3.AppLogger.warn as logWarn
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import app.display2.DisplayModeHelper

@ReactModule(name = "LXVehicleRNModule")
class LXVehicleRNModule : NativeLXVehicleRNModuleSpec {
    /**
     * Log tag passed to every logging call in the module.
     */
    @JvmField
    val TAG = "LXVehicleRNModule"

    /**
     * JS callback from initVehicle, kept until either the unchanged-map check or the
     * "syncCompleted" event invokes it. It is nulled after each invoke so one stored callback
     * fires at most once, as a React Native callback may only be invoked once.
     */
    private var onComplete: Callback? = null
    /**
     * Watch key helper for the current watchAuthorize call. A new call releases and replaces it,
     * and releaseWatchBle releases it.
     */
    private var lXWatchBleKeyHelper: LXWatchBleKeyHelper? = null

    constructor(reactContext: ReactApplicationContext?) : super(reactContext) {
        // Registration is required for rnVehicleEvent to receive "LXRNVehicleEvent" posts. It is
        // undone in invalidate.
        EventBus.getDefault().register(this)
    }

    override fun cacheVehicleInfoToNav(vin: String?, modelId: String?, materialCode: String?) {
        logInfo(TAG, "cacheVehicleInfoToNav")
    }

    /**
     * Delegates to LiResourcesHelper.isSinglePowerOnly. Any exception is logged and turned into
     * false, so JS always gets a Boolean.
     */
    override fun getCarTypeWithModelId(modelId: String?): Boolean {
        logInfo(TAG, "getCarTypeWithModelId：$modelId")
        try {
            return LiResourcesHelper.isSinglePowerOnly(modelId)
        } catch (e: Exception) {
            logError(TAG, "getCarTypeWithModelId：$modelId")
        }
        return false
    }

    override fun getCurrentSelectedCarInfo(promise: Promise?) {
        logInfo(TAG, "getCurrentSelectedCarInfo")
    }

    /**
     * Builds a flat JSON of strings for JS. A null or blank vin returns "" without touching any
     * store.
     */
    override fun getMigrationInfo(vin: String?): String {
        logInfo(TAG, "getMigrationInfo:${vin}")
        if (vin.isNullOrBlank()) return ""
        // The settings flag key is derived from the vin by the vendor keep-alive key provider, so
        // each vehicle has its own flag.
        val bleOpenHint = ServiceManager.getInstance().settings.getFlag(BleKeepAliveHelper.vendorKeepAliveKeyProvider.invoke(vin))
        val res = VehicleCache.getInstance().getVehicleResources(vin)
        val accountId = AppContext.getInstance().getPreferenceStore().getAccountId()
        // True only when a parking record exists for the account and its passed field is true. A
        // missing record gives "0".
        val noaIsPassed = PatchStore.getParkingRes(accountId)?.passed == true
        // Booleans are encoded as "1"/"0" and missing resource fields as "", so every JSON value
        // is a non-null string.
        return MigrationInfo(
            bleOpenHint = if (bleOpenHint) "1" else "0",
            electricPedal = res?.electricPedal.orEmpty(),
            colorCode = res?.colorCode.orEmpty(),
            wheelCode = res?.wheelCode.orEmpty(),
            interiorCode = res?.interiorCode.orEmpty(),
            noaIsPassed = if (noaIsPassed) "1" else "0"
        ).also { logDebug(TAG, "getMigrationInfo:${it.toJson()}") }.toJson()
    }

    @Keep
    data class MigrationInfo(
        val bleOpenHint: String,
        val electricPedal: String,
        val colorCode: String,
        val wheelCode: String,
        val interiorCode: String,
        val noaIsPassed: String
    )

    /**
     * Returns the cached selected-vehicle string. initVehicle overwrites this entry with "" at its
     * end.
     */
    override fun getMigrationVehicleCache(): String {
        val vehicleStr = VehicleCache.getInstance().getSelectedVehicle()
        logInfo(TAG, "getMigrationVehicleCache===>$vehicleStr")
        if (StringUtils2.isEmpty(vehicleStr)) {
            return ""
        } else {
            return vehicleStr
        }
    }

    /**
     * Picks a bundled HTML player by truncating type. Example: 1.0 and 1.9 both give 1 and select
     * the realtime player, while 0.0 or 2.0 select the surround player.
     */
    override fun getSurroundCamPlayer(type: Double): String {
        var path = Uri.parse("file:///android_asset/surroundCamPlayer.html")
        if (type.toInt() == 1) {
            path = Uri.parse("file:///android_asset/realtimeVideoPlayer.html")
        }
        return path?.toString() ?: ""
    }

    /**
     * Returns 1.0 for every vin, including null.
     */
    override fun getUserIdentityWithVin(vin: String?): Double {
        logInfo(TAG, "getUserIdentityWithVin：$vin")
        return 1.0
    }

    /**
     * Loads the asset named "<modelID>.json". A null modelID reads "null.json". Both an empty
     * result and an exception yield null.
     */
    override fun getVehicleConfig(modelID: String?): String? {
        logInfo(TAG, "getVehicleConfig=>$modelID")
        var json: String? = ""
        try {
            val application = BaseApplication.getInstance()
            json = GetJsonUtils.getJson(application, "$modelID.json")
            if (StringUtils2.isEmpty(json)) {
                return null
            }
        } catch (e1: Exception) {
            logWarn(TAG, "getVehicleConfig is null=>$modelID")
            return null
        }
        return json
    }

    /**
     * Reads a field of the loaded resources object by reflection, using fieldName as the field
     * name. The callback gets the value's toString, or "defeat" when loading fails, the value is
     * null or the field can't be read. If fieldName is empty or callback is null, nothing is
     * invoked.
     */
    override fun getVehicleImage(
        fieldName: String?,
        callback: Callback?
    ) {
        if (!TextUtils.isEmpty(fieldName) && callback != null && fieldName != null) {
            LiResourcesHelper.loadResources { res, state ->
                if (state) {
                    try {
                        // getDeclaredField only finds fields declared on the runtime class itself,
                        // not on its superclasses.
                        val field =
                            res!!.javaClass.getDeclaredField(fieldName)
                        // Needed to read private fields, otherwise get throws
                        // IllegalAccessException.
                        field.isAccessible = true
                        val o = field.get(res)
                        if (o == null) {
                            callback("defeat")
                        } else {
                            callback(o.toString())
                        }
                    } catch (e1: java.lang.NoSuchFieldException) {
                        e1.printStackTrace()
                        callback("defeat")
                    } catch (e1: IllegalAccessException) {
                        e1.printStackTrace()
                        callback("defeat")
                    }
                } else {
                    callback("defeat")
                }
            }
        }
    }

    /**
     * Serializes the current state delegate for the key to JSON. A null or empty key returns "".
     */
    override fun getVehicleState(key: String?): String {
        logInfo(TAG, "getVehicleState=>$key")
        return if (StringUtils2.isEmpty(key)) {
            ""
        } else JsonUtils2.toJsonString(LXVehicleHelper.instance.getVehicleStateDelegate(key!!))!!
    }

    /**
     * A null or empty array resolves "" right away. Otherwise the promise is handed to
     * VideoTool.getVideoFrameList1, which is left to resolve it.
     */
    override fun getVideoCoverListPromise(videoObjArr: ReadableArray?, type: Double, promise: Promise?) {
        if (videoObjArr == null || videoObjArr.size() == 0) {
            promise?.resolve("")
            return
        }
        val videoKeys = VideoTool.parseUrlArray(videoObjArr)
        //暂存
        val cacheCloudImgKeys = arrayListOf<HashMap<String, String>>()
        //最后需要去取的key
        val reloadKeys = arrayListOf<HashMap<String, String>>()
        // The two empty lists serve as outputs, one for covers already cached and one for covers
        // still to fetch.
        VideoTool.splitByCache(videoKeys, cacheCloudImgKeys, reloadKeys)
        logDebug(TAG, "共需要 ${videoKeys.size} 个封面 缓存中有${cacheCloudImgKeys.size}个 需要再获取 ${reloadKeys.size} 个")
        VideoTool.getVideoFrameList1(reloadKeys, type.toInt(), promise, cacheCloudImgKeys)
    }

    /**
     * The steps run in this order: stop pending bundle downloads, register URLs, store the vin for
     * tokens, move the BLE cache for this vin, then start the SDK. onComplete is stored before the
     * SDK starts so a "syncCompleted" event raised afterwards can find it.
     */
    override fun initVehicle(
        vin: String?,
        modelId: String?,
        materialCode: String?,
        builtInfo: ReadableMap?,
        onComplete: Callback?
    ) {
        logInfo(
            TAG,
            "initVehicleSdk=>$vin:$materialCode:$modelId:" + VehicleBasicDataManager.getInstance().loadVehicle()?.vin
        )

        VehicleUnityBundleUtils.cancelDownloads()

        CallaliaTokenHelper.registerUrls()
        UserManager.getInstance().tokenStore.setVin(vin)
        val vehiclesBaseBean = VehiclesBaseBean()
        vehiclesBaseBean.modelId = modelId
        vehiclesBaseBean.vin = vin
        vehiclesBaseBean.materialCode = materialCode
        // mMmkv!! throws if the preferences helper has no store, which aborts the rest of
        // initVehicle.
        BleCacheMovingHelper.cacheMoving(
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).mMmkv!!,
            vehiclesBaseBean.vin
        )

        // Stored before the unchanged-map check, which may clear it again.
        this.onComplete = onComplete
        VehicleSdkHelper.initVehicleSdk2(vehiclesBaseBean, VehicleTerminalCapable.instance)
        logInfoConfigured(
            TAG,
            "initVehicleSdk  =>$vin:$materialCode:$modelId",
            ErrorLogWriter.getInstance()
        )

        //判断车型 物料编号是否发生变化
        val modelIdMapHasChanged =
            VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.hasModelIdMapChanged()
                ?: true
        // If the docking delegate is null the elvis gives true, so the callback is not invoked
        // here and waits for "syncCompleted".
        if (!modelIdMapHasChanged) {
            //无变化无需刷新
            onComplete?.invoke("")
            // Cleared so a later "syncCompleted" does not invoke the same callback a second time.
            this.onComplete = null
        }

        logInfoConfigured(
            TAG,
            "initVehicleSdk hasChanged =>$modelIdMapHasChanged",
            ErrorLogWriter.getInstance()
        )

        //首页进入 需要暂停 进行中的任务
        LXVehicleHelper.instance.suspend(LoopReasonConst.MINUS_SCREEN)
        //继续首页任务
        LXVehicleHelper.instance.forward(LoopReasonConst.HOME)

        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).isConnected()

        ShortcutHelper.addDefaultShortcuts()

        // Stores an empty selected-vehicle entry, which is the entry getMigrationVehicleCache
        // reads.
        VehicleCache.getInstance().saveSelectedVehicle("")

    }

    /**
     * Unregistering pairs with the constructor. Without it EventBus keeps a reference to this
     * module and keeps delivering events to it after React tears it down.
     */
    override fun invalidate() {
        super.invalidate()
        logDebug(TAG, "invalidate")

        EventBus.getDefault().unregister(this)
    }

    /**
     * Follows the device's 12/24-hour system setting.
     */
    override fun is24HourFormat(): Boolean {
        return DateFormat.is24HourFormat(reactApplicationContext)
    }

    override fun openSettingsPage() {
        logInfo(TAG, "openSettingsPage")
    }

    override fun putVehicleCache(map: ReadableMap?) {
        logInfo(TAG, "putVehicleCache=>$map")
    }

    /**
     * Does nothing when no watch helper was created. The field keeps the released helper.
     */
    override fun releaseWatchBle() {
        logInfo(TAG, "releaseWatchBle")
        lXWatchBleKeyHelper?.release()
    }

    /**
     * param is ignored. The refresh is requested with a single empty key and empty params, and the
     * result is only logged.
     */
    override fun reloadVehicleState(param: ReadableMap?) {
        LXVehicleHelper.instance.refreshVehicleState(arrayOf(""), LinkedHashMap(), object :
            CallbackFunParams2<Boolean, InvokeError>() {
            override fun callback(invokeResult: Boolean, invokeError: InvokeError) {
                logInfo(TAG, "查询结果=======$invokeResult")
            }
        })
    }

    /**
     * Receives EventBus posts tagged "LXRNVehicleEvent". Only the payload "syncCompleted" has an
     * effect, and null or any other string is ignored.
     */
    @Subscriber(tag = "LXRNVehicleEvent")
    fun <T> rnVehicleEvent(params: String?) {
        logDebug(TAG, "LXRNVehicleEvent $params")
        if (params == null) {
            return
        }
        when (params) {
            "syncCompleted" -> {
                // Safe-called because the callback may already have been used by initVehicle's
                // unchanged-map branch.
                onComplete?.invoke("")
                logInfoConfigured(
                    TAG,
                    "onComplete",
                    ErrorLogWriter.getInstance()
                )

                onComplete = null
            }
        }
    }

    override fun sendVehicleJob(map: ReadableMap?) {
        logInfo(TAG, "sendVehicleJob=>$map")
    }

    /**
     * The token goes both into the live HTTP gateway headers and into the credential store. A null
     * token is written to both as well. Always returns true.
     */
    override fun setHeadToken(token: String?): Boolean {
        logInfo(TAG, "setHeadToken")
        AppContext.getInstance().getGateway().getHttpHeaders().x_CHJ_TOKEN = token
        AppContext.getInstance().getCredentialStore().setHeadToken(token)
        return true
    }

    override fun setScreenOn(isOn: Double) {
        logInfo(TAG, "setScreenOn:$isOn")
    }

    /**
     * Converts vssValue according to its JS type and writes it to vssPath. Numbers always arrive
     * as Double, so a JS 3 is written as 3.0. Maps and arrays are rejected.
     */
    override fun setVehicleVss(map: ReadableMap?) {
        logInfo(TAG, "setVehicleVss=>$map")
        if (map == null) {
            logErrorConfigured(TAG, "setVehicleVss info is null", Disk.getSingleton())
            return
        }
        val vssPath = map.getString("vssPath")
        val dataType = map.getType("vssValue")
        var vssValue: Any? = null
        // ReadableType Map and Array fall to else and return without writing anything.
        when (dataType) {
            ReadableType.Boolean -> {
                vssValue = map.getBoolean("vssValue")
            }

            ReadableType.Number -> {
                vssValue = map.getDouble("vssValue")
            }

            ReadableType.Null -> {
                vssValue = null
            }

            ReadableType.String -> {
                vssValue = map.getString("vssValue")
            }

            else -> {
                logError(TAG, "set data is null")
                return
            }
        }
        // TextUtils.isEmpty is true for both null and "", so a missing path stops the write even
        // after a valid value was read.
        if (TextUtils.isEmpty(vssPath)) {
            logError(TAG, "set data is null")
            return
        }
        // A JS null value reaches setVssValue as null rather than being rejected.
        XLiMeshDataManager.instance.setVssValue(vssPath, vssValue, 0.0)
    }

    override fun showCarList(content: String?, promise: Promise?) {
        logInfo(TAG, "showCarList:$content")
        // content is passed as the "car_vin" extra to the select-car route.
        ARouter.getInstance()
            .build("/app/service/select_car")
            .withString("car_vin", content)
            .navigation()
    }

    override fun storageVehicleInfo(map: ReadableMap?) {
        logInfo(TAG, "storageVehicleInfo")
    }

    override fun submitFeedBack(map: ReadableMap?) {
        logInfo(TAG, "submitFeedBack:$map")
        // currentActivity may be null here, and it is passed to FeedbackHelper as it is.
        FeedbackHelper.submitFeedback(currentActivity, map)
    }

    override fun syncVehicleAbility(map: ReadableMap?) {
        logInfo(TAG, "syncVehicleAbility=>$map")
    }

    /**
     * Unsubscribes each entry by its toString. JS numbers come through toArrayList as Double, so 5
     * becomes "5.0". A null or empty list does nothing.
     */
    override fun unSubscribeVehicle(list: ReadableArray?) {
        logInfo(TAG, "unSubscribeVehicle=>$list")
        val keyIds = list?.toArrayList()
        if (keyIds != null && keyIds.isNotEmpty()) {
            keyIds.forEach { item ->
                LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(item.toString())
            }
        }
    }


    /**
     * Requires the top of the app's activity stack to be a FragmentActivity. The change is posted
     * to currentActivity's UI thread but applied to that top activity, so it is skipped when
     * currentActivity is null.
     */
    override fun updateDisplayMode(isDark: Boolean) {
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (topActivity == null) return
        if (topActivity !is FragmentActivity) {
            return
        }
        currentActivity?.runOnUiThread {
            DisplayModeHelper.applyPreferredMode(
                topActivity,
                isDark
            )
        }
    }

    override fun vehicleAbility(map: ReadableMap?, callback: Callback?) {
        logInfo(TAG, "vehicleAbility=>$map")
    }

    /**
     * Always reports online.
     */
    override fun vehicleIsOnline(): Boolean {
        logInfo(TAG, "vehicleIsOnline")
        return true;
    }

    /**
     * Replies to JS with "" when the map or controlKey is missing. Otherwise it replies with an
     * array of success flag, error code and message once the SDK calls back.
     */
    override fun vehicleJob(map: ReadableMap?, callback: Callback?) {
        logInfo(TAG, "vehicleJob=>$map")
        if (map == null) {
            logError(TAG, "vehicleJob is null")
            callback?.invoke("")
            return
        }
        val controlKey = map.getString("controlKey")
        if (controlKey == null) {
            logError(TAG, "controlKey is null")
            callback?.invoke("")
            return
        }
        // controlMap may be null or absent, and it is passed to BridgeConverter unchanged.
        val controlMap = map.getMap("controlMap")
        logInfo(TAG, "vehicleJob send params=>$controlMap")

        logInfo(TAG, "vehicleJob send key=>$controlKey")
        logInfoConfigured(
            TAG,
            "vehicleDefault :$controlMap:$controlKey",
            ErrorLogWriter.getInstance()
        )

        val params = BridgeConverter.toLinkedHashMap(controlMap)
        LXVehicleHelper.instance.sendControlWithKey(controlKey, params, object :
            CallbackFunParams2<Boolean, InvokeError>() {
            override fun callback(invokeResult: Boolean, invokeError: InvokeError) {
                logInfoConfigured(
                    TAG,
                    "vehicleJob send callback=>$invokeResult:$invokeError:$controlKey:$callback",
                    ErrorLogWriter.getInstance()
                )


                // Examples: success gives [true, 0, ""]. A failure with code 0 gives [false, 0,
                // ""]. A failure with code 7 and msg "busy" gives [false, 7, "busy"]. A null error
                // gives code -2.
                val resultArray =
                    Arguments.createArray()
                resultArray.pushBoolean(invokeResult)
                if (invokeResult) {
                    resultArray.pushInt(0)
                    resultArray.pushString("")
                } else {
                    if (invokeError?.code == 0) {
                        resultArray.pushInt(0)
                        resultArray.pushString("")
                    } else {
                        resultArray.pushInt(invokeError?.code ?: -2)
                        resultArray.pushString(invokeError?.msg)
                    }
                }
                callback?.invoke(resultArray)
            }
        })
    }

    /**
     * Refreshes the listed state keys with optional subVars. On null input or an empty
     * "subscribeArr" it returns without invoking callback. Otherwise VehicleRefreshCallback passes
     * only the success flag to JS.
     */
    override fun vehicleRefresh(arr: ReadableMap?, callback: Callback?) {
        logInfo(TAG, "vehicleRefresh:$arr")
        if (arr == null) {
            logError(TAG, "vehicleVss is null")
            return
        }
        val subscribeArr = arr.getArray("subscribeArr")
        if (subscribeArr == null || subscribeArr.size() == 0) {
            errorFormat(TAG, "vehicleRefresh is $subscribeArr")
            return
        }
        val subscribeCount = subscribeArr.size()
        val subscribeKeys = ArrayList<String>(subscribeCount)
        for (i in 0..<subscribeCount) {
            subscribeKeys.add(subscribeArr.getString(i))
        }
        val subVars = arr.getMap("subVars")
        val params = LinkedHashMap<String, Any>()
        if (subVars != null) {
            // Copies into a LinkedHashMap in the HashMap's iteration order, not the key order JS
            // sent.
            val subVarsMap = subVars.toHashMap()
            if (subVarsMap != null) {
                for ((key, value) in subVarsMap) {
                    params.put(key, value)
                }
            }
        }

        logInfo(TAG, "vehicleRefresh:$params")
        LXVehicleHelper.instance.refreshVehicleState(subscribeKeys.toTypedArray(), params, VehicleRefreshCallback(callback))
    }

    /**
     * Subscribes to state keys and returns an id built as "<eventKey>_<eventTag>_<millis>". Each
     * later change is emitted to JS as a device event named eventKey. Returns "" when params is
     * null or subscribeArr is missing or empty.
     */
    override fun vehicleVss(params: ReadableMap?): String {
        logInfo(TAG, "vehicleVss=>$params")
        if (params == null) {
            logError(TAG, "vehicleVss is null")
            return ""
        }

        val eventKey = params.getString("eventKey")
        val eventTag = params.getString("eventTag")
        val subscribeArr = params.getArray("subscribeArr")
        val keyVars = params.getMap("keyVars")
        val subVars = params.getMap("subVars")

        if (subscribeArr == null || subscribeArr.size() == 0) {
            errorFormat(TAG, "subscribeArr is $subscribeArr")
            return ""
        }
        val subscribeId = "${eventKey}_${eventTag}_${System.currentTimeMillis()}"
        logInfo(TAG, "vehicleVss subscribeId=>$subscribeId")

        val subscribeCount = subscribeArr.size()
        val subscribeKeys = ArrayList<String>(subscribeCount)
        val keyVarsParams = LinkedHashMap<String, Any>()
        val subVarsParams = LinkedHashMap<String, Any>()

        for (i in 0..<subscribeCount) {
            subscribeKeys.add(subscribeArr.getString(i))
        }

        if (keyVars != null) {
            val keyVarsMap = keyVars.toHashMap()
            if (keyVarsMap != null) {
                for ((key, value) in keyVarsMap) {
                    keyVarsParams.put(key, value)
                }
            }
        }

        if (subVars != null) {
            val subVarsMap = subVars.toHashMap()
            if (subVarsMap != null) {
                for ((key, value) in subVarsMap) {
                    subVarsParams.put(key, value)
                }
            }

        }

        logInfo(TAG, "vehicleVss subscribeArrList=>$subscribeKeys")

        logInfo(TAG, "vehicleVss keyVarsMap=>$keyVarsParams")
        logInfo(TAG, "vehicleVss subVarsMap=>$subVarsParams")

        // The first listener only logs the subscription result. The second receives the keys whose
        // state changed.
        LXVehicleHelper.instance.subscribeVehicleStateWithKey(subscribeId, subscribeKeys.toTypedArray(), keyVarsParams, subVarsParams, object : CallbackFunParams1<InvokeError>() {
            override fun callback(error: InvokeError) {
                logInfo(TAG, "vss callback result :$error")
            }
        }, object : CallbackFunParams1<List<String>>() {
            // Emits the current states of the changed keys to JS under the event key
            override fun callback(result: List<String>) {
                // An empty change list emits nothing.
                if (result.isEmpty()) return

                val results = Arguments.createMap()
                results.putString("eventTag", eventTag)

                // Values are read fresh from the state delegate when the callback runs. The
                // emitted payload is {eventTag, result: {key: state}}.
                val startRecords: MutableMap<String, Any?> = LinkedHashMap()
                for (key in result) {
                    startRecords[key] = LXVehicleHelper.instance.getVehicleStateDelegate(key)
                }

                logInfo(TAG, "vss callback CallbackFunParams startRecords :$startRecords")
                val reactParams = BridgeConverter.toReadableMap(startRecords)
                logInfo(TAG, "vss callback CallbackFunParams eventTag :$eventTag")
                results.putMap("result", reactParams)

                try {
                    // An IllegalStateException from reaching the JS emitter is caught and printed,
                    // so it does not propagate into the SDK's callback.
                    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventKey!!, results)
                } catch (e: java.lang.IllegalStateException) {
                    e.printStackTrace()
                }
            }
        })

        return subscribeId
    }

    /**
     * The callback gets "" as soon as refreshVehicleWakeup returns.
     */
    override fun wakeupVehicle(callback: Callback?) {
        logInfo(TAG, "wakeupVehicle")
        XVehicleWakeupManager.instance.refreshVehicleWakeup()
        callback?.invoke("")
    }

    /**
     * Any null argument resolves "false". Otherwise the previous watch helper is released and
     * replaced before permissions are checked. The promise is then resolved either by a failed
     * check here or later by WatchBleCallback.
     */
    override fun watchAuthorize(
        macAddress: String?,
        sn: String?,
        cek: String?,
        bleName: String?,
        promise: Promise?
    ) {
        // Logs MAC, SN and BLE name concatenated; cek is left out of the log.
        logInfoConfigured(
            TAG,
            "watchAuthorize:${macAddress + sn + bleName}",
            Disk.getSingleton()
        )
        val permissionHelper = M01PermissionHelper(reactApplicationContext)
        if (macAddress == null || sn == null || cek == null || bleName == null) {
            promise?.resolve("false")
            return
        }
        // Releases the previous helper first so only one watch helper exists at a time.
        lXWatchBleKeyHelper?.release()
        lXWatchBleKeyHelper = LXWatchBleKeyHelper(macAddress, sn, cek, bleName).apply {
            setStateListener(WatchBleCallback(promise))
        }

        permissionHelper.checkBluetoothLocation(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionDenied() {
                promise?.resolve("false")
            }

            override fun onPermissionsGranted() {
                //检测网络
                if (!NetworkUtils2.isNetworkAvailable(reactApplicationContext)) {
                    // Without a network, a toast is shown and the promise resolves "false" before
                    // Bluetooth is checked.
                    ToastUtils.showShortCenteredRes(R.string.net_error_tip)
                    promise?.resolve("false")
                    return
                }

                // 检测蓝牙
                if (!BleManager.getInstance().isBlueEnable) {
                    ToastUtils.showShort(
                        reactApplicationContext.resources.getString(
                            R.string.app_ble_open
                        )
                    )
                    // Asks to enable Bluetooth but still resolves "false", so JS must call
                    // watchAuthorize again once Bluetooth is on.
                    BleManager.getInstance().enableBluetooth()
                    promise?.resolve("false")
                    return
                }
                // Scanning runs only on API 26 (Android O) or newer. Older devices resolve
                // "false".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    lXWatchBleKeyHelper?.startScan()
                } else {
                    promise?.resolve("false")
                }
            }

        })
    }
}
