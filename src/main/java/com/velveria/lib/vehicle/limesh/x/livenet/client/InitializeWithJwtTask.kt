/*
 * Runs one SDK initialization attempt for a given generation, vin and jwt, and skips it when the
 * client's generation has since changed. Steps run in a fixed order: prepare the runtime, attach
 * the connection listener, connect through runLiveNetApi, then init modules. If any step throws,
 * the rest are skipped and the error goes to failInitialization with this task's generation.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent

/**
 * LiveNetClient 内部协程任务：InitializeWithJwtTask.kt。
 */
internal class InitializeWithJwtTask(
    private val myGeneration: Long,
    private val client: LiveNetClient,
    private val source: String,
    private val vin: String,
    private val jwt: String
) {
    suspend fun run() {
            // A different current generation means a later init replaced this one, so the stale
            // attempt only logs a warning and returns.
            if (myGeneration != client.generation) {
                client.meshLogger?.warn(
                    MeshLogEvent.CLIENT_SDK_INIT,
                    client.traceContext(),
                    "source=$source ignored=stale generation=$myGeneration current=${client.generation}"
                )
                client.terminalCapable.logCapable.w(
                    "LiveNetClient",
                    "ignore stale sdk init source=$source generation=$myGeneration current=${client.generation}",
                    false
                )
                return@run
            }
            // Modules are set up only after the connect call returns.
            runCatching {
                client.prepareSdkRuntime(vin, jwt, source)
                client.setupConnectionListener()
                client.runLiveNetApi("init.connect") { it.initConnectBlock() }
                client.initModules(myGeneration)
            }.onFailure { throwable ->
                client.failInitialization(myGeneration, throwable)
            }
        }

}
