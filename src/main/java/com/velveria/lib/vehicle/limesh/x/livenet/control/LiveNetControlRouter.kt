/*
 * Chooses the executor for each vehicle control request from its destination URI: either direct
 * vehicle control or the job executor. Both entry points build a LiveNetControlRequest first, so
 * they share one routing rule. The key-based path takes the destination from the params or asks
 * the job helper for one. The MCP path parses a JSON string and falls back to the job executor
 * whenever parsing fails. The router holds no state of its own, and it fetches a fresh trace
 * context for each log line.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.control

import com.velveria.lib.vehicle.limesh.x.helper.XVehicleJobHelper
import com.velveria.lib.vehicle.limesh.x.livenet.job.LiveNetJobExecutor
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import functions.Action

/**
 * 统一调度 LiveNet 控车请求。
 */
internal class LiveNetControlRouter(
    private val vehControlExecutor: LiveNetVehControlExecutor,
    private val jobExecutor: LiveNetJobExecutor,
    private val logger: MeshLogger,
    private val traceProvider: Action<MeshTraceContext?>,
) {
    /**
     * Results are delivered only through the callback; the JOB route may end early through an
     * error callback.
     */
    fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>,
    ) {
        val request = buildControlRequest(key, params)
        if (request.route == LiveNetControlRoute.JOB) {
            sendControlJob(request, callback)
        } else {
            // The original key and map are passed through unchanged, not the built request.
            vehControlExecutor.executeControlWithKey(key, params, callback)
        }
    }

    fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        // A null parse result, such as malformed JSON, skips routing and sends the raw string to
        // the job executor.
        val request = LXJsonUtil.parseToLinkedHashMap(params)?.let { parsedParams ->
            buildMcpRequest(parsedParams)
        } ?: run {
            return jobExecutor.executeMcpJob(params, callback)
        }
        if (request.route == LiveNetControlRoute.JOB) {
            return jobExecutor.executeMcpJob(params, callback)
        }
        logger.info(
            MeshLogEvent.CONTROL_SEND_START,
            traceProvider.invoke(),
            "stage=mcpVehControlRoute destinationURI=${request.destinationURI}",
        )
        // Only the parsed map is forwarded, so the original JSON string is not reused here.
        return vehControlExecutor.executeMcpControl(request.params, callback)
    }

    private fun sendControlJob(
        request: LiveNetControlRequest,
        callback: CallbackFunParams2<Boolean, InvokeError>,
    ) {
        val cmdKey = request.key.orEmpty()
        // The helper receives a copy, so the request's own map is never handed to it.
        val controlParams = LinkedHashMap<String, Any>(request.params)
        val jobParams = XVehicleJobHelper.createJobParams(cmdKey, controlParams)
            ?: LinkedHashMap(request.params)
        // This can happen when the helper returns null and the caller passed an empty map; the
        // error is reported and nothing executes.
        if (jobParams.isEmpty()) {
            jobExecutor.dispatchControlJobError(callback, InvokeError.UN_KNOW_ERROR)
            return
        }
        XVehicleJobHelper.removeDestParams(jobParams)
        // A destination is re-added after removal, so the job always carries it.
        jobParams["destinationURI"] = request.destinationURI.orEmpty()
        // If serialization yields null, the job still runs, with an empty JSON object.
        val jobParamsJson = LXJsonUtil.toJson(jobParams) ?: "{}"
        logger.info(
            MeshLogEvent.CONTROL_SEND_START,
            traceProvider.invoke(),
            "stage=jobRoute key=$cmdKey destinationURI=${request.destinationURI}",
        )
        jobExecutor.executeControlJob(jobParamsJson, callback)
    }

    private fun buildControlRequest(key: String, params: LinkedHashMap<String, Any>): LiveNetControlRequest {
        // A string value under destinationURI takes priority; a missing or non-string value falls
        // back to the helper.
        val destinationURI = (params["destinationURI"] as? String)
            ?: XVehicleJobHelper.createJobDestParams(key, params)
        return LiveNetControlRequest(
            key = key,
            params = params,
            destinationURI = destinationURI,
            route = resolveRoute(destinationURI),
        )
    }

    /**
     * The cmdKey value may be of any type and is converted with toString.
     */
    private fun buildMcpRequest(params: LinkedHashMap<String, Any>): LiveNetControlRequest {
        val destinationURI = params["destinationURI"] as? String
        return LiveNetControlRequest(
            key = params["cmdKey"]?.toString(),
            params = params,
            destinationURI = destinationURI,
            route = resolveRoute(destinationURI),
        )
    }

    // Blank destinations and the vehCtrlJobList service go through vehicle control; any other destination runs as a job.
    private fun resolveRoute(destinationURI: String?): LiveNetControlRoute {
        return if (destinationURI.isNullOrBlank() || destinationURI.startsWith(VEH_CTRL_JOB_LIST)) {
            LiveNetControlRoute.VEH_CONTROL
        } else {
            LiveNetControlRoute.JOB
        }
    }

    private companion object {
        /**
         * Matching is by prefix, so "mob.other" routes to JOB.
         */
        const val VEH_CTRL_JOB_LIST = "mob.vehCtrlService.vehCtrlJobList"
    }
}
