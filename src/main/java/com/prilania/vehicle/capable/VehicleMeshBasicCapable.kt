/*
 * Implements the MeshBasicCapable hooks that the vehicle mesh SDK calls for credentials and
 * settings, reporting each result through a CallbackFunParams1. It fetches identity tokens, a
 * gateway JWT, vehicle service certificates and signatures. Mesh start-up runs setup("FAMILY") and
 * then initMesh; only on success does it request a family-scope token, whose callback applies a
 * certificate and checks it in the background. Signing follows a similar chain: a token request,
 * then VehicleCertTokenCallback applies the certificate, adds csn and uid to the payload, sorts
 * the payload by key, signs the job map and returns the encoded signature or an empty string. When
 * a step on the JWT path fails, it is retried every two seconds on the top activity.
 */
package com.prilania.vehicle.capable

import android.app.Activity
import android.text.TextUtils
import android.util.ArrayMap
import getApi().GatewayService
import com.jalsania.apigetway.security.SecurityUtil
import com.jalsania.apigetway.security.jwt.JwtManager
import com.jalsania.apigetway.utils.DeviceIdUtils
import com.jalsania.base.getApiClient()
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.foglutil.FoglUtilManager
import com.velveria.foglutil.callback.CertCallBack
import com.velveria.lib.vehicle.demand.MeshBasicCapable
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.oc.m01.ble.helper.VehicleFoglInitHelper
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.vehicle.li.helper.CallaliaHelper
import com.velveria.oc.m01.vehicle.li.manger.LXVehicleTrackManger
import com.velveria.oc.m01.vehicle.manager.VehicleBasicDataManager
import com.prilania.android.config.FeatureSwitch
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.log.logcat.LogWriter
import com.prilania.android.util.android.ActivityStackManager
import com.prilania.android.util.android.AppUtils
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import getStorage().KeyValueStoreManager
import tracking.EventTracker

class VehicleMeshBasicCapable : MeshBasicCapable {

    companion object {
        /**
         * Key-value store entry read by getMeshProtocolType; LI_MESH and LIVE_NET are the only
         * values that method returns.
         */
        private const val MESH_PROTOCOL_TYPE_KEY = "vehicle_box_mesh_protocol_type"
        private const val LI_MESH = "LiMesh"
        private const val LIVE_NET = "LiveNet"
    }

    /**
     * Passes tokenResult.token to callBack even when it is empty, so callers must check for an
     * empty string themselves.
     */
    override fun getCALLALIAToken(
        newVin: String,
        callBack: CallbackFunParams1<String>,
        tokenUrl: String?
    ) {
        // A null or empty tokenUrl falls back to the built-in default address; any other value is
        // used as given.
        val secretId = if (tokenUrl.isNullOrEmpty()) {
            "https://app.vendor.example/login/subidaas/v2_vat"
        } else {
            tokenUrl
        }
        CallaliaHelper.getTokenForVin(newVin, secretId) { tokenResult ->
            if (TextUtils.isEmpty(tokenResult.getToken())) {
                // The cached token is cleared only when the default address was used; a failure
                // from a caller-supplied tokenUrl leaves the cached token in place.
                if (secretId == "https://app.vendor.example/login/subidaas/v2_vat") {
                    CallaliaHelper.clearToken()
                }
                val extraInfo = ArrayMap<String, String>()
                extraInfo["idaastoken_code"] = tokenResult.code.toString()
                extraInfo["idaastoken_msg"] = tokenResult.getError()
                extraInfo["idaastoken_type"] = tokenResult.tokenType
                EventTracker.track("show_6i7825l7Gx", extraInfo)
                Logger.infoTo(
                    "limesh",
                    "getCALLALIA defeat url=$secretId error=>${tokenResult.code}:${tokenResult.getError()}",
                    LogWriter.getDefault()
                )
            }
            Logger.debug("limesh", "getCALLALIA url=$secretId tokenEmpty=${TextUtils.isEmpty(tokenResult.getToken())}")
            callBack.callback(tokenResult.getToken())
        }
    }

    /**
     * Creates the gateway service, then requests a JWT and sends the result through handleJwt.
     * Without a device ID no request is made, and a retry is scheduled two seconds later only when
     * the top activity is a BaseSupportActivity; otherwise the call returns without invoking
     * callBack.
     */
    override fun getProxyJwt(callBack: CallbackFunParams1<String>) {
        val lxService = getApiClient().getInstance().getServiceFactory()
            .createService(GatewayService::class.java, ApiConfig.API_HOST)
        if (TextUtils.isEmpty(DeviceIdUtils.getDeviceId(BaseApplication.getInstance()))) {
            val activity: Activity? = ActivityStackManager.getInstance().getTopActivity()
            if (activity is BaseSupportActivity) {
                ThreadLifecycleUtil.runDelayed(activity, Runnable {
                    getProxyJwtRetry(callBack)
                }, 2000)
            }
            Logger.infoTo("VehicleBasic", "deviceId is empty", LogWriter.getDefault())
            return
        }
        val jwt = JwtManager()
        jwt.getJwt(BaseApplication.getInstance(), lxService!!) { token ->
            handleJwt(
                callBack,
                token
            )
        }
        // Runs after getJwt has started and passes a null callback, so any refreshed token is not
        // delivered to callBack by this call.
        if (JwtManager.isNeedUpdate(BaseApplication.getInstance())) {
            jwt.updateJwt(BaseApplication.getInstance(), lxService, null)
        }
    }

    /**
     * Re-enters getProxyJwt, so each retry repeats the device ID check and may schedule another
     * retry.
     */
    private fun getProxyJwtRetry(callBack: CallbackFunParams1<String>) {
        getProxyJwt(callBack)
    }

    /**
     * A null or empty token triggers the same two-second retry used for a missing device ID,
     * scheduled on the top activity; callBack only ever receives a non-empty token here.
     */
    private fun handleJwt(callBack: CallbackFunParams1<String>, token: String?) {
        if(TextUtils.isEmpty(token)){
            Logger.infoTo("VehicleBasic", "jwt get error==>", LogWriter.getDefault())
            val activity: Activity? = ActivityStackManager.getInstance().getTopActivity()
            if (activity is BaseSupportActivity) {
                ThreadLifecycleUtil.runDelayed(activity, Runnable {
                    getProxyJwtRetry(callBack)
                }, 2000)
            }
            return
        }
        callBack.callback(token!!)
    }


    /**
     * 申请车辆服务证书，并用该证书对任务参数签名后回调签名结果
     */
    override fun getVehicleServiceCert(
        newVin: String,
        jobDataParams: LinkedHashMap<String, Any>,
        jobPayloadParams: LinkedHashMap<String, Any>,
        callBack: CallbackFunParams1<String>
    ) {
        // The device ID is read now and captured by the callback; it becomes the payload uid only
        // when VehicleFoglInitHelper.getUid() returns null.
        val deviceId = DeviceIdUtils.getDeviceId(BaseApplication.getInstance())
        CallaliaHelper.getToken(
            "https://app.vendor.example/login/subidaas/family",
            VehicleCertTokenCallback(newVin, callBack, jobPayloadParams, deviceId, jobDataParams)
        )
    }

    /**
     * Reads the feature switch, which defaults to true when unset; when enabled, it also runs
     * setup("VSS") before returning.
     */
    override fun getPortStream(): Boolean {
        val key = "limesh_port_stream_token_enabled"
        val enabled = FeatureSwitch.getBoolean(key, true)
        Logger.infoTo("VehicleBasic", "getPortStream key:limesh_port_stream_token_enabled default:true enabled:$enabled", LogWriter.getDefault())
        if (enabled) {
            VehicleFoglInitHelper.setup("VSS")
        }
        return enabled
    }

    /**
     * setup("FAMILY") must run before initMesh; handleMeshInit receives the result and follows a
     * success with a certificate request.
     */
    override fun initMeshSDK(newVin: String, callBack: CallbackFunParams1<Boolean>) {
        VehicleFoglInitHelper.setup("FAMILY")
        VehicleFoglInitHelper.initMesh { success ->
            handleMeshInit(callBack, newVin, success)
        }
    }

    override fun getMeshProtocolType(newVin: String): String {
        val cached = KeyValueStoreManager.getInstance().getString(MESH_PROTOCOL_TYPE_KEY, LI_MESH)
        // Matching ignores case and surrounding whitespace: a stored " LiveNet " becomes "livenet"
        // and selects LIVE_NET, while null, "LiMesh" or any unknown value selects LI_MESH.
        val selected = when (cached?.trim()?.lowercase(Locale.ROOT)) {
            "livenet" -> LIVE_NET
            "limesh" -> LI_MESH
            else -> LI_MESH
        }
        Logger.info(
            "LxVehicleLibHelper",
            "getMeshProtocolType vin=$newVin cached=$cached selected=$selected"
        )
        return selected
    }

    /**
     * Parses the JSON into an LXVehicleTrack and hands it to the lazily created track manager.
     */
    override fun sendVehicleTrack(trackJson: String) {
        LXVehicleTrackManger.getLazyInstance()
            .onVehicleTrack(LXJsonUtil.fromJson<LXVehicleTrack>(trackJson, LXVehicleTrack::class.java) as LXVehicleTrack)
    }

    override fun clearAccountAllCertAndKey() {
        Logger.info("limesh", "clearAccountAllCertAndKey")
        FoglUtilManager.getInstance().deleteAccountAllCertAndKey()
    }

    /**
     * Launches on Dispatchers.Default in a new scope so the validity check stays off the caller's
     * thread; any Throwable is logged and swallowed, which leaves the stored certificates
     * untouched.
     */
    private fun checkAndClearInvalidCertAsync(cert: String) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val isValid = FoglUtilManager.getInstance().isValidCert(cert, true)
                Logger.info("limesh", "APPLY_CERT_SUCCESS isValidCert==>$isValid")
                // An invalid certificate deletes every certificate and key of the account, not
                // only the one that was checked.
                if (!isValid) {
                    clearAccountAllCertAndKey()
                    Logger.warn(
                        "limesh",
                        "APPLY_CERT_SUCCESS invalid cert, deleteAccountAllCertAndKey"
                    )
                }
            } catch (t: Throwable) {
                Logger.error("limesh", "APPLY_CERT_SUCCESS check cert failed:$t")
            }
        }
    }

    override fun appVersionCode(): Int {
        return AppUtils.getVersionCode()
    }

    /**
     * Requests a family-scope token; InitCertTokenCallback holds this instance so it can later
     * call checkAndClearInvalidCertAsync.
     */
    private fun applyFamilyCert(vin: String) {
        CallaliaHelper.getToken("https://app.vendor.example/login/subidaas/family", InitCertTokenCallback(vin, this))
    }

    private fun handleMeshInit(
        callBack: CallbackFunParams1<Boolean>,
        vin: String,
        success: Boolean
    ) {
        if (success) {
            Logger.info("LxVehicleLibHelper", "initMeshSDK onSuccess")

            // callBack reports success before the certificate request starts, so the caller
            // neither waits for nor learns the certificate result.
            callBack.callback(true)
            applyFamilyCert(vin)
        } else {
            Logger.error("LxVehicleLibHelper", "initMeshSDK failed")
            callBack.callback(false)
        }
    }


    /**
     * Token callback for getVehicleServiceCert. It holds the caller's payload and job maps and
     * writes into them, so those maps change after the call returns.
     */
    private class VehicleCertTokenCallback(
        private val vin: String,
        private val callBack: CallbackFunParams1<String>,
        private val payloadParams: LinkedHashMap<String, Any>,
        private val deviceId: String,
        private val jobDataParams: LinkedHashMap<String, Any>
    ) : IIDaasService.TokenCallback {

        /**
         * On an empty token it clears the cached token, tracks the failure and returns without
         * invoking callBack.
         */
        override fun onTokenResult(tokenResult: IIDaasService.TokenResult) {
            if (TextUtils.isEmpty(tokenResult.getToken())) {
                CallaliaHelper.clearToken()

                val extraInfo = ArrayMap<String, String>()
                extraInfo["idaastoken_code"] = tokenResult.code.toString()
                extraInfo["idaastoken_msg"] = tokenResult.getError()
                extraInfo["idaastoken_type"] = tokenResult.tokenType
                EventTracker.track("show_6i7825l7Gx", extraInfo)

                Logger.info("limesh", "IDS_FAMILY_URL==>${tokenResult.code}:${tokenResult.getError()}")
                return
            }
            Logger.info("limesh", "ids success")
            val certName = "csnVct"
            val certCallBack = CertCallBack { certName_, code, message ->
                this.onCertApplied(certName_, code, message)
            }

            val vehiclesBaseBean = VehicleBasicDataManager.getInstance().vehiclesBaseBean
            // Falls back to role ID 11 when no vehicle base bean is loaded.
            val vehicleRoleId = vehiclesBaseBean?.vehicleRoleId ?: 11
            FoglUtilManager.getInstance().getVehicleServiceCert(
                certName,
                tokenResult.getToken(),
                this.vin,
                vehicleRoleId,
                false,
                certCallBack
            )
        }

        /**
         * Code 200 means the certificate was applied; every other outcome, including a missing
         * serial number or an empty signature, sends callBack an empty string.
         */
        private fun onCertApplied(certName: String, code: Int, message: String?) {
            if (code == 200) {
                Logger.info("limesh", "APPLY_CERT_SUCCESS==>$certName:$code")
                val uid = VehicleFoglInitHelper.getUid()
                // The serial number is looked up under the base certificate name joined to the VIN
                // with a dot, so VIN "ABC" gives "csnVct.ABC"; signing uses the same name.
                val csn = FoglUtilManager.getInstance().getCertSnByCertName("csnVct.$vin")
                if (csn.isNullOrEmpty()) {
                    Logger.errorTo(
                        "limesh",
                        "getCertSnByCertName failed: empty certificate serial number",
                        LogWriter.getDefault()
                    )
                    callBack.callback("")
                    return
                }
                payloadParams["csn"] = csn
                // uid prefers the helper's value and falls back to the device ID captured when the
                // request started.
                payloadParams["uid"] = uid ?: deviceId

                // Entries are ordered by key in String natural order, which is case-sensitive:
                // keys "uid", "csn" and "amount" come out as "amount", "csn", "uid". Copying them
                // into a fresh LinkedHashMap keeps that order for serialization.
                val sortParams = payloadParams.entries.sortedWith(KeyComparator())

                val dataParams = LinkedHashMap<String, Any>()

                sortParams.forEach { (key, value) ->
                    dataParams[key] = value
                }
                // The sorted payload replaces any existing "payload" entry, and the whole job map,
                // not only the payload, is serialized and signed below.
                jobDataParams["payload"] = LXVehicleUtils.toLinkedMap(dataParams)

                val signature = FoglUtilManager.getInstance()
                    .signWithCertName(
                        "csnVct.$vin",
                        LXJsonUtil.mapToByteArray(jobDataParams),
                        0
                    )

                // A null or zero-length signature is reported as an empty string instead of being
                // encoded.
                if (signature == null || signature.isEmpty()) {
                    Logger.errorTo("limesh", "signWithCertName failed: empty signature", LogWriter.getDefault())
                    callBack.callback("")
                    return
                }

                val signatureBase64 = SecurityUtil.getInstance().encodeToString(signature)
                callBack.callback(signatureBase64!!)
            } else {
                callBack.callback("")
                Logger.info("limesh", "APPLY_CERT_FAILED==>$certName:$code")
            }
        }

         /**
          * Compares entries by key only; values play no part, and equal keys cannot occur because
          * all entries come from one map.
          */
         class KeyComparator : Comparator<Map.Entry<String, Any>> {
            override fun compare(o1: Map.Entry<String, Any>, o2: Map.Entry<String, Any>): Int {
                return compareValues(o1.key, o2.key)
            }
        }
    }

    /**
     * Token callback used after mesh init; it applies the same certificate as
     * VehicleCertTokenCallback but signs nothing and never reports to a caller.
     */
    private class InitCertTokenCallback(
        private val vin: String,
        private val capable: VehicleMeshBasicCapable
    ) : IIDaasService.TokenCallback {

        override fun onTokenResult(tokenResult: IIDaasService.TokenResult) {
            if (TextUtils.isEmpty(tokenResult.getToken())) {
                CallaliaHelper.clearToken()

                val extraInfo = ArrayMap<String, String>()
                extraInfo["idaastoken_code"] = tokenResult.code.toString()
                extraInfo["idaastoken_msg"] = tokenResult.getError()
                extraInfo["idaastoken_type"] = tokenResult.tokenType
                EventTracker.track("show_6i7825l7Gx", extraInfo)
                Logger.info("limesh", "IDS_FAMILY_URL==>${tokenResult.code}:${tokenResult.getError()}")
                return
            }
            Logger.info("limesh", "ids init success")
            val certName = "csnVct"
            val certCallBack = CertCallBack { certName_, code, message ->
                onInitCert(certName_, code, message)
            }


            val vehiclesBaseBean = VehicleBasicDataManager.getInstance().vehiclesBaseBean
            val vehicleRoleId = vehiclesBaseBean?.vehicleRoleId ?: 11

            Logger.info("limesh", "APPLY_CERT_SUCCESS vehicleRoleId==>" + vehicleRoleId)
            FoglUtilManager.getInstance().getVehicleServiceCert(
                certName,
                tokenResult.getToken(),
                this.vin,
                vehicleRoleId,
                false,
                certCallBack
            )
        }

        /**
         * On code 200, a non-empty message is treated as the certificate text and checked in the
         * background; failures are only logged.
         */
        private fun onInitCert(certName: String, code: Int, message: String?) {

            if (code == 200) {
                Logger.info("limesh", "APPLY_CERT_SUCCESS")
                message?.takeIf { it.isNotEmpty() }?.let { realMessage ->
                    capable.checkAndClearInvalidCertAsync(realMessage)
                }
            } else {
                Logger.info("limesh", "APPLY_CERT_FAILED init==>$certName:$code")
            }
        }
    }
}
