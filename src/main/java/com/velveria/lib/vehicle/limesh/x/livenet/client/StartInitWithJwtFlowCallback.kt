/*
 * Handles a jwt fetched remotely for one initialization generation. A result from an outdated
 * generation is dropped. Otherwise an empty jwt is logged and may fail initialization, and a
 * non-empty jwt is cached and may start or refresh initialization. The shared networkInitHandled
 * flag lets only one path claim the initialization outcome. hasCachedJwt chooses between
 * first-start behaviour and refresh behaviour.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.model.CallbackFunParams1
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveNetClient 内部回调：StartInitWithJwtFlowCallback.kt。
 */
internal class StartInitWithJwtFlowCallback(
    private val myGeneration: Long,
    private val client: LiveNetClient,
    private val vin: String,
    private val hasCachedJwt: Boolean,
    private val networkInitHandled: AtomicBoolean,
    private val deviceId: String
) : CallbackFunParams1<String>() {
    override fun callback(result: String) {
            // A generation mismatch means the client was re-initialized after this fetch began, so
            // the result is ignored and only logged.
            if (myGeneration != client.generation) {
                client.meshLogger?.warn(
                    MeshLogEvent.CLIENT_JWT_UPDATE,
                    client.traceContext(),
                    "source=remote ignored=stale generation=$myGeneration current=${client.generation}"
                )
                client.terminalCapable.logCapable.w(
                    "LiveNetClient",
                    "ignore stale jwt callback generation=$myGeneration current=${client.generation}",
                    false
                )
                return@callback
            }
            if (result.isEmpty()) {
                client.meshLogger?.error(
                    MeshLogEvent.CLIENT_JWT_UPDATE,
                    client.traceContext(),
                    "source=remote result=empty"
                )
                client.terminalCapable.logCapable.e(
                    "LiveNetClient",
                    "fetch LiveNet jwt empty for vin=$vin",
                    true
                )
                // Without a cached jwt, an empty result leaves nothing to initialize with, so it
                // fails the generation, but only if the flag was still false. When a cached jwt
                // exists, the empty fetch is only logged.
                if (!hasCachedJwt && networkInitHandled.compareAndSet(false, true)) {
                    client.failInitialization(
                        myGeneration,
                        IllegalStateException("LiveNet jwt is empty")
                    )
                }
            } else {
                // The cache is keyed by deviceId, and every non-empty result is stored, whichever
                // branch follows.
                client.cacheLiveNetJwt(deviceId, result)
                client.meshLogger?.info(
                    MeshLogEvent.CLIENT_JWT_UPDATE,
                    client.traceContext(),
                    "source=remote result=success length=${result.length} device=$deviceId",
                    false
                )
                // Because a cached jwt is already in use, the fresh value is pushed to the runtime
                // and tagged remote_refresh.
                if (hasCachedJwt) {
                    client.updateRuntimeJwt(result, myGeneration, "remote_refresh")
                }
                client.terminalCapable.logCapable.i(
                    "LiveNetClient",
                    "fetch LiveNet jwt success source=remote deviceId=$deviceId",
                    false
                )
                // compareAndSet(false, true) claims the flag atomically, so only the first
                // claimant starts initialization, even if the callback fires more than once.
                if (!hasCachedJwt && networkInitHandled.compareAndSet(false, true)) {
                    client.initializeWithJwt(vin, result, myGeneration, "remote")
                } else if (
                    hasCachedJwt &&
                    client.state == LiveNetClientState.IDLE &&
                    !client.isModulesReady() &&
                    networkInitHandled.compareAndSet(false, true)
                ) {
                    // Retry path: a cached jwt existed, but the client is still IDLE with modules
                    // not ready, so the fresh jwt starts initialization if the flag was unclaimed.
                    client.initializeWithJwt(vin, result, myGeneration, "remote_retry")
                }
            }
        }

}
