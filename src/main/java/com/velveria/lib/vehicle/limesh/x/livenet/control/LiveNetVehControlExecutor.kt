/*
 * Runs vehicle control commands over a LiveNet connection and reports each outcome through a
 * single completion hook. Both public entry points funnel into executeVehControl and differ only
 * in how they adapt the final success flag and error. One takes a boolean/error callback; the
 * other is MCP-style and reads its command key from the params. A wake-up key is answered locally.
 * Any other key is built into a command by LiveNetVehControlCommandBuilder on an IO coroutine, and
 * the control manager's result and error callbacks are translated into onDone calls. All coroutine
 * work runs in lifecycleScope, and every log line records the thread name and id.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.control

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.livenet.client.LiveNetClient
import com.velveria.lib.vehicle.limesh.x.livenet.common.LiveNetCallbackDispatcher
import com.velveria.lib.vehicle.limesh.x.livenet.common.LiveNetErrorMapper
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleWakeupManager
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.MCPInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.prilania.livenet.mobile.CustomMediaPickerResultMapper
import com.prilania.livenet.mobile.LiMeshAuth
import com.prilania.livenet.mobile.LiMeshVehControlHttpException
import com.prilania.livenet.mobile.LiMeshVehControlManager
import com.prilania.livenet.mobile.LiMeshVehControlSendTimeoutException
import com.prilania.livenet.mobile.LiMeshVehControlState
import com.prilania.livenet.mobile.LiMeshVehControlTimeoutException
import com.prilania.livenet.mobile.SessionLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateless per call apart from the shared command builder, so several commands can be in flight
 * at once, each with its own dispatcher. The vin and traceProvider are passed through to the
 * builder and used for log context.
 */
internal class LiveNetVehControlExecutor(
    private val terminalCapable: TerminalCapable,
    private val liveNetClient: LiveNetClient,
    private val lifecycleScope: CoroutineScope,
    private val logger: MeshLogger,
    private val vin: String,
    private val traceProvider: (requestId: String?) -> MeshTraceContext,
) {
    /**
     * Built once per executor and shared by every call. It receives the same terminal, logger,
     * trace and vin inputs as the executor.
     */
    private val commandBuilder = LiveNetVehControlCommandBuilder(
        terminalCapable = terminalCapable,
        logger = logger,
        traceProvider = traceProvider,
        vin = vin,
    )

    /**
     * Forwards the dispatcher's outcome straight to LiveNetCallbackDispatcher without switching
     * threads. The callback therefore runs on whichever thread called onDone: the caller's thread
     * for a wake-up, and an IO or manager callback thread otherwise.
     */
    fun executeControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any?>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        executeVehControl(key, params, object : VehControlResultDispatcher {
            override fun onDone(success: Boolean, error: InvokeError?) {
                LiveNetCallbackDispatcher.dispatchControlResult(
                    terminalCapable = terminalCapable,
                    callback = callback,
                    success = success,
                    error = error
                )
            }
        })
    }

    /**
     * The command key comes from params["cmdKey"], and the whole map, including that entry, is
     * passed on to the builder. Unlike executeControlWithKey, every MCP result is delivered from a
     * Main-dispatcher coroutine.
     */
    fun executeMcpControl(params: LinkedHashMap<String, Any?>, callback: MCPCallback): String {
        // A missing key or a null value both become an empty string, so both fall into the
        // blank-key rejection below.
        val cmdKey = params["cmdKey"]?.toString().orEmpty()
        if (cmdKey.isBlank()) {
            // A blank key is rejected before any control work starts. The failure is still posted
            // asynchronously on Main, so the callback never fires before this method returns.
            lifecycleScope.launch(Dispatchers.Main) {
                logger.debug(MeshLogEvent.CONTROL_SEND_ERROR, traceProvider(null), "stage=dispatchMcpInvalidParams thread=${threadInfo()}")
                val result = MCPInvokeResult(-1, "FAILED", "Invalid MCP params", null, "")
                LiveNetCallbackDispatcher.dispatchMcpResult(
                    callback = callback,
                    success = false,
                    result = result
                )
            }
            return ""
        }

        executeVehControl(cmdKey, params, object : VehControlResultDispatcher {
            override fun onDone(success: Boolean, error: InvokeError?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    logger.debug(MeshLogEvent.CONTROL_SEND_SUCCESS, traceProvider(null), "stage=dispatchMcpResult success=$success thread=${threadInfo()}")
                    // Maps the outcome to an MCP result. Success gives code 0 and "SUCCESS".
                    // Failure uses the error's code, or -1 when no error was supplied, with
                    // "FAILED" and the error message, or an empty message if there is none.
                    val result = MCPInvokeResult(
                        if (success) 0 else (error?.code ?: -1),
                        if (success) "SUCCESS" else "FAILED",
                        error?.msg ?: "",
                        null,
                        ""
                    )
                    LiveNetCallbackDispatcher.dispatchMcpResult(
                        callback = callback,
                        success = success,
                        result = result
                    )
                }
            }
        })
        return ""
    }

    fun clear() {
        // No-op.
    }

    /**
     * Each dispatcher is meant to get one onDone per command. A failure is reported from whichever
     * stage raised it: the builder, the command execution, or the manager callbacks.
     */
    private fun executeVehControl(
        cmdKey: String,
        params: LinkedHashMap<String, Any?>,
        dispatcher: VehControlResultDispatcher
    ) {
        logger.debug(
            MeshLogEvent.CONTROL_SEND_START,
            traceProvider(null),
            "key=$cmdKey paramKeys=${params.keys.joinToString(",")} paramSize=${params.size} thread=${threadInfo()}"
        )
        // Wake-up requests are served locally instead of being sent as a control command.
        if (cmdKey == "LXVehicleControlTypeWakeUp") {
            XVehicleWakeupManager.instance.refreshVehicleWakeup()
            logger.info(
                MeshLogEvent.CONTROL_SEND_SUCCESS,
                traceProvider(null),
                "key=$cmdKey stage=wakeupIntercepted thread=${threadInfo()}"
            )
            // Reported synchronously on the caller's thread, before executeVehControl returns.
            dispatcher.onDone(success = true, error = null)
            return
        }

        // Getting the manager and building the command both happen off the caller's thread. Any
        // exception here, including one thrown synchronously by build, is turned into
        // UN_KNOW_ERROR by the outer catch.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val vehControlManager = liveNetClient.getVehControlManager()
                commandBuilder.build(
                    key = cmdKey,
                    params = params,
                    resultDispatcher = object : LiveNetVehControlCommandBuilder.Callback {
                        override fun onSuccess(result: LiveNetVehControlCommandBuilder.BuildResult) {
                            // A fresh IO coroutine is started because the builder's callback may
                            // arrive on any thread, and executeCommand is a suspend function. Its
                            // exceptions are caught here, since the outer try has already finished
                            // by the time this runs.
                            lifecycleScope.launch(Dispatchers.IO) {
                                try {
                                    executeCommand(cmdKey, result, vehControlManager, dispatcher)
                                } catch (e: Exception) {
                                    logger.error(MeshLogEvent.CONTROL_SEND_ERROR, traceProvider(null), "key=$cmdKey exception=${e.message} thread=${threadInfo()}")
                                    dispatcher.onDone(success = false, error = InvokeError.UN_KNOW_ERROR)
                                }
                            }
                        }

                        // Builder errors are passed through unchanged, on the thread the builder
                        // calls back on.
                        override fun onFailure(error: InvokeError) {
                            dispatcher.onDone(success = false, error = error)
                        }
                    }
                )
            } catch (e: Exception) {
                logger.error(MeshLogEvent.CONTROL_SEND_FAIL, traceProvider(null), "key=$cmdKey exception=${e.message} thread=${threadInfo()}")
                dispatcher.onDone(success = false, error = InvokeError.UN_KNOW_ERROR)
            }
        }
    }

    /**
     * Completion is driven entirely by the manager's callbacks, not by the return of execute. Only
     * SUCCESS and FAILED states, or one of the three error types accepted by
     * shouldDispatchControlError, ever reach the dispatcher.
     */
    private suspend fun executeCommand(
        cmdKey: String,
        buildResult: LiveNetVehControlCommandBuilder.BuildResult,
        vehControlManager: LiMeshVehControlManager,
        dispatcher: VehControlResultDispatcher
    ) {
        val action = "execute key=$cmdKey mappedKey=${buildResult.mappedKey}"
        runControlApi(action) {
            vehControlManager.execute(
                auth = LiMeshAuth(""),
                command = buildResult.command,
                pollConfig = CustomMediaPickerResultMapper(10000, 100),
                resultConfig = SessionLogger(45000, 100),
                onSend = { requestId ->
                    logger.nativeInfo("[Control] sent cmd=$cmdKey channel=livenet requestId=$requestId mappedKey=${buildResult.mappedKey}")
                },
                onResult = { result ->
                    when (result.state()) {
                        LiMeshVehControlState.SUCCESS -> {
                            logger.nativeInfo("[Control] result cmd=$cmdKey requestId=${result.requestId()} success=true code=${result.code}")
                            dispatcher.onDone(success = true, error = null)
                        }
                        // A code that is null or not numeric becomes -1, and a null reason becomes
                        // "Failed". For example, code "503" with reason "busy" gives
                        // InvokeError(503, "busy").
                        LiMeshVehControlState.FAILED -> {
                            logger.nativeError("[Control] result cmd=$cmdKey requestId=${result.requestId()} success=false stage=execute code=${result.code} reason=${result.reason()}")
                            dispatcher.onDone(
                                success = false,
                                error = InvokeError(result.code?.toIntOrNull() ?: -1, result.reason() ?: "Failed")
                            )
                        }
                        else -> Unit
                    }
                },
                onError = { requestId, e ->
                    logger.nativeError("[Control] error cmd=$cmdKey requestId=$requestId stage=execute type=${e::class.java.name} reason=${e.message} stack=${e.stackTraceToString()}")
                    if (shouldDispatchControlError(e)) {
                        // Any other error type is logged above but produces no onDone from this
                        // callback.
                        dispatcher.onDone(success = false, error = LiveNetErrorMapper.toInvokeError(e))
                    }
                }
            )
        }
    }

    /**
     * Captures the caller's thread name before switching to IO, so one log line shows both the
     * calling thread and the thread that runs the API, then returns the block's value.
     */
    private suspend fun <T> runControlApi(action: String, block: suspend () -> T): T {
        val callerThread = threadInfo()
        return withContext(Dispatchers.IO) {
            logger.debug(
                MeshLogEvent.CONTROL_API_THREAD,
                traceProvider(null),
                "action=$action callerThread=$callerThread apiThread=${threadInfo()}"
            )
            block()
        }
    }

    /**
     * Filters which execution errors complete the command. Only the HTTP, send-timeout and
     * result-timeout exceptions qualify.
     */
    private fun shouldDispatchControlError(e: Throwable): Boolean {
        return e is LiMeshVehControlHttpException ||
            e is LiMeshVehControlSendTimeoutException ||
            e is LiMeshVehControlTimeoutException
    }

    /**
     * Produces "name#id" for the current thread. For example, a thread named main with id 2 gives
     * "main#2".
     */
    private fun threadInfo(): String {
        val thread = Thread.currentThread()
        return "${thread.name}#${thread.id}"
    }

    /**
     * Internal completion hook that both public entry points implement, so the execution path
     * stays independent of the caller's callback type.
     */
    interface VehControlResultDispatcher {
        fun onDone(success: Boolean, error: InvokeError?)
    }
}
