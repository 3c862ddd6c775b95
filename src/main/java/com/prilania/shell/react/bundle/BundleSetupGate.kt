package com.prilania.shell.react.bundle

import com.prilania.shield.ChangeQuickRedirect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Runs setupBlock at most once at a time, so concurrent ensureReady callers share one in-flight
 * job.
 */
class BundleSetupGate(
    private val scope: CoroutineScope,
    private val isReady: () -> Boolean,
    private val setupBlock: suspend () -> Boolean,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds a job only while it is unfinished; the completion handler clears it, so a finished job
     * is never reused.
     */
    private var setupJob: Deferred<Boolean>? = null

    /**
     * Returns the running setup job, or starts a new one.
     * The second value is true when an already active job was joined.
     */
    private fun setupAttempt(): Pair<Deferred<Boolean>, Boolean> {
        synchronized(this) {
            val active = setupJob?.takeIf { it.isActive }
            if (active != null) return active to true
            // Started lazily so setupJob and the completion handler are in place before setupBlock
            // can run and finish.
            val created = scope.async(start = CoroutineStart.LAZY) {
                setupBlock()
            }
            setupJob = created
            created.invokeOnCompletion {
                // The identity check stops a late handler from clearing a newer job.
                synchronized(this) { if (setupJob === created) setupJob = null }
            }
            created.start()
            return created to false
        }
    }

    suspend fun ensureReady(): Boolean {
        if (isReady()) return true

        val (first, joined) = setupAttempt()
        if (first.await()) return true
        // A failed attempt we started ourselves returns isReady() at once; only a failed joined
        // job falls through to the retry.
        if (!joined || isReady()) return isReady()

        // A joined job that failed gets one more attempt of our own.
        val retry = setupAttempt().first
        return retry.await()
    }
}
