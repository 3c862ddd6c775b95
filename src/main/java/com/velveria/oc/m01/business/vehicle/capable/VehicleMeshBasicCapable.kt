/*
 * Implements the vehicle library's MeshBasicCapable host hooks. It reports the app version code
 * and whether both stored stream tokens exist, and it parses vehicle track JSON before handing the
 * track to LXVehicleTrackManger. Tokens come back asynchronously through CallbackFunParams1.
 * getProxyJwt reschedules itself through retryGetProxyJwt 2000 ms later when the device id or the
 * JWT is empty, but only if the top activity is a BaseSupportActivity. The CallaLia token path
 * always returns the result token to the caller, after tracking and logging any failure.
 */
package com.velveria.oc.m01.business.vehicle.capable

import android.text.TextUtils
import android.util.ArrayMap
import app.api.keysuite.KeySuiteApi
import storage.StorageHolder
import com.jalsania.apigetway.security.jwt.Iot2JwtManager
import com.jalsania.apigetway.utils.DeviceUtils2
import com.jalsania.base.AppContext
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.lib.vehicle.demand.MeshBasicCapable
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.vehicle.callalia.helper.CallaliaTokenHelper
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.android.RootUtils
import tracking.EventTracker
import logging3.AppLogger
import unnamed.LXVehicleTrackManger

class VehicleMeshBasicCapable : MeshBasicCapable {

    override fun appVersionCode(): Int {
        return RootUtils.getVersionCode();
    }

    override fun sendVehicleTrack(trackJson: String) {
        val track = LXJsonUtil.fromJson<LXVehicleTrack>(trackJson, LXVehicleTrack::class.java)
        LXVehicleTrackManger.instance.handleTrack(track);
    }

    /**
     * This is recomputed on every read and is true only when StorageHolder has both the "vssToken"
     * and "jobToken" keys; if either one is missing, it is false.
     */
    override val portStream: Boolean get() {
        val hasVssToken = StorageHolder.hasKey(BaseApplication.getInstance(), "vssToken")
        val hasJobToken = StorageHolder.hasKey(BaseApplication.getInstance(), "jobToken")
        return hasVssToken && hasJobToken;
    }

    override fun getProxyJwt(callBack: CallbackFunParams1<String>) {
        var keySuiteApi: KeySuiteApi = AppContext.getInstance().gateway.createService(KeySuiteApi::class.java, ApiConfig.API_HOST)
        // Without a device id no JWT is requested. A retry is queued only when the top activity is
        // a BaseSupportActivity; otherwise this path never calls the callback.
        if (TextUtils.isEmpty(DeviceUtils2.getDeviceId2(BaseApplication.getInstance()))) {
            val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
            if (topActivity is BaseSupportActivity) {
                // retry once a device id is available
                ThreadLifecycleUtil.runOnUiTask(topActivity, { retryGetProxyJwt(this, callBack) }, 2000)
            }
            AppLogger.debugConfigured("VehicleBasic", "deviceId is empty", ErrorLogWriter.getInstance())
        } else {
            var iot2JwtManager: Iot2JwtManager = Iot2JwtManager()
            // An empty JWT schedules the same 2000 ms retry and skips the callback, while a
            // non-empty one is passed straight to callBack.
            iot2JwtManager.getJwt(BaseApplication.getInstance(), keySuiteApi) { t ->
                if (TextUtils.isEmpty(t)) {
                    AppLogger.debugConfigured("VehicleBasic", "jwt get error==>", ErrorLogWriter.getInstance())
                    val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
                    if (topActivity is BaseSupportActivity) {
                        ThreadLifecycleUtil.runOnUiTask(topActivity, { retryGetProxyJwt(this, callBack) }, 2000)
                    }
                } else {
                    callBack.callback(t)
                }
            }
            // This check runs right after getJwt is started, independently of its result.
            // updateJwt receives a null callback, so its outcome is not reported here.
            if (Iot2JwtManager.isNeedUpdate(BaseApplication.getInstance())) {
                iot2JwtManager.updateJwt(BaseApplication.getInstance(), keySuiteApi, null)
            }
        }
    }

    /**
     * The result is handled by onCallaliaTokenResult, which passes the token to callBack whether
     * or not it is empty.
     */
    override fun getCALLALIAToken(newVin: String, callBack: CallbackFunParams1<String>) {
        CallaliaTokenHelper.requestToken(newVin, "https://app.vendor.example/login/subidaas/v2_vat", object : IIDaasService.TokenCallback {
            override fun onResult(result: IIDaasService.TokenResult) = onCallaliaTokenResult(callBack, result)
        })
    }

    override fun addEventWithKey(key: String, data: MutableMap<String, Any>) {

    }

    // >>>-----------------------------------------------------------------------------------------&>//
    //
    //     # private
    //
    // -----------------------------------------------------------------------------------------<<<//

    private fun onCallaliaTokenResult(
        params: CallbackFunParams1<String>,
        result: IIDaasService.TokenResult
    ) {
        // On an empty token, the cached CallaLia token is reset and the failure code, message and
        // type are tracked and logged.
        if (TextUtils.isEmpty(result.token)) {
            CallaliaTokenHelper.registerUrls()

            // The tracking map holds the failure code as a string, the error message and the token
            // type.
            val hashMap = ArrayMap<String, String>()
            hashMap["idaastoken_code"] = result.code.toString()
            hashMap["idaastoken_msg"] = result.error
            hashMap["idaastoken_type"] = result.tokenType
            EventTracker.trackEvent("show_6i7825l7Gx", hashMap)

            AppLogger.debugConfigured(
                "limesh",
                "getJob defeat error==>" + result.code + ":" + result.error,
                ErrorLogWriter.getInstance()
            )
        }
        AppLogger.debug("limesh", "getJob getCALLALIA, token empty: " + TextUtils.isEmpty(result.token))
        // The callback receives result.token on both success and failure, so the caller must check
        // it for emptiness.
        params.callback(result.token)
    }

    /**
     * Each call re-enters getProxyJwt with the same callback, so every failed attempt can queue
     * another one 2000 ms later, with no retry count kept.
     */
    private fun retryGetProxyJwt(capable: VehicleMeshBasicCapable, params: CallbackFunParams1<String>) {
        capable.getProxyJwt(params)
    }

}
