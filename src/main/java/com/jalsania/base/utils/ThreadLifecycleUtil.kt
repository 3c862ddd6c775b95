package com.jalsania.base.utils

import android.os.Looper
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.base.HttpDisposableFragment
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging3.AppLogger

/**
 * Utility methods for running code on specific threads while respecting lifecycle.
 * Uses coroutine launch + dispatchers + delay.
 */
object ThreadLifecycleUtil {
    private val debugEnabled = false
    /**
     * Maps each returned id to its live job. Entries are removed when the job completes or is
     * cancelled.
     */
    private val jobs: MutableMap<String, Job> = ConcurrentHashMap()
    private val idCounter = AtomicLong(0)

    private fun nextId(): String {
        // reuse atomic counter; fallback to UUID once it has reached Long.MAX_VALUE
        val id = idCounter.get()
        // Ids count up from 1. Once the counter reads Long.MAX_VALUE, random UUID strings are
        // returned instead.
        return if (id >= Long.MAX_VALUE) UUID.randomUUID().toString() else idCounter.incrementAndGet().toString()
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // Returns false on a thread with no Looper, because myLooper() then returns null.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Run a delayed job on IO dispatcher using the provided CoroutineScope.
     * Unified implementation for Activity and Fragment scopes.
     * Returns the job id which can be used with [cancelJob].
     */
    private fun launchOnIo(scope: LifecycleCoroutineScope, runnable: Runnable?, delayInMs: Long): String {
        val id = nextId()
        val job = scope.launch(Dispatchers.IO) {
            // The wait sits outside the try, so a cancel during the delay ends the job without
            // running the task. A delay of zero or less does not wait.
            delay(delayInMs)
            try {
                runnable?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The job is stored before the handler is attached. If the job has already finished, the
        // handler runs at once and still removes the entry.
        jobs[id] = job
        job.invokeOnCompletion { jobs.remove(id) }
        return id
    }

    @JvmStatic
    fun runOnIoThread(activity: BaseSupportActivity, runnable: Runnable?, delayInMs: Long): String {
        return launchOnIo(activity.lifecycleScope, runnable, delayInMs)
    }

    @JvmStatic
    fun runOnIoThreadFragment(fragment: HttpDisposableFragment, runnable: Runnable?): String {
        if (debugEnabled) {
            AppLogger.debugFormat("ThreadLifecycleUtil runOnIoThread fragment")
        }
        // This scope follows the fragment's own lifecycle, not its view lifecycle.
        return launchOnIo(fragment.lifecycleScope, runnable, 0L)
    }

    @JvmStatic
    fun runOnIoThreadFragmentDelayed(fragment: HttpDisposableFragment, runnable: Runnable?, delayInMs: Long): String {
        if (debugEnabled) {
            AppLogger.debugFormat("ThreadLifecycleUtil runOnIoThread fragment delayInMs:$delayInMs")
        }
        return launchOnIo(fragment.lifecycleScope, runnable, delayInMs)
    }

    @JvmStatic
    fun postOnIoThread(activity: BaseSupportActivity, runnable: Runnable?): Unit{
        // The id is dropped, so this task cannot be cancelled through cancelJob.
        launchOnIo(activity.lifecycleScope, runnable, 0L)
    }

    /**
     * Run a delayed job on Main dispatcher (UI) using the provided CoroutineScope.
     * Unified implementation for Activity and Fragment scopes.
     */
    private fun launchOnUi(scope: LifecycleCoroutineScope, runnable: Runnable?, delayInMs: Long): String {
        val id = nextId()
        // Dispatchers.Main posts the task, so even a call made on the main thread runs it later
        // rather than inline.
        val job = scope.launch(Dispatchers.Main) {
            delay(delayInMs)
            try {
                runnable?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        jobs[id] = job
        job.invokeOnCompletion { jobs.remove(id) }
        return id
    }

    /** A delayed UI task tied to any activity's or fragment's lifecycle. */
    @JvmStatic
    fun postDelayed(owner: LifecycleOwner, runnable: Runnable?, delayInMs: Long): String {
        return launchOnUi(owner.lifecycleScope, runnable, delayInMs)
    }

    @JvmStatic
    fun runOnUiTask(activity: BaseSupportActivity, runnable: Runnable?, delayInMs: Long): String {
        return launchOnUi(activity.lifecycleScope, runnable, delayInMs)
    }

    /**
     * Run a delayed UI task for a fragment.
     *
     * @param fragment The calling fragment whose lifecycle scope runs the task.
     * @param runnable The task to run.
     * @param delayInMs Delay before execution (ms); 0 to execute immediately.
     */
    @JvmStatic
    fun runOnUiTaskFragmentDelayed(fragment: HttpDisposableFragment, runnable: Runnable?, delayInMs: Long): String {
        if (debugEnabled) {
            AppLogger.debugFormat("ThreadLifecycleUtil runOnUiTask fragment delayInMs:$delayInMs")
        }
        return launchOnUi(fragment.lifecycleScope, runnable, delayInMs)
    }

    @JvmStatic
    fun postOnUiTask(activity: BaseSupportActivity, runnable: Runnable?): Unit{
        launchOnUi(activity.lifecycleScope, runnable, 0L)
    }

    @JvmStatic
    fun postOnUiTaskFragment(
        fragment: HttpDisposableFragment,
        runnable: Runnable?,
    ): Unit{
        if (debugEnabled) {
            AppLogger.debugFormat("ThreadLifecycleUtil runOnUiTask fragment")
        }
        launchOnUi(fragment.lifecycleScope, runnable, 0L)
    }

    /**
     * 取消已调度的任务（按 id）
     */
    @JvmStatic
    fun cancelJob(id: String?) {
        // A null, unknown or finished id does nothing.
        val job = id?.let { jobs[it] }
        job?.cancel()
    }
}
