/*
 * Turns vehicle deep-link commands into app navigation, React events, and a DVR download flow, and
 * reports back through an onResult callback. Most handlers go through delayPushWithParams: it
 * emits a tab switch to the vehicle page, schedules a delayed VehicleSwitchVin event that carries
 * a target url, and answers at once with an empty object. So the caller's callback usually fires
 * before the delayed UI change happens. Other handlers open React views through NavigationRouter,
 * or run the DVR chain of location permission, then storage permission, then DVRHelper2. That
 * chain checks DvrSessionManager sessions so stale sessions never answer. All delayed and
 * re-posted work shares one main-looper Handler.
 */
package com.prilania.router

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.velveria.car.utils.MediaInfo
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaUploadHelper
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.vehicle.manager.VehicleBasicDataManager
import com.prilania.android.util.android.CustomMediaSuccessDialog
import com.prilania.m01.R
import com.prilania.shell.react.module.LXReactEventEmitter
import com.prilania.shell.react.navigation.NavigationRouter
import com.prilania.vehicle.dialog.WifiConnectDialog
import com.prilania.vehicle.helper.DVRHelper2
import com.prilania.vehicle.helper.DvrPreparationCache
import com.prilania.vehicle.service.IDvrServiceImpl
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper
import t9.LocationStore
import yk.OppoCardHelper

/**
 * A stateless singleton apart from the shared handler. Every public handler takes the caller's
 * JSONObject and a callback, and the callback receives a JSON result and an optional error.
 */
object LXRouterDispatcherVehicle {

    private const val TAG = "LXRouterDispatcherVehicle"

    /**
     * A boolean flag in params. When it is true, invokeReloadVehicleList waits 3 s instead of 2 s
     * by default. The key is stripped from the event before it is sent.
     */
    const val INITIAL_HOME_ROUTE = "__initialHomeRoute"

    /**
     * Pushes the same url as invokeUpgrade and invokeX01OTA, so all three routes end on the same
     * page.
     */
    fun invokeOTAUpdate(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeOTAUpdate(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/ota", onResult)
    }

    fun invokeFaultDiagnosis(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeFaultDiagnosis(params=$params)")
        delayPushWithParams(
            params,
            "https://www.carbrand.example/ble/fault-diagnosis.html",
            onResult
        )
    }

    fun invokeBLEShareVerificationCode(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeBLEShareVerificationCode(params=$params)")
        delayPushWithParams(
            params,
            "https://www.carbrand.example/vehicle/invitmember.html",
            onResult
        )
    }

    fun invokeCharging(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeCharging(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/charging", onResult)
    }

    /**
     * Handles three kinds of phase. "continue" and "cancel" go straight to DvrSessionManager.
     * "prepare" creates a session before the permission and DVR chain runs. Any other phase,
     * including an empty one, runs the chain with no session. Result "2" means the request could
     * not start or the map save failed. Most other outcomes report "1".
     */
    fun invokeDvrDownload(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeDvrDownload")

        val phase = params.optString("phase")
        // These phases skip the QR code, activity and permission checks. They are posted to the
        // main handler, so session calls run on the main looper like the other session calls in
        // this file.
        if (phase == "continue" || phase == "cancel") {
            mainHandler.post {
                val sid = params.optString("sessionId")
                DvrSessionManager.startDownload(phase, sid, onResult)
            }
            return
        }

        val dvrQrCode = params.optString("dvrQrCode")
        val currentActivity = ActivationHelper.appInfo()?.currentActivity

        // Two activities are needed. currentActivity, from ActivationHelper, is handed to doDvr.
        // topActivity, from the dialog singleton, hosts the permission prompts and the UI thread
        // for the chain. If either is missing, the caller gets "2" immediately.
        if (dvrQrCode.isNullOrEmpty() || currentActivity == null) {
            return onResult(JSONObject().put("result", "2"), null)
        }

        val topActivity = CustomMediaSuccessDialog.getInstance().topActivity()
            ?: return onResult(JSONObject().put("result", "2"), null)

        val permissionHelper = M01PermissionHelper(topActivity)

        topActivity.runOnUiThread {
            // Prepare 阶段：创建 session
            val sessionId: String? = if (phase == "prepare") DvrSessionManager.prepare(onResult) else null
            // prepare returning null means no session could be created. Without this early "2",
            // the flow would run untracked even though the caller asked for a session.
            if (phase == "prepare" && sessionId == null) {
                onResult(JSONObject().put("result", "2"), null)
                return@runOnUiThread
            }
            // Location is requested first and storage only inside its grant callback, so doDvr
            // never starts without both. A denial at either step completes with "1", not "2".
            permissionHelper.requestLocationPermission(object :
                M01PermissionHelper.PermissionCallback {

                    override fun onPermissionsGranted() {
                        // The session may have been cancelled or replaced while the permission
                        // prompt was showing. In that case the chain stops silently without
                        // calling onResult.
                        if (sessionId != null && !DvrSessionManager.isSessionValid(sessionId)) {
                            return
                        }
                        permissionHelper.requestStoragePermission(object :
                            M01PermissionHelper.PermissionCallback {
                            override fun onPermissionsGranted() {
                                if (sessionId != null && !DvrSessionManager.isSessionValid(sessionId)) {
                                    return
                                }
                                // A new helper is created for each request, so no DVR state
                                // carries over between calls from this router.
                                val dvrHelper = DVRHelper2()
                                dvrHelper.doDvr(
                                    dvrQrCode,
                                    currentActivity,
                                    object : CallbackFunParams1<Int>() {
                                        override fun callback(i: Int) {
                                            // The DVR result is re-posted to the main handler, so
                                            // the session checks, dialogs and toasts below run on
                                            // the main looper whatever thread delivers the
                                            // callback.
                                            mainHandler.post {
                                                Logger.d(
                                                    DVR_ROUTE_TAG,
                                                    "收到回调结果 状态为 $i"
                                                )

                                                // This is the last staleness check before any
                                                // result. A session invalidated during the DVR work
                                                // produces no callback and no UI.
                                                if (sessionId != null && !DvrSessionManager.isSessionValid(sessionId)) {
                                                    return@post
                                                }

                                                when {
                                                    // Wi-Fi 需要用户操作 → 保存 session 状态并返回结果
                                                    sessionId != null && (i == DVRHelper2.getWifiConnectFailCode()
                                                            || i == DVRHelper2.getWifiConnectedCode()) -> {
                                                        // With a session, both Wi-Fi codes pause the flow
                                                        // instead of finishing it. The code is stored and
                                                        // the session kept, so a later "continue" or
                                                        // "cancel" call can resume. For example, the fail
                                                        // code answers
                                                        // {"result":"1","sessionId":id,"action":"connectWifi"},
                                                        // and the connected code answers with the action
                                                        // "startDownload".
                                                        DvrSessionManager.saveSession(sessionId, i)

                                                        onResult(
                                                            JSONObject()
                                                                .put("result", "1")
                                                                .put("sessionId", sessionId)
                                                                .put(
                                                                    "action",
                                                                    if (i == DVRHelper2.getWifiConnectFailCode())
                                                                        "connectWifi" else "startDownload"
                                                                ),
                                                            null
                                                        )
                                                    }
                                                    // A map save failure is the only DVR code that
                                                    // yields "2". Every other code reports "1".
                                                    i == DVRHelper2.getMapSaveFailCode() -> {
                                                        completeDvrDownload(
                                                            sessionId, onResult,
                                                            JSONObject().put("result", "2"),
                                                            null
                                                        )
                                                    }
                                                    else -> {
                                                        // If no home activity is found, the caller still
                                                        // gets "1" but no dialog or toast is shown.
                                                        val activity = DVRHelper2.findHomeActivity()
                                                            ?: return@post completeDvrDownload(
                                                                sessionId, onResult,
                                                                JSONObject().put("result", "1"),
                                                                null
                                                            )
                                                        // Every branch below reports "1" and differs only in
                                                        // UI. The two Wi-Fi codes reach this point only when
                                                        // sessionId is null, because the session case was
                                                        // handled earlier.
                                                        when (i) {
                                                            DVRHelper2.getWifiConnectFailCode(),
                                                            DVRHelper2.getWifiConnectedCode() -> {
                                                                // The caller is answered first, and the Wi-Fi dialog
                                                                // or the DVR opening is then queued on the home
                                                                // activity's UI thread.
                                                                completeDvrDownload(
                                                                    sessionId, onResult,
                                                                    JSONObject().put("result", "1"),
                                                                    null
                                                                )
                                                                activity.runOnUiThread {
                                                                    showDvrAction(
                                                                        activity,
                                                                        i
                                                                    )
                                                                }
                                                            }
                                                            // The public-key network error and the no-network
                                                            // code show the same "get pubkey failed" toast.
                                                            DVRHelper2.getPubkeyNetworkErrorCode(),
                                                            DVRHelper2.getNetworkUnavailableCode() -> {
                                                                completeDvrDownload(
                                                                    sessionId, onResult,
                                                                    JSONObject().put("result", "1"),
                                                                    null
                                                                )
                                                                activity.runOnUiThread {
                                                                    Toast.makeText(
                                                                        activity,
                                                                        BaseApplication.getInstance()
                                                                            .getString(R.string.get_pubkey_failed),
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }
                                                            }
                                                            // A disabled Wi-Fi code shows a toast asking the
                                                            // user to turn Wi-Fi on and retry.
                                                            DVRHelper2.getWifiDisabledCode() -> {
                                                                completeDvrDownload(
                                                                    sessionId, onResult,
                                                                    JSONObject().put("result", "1"),
                                                                    null
                                                                )
                                                                activity.runOnUiThread {
                                                                    Toast.makeText(
                                                                        activity,
                                                                        BaseApplication.getInstance()
                                                                            .getString(R.string.open_wifi_try_again),
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }
                                                            }
                                                            else -> {
                                                                // Any other code, including the success codes,
                                                                // completes quietly with "1".
                                                                completeDvrDownload(
                                                                    sessionId, onResult,
                                                                    JSONObject().put("result", "1"),
                                                                    null
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    })
                            }

                            // A storage denial ends the chain with "1" and clears any session,
                            // like a location denial does.
                            override fun onPermissionDenied() {
                                Logger.d(DVR_ROUTE_TAG, "手机获取存储权限 失败")
                                completeDvrDownload(
                                    sessionId, onResult,
                                    JSONObject().put("result", "1"),
                                    null
                                )
                            }
                        })
                    }

                    override fun onPermissionDenied() {
                        Logger.d(DVR_ROUTE_TAG, "手机获取定位权限 失败")
                        completeDvrDownload(
                            sessionId, onResult,
                            JSONObject().put("result", "1"),
                            null
                        )
                    }
                })
        }
    }

    /** 完成 DVR 下载：校验 session 有效性，清理 session 后回调 */
    private fun completeDvrDownload(
        sessionId: String?,
        onResult: (JSONObject, Throwable?) -> Unit,
        result: JSONObject,
        error: Throwable?
    ) {
        // A result for a stale session is dropped. A live session is cleared before the callback,
        // so the callback and anything it triggers see the session as gone. With a null sessionId
        // the result goes straight through.
        if (sessionId != null && !DvrSessionManager.isSessionValid(sessionId)) return
        if (sessionId != null) DvrSessionManager.clearSession(sessionId)
        onResult(result, error)
    }

    /**
     * Needs a top activity and a non-blank "qrcode". If either is missing, the caller gets "2"
     * without scanning. Unlike the other handlers, this one writes no route log.
     */
    fun invokeCustomMediaUpload(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        val activity = RouterDispatch.topActivity()
        val qrcodeValue = params.optString("qrcode")
        if (activity != null && qrcodeValue.isNotBlank()) {
            activity.runOnUiThread {
                CustomMediaUploadHelper.processQrScan(
                    qrcodeValue,
                    activity,
                    object : CallbackFunParams1<Int>() {
                        override fun callback(code: Int) {
                            // The result starts at "2" and changes only for codes 1, 2 and 3. For
                            // example, code 1 starts the upload service with
                            // "scan_target_wifi_connected" and reports "1". Code 3 reports "1"
                            // without starting it. Code 0 or 4 reports "2".
                            var n = "2"
                            when (code) {
                                1 -> {
                                    CustomMediaUploadHelper.startService("scan_target_wifi_connected")
                                    n = "1"
                                }
                                else -> {
                                    if (code == 2 || code == 3) {
                                        n = "1"
                                    }
                                }
                            }
                            onResult(JSONObject().put("result", n), null)
                        }
                    }
                )
            }
        } else {
            onResult(JSONObject().put("result", "2"), null)
        }
    }

    /**
     * Passes a null url, so the reload event has no url from this router. If the caller's params
     * hold a "url", that value survives the copy and is forwarded.
     */
    fun invokeHome(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeHome(params=$params)")
        delayPushWithParams(params, null, onResult)
    }

    fun invokeInviteMember(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeInviteMember(params=$params)")
        // Opens a React view, so onResult comes from NavigationRouter and not from an immediate
        // empty reply.
        openReactView("vehicle", "LiVehicleFamilyShare", params, onResult)
    }

    /**
     * Ignores params. It sends LXOpenHomeTab with {"page":"vehicle"} to the app host when appInfo
     * is present, and to every React host either way. Many handlers here call it with a no-op
     * callback just to switch tabs.
     */
    fun invokeOneVC(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeOneVC(params=$params)")
        val eventParams = JSONObject()
        eventParams.put("page", "vehicle")
        val hostInfo = ActivationHelper.appInfo()
        hostInfo?.sendToHost("LXOpenHomeTab", eventParams)
        LXReactEventEmitter.sendEventToHosts("LXOpenHomeTab", eventParams)
        onResult(JSONObject(), null)
    }

    /**
     * Switches to the vehicle tab, answers the caller with an empty object right away, and does
     * the card checks 2 s later. The caller therefore never learns whether the card opened.
     */
    fun invokeOppoCard(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeOppoCard(params=$params)")
        invokeOneVC(params) { _, _ -> }
        // The checks run 2000 ms after the tab-switch event was sent, on the shared main handler.
        val delayMs = 2000L
        mainHandler.postDelayed({
            try {
                // A logged-out user is sent to the login flow, and the card is not opened.
                if (!LocationStore.getInstance().getUserService().isLoggedIn()) {
                    Logger.w(TAG, "[Route]invokeOppoCard: 未登录")
                    OppoCardHelper.openLogin()
                    return@postDelayed
                }
                val vehicleBean = VehicleBasicDataManager.getInstance().getVehiclesBaseBean()
                // Blank vin or modelId stops the flow with only a warning log. vehicleRoleId is
                // not checked here and goes straight to the support check.
                if (vehicleBean == null || vehicleBean.vin.isNullOrBlank() || vehicleBean.modelId.isNullOrBlank()) {
                    Logger.w(TAG, "[Route]invokeOppoCard: 车辆信息未就绪")
                    return@postDelayed
                }
                if (!MediaInfo.isModelRoleSupported(vehicleBean.modelId, vehicleBean.vehicleRoleId)) {
                    Logger.w(TAG, "[Route]invokeOppoCard: 当前车辆或角色不支持")
                    return@postDelayed
                }
                OppoCardHelper.openOppoCard()
            } catch (e: Exception) {
                Logger.w(TAG, "[Route]invokeOppoCard failed: ${e.message}")
            }
        }, delayMs)
        onResult(JSONObject(), null)
    }

    fun invokeParking(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeParking(params=$params)")
        delayPushWithParams(
            params,
            "https://www.carbrand.example/vehicle/x01/parking.html",
            onResult
        )
    }

    fun invokePosition(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokePosition(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/position", onResult)
    }

    /**
     * Schedules a VehicleSwitchVin event. The delay comes from "time" in seconds. If "time" is
     * absent, it is 3 s when INITIAL_HOME_ROUTE is true and 2 s otherwise. The caller is answered
     * before the event fires.
     */
    fun invokeReloadVehicleList(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeReloadVehicleList(params=$params)")
        val defaultDelaySeconds =
            if (params.optBoolean(INITIAL_HOME_ROUTE)) 3.0 else 2.0
        val delaySeconds = params.optDouble("time", defaultDelaySeconds)
        // Seconds become milliseconds by truncation. For example, 2.0 gives 2000 ms, 1.2345 gives
        // 1234 ms, and "time" 0.5 gives 500 ms.
        val delayMs = (delaySeconds * 1000).toLong()
        val rawUrl = params.optString("url")
        // An empty "url" string is treated as no target, so no url is added back to the event.
        val targetUrl = if (rawUrl.isNotEmpty()) rawUrl else null
        mainHandler.postDelayed({
            // The copy is made when the runnable runs, not when it is scheduled. Edits to the
            // marker and flags affect only the copy, never the caller's object.
            val eventParams = JSONObject(params.toString())
            eventParams.remove(INITIAL_HOME_ROUTE)
            // reload and reset are always the string "1", whatever the caller passed.
            eventParams.put("reload", "1")
            eventParams.put("reset", "1")
            targetUrl?.let { eventParams.put("url", it) }
            LXReactEventEmitter.sendEventToHosts("VehicleSwitchVin", eventParams)
        }, delayMs)
        onResult(JSONObject(), null)
    }

    fun invokeSecuritySetSecurityCode(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeSecuritySetSecurityCode(params=$params)")
        openReactView("vehicle", "SecuritySetting", params, onResult)
    }

    fun invokeSummon(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeSummon(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/summon", onResult)
    }

    fun invokeTaskRoot(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeTaskRoot(params=$params)")
        openReactView("taskmaster", "VehicleTaskMain", params, onResult)
    }

    /**
     * With no usable shareCode, this behaves like the other page routes. Otherwise it switches
     * tabs after 300 ms and sends the share event 2000 ms later, about 2.3 s after the call. The
     * caller is answered immediately.
     */
    fun invokeTaskmaster(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeTaskmaster(params=$params)")
        val shareCode = params.optString("shareCode")
        // The literal string "null" counts as absent, as well as empty or whitespace-only values.
        if (shareCode.isBlank() || shareCode == "null") {
            delayPushWithParams(params, "https://www.carbrand.example/app/vehicle/taskmaster", onResult)
            return
        }
        val beforeDelay = 300L
        val afterDelay = 2000L
        mainHandler.postDelayed({
            // Called with an empty object, because invokeOneVC ignores params.
            invokeOneVC(JSONObject()) { _, _ -> }
            mainHandler.postDelayed({
                val shareTask = JSONObject()
                    .put("SpeedyType", "shareTaskmaster")
                    .put("value", shareCode)
                // The share code is delivered as a VehicleSpeedyControl event of type
                // shareTaskmaster, not as a pushed url.
                LXReactEventEmitter.sendEventToHosts("VehicleSpeedyControl", shareTask)
            }, afterDelay)
        }, beforeDelay)
        onResult(JSONObject(), null)
    }

    /**
     * Same url as invokeOTAUpdate and invokeX01OTA.
     */
    fun invokeUpgrade(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeUpgrade(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/ota", onResult)
    }

    fun invokeX01BleEntrance(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01BleEntrance(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/bleEntrance", onResult)
    }

    fun invokeX01Charge(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01Charge(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/charge", onResult)
    }

    fun invokeX01ChargeRecord(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01ChargeRecord(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/chargeRecord", onResult)
    }

    fun invokeX01EnergyReport(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01EnergyReport(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/energyReport", onResult)
    }

    fun invokeX01Fridge(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01Fridge(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/fridge", onResult)
    }

    fun invokeX01Healthy(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01Healthy(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/healthy", onResult)
    }

    fun invokeX01OTA(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01OTA(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/ota", onResult)
    }

    fun invokeX01Sentry(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01Sentry(params=$params)")
        delayPushWithParams(params, "https://www.carbrand.example/vehicle/x01/sentry", onResult)
    }

    fun invokeX01Temperature(
        params: JSONObject,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.d(TAG, "[Route]invokeX01Temperature(params=$params)")
        delayPushWithParams(
            params,
            "https://www.carbrand.example/vehicle/x01/temperature",
            onResult
        )
    }

    /**
     * One main-looper handler serves every delayed push, the DVR re-posts and the card check, so
     * their runnables run in post order on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A separate log tag for the DVR scan flow, apart from TAG.
     */
    private const val DVR_ROUTE_TAG = "myScanAction"

    /**
     * The connected code opens the DVR service directly with no dialog. Any other code shows a
     * dialog built from the cached map. If the cache read returns null, nothing is shown.
     */
    internal fun showDvrAction(activity: Activity, i: Int) {
        if (i == DVRHelper2.getWifiConnectedCode()) {
            IDvrServiceImpl().openDvr()
            return
        }

        val readMap = DvrPreparationCache.readMap(true) ?: return
        // "S" and "P" are shown under hotspot name and password labels. A missing key prints as
        // null in the message.
        val ssid = readMap["S"]
        val pwd = readMap["P"]
        val wifiNameStr = "热点名称:" + ssid
        val wifiPasswordStr = "热点密码:" + pwd

        WifiConnectDialog(activity)
            .setTitle(R.string.connect_wifi_title)
            .setMessage(wifiNameStr + "\n" + wifiPasswordStr)
            .setPositiveButton("去连接") {
                // The cache is re-read and compared by map equality. If it changed since the
                // dialog opened, the button does nothing, so an outdated value is never copied.
                if (DvrPreparationCache.readMap(true) != readMap) {
                    // 和上次Map不同
                    return@setPositiveButton
                }

                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // On API 30 and newer, the clip is set through setPrimaryClip. Older versions use
                // the deprecated text setter.
                if (Build.VERSION.SDK_INT >= 30) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", readMap["P"]))
                } else {
                    // Only the "P" value is copied. The dialog still shows both values.
                    clipboard.text = readMap["P"]
                }
                ToastUtils.show(activity.getString(R.string.copy_success))
                // After the copy toast, the system Wi-Fi settings screen is opened for a result
                // with request code 666.
                activity.startActivityForResult(
                    Intent(Settings.ACTION_WIFI_SETTINGS),
                    666
                )
            }
            .setNegativeButton("取消", null)
            .setColor(Color.parseColor("#ff346EFF"))
            .show()
    }

    private fun openReactView(
        hostKey: String,
        route: String,
        params: JSONObject,
        callback: (JSONObject, Throwable?) -> Unit
    ) {
        val routeUrl = "react://$hostKey/$route"
        val safeParams = JSONObject(params.toString())
        NavigationRouter.openUrl(routeUrl, safeParams, callback)
    }

    /**
     * Used by the page routes. For example, invokeCharging with {} switches the tab, answers {} at
     * once, and 2 s later emits VehicleSwitchVin with that url plus reload and reset set to "1". A
     * non-null url replaces any "url" the caller passed.
     */
    private fun delayPushWithParams(
        params: JSONObject,
        url: String?,
        onResult: (JSONObject, Throwable?) -> Unit
    ) {
        // Passes the caller's params, which invokeOneVC ignores. Only the tab switch matters here.
        invokeOneVC(params) { _, _ -> }
        // The copy keeps the added url and later edits off the caller's object. Any
        // INITIAL_HOME_ROUTE flag is carried into the reload so that its 3 s default still
        // applies.
        val combinedParams = JSONObject(params.toString())
        if (url != null) {
            combinedParams.put("url", url)
        }
        // The reload's own immediate reply is discarded, and the caller gets a single empty result
        // from the next line.
        invokeReloadVehicleList(combinedParams) { _, _ -> }
        onResult(JSONObject(), null)
    }
}
