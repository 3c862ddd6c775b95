/*
 * Runs a heartbeat on a fixed-rate schedule, bounds the wait for a heartbeat write, and runs a
 * heartbeat task whose failures are reported instead of thrown. The loop tracks due times in
 * nanoseconds from an injectable clock and rechecks shouldContinue after each wait. Both wrappers
 * rethrow coroutine cancellation without reporting it.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.w_2

internal suspend fun runCustomMediaHeartbeatLoop(
    intervalMillis: Long,
    shouldContinue: () -> Boolean,
    currentTimeNanos: () -> Long = System::nanoTime,
    sendHeartbeat: suspend (Long) -> Unit,
    waitInterval: suspend (Long) -> Unit = { millis -> delay(millis) },
    onDispatchDelay: (Long, Long) -> Unit = { _, _ -> }
) {
    // A zero interval would never advance the schedule, so heartbeats would be sent back to back.
    require(intervalMillis > 0L)
    val intervalNanos = intervalMillis * NANOS_PER_MILLI
    // The first heartbeat is due at once, so the first pass skips the wait.
    var scheduledAtNanos = currentTimeNanos()
    while (shouldContinue()) {
        val waitNanos = scheduledAtNanos - currentTimeNanos()
        if (waitNanos > 0) {
            // Round the remaining wait up to whole milliseconds
            waitInterval((waitNanos + NANOS_PER_MILLI - 1) / NANOS_PER_MILLI)
        }
        // A stop requested during the wait ends the loop here without sending one more heartbeat.
        if (!shouldContinue()) {
            return
        }
        val startedAtNanos = currentTimeNanos()
        onDispatchDelay(scheduledAtNanos, startedAtNanos)
        sendHeartbeat(scheduledAtNanos)
        val completedAtNanos = currentTimeNanos()
        // With a 1000 ms interval, a slot due at 0 whose send finishes at 2.5 s moves to 1 s, then
        // to 3.5 s.
        scheduledAtNanos += intervalNanos
        // Skip missed slots when the heartbeat ran past its next slot
        if (scheduledAtNanos <= completedAtNanos) {
            scheduledAtNanos = completedAtNanos + intervalNanos
        }
    }
}

internal suspend fun awaitCustomMediaHeartbeatWrite(
    completion: w_2<Unit>,
    timeoutMillis: Long,
    onFailure: (Throwable) -> Unit
) {
    try {
        withTimeout(timeoutMillis) {
            completion.i()
        }
    } catch (error: TimeoutCancellationException) {
        // Rethrow the caller's own cancellation instead of reporting a timeout
        coroutineContext.ensureActive()
        // A genuine timeout is reported first and then rethrown to the caller.
        onFailure(error)
        throw error
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        onFailure(error)
        throw error
    }
}

internal suspend fun runCustomMediaHeartbeatTask(
    task: suspend () -> Unit,
    onFailure: (Exception) -> Unit
) {
    try {
        task()
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        onFailure(failure)
    }
}

private const val NANOS_PER_MILLI = 1_000_000L
