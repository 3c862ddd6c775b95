/*
 * Builds a control command for a vehicle command key and hands it back asynchronously through
 * Callback. build remaps the caller's parameters first, then picks the ss4 or ss3 auth mode from a
 * cached platform value for the vin. The ss3 path needs only a fresh CALLALIA token. The ss4 path
 * first makes sure the mesh SDK is initialised, then fetches a token and a service certificate for
 * a key-sorted copy of the parameters. The mesh SDK readiness flag is the only state kept between
 * calls.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.control

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.constant.XInvokeError
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleJobHelper
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleCALLALIAManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.VehicleUtils
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.livenet.mobile.CustomMediaErrorMessages

/**
 * traceProvider is always called with null in this class. vin serves as the prefix of the cached
 * platform key and as the argument to mesh SDK initialisation.
 */
internal class LiveNetVehControlCommandBuilder(
    private val terminalCapable: TerminalCapable,
    private val logger: MeshLogger,
    private val traceProvider: (String?) -> MeshTraceContext,
    private val vin: String
) {
    /**
     * authMode is either "ss3" or "ss4". mappedKey is the key that was actually put into
     * command.cmdKey, which may differ from the key passed to build.
     */
    data class BuildResult(
        val command: CustomMediaErrorMessages,
        val mappedKey: String,
        val authMode: String
    )

    /**
     * Each path through build ends in one call to either onSuccess or onFailure, made from inside
     * whichever asynchronous callback delivers the last result.
     */
    interface Callback {
        fun onSuccess(result: BuildResult)
        fun onFailure(error: InvokeError)
    }

    companion object {
        /**
         * This value is used twice: as the expireAt and TimeOut fields of every command, and,
         * multiplied by 1000 (40000 ms), as the ss4 timeout when no usable TimeOut parameter
         * exists.
         */
        private const val DEFAULT_EXPIRE_SECONDS = 40
        private const val AUTH_MODE_SS4 = "ss4"
        private const val AUTH_MODE_SS3 = "ss3"
        /**
         * The ss4 mode is chosen only when the cached platform string equals this value exactly. A
         * missing or different value selects ss3.
         */
        private const val HMI_PLATFORM_SS4 = "1"
    }

    /**
     * This is set from the initMeshSDK result, so a false result leaves it false and the next ss4
     * build tries initialisation again.
     */
    private var ss4MeshSdkReady = false

    /**
     * The parameters are remapped before the mode is chosen, so both paths work from the same
     * commandParams and mappedKey.
     */
    fun build(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: Callback
    ) {
        val commandParams = createCommandParams(key, params)
        // If the mapped parameters carry no cmdKey, the caller's key is used unchanged.
        val mappedKey = commandParams["cmdKey"]?.toString() ?: key
        val useSS4 = shouldUseSs4()
        if (useSS4) {
            // Building the ss4 command is deferred until the mesh SDK reports ready. On a false
            // result the callback gets UN_KNOW_ERROR, and no token or certificate is requested.
            ensureMeshSdkReady(key, callback) {
                buildSs4Command(key, params, commandParams, mappedKey, callback)
            }
            return
        }
        buildSs3Command(key, commandParams, mappedKey, callback)
    }

    private fun buildSs3Command(
        key: String,
        commandParams: LinkedHashMap<String, Any>,
        mappedKey: String,
        callback: Callback
    ) {
        // A null or empty token fails with code -8. Otherwise the command is built inside this
        // callback.
        XVehicleCALLALIAManager.instance.refreshVehicleTokenState(
            object : CallbackFunParams1<String>() {
                override fun callback(tokenRaw: String?) {
                    val token = tokenRaw
                    if (token.isNullOrEmpty()) {
                        logger.error(
                            MeshLogEvent.CONTROL_SEND_FAIL,
                            traceProvider(null),
                            "key=$key authMode=$AUTH_MODE_SS3 reason=emptyCallaliaToken"
                        )
                        callback.onFailure(InvokeError(-8, XInvokeError.nonIDAASERROR()))
                        return
                    }
                    // Without cmdData in the parameters, the non-reserved entries become the data.
                    // "{}" is sent only when LXJsonUtil.toJson returns null.
                    val command = CustomMediaErrorMessages(
                        cmdKey = mappedKey,
                        cmdData = LXJsonUtil.toJson(extractCmdData(commandParams)) ?: "{}",
                        callaliaToken = token,
                        expireAt = DEFAULT_EXPIRE_SECONDS,
                        TimeOut = DEFAULT_EXPIRE_SECONDS
                    )
                    callback.onSuccess(
                        BuildResult(
                            command = command,
                            mappedKey = mappedKey,
                            authMode = AUTH_MODE_SS3
                        )
                    )
                }
            }
        )
    }

    private fun buildSs4Command(
        key: String,
        rawParams: LinkedHashMap<String, Any>,
        commandParams: LinkedHashMap<String, Any>,
        mappedKey: String,
        callback: Callback
    ) {
        // The signing map and the timeout are computed before any asynchronous call. They come
        // from the already-mapped parameters, with the raw parameters used only as a TimeOut
        // fallback.
        val signParams = createSs4SignParams(commandParams)
        val timeout = resolveTimeoutMs(rawParams, commandParams)
        val random = VehicleUtils.formatJobId(mappedKey)
        // exp is an absolute time in milliseconds, taken at build time plus the resolved timeout.
        // For example, a TimeOut of 30 gives now + 30000.
        val payload = linkedMapOf<String, Any?>(
            "exp" to System.currentTimeMillis() + timeout,
            "rnd" to random
        )
        XVehicleCALLALIAManager.instance.refreshVehicleTokenState(
            object : CallbackFunParams1<String>() {
                override fun callback(tokenRaw: String?) {
                    val callaliaToken = tokenRaw
                    if (callaliaToken.isNullOrEmpty()) {
                        logger.error(
                            MeshLogEvent.CONTROL_SEND_FAIL,
                            traceProvider(null),
                            "key=$key mappedKey=$mappedKey authMode=$AUTH_MODE_SS4 reason=emptyCallaliaToken"
                        )
                        callback.onFailure(InvokeError(-8, XInvokeError.nonIDAASERROR()))
                        return
                    }
                    // The same payload map is passed to the certificate request and later
                    // serialised into destParams. The command therefore carries the exp and rnd
                    // values the certificate was requested for.
                    XVehicleCALLALIAManager.instance.refreshVehicleServiceCert(
                        signParams,
                        payload,
                        object : CallbackFunParams1<String>() {
                            override fun callback(certRaw: String) {
                                val veCert = certRaw
                                if (veCert.isEmpty()) {
                                    logger.error(
                                        MeshLogEvent.CONTROL_SEND_FAIL,
                                        traceProvider(null),
                                        "key=$key mappedKey=$mappedKey authMode=$AUTH_MODE_SS4 reason=emptyVehicleServiceCert"
                                    )
                                    callback.onFailure(InvokeError(-8, XInvokeError.nonIDAASERROR()))
                                    return
                                }

                                val cmdData = extractCmdData(commandParams)
                                // Only the certificate length is logged, never its content.
                                val destParams = LXJsonUtil.toJson(payload)
                                logger.info(
                                    MeshLogEvent.CONTROL_SEND_START,
                                    traceProvider(null),
                                    "stage=ss4Signed key=$key mappedKey=$mappedKey " +
                                        "timeoutMs=$timeout signLength=${veCert.length} cmdTokenPresent=true"
                                )

                                val command = CustomMediaErrorMessages(
                                    cmdKey = mappedKey,
                                    cmdData = LXJsonUtil.toJson(cmdData) ?: "{}",
                                    callaliaToken = callaliaToken,
                                    veCert = veCert,
                                    destParams = destParams,
                                    expireAt = DEFAULT_EXPIRE_SECONDS,
                                    TimeOut = DEFAULT_EXPIRE_SECONDS
                                )
                                callback.onSuccess(
                                    BuildResult(
                                        command = command,
                                        mappedKey = mappedKey,
                                        authMode = AUTH_MODE_SS4
                                    )
                                )
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * If the flag is already set, onReady runs straight away on the calling thread. Otherwise it
     * runs from inside the initMeshSDK callback.
     */
    private fun ensureMeshSdkReady(
        key: String,
        callback: Callback,
        onReady: () -> Unit
    ) {
        if (ss4MeshSdkReady) {
            onReady.invoke()
            return
        }
        logger.info(
            MeshLogEvent.CONTROL_SEND_START,
            traceProvider(null),
            "stage=initMeshSdk key=$key authMode=$AUTH_MODE_SS4 vin=$vin"
        )
        terminalCapable.meshBasicCapable.initMeshSDK(
            vin,
            object : CallbackFunParams1<Boolean>() {
                override fun callback(ready: Boolean) {
                    // The flag is stored before onReady runs, so a build started from onReady
                    // already sees the SDK as ready.
                    ss4MeshSdkReady = ready
                    logger.info(
                        MeshLogEvent.CONTROL_SEND_START,
                        traceProvider(null),
                        "stage=initMeshSdkResult key=$key authMode=$AUTH_MODE_SS4 result=$ready"
                    )
                    if (ready) {
                        onReady.invoke()
                    } else {
                        callback.onFailure(InvokeError.UN_KNOW_ERROR)
                    }
                }
            }
        )
    }

    private fun shouldUseSs4(): Boolean {
        // The cache key is the vin followed by "_getHmiPlatform".
        return terminalCapable.cacheCapable.getString(vin + "_getHmiPlatform") == HMI_PLATFORM_SS4
    }

    private fun createCommandParams(key: String, params: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
        // Both createJobParams and the fallback work on copies, so the removals below never touch
        // the caller's map.
        val mapped = XVehicleJobHelper.createJobParams(key, LinkedHashMap(params))
        val finalMap = mapped ?: LinkedHashMap(params)
        // Destination entries and destinationURI are stripped here. They are therefore absent from
        // both the ss3 data and the ss4 signing map.
        XVehicleJobHelper.removeDestParams(finalMap)
        finalMap.remove("destinationURI")
        logger.debug(
            MeshLogEvent.CONTROL_SEND_START,
            traceProvider(null),
            "stage=payloadMapped key=$key mappedKey=${finalMap["cmdKey"] ?: key} mapped=${mapped != null}"
        )
        return finalMap
    }

    /**
     * The returned map is the command parameters with cmdData keys sorted when
     * LXJsonUtil.sortMapByKeys returns non-null, top-level keys in natural String order, and
     * expireAt and TimeOut left out. For example, {cmdKey=k, TimeOut=40, cmdData={b=1, a=2}}
     * becomes {cmdData={a=2, b=1}, cmdKey=k}.
     */
    private fun createSs4SignParams(params: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
        val signingParams = LinkedHashMap(params)
        (signingParams["cmdData"] as? Map<*, *>)?.let { rawMap ->
            val sortedData = LXJsonUtil.sortMapByKeys(rawMap)
            if (sortedData != null) {
                signingParams["cmdData"] = sortedData
            }
        }
        // String natural order compares character codes, so upper-case keys sort ahead of
        // lower-case ones.
        val sorted = signingParams.toSortedMap().toMutableMap()
        sorted.remove("expireAt")
        sorted.remove("TimeOut")
        return LinkedHashMap(sorted)
    }

    private fun resolveTimeoutMs(rawParams: LinkedHashMap<String, Any>, commandParams: LinkedHashMap<String, Any>): Long {
        // The mapped parameters take priority over the raw ones. Fractional numbers are truncated,
        // and unparsable strings or other types fall back to 40000. Traced: "5" becomes 5000, 1500
        // stays 1500, and 0 or negative values pass through unchanged.
        val rawTimeout = when (val timeoutValue = commandParams["TimeOut"] ?: rawParams["TimeOut"]) {
            is Int -> timeoutValue.toLong()
            is Long -> timeoutValue
            is Float -> timeoutValue.toLong()
            is Double -> timeoutValue.toLong()
            is String -> timeoutValue.toLongOrNull()
            else -> null
        } ?: (DEFAULT_EXPIRE_SECONDS * 1000L)
        // Values from 1 to 999 are taken as seconds.
        return if (rawTimeout in 1..999) rawTimeout * 1000 else rawTimeout
    }

    /**
     * An existing cmdData entry is returned as is, whatever its type. Otherwise a new map copies
     * every entry except the reserved command keys, keeping the parameter order.
     */
    private fun extractCmdData(commandParams: LinkedHashMap<String, Any>): Any {
        return commandParams["cmdData"] ?: LinkedHashMap<String, Any>().also { result ->
            commandParams.forEach { (key, value) ->
                if (key !in setOf(
                        "cmdKey",
                        "expireAt",
                        "TimeOut",
                        "destinationURI",
                        "destParams",
                        "sign",
                        "payload"
                    )
                ) {
                    result[key] = value
                }
            }
        }
    }
}
