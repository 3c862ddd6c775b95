package com.velveria.oc.m01.vehicle.helper

import android.os.Handler
import android.os.Looper

/**
 * Runs posted tasks on the main thread once taps have settled: posting a task again within
 * DELAY_MS replaces the earlier post, so a burst of taps sends one command.
 */
class TaskScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, DELAY_MS)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DELAY_MS = 500L
    }
}
