/*
 * Coordinates one RSSI read at a time. read() registers a deferred under the lock, starts the
 * request through isReadable and suspends on the deferred. complete() is called from the result
 * callback to resolve that deferred, and close() cancels any waiter and makes every later read
 * fail.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

/**
 * One RSSI read may be in flight for a connection. The read and its completion callback
 * share the same deferred object.
 */
internal class PendingRssiRead {
    private val lock = Any()
    private var pending: CompletableDeferred<Int>? = null
    private var closed = false

    /**
     * A thrown start error or a false start result completes the same deferred, so await rethrows
     * it and callers see a single error path. A second call made while one is pending fails at
     * once rather than queuing.
     */
    suspend fun read(isReadable: () -> Boolean): Int {
        val deferred = CompletableDeferred<Int>()
        synchronized(lock) {
            if (closed) {
                throw CancellationException("RSSI connection is closed")
            }
            if (pending != null) {
                throw RssiReadInFlightException()
            }
            // Set before isReadable runs, so a complete() that arrives during that call finds this
            // deferred instead of returning early.
            pending = deferred
            val started = try {
                isReadable()
            } catch (error: Exception) {
                pending = null
                deferred.completeExceptionally(error)
                return@synchronized
            }
            if (!started) {
                pending = null
                deferred.completeExceptionally(
                    BleException(
                        step = BleErrorStep.READ_RSSI,
                        message = "gatt.readRemoteRssi() returned false"
                    )
                )
            }
        }

        return try {
            // Waits up to two seconds for the callback; on timeout or cancellation the deferred is cancelled too.
            withTimeout(2000L) { deferred.await() }
        } catch (cancellation: CancellationException) {
            deferred.cancel(cancellation)
            throw cancellation
        }
    }

    fun complete(rssi: Int, error: Exception? = null) {
        synchronized(lock) {
            // A callback with nothing pending, such as one that arrives after close(), is ignored.
            // Clearing pending is what lets the next read start.
            val deferred = pending ?: return
            pending = null
            if (error == null) {
                deferred.complete(rssi)
            } else {
                deferred.completeExceptionally(error)
            }
        }
    }

    fun close() {
        synchronized(lock) {
            closed = true
            pending?.cancel()
            pending = null
        }
    }
}
