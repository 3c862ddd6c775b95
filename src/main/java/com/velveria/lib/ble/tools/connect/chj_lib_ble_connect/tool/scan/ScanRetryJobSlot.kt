/*
 * Holds at most one retry job under its own monitor, so concurrent callers cannot start two
 * retries. scheduleIfIdle fills the slot, complete empties it and leaves the job running, and
 * cancel stops the job.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan

import kotlinx.coroutines.Job

/**
 * A single-slot holder for a retry [Job]. All transitions are synchronized.
 */
internal class ScanRetryJobSlot {
    private var job: Job? = null

    /**
     * Starts a replacement only when no retry is currently active; an active job is never
     * superseded.
     */
    fun scheduleIfIdle(createJob: () -> Job): Boolean {
        synchronized(this) {
            // A finished or cancelled job left in the slot counts as idle and gets replaced.
            // createJob runs while the monitor is held.
            if (job?.isActive == true) return false
            job = createJob()
            return true
        }
    }

    /** Clears the slot without cancelling the job. */
    fun complete() {
        synchronized(this) {
            job = null
        }
    }

    /** Cancels the pending retry, if any, and clears the slot. */
    fun cancel() {
        synchronized(this) {
            // Cancelling a job that has already finished has no effect, so cancel can be called in
            // any state.
            job?.cancel()
            job = null
        }
    }

    /** Whether the held retry job is still active. */
    fun isActive(): Boolean {
        synchronized(this) {
            return job?.isActive == true
        }
    }
}
