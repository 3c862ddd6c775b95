/*
 * Adapts an older React Native bridge interface onto wallet-key and digital-key modules fetched
 * from BridgeHelper on every call. Each method builds a ReadableMap request and reshapes the reply
 * into the string, boolean or int the old interface returned. A missing module usually resolves a
 * neutral value such as "" or false instead of rejecting. Async replies arrive through
 * ResultCallback, whose onSuccess and onError branches settle the caller's Promise. Only diagnosis
 * keeps state: its operation id is stored so that cancel or invalidate can stop it, while an IO
 * coroutine scope serves the async CSR call.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXDigitalKeyPubProtocolRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.log.logcat.LogWriter
import com.prilania.shell.react.module.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
import java.util.UUID
import kotlin.math.abs

@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXDigitalKeyPubProtocolRNModule")
class LXDigitalKeyPubProtocolRNModule(context: ReactApplicationContext?) :
  NativeLXDigitalKeyPubProtocolRNModuleSpec(context) {

  companion object {

    private const val TAG = "LxDigitalKeyPubProtocolRNModule"

    /**
     * Sent as timeoutMs to waitForPairing after a successful pairing request, which is 30000
     * milliseconds or 30 seconds, and put into the map as a Double.
     */
    private const val PAIR_TIMEOUT_MILLISECOND = 30000

  }

  /**
   * Used only by getLiICCOACsrAsync, and cancelled in invalidate so that no new CSR work is
   * launched after teardown.
   */
  private val scope = CoroutineScope(Job() + Dispatchers.IO)

  /**
   * Holds the id of the diagnosis most recently started and is null when none is pending. Cancel
   * reads and clears it, and each diagnosis callback clears it only while it still holds that
   * run's own id.
   */
  private var diagnosisOperationId: String? = null

  /**
   * A null jweContent is sent as "" under payload.jweContent. On success the method resolves
   * payload.result, or "" when the payload is absent. Two error codes become resolved values
   * instead of rejections: an unavailable activity gives a JSON string with code -1, and an
   * unavailable controller gives "". Any other code rejects with the module's code and message.
   */
  override fun addPass(jweContent: String?, callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] addPass")
    val module = BridgeHelper.getWalletKeyModule(reactApplicationContext)
    if (module == null) {
      callBack?.resolve("")
      return
    }
    module.addPass(
      Arguments.createMap().apply {
        putMap(
          "payload",
          Arguments.createMap().apply {
            putString("jweContent", jweContent ?: "")
          }
        )
      },
      ResultCallback(
        onSuccess = { response ->
          val payload = (response as? ReadableMap)
              ?.takeIf { it.hasKey("payload") && !it.isNull("payload") }
              ?.getMap("payload")
          callBack?.resolve(payload?.getString("result") ?: "")
        },
        onError = { code, message ->
          when (code) {
            "PASS_ACTIVITY_UNAVAILABLE" -> callBack?.resolve(
              JSONObject().put("code", -1).put("message", "intent to wallet topActivity is empty.").toString()
            )
            "PASS_CONTROLLER_UNAVAILABLE" -> callBack?.resolve("")
            else -> callBack?.reject(code, message)
          }
        }
      )
    )
  }

  override fun cancelBleProblemDiagnosis() {
    Logger.print(TAG, "[RNBridage] cancelBleProblemDiagnosis")
    // Does nothing when no diagnosis is pending, so a repeated call or a call from invalidate with
    // nothing running is harmless.
    val operationId = diagnosisOperationId ?: return
    // The id is cleared before the cancel is sent. The empty ResultCallback means the outcome of
    // cancelDiagnosis is ignored.
    diagnosisOperationId = null
    BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.cancelDiagnosis(operationId, ResultCallback())
  }

  /**
   * Makes a synchronous call with an empty vin and an empty payload, and uses only
   * metadata.resultCode. For example, resultCode 0 resolves {"code":0,"message":""}. A missing
   * module, metadata or resultCode resolves "".
   */
  override fun createConnectRequest(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] createConnectRequest")
    val payload = Arguments.createMap().apply {
      putString("vin", "")
      putMap("payload", Arguments.createMap())
    }
    val response = BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.createConnectionPayload(payload)
    val resultCode = response
        ?.takeIf { it.hasKey("metadata") && !it.isNull("metadata") }
        ?.getMap("metadata")
        ?.takeIf { it.hasKey("resultCode") && !it.isNull("resultCode") }
        ?.getInt("resultCode")
    callBack?.resolve(resultCode?.let { JSONObject().put("code", it).put("message", "").toString() } ?: "")
  }

  override fun createPairRequest(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] createPairRequest")
    Logger.info(TAG, "createPairRequest", LogWriter.getDefault())
    // A missing module resolves "" and never reaches the pairing request.
    val digitalKeyModule = BridgeHelper.getDigitalKeyModule(reactApplicationContext) ?: run {
      callBack?.resolve("")
      return
    }
    val payload = Arguments.createMap().apply {
      putString("vin", "")
      putMap("payload", Arguments.createMap())
    }
    val response = digitalKeyModule.createPairingPayload(payload)
    val metadata = response
        .takeIf { it.hasKey("metadata") && !it.isNull("metadata") }
        ?.getMap("metadata")
    val pairResult = metadata
        ?.takeIf { it.hasKey("resultCode") && !it.isNull("resultCode") }
        ?.getInt("resultCode") ?: run {
      callBack?.resolve("")
      return
    }
    val succeed = metadata
        ?.takeIf { it.hasKey("successful") && !it.isNull("successful") }
        ?.getBoolean("successful") ?: false
    Logger.info(TAG, "createPairRequest, pairResult:$pairResult", LogWriter.getDefault())
    // Builds the resource name from the absolute code, so -3 and 3 both look up ble_pair_defeat_3.
    // getIdentifier returns 0 when no such string resource exists.
    val res: Int = reactApplicationContext.resources.getIdentifier(
        "ble_pair_defeat_${abs(pairResult)}",
        "string",
        reactApplicationContext.packageName
    )
    // An unknown code falls back to the app bridge's localized timeout text, or to the English
    // literal when that module is absent.
    val message = if (res == 0) {
      BridgeHelper.getAppBridgeModule(reactApplicationContext)
          ?.localizedString("ble_pair_time_out", "Bluetooth pairing timed out")
          ?: "Bluetooth pairing timed out"
    } else {
      reactApplicationContext.getString(res)
    }
    Logger.print(TAG, "pairResult:$pairResult message:$message")
    // When successful is true the message is only logged, and the result comes from
    // waitForPairing. It resolves connectionState "12" when paired is true, and "11" when paired
    // is false, missing or the call fails. Otherwise the result code and message are resolved
    // together as JSON.
    if (succeed) {
      digitalKeyModule.waitForPairing(
        Arguments.createMap().apply {
          putString("vin", "")
          putDouble("timeoutMs", PAIR_TIMEOUT_MILLISECOND.toDouble())
        },
        ResultCallback(
          onSuccess = { pairState ->
            val paired = (pairState as? ReadableMap)
                ?.takeIf { it.hasKey("paired") && !it.isNull("paired") }
                ?.getBoolean("paired") ?: false
            callBack?.resolve(
              JSONObject().put("connectionState", if (paired) "12" else "11").toString()
            )
          },
          onError = { _, _ ->
            callBack?.resolve(JSONObject().put("connectionState", "11").toString())
          }
        )
      )
    } else {
      callBack?.resolve(JSONObject().put("code", pairResult).put("message", message).toString())
    }
  }

  override fun getICCEAppActivity(): String {
    Logger.print(TAG, "[RNBridage] getICCEAppActivity")
    // Reads hostInfo synchronously. A missing module, hostInfo or appActivity key returns "".
    val hostInfo = BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.hostInfo
    return hostInfo?.getString("appActivity") ?: ""
  }

  override fun getICCEAppService(): String {
    Logger.print(TAG, "[RNBridage] getICCEAppService")
    val hostInfo = BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.hostInfo
    return hostInfo?.getString("appService") ?: ""
  }

  override fun getICCEHw(): String {
    Logger.print(TAG, "[RNBridage] getICCEHw")
    // Converts the hardware payload to a HashMap and serializes it as a JSON object. An absent or
    // empty payload returns "" rather than "{}".
    val response = BridgeHelper.getWalletKeyModule(reactApplicationContext)?.hardwareInfo
    val payload = response
        ?.takeIf { it.hasKey("payload") && !it.isNull("payload") }
        ?.getMap("payload")
        ?.toHashMap() ?: emptyMap()
    return if (payload.isEmpty()) "" else JSONObject(payload).toString()
  }

  /**
   * Sends a synchronous CSR request with a null vin sent as "" and clearCacheNeeded passed as
   * clearCache. A missing module or csr returns "", even though the return type allows null.
   */
  override fun getLiICCOACsr(vin: String?, clearCacheNeeded: Boolean): String? {
    Logger.print(TAG, "[RNBridage] getLiICCOACsr")
    val payload = Arguments.createMap().apply {
      putString("vin", vin ?: "")
      putBoolean("clearCache", clearCacheNeeded)
    }
    return BridgeHelper.getWalletKeyModule(reactApplicationContext)
        ?.createCSRSync(payload)
        ?.getString("csr")
        ?: ""
  }

  @ReactMethod
  fun getLiICCOACsrAsync(vin: String?, isClearCache: Boolean, promise: Promise?) {
    // Runs the blocking CSR call on the IO dispatcher, then settles the promise on the main
    // dispatcher. Any Throwable is logged and rejected as GET_LI_ICCOA_CSR_ERROR.
    scope.launch {
      try {
        // The fallback only satisfies the nullable return type, because getLiICCOACsr already
        // returns "" when values are missing.
        val collection = getLiICCOACsr(vin, isClearCache) ?: ""

        withContext(Dispatchers.Main) {
          promise?.resolve(collection)
        }
      } catch (exception: Throwable) {
        Logger.error(TAG, "getLiICCOACsrAsync error:$exception", LogWriter.getDefault())
        withContext(Dispatchers.Main) {
          promise?.reject("GET_LI_ICCOA_CSR_ERROR", exception)
        }
      }
    }

  }

  override fun getPassDeviceId(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] getPassDeviceId")
    val module = BridgeHelper.getWalletKeyModule(reactApplicationContext)
    if (module == null) {
      callBack?.resolve("")
      return
    }
    module.getPassDeviceId(
      Arguments.createMap(),
      ResultCallback(
        onSuccess = { response ->
          callBack?.resolve((response as? ReadableMap)?.getString("deviceId") ?: "")
        },
        onError = { code, message ->
          callBack?.reject(code, message)
        }
      )
    )
  }

  override fun getSharingAttestation(vin: String?): String? {
    Logger.print(TAG, "[RNBridage] getSharingAttestation")
    val payload = Arguments.createMap().apply {
      putString("vin", vin ?: "")
    }
    // Follows the same synchronous pattern as the CSR call, reading the attestation key and
    // returning "" when anything is missing.
    return BridgeHelper.getWalletKeyModule(reactApplicationContext)
        ?.getSharingAttestationSync(payload)
        ?.getString("attestation")
        ?: ""
  }

  override fun hasBeenUpgraded(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] hasBeenUpgraded")
    val module = BridgeHelper.getDigitalKeyModule(reactApplicationContext)
    if (module == null) {
      callBack?.resolve(false)
      return
    }
    // Refreshes the upgrade state for an empty vin. The method never rejects: an error or a
    // missing upgraded flag resolves false.
    module.refreshUpgradeState(
      Arguments.createMap().apply {
        putString("vin", "")
      },
      ResultCallback(
        onSuccess = { response ->
          val upgraded = (response as? ReadableMap)
              ?.takeIf { it.hasKey("upgraded") && !it.isNull("upgraded") }
              ?.getBoolean("upgraded") ?: false
          callBack?.resolve(upgraded)
        },
        onError = { _, _ ->
          callBack?.resolve(false)
        }
      )
    )
  }

  override fun invalidate() {
    // The scope is cancelled first so that no CSR coroutine starts. Any pending diagnosis is then
    // cancelled before the base class tears down.
    scope.cancel()
    cancelBleProblemDiagnosis()
    super.invalidate()
  }

  override fun isCanAddPass(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] isCanAddPass")
    val module = BridgeHelper.getWalletKeyModule(reactApplicationContext)
    if (module == null) {
      callBack?.resolve(false)
      return
    }
    // Asks whether a pass of type ICCE can be added. Errors resolve false, the same as a missing
    // module.
    module.canAddPass(
      Arguments.createMap().apply {
        putString("passTypeId", "ICCE")
      },
      ResultCallback(
        onSuccess = { response ->
          callBack?.resolve((response as? ReadableMap)?.getBoolean("canAdd") ?: false)
        },
        onError = { _, _ ->
          callBack?.resolve(false)
        }
      )
    )
  }

  override fun isSupportUpgrade(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] isSupportUpgrade")
    val payload = Arguments.createMap().apply {
      putString("vin", "")
    }
    // Resolves the supported flag from a synchronous getUpgradeState call. isSupportUpgradeSync
    // reads synchronousSupported from the same call.
    val response = BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.getUpgradeState(payload)
    callBack?.resolve(
      response
          ?.takeIf { it.hasKey("supported") }
          ?.getBoolean("supported") ?: false
    )
  }

  override fun isSupportUpgradeSync(): Boolean {
    Logger.print(TAG, "[RNBridage] isSupportUpgradeSync")
    val payload = Arguments.createMap().apply {
      putString("vin", "")
    }
    val response = BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.getUpgradeState(payload)
    return response?.takeIf { it.hasKey("synchronousSupported") }?.getBoolean("synchronousSupported") ?: false
  }

  override fun isValidCertificate(certificate: String?): Boolean {
    Logger.print(TAG, "[RNBridage] isValidCertificate")
    val payload = Arguments.createMap().apply {
      putString("certificate", certificate ?: "")
    }
    // A null certificate is sent as "". A missing module or result returns false.
    return BridgeHelper.getWalletKeyModule(reactApplicationContext)
        ?.validateCertificate(payload)
        ?.getBoolean("valid")
        ?: false
  }

  override fun openBleKeepAliveSetting() {
    Logger.print(TAG, "[RNBridage] openBleKeepAliveSetting")
    // Opens keep-alive settings and ignores the outcome through an empty ResultCallback. Nothing
    // happens when the module is missing.
    BridgeHelper.getDigitalKeyModule(reactApplicationContext)
        ?.openKeepAliveSettings(Arguments.createMap(), ResultCallback())
  }

  override fun startBleProblemDiagnosis(callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] startBleProblemDiagnosis")
    val module = BridgeHelper.getDigitalKeyModule(reactApplicationContext)
    // Unlike most methods here, a missing module rejects instead of resolving a fallback.
    if (module == null) {
      callBack?.reject("DIGITAL_KEY_UNAVAILABLE", "DigitalKey bridge is unavailable")
      return
    }
    // A fresh UUID names this run, and it is stored before diagnose is called so that cancel can
    // target the run while it is pending. Starting another diagnosis overwrites the id, so the
    // earlier run can no longer be cancelled from here. Its callbacks still settle its own
    // promise.
    val operationId = UUID.randomUUID().toString()
    diagnosisOperationId = operationId
    module.diagnose(
      Arguments.createMap().apply {
        putString("vin", "")
        putString("operationId", operationId)
      },
      ResultCallback(
        onSuccess = { response ->
          // A newer diagnosis may have replaced this one; only clear our own id
          if (diagnosisOperationId == operationId) {
            diagnosisOperationId = null
          }
          val payload = (response as? ReadableMap)
              ?.takeIf { it.hasKey("payload") && !it.isNull("payload") }
              ?.getMap("payload")
          callBack?.resolve(
            payload
                ?.takeIf { it.hasKey("code") && !it.isNull("code") }
                ?.getInt("code") ?: 0
          )
        },
        onError = { code, message ->
          if (diagnosisOperationId == operationId) {
            diagnosisOperationId = null
          }
          if (code != "DIAGNOSIS_CANCELLED") {
            callBack?.reject(code, message)
          }
        }
      )
    )
  }

  override fun upgrade(isOpeningProcess: Boolean, callBack: Promise?) {
    Logger.print(TAG, "[RNBridage] upgrade")
    val module = BridgeHelper.getDigitalKeyModule(reactApplicationContext)
    if (module == null) {
      callBack?.resolve(false)
      return
    }
    // Wraps isOpeningProcess under options. The method resolves true on success and false on error
    // or a missing module, so the caller never sees why a failure happened.
    module.startUpgrade(
      Arguments.createMap().apply {
        putString("vin", "")
        putMap(
          "options",
          Arguments.createMap().apply {
            putBoolean("isOpeningProcess", isOpeningProcess)
          }
        )
      },
      ResultCallback(
        onSuccess = {
          callBack?.resolve(true)
        },
        onError = { _, _ ->
          callBack?.resolve(false)
        }
      )
    )
  }

}
