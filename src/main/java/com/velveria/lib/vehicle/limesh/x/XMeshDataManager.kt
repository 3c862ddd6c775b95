/*
 * Keeps one shared entry point for vehicle mesh calls and forwards each call to whichever backend
 * manager the last initBasicData call selected from its protocol string. initBasicData must run
 * first: it stores the terminal, VIN and module code, swaps the active manager, and releases the
 * old one when it changes. Every later call reads currentManager at call time, so calls made after
 * a switch go to the new backend. Logging works only once a terminal has been supplied.
 */
package com.velveria.lib.vehicle.limesh.x

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.router.IMeshDataManager
import com.velveria.lib.vehicle.limesh.x.router.LiMeshLegacyAdapter
import com.velveria.lib.vehicle.limesh.x.router.MeshProtocolRouteResolver
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

/**
 * Public mesh facade.
 *
 * Routes calls by protocol type:
 * - LiMesh: LiMeshLegacyAdapter bridge
 * - LiveNet: XLiveNetDataManager bridge
 */
class XMeshDataManager {

    companion object {
        /**
         * Built lazily under a lock, so concurrent first reads share one instance.
         */
        val instance: XMeshDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XMeshDataManager()
        }
    }

    private val tag = "XMeshDataManager"
    /**
     * Before initBasicData runs, calls go to the LiMesh legacy adapter by default.
     */
    private var currentProtocolType: String = "LiMesh"
    private var currentManager: IMeshDataManager = LiMeshLegacyAdapter.instance
    /**
     * Stays unset until initBasicData runs, and every terminal-dependent path checks isInitialized
     * first.
     */
    private lateinit var terminalCapable: TerminalCapable
    var vin: String = ""
        private set

    private var currentModuleCode: String = ""

    /**
     * A non-null protocolType overrides the stored one, so the route log can name the newly
     * normalized type.
     */
    private fun traceContext(protocolType: String? = null): MeshTraceContext {
        return MeshTraceContext(
            protocolType ?: currentProtocolType,
            vin,
            currentModuleCode
        )
    }

    /**
     * Returns null until a terminal is set, so every logger()?. call before initBasicData logs
     * nothing.
     */
    private fun logger(): MeshLogger? {
        if (!::terminalCapable.isInitialized) return null
        return MeshLogger(terminalCapable, tag)
    }

    /**
     * Only a normalized value of "LiveNet" selects the LiveNet singleton; any other value,
     * including an unknown one, falls back to the legacy adapter.
     */
    internal fun createManager(protocolType: String): IMeshDataManager {
        return when (MeshProtocolRouteResolver.normalize(protocolType)) {
            "LiveNet" -> XLiveNetDataManager.getInstance()
            else -> LiMeshLegacyAdapter.instance
        }
    }

    fun currentProtocolType(): String = currentProtocolType

    fun getBasicTerminalCapable(): TerminalCapable? {
        return if (::terminalCapable.isInitialized) terminalCapable else null
    }

    /**
     * Throws if called before initBasicData, unlike getBasicTerminalCapable, which returns null.
     */
    fun getTerminalCapable(): TerminalCapable = terminalCapable

    fun initBasicData(
        protocolType: String,
        newVin: String,
        newModuleCode: String,
        newTerminalCapable: TerminalCapable
    ) {
        // Read before the assignment below, so the first initialization never destroys the default
        // adapter, which was never initialized.
        val basicReady = ::terminalCapable.isInitialized
        this.terminalCapable = newTerminalCapable
        this.vin = newVin
        this.currentModuleCode = newModuleCode

        // Computed from the raw input, so an unknown string is still routed but also triggers the
        // fallback warning.
        val recognized = MeshProtocolRouteResolver.isKnown(protocolType)
        val normalizedProtocolType = MeshProtocolRouteResolver.normalize(protocolType)
        val previousProtocolType = currentProtocolType
        val nextManager = createManager(normalizedProtocolType)
        // Compares by identity, so re-initializing with the same protocol keeps the current
        // singleton alive instead of destroying it.
        if (basicReady && currentManager !== nextManager) {
            // Release the previous manager when switching to a different one.
            currentManager.destroy()
        }

        currentProtocolType = normalizedProtocolType
        currentManager = nextManager

        logger()?.info(
            MeshLogEvent.ROUTE_SELECT,
            traceContext(normalizedProtocolType),
            "raw=$protocolType normalized=$normalizedProtocolType previous=$previousProtocolType"
        )
        if (!recognized) {
            logger()?.warn(
                MeshLogEvent.ROUTE_FALLBACK,
                traceContext(normalizedProtocolType),
                "raw=$protocolType fallback=$normalizedProtocolType"
            )
        }

        // Runs after the swap, so the chosen manager is initialized only once it has become
        // current.
        currentManager.initBasicData(newVin, newModuleCode, newTerminalCapable)
    }

    fun isAppForeground(): Boolean {
        // For the legacy adapter the answer comes from the XLiMeshDataManager singleton instead of
        // the adapter; any other manager type reports foreground as true.
        return when (val manager = currentManager) {
            is LiMeshLegacyAdapter -> XLiMeshDataManager.instance.isAppForeground
            is XLiveNetDataManager -> manager.isAppForeground
            else -> true
        }
    }

    /**
     * Follows the same dispatch as isAppForeground and returns null for any manager type it does
     * not recognize.
     */
    fun obtainVssValue(vssCode: String?): LXVssValue? {
        return when (val manager = currentManager) {
            is LiMeshLegacyAdapter -> XLiMeshDataManager.instance.obtainVssValue(vssCode)
            is XLiveNetDataManager -> manager.obtainVssValue(vssCode)
            else -> null
        }
    }

    fun refreshVehicleState() {
        logger()?.debug(MeshLogEvent.VSS_REFRESH, traceContext(), "refreshVehicleState")
        currentManager.refreshVehicleState()
    }

    fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        logger()?.debug(MeshLogEvent.CONTROL_SEND_START, traceContext(), "key=$key")
        currentManager.sendControlWithKey(key, params, callback)
    }

    fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        logger()?.debug(MeshLogEvent.JOB_CREATE, traceContext(), "sendVehicleControlMCPJson")
        return currentManager.sendVehicleControlMCPJson(params, callback)
    }

    fun setVssValue(path: String?, value: Any?, timestamp: Double) {
        logger()?.debug(MeshLogEvent.VSS_SET, traceContext(), "path=$path ts=$timestamp")
        currentManager.setVssValue(path, value, timestamp)
    }

    fun subscribeVehicleStateWithKey(
        subscribeKeyId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any?>,
        subVars: LinkedHashMap<String, Any?>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // The facade's arguments go to the manager in its order (key, codes, params, extra vars,
        // subscribe result, values).
        return currentManager.subscribeVehicleStateWithKey(subscribeKeyId, keys, params, subVars, invokeResult, callback)
    }

    /**
     * Unlike subscribing, this goes to the manager that is current now, which may differ from the
     * one that took the subscription if the protocol changed in between.
     */
    fun unSubscribeVehicleWithKeyId(keyId: String) {
        currentManager.unSubscribeVehicleWithKeyId(keyId)
    }

    /**
     * The forward, suspend and clear lifecycle calls each log their reason and then delegate to
     * the current manager.
     */
    fun forward(reason: LoopReasonConst) {
        logger()?.debug(MeshLogEvent.LIFECYCLE_FORWARD, traceContext(), "reason=$reason")
        currentManager.forward(reason)
    }

    fun suspend(reason: LoopReasonConst) {
        logger()?.debug(MeshLogEvent.LIFECYCLE_SUSPEND, traceContext(), "reason=$reason")
        currentManager.suspend(reason)
    }

    fun clear() {
        logger()?.debug(MeshLogEvent.LIFECYCLE_CLEAR, traceContext(), "clear")
        currentManager.clear()
    }
}
