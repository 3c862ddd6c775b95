/*
 * Runs submitted callbacks one at a time, in submission order, on a single daemon thread started
 * at construction. Producers call enqueue, the worker thread takes tasks from the shared blocking
 * queue, and tags let callers drop pending and future tasks as a group. shutdown sets the closed
 * flag, empties the queue and wakes the worker so it exits. Each enqueue also measures backlog
 * size and oldest age, logging at most once per interval.
 */
package com.prilania.livenet.mobile

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class LiMeshCallbackQueue(
    private val threadName: String,
    private val warnPendingCount: Int = Int.MAX_VALUE,
    private val warnDelayMs: Long = Long.MAX_VALUE,
    private val highPendingCount: Int = Int.MAX_VALUE,
    private val highDelayMs: Long = Long.MAX_VALUE,
    private val logIntervalMs: Long = 10_000L,
    private val clockMs: () -> Long = { SystemClock.elapsedRealtime() },
    private val logger: (String) -> Unit = { message -> Log.w("LiMeshCallbackQueue", message) }
) {
    data class CallbackTask(
        val tag: String?,
        val createdAtMs: Long,
        val block: () -> Unit
    )

    private val tasks = LinkedBlockingQueue<CallbackTask>()
    private val cancelledTags = ConcurrentHashMap.newKeySet<String>()
    private val closed = AtomicBoolean(false)
    private val lastLogMs = AtomicLong(0L)
    private val workerThread = Thread({ runWorker() }, threadName).apply {
        isDaemon = true
        start()
    }

    fun enqueue(tag: String? = null, block: () -> Unit) {
        if (closed.get()) return
        // A cancelled tag stays in the set until shutdown, so later enqueues with that tag are
        // silently dropped.
        if (tag != null && cancelledTags.contains(tag)) return
        tasks.offer(CallbackTask(tag, clockMs(), block))
        reportBacklog()
    }

    fun cancelTag(tag: String) {
        cancelledTags.add(tag)
        // A task the worker already took before this removal is still caught by the cancelled-tag
        // check before it runs.
        tasks.removeIf { it.tag == tag }
    }

    fun shutdown() {
        // compareAndSet makes repeated or concurrent shutdown calls no-ops after the first.
        if (!closed.compareAndSet(false, true)) return

        tasks.clear()
        cancelledTags.clear()
        // Wakes the worker so it can observe the closed flag.
        tasks.offer(CallbackTask(null, clockMs(), {}))
    }

    private fun runWorker() {
        while (!closed.get()) {
            val task = try {
                tasks.take()
            } catch (e: InterruptedException) {
                if (closed.get()) break
                continue
            }

            val tag = task.tag
            if (tag == null || !cancelledTags.contains(tag)) {
                try {
                    task.block()
                } catch (e: Exception) {
                    logger("$threadName callback failed: $e")
                }
            }
        }
    }

    private fun reportBacklog() {
        val pending = tasks.size
        val now = clockMs()
        // The queue head is the oldest task. For example, a task created at 1000 with now at 4500
        // gives 3500, which is "warn" when warnDelayMs is 3000 and highDelayMs is 5000.
        val oldestDelayMs = tasks.peek()?.let { now - it.createdAtMs } ?: 0L
        val pressure = when {
            pending >= highPendingCount || oldestDelayMs >= highDelayMs -> "high"
            pending >= warnPendingCount || oldestDelayMs >= warnDelayMs -> "warn"
            else -> return
        }
        val lastLog = lastLogMs.get()
        // Only the caller whose compareAndSet succeeds logs, so concurrent enqueues emit one
        // message per interval. With lastLogMs starting at 0, the first pressure is logged once
        // the clock passes logIntervalMs.
        if (now - lastLog < logIntervalMs || !lastLogMs.compareAndSet(lastLog, now)) return
        logger("$threadName callback backlog $pressure: pending=$pending oldestDelayMs=$oldestDelayMs")
    }
}
