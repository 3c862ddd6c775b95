/*
 * Wraps a JobManager delegate so that every job operation has a suspend form and a callback form,
 * where the callback form runs the suspend one in the SDK callback scope and returns its Job.
 * Subscribing turns raw JobUpdate events into JobUpdateEvent values and queues the caller's
 * handlers on a shared callback queue under a tag unique to that subscription. The subscription id
 * from the delegate maps to that tag, so unsubscribing can remove the id and cancel the tag's
 * queued work.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.JobManager
import com.prilania.livenet.mobile.ffi.JobTypedSubscriptionCallback
import com.prilania.livenet.mobile.ffi.JobUpdate
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 任务管理器：封装 [JobManager]，每个操作都提供挂起函数和回调两种调用方式。
 */
class LiMeshJobManager internal constructor(private val delegate: JobManager) {
    /**
     * Pairs the callback object passed to the delegate with the tag its events are queued under;
     * the map holding it keeps the callback referenced until unsubscribe.
     */
    data class JobCallbackHandle(
        val callback: JobTypedSubscriptionCallback,
        val tag: String,
    )

    /**
     * Keyed by the subscription id the delegate returns; entries leave only through unsubscribe or
     * unsubscribeGroup.
     */
    private val callbackHandles = ConcurrentHashMap<String, JobCallbackHandle>()
    private val callbackIdCounter = AtomicLong(0)
    /**
     * One queue serves every subscription, and tags separate them so one subscription's pending
     * events can be cancelled alone.
     */
    private val callbackQueue = LiMeshCallbackQueue("LiMeshJob-cb")

    /**
     * Hands the block and callback to launchCallback on LivenetSDK's scope; the returned
     * Job lets the caller cancel the work.
     */
    private fun <T> launchWithCallback(callback: Callback2<T>, block: suspend () -> T): Job =
        LivenetSDK.getScope().launchCallback(callback, block)

    /**
     * The counter only grows, so tags are unique for this instance, e.g. the first is
     * "job-callback-1" and the next "job-callback-2".
     */
    private fun nextCallbackTag(): String = "job-callback-${callbackIdCounter.incrementAndGet()}"

    /**
     * 强类型订阅，回调参数为 [JobUpdateEvent]。
     * 回调按订阅的 tag 经 [LiMeshCallbackQueue] 派发，取消订阅时按 tag 取消。
     */
    suspend fun subscribe(
        joblist: String,
        onCreate: ((JobUpdateEvent) -> Unit)? = null,
        onProgress: ((JobUpdateEvent) -> Unit)? = null,
        onDone: ((JobUpdateEvent) -> Unit)? = null,
    ): String {
        // The tag is created before the delegate call so the callback closures can capture it, and
        // events that arrive before the map entry is written are still queued under it.
        val tag = nextCallbackTag()
        val cb = object : JobTypedSubscriptionCallback {
            override fun onCreate(data: JobUpdate) {
                // The update is converted on the delivering thread, and a task is queued even when
                // the handler is null, in which case it does nothing.
                val update = JobUpdateMapper.toEvent(data)
                callbackQueue.enqueue(tag) { onCreate?.invoke(update) }
            }

            override fun onProgress(data: JobUpdate) {
                val update = JobUpdateMapper.toEvent(data)
                callbackQueue.enqueue(tag) { onProgress?.invoke(update) }
            }

            override fun onDone(data: JobUpdate) {
                val update = JobUpdateMapper.toEvent(data)
                callbackQueue.enqueue(tag) { onDone?.invoke(update) }
            }
        }
        val sid = delegate.subscribeJoblistTyped(joblist, cb)
        // Nothing is recorded if subscribeJoblistTyped throws, since this line is never reached.
        callbackHandles[sid] = JobCallbackHandle(callback = cb, tag = tag)
        return sid
    }

    fun subscribe(
        joblist: String,
        onCreate: ((JobUpdateEvent) -> Unit)? = null,
        onProgress: ((JobUpdateEvent) -> Unit)? = null,
        onDone: ((JobUpdateEvent) -> Unit)? = null,
        callback: Callback2<String>,
    ): Job = launchWithCallback(callback) {
        // With no callback argument, this call resolves to the suspend overload above rather than
        // recursing.
        subscribe(joblist, onCreate, onProgress, onDone)
    }

    suspend fun unsubscribe(joblist: String, subscriptionId: String) {
        try {
            delegate.unsubscribeJoblist(joblist, subscriptionId)
        } finally {
            // Runs in finally so the local entry is removed and its queued events cancelled even
            // when the delegate call fails; an unknown id removes nothing and cancels nothing.
            callbackHandles.remove(subscriptionId)?.let { callbackQueue.cancelTag(it.tag) }
        }
    }

    fun unsubscribe(
        joblist: String,
        subscriptionId: String,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        unsubscribe(joblist, subscriptionId)
    }

    suspend fun unsubscribeGroup(subscriptionId: String) {
        try {
            delegate.unsubscribeJoblistGroup(subscriptionId)
        } finally {
            // Uses the same id map as single-joblist subscriptions, so a group id is cleaned up
            // only if it was stored there.
            callbackHandles.remove(subscriptionId)?.let { callbackQueue.cancelTag(it.tag) }
        }
    }

    fun unsubscribeGroup(subscriptionId: String, callback: Callback2<Unit>): Job = launchWithCallback(callback) {
        unsubscribeGroup(subscriptionId)
    }

    suspend fun activeJobs(joblist: String): List<String> = delegate.getActiveJobs(joblist)

    fun activeJobs(joblist: String, callback: Callback2<List<String>>): Job = launchWithCallback(callback) {
        activeJobs(joblist)
    }

    suspend fun createJob(
        joblist: String,
        dataJson: String?,
        expiresAt: Long,
        extend: Map<String, String> = emptyMap(),
    ): String = delegate.createJob(joblist, dataJson, expiresAt, extend)

    fun createJob(
        joblist: String,
        dataJson: String?,
        expiresAt: Long,
        extend: Map<String, String> = emptyMap(),
        callback: Callback2<String>,
    ): Job = launchWithCallback(callback) {
        createJob(joblist, dataJson, expiresAt, extend)
    }

    suspend fun progressJob(
        joblist: String,
        jobId: String,
        progressJson: String?,
        extend: Map<String, String> = emptyMap(),
    ) {
        // A null progressJson is forwarded unchanged to the delegate.
        delegate.progressJob(joblist, jobId, progressJson, extend)
    }

    fun progressJob(
        joblist: String,
        jobId: String,
        progressJson: String?,
        extend: Map<String, String> = emptyMap(),
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        progressJob(joblist, jobId, progressJson, extend)
    }

    suspend fun doneJob(
        joblist: String,
        jobId: String,
        doneErrorJson: String?,
        extend: Map<String, String> = emptyMap(),
    ) {
        // A null doneErrorJson is forwarded unchanged to the delegate.
        delegate.doneJob(joblist, jobId, doneErrorJson, extend)
    }

    fun doneJob(
        joblist: String,
        jobId: String,
        doneErrorJson: String?,
        extend: Map<String, String> = emptyMap(),
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        doneJob(joblist, jobId, doneErrorJson, extend)
    }

    suspend fun isJobFinished(joblist: String, jobId: String): Boolean =
        delegate.isJobFinished(joblist, jobId)

    fun isJobFinished(joblist: String, jobId: String, callback: Callback2<Boolean>): Job = launchWithCallback(callback) {
        isJobFinished(joblist, jobId)
    }

    suspend fun joblists(): List<String> = delegate.getAllJoblists()

    fun joblists(callback: Callback2<List<String>>): Job = launchWithCallback(callback) {
        joblists()
    }

    suspend fun loadDbJobs() {
        delegate.loadDbJobs()
    }

    fun loadDbJobs(callback: Callback2<Unit>): Job = launchWithCallback(callback) {
        loadDbJobs()
    }
}
