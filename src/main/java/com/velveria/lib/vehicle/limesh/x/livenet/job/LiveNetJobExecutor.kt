/*
 * Turns a JSON parameter string into a LiveNet job and reports its outcome to either a control
 * callback or an MCP callback. executeJob checks the parameters and maps destinationURI to a job
 * list path. It then blocks the caller while it subscribes to that list and creates the job, in
 * that order. Events that arrive before createJob returns the job id are held in a
 * PendingJobSession and replayed once the id is bound. Two concurrent maps track subscriptions
 * from subscribe until a terminal event or failure. clear() and the failure path unsubscribe
 * whatever remains, in the background on lifecycleScope.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.velveria.lib.vehicle.constant.XInvokeLocalError
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.ktexpand.GsonExtraMsgUpdater
import com.velveria.lib.vehicle.limesh.x.livenet.client.LiveNetClient
import com.velveria.lib.vehicle.limesh.x.livenet.common.LiveNetCallbackDispatcher
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.MCPInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.prilania.livenet.mobile.LiMeshJobManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * traceProvider builds a log trace from an optional job id and subscription id; most calls here
 * pass nulls until those ids exist.
 */
internal class LiveNetJobExecutor(
    private val terminalCapable: TerminalCapable,
    private val liveNetClient: LiveNetClient,
    internal val lifecycleScope: CoroutineScope,
    internal val logger: MeshLogger,
    private val traceProvider: (jobId: String?, subscriptionId: String?) -> MeshTraceContext
) {

    /**
     * resolveJobList rejects destinations containing VEH_CTRL_JOB_LIST, EXPIRED is matched as a
     * substring of an event code, NULL_ERROR is error text treated as no error, and LIVIS_APP is
     * the application name that gets expired extra data.
     */
    private companion object {
        const val VEH_CTRL_JOB_LIST = "mob.vehCtrlService.vehCtrlJobList"
        const val EXPIRED = "EXPIRED"
        const val NULL_ERROR = "null"
        const val LIVIS_APP = "livis"
    }

    /**
     * Holds a subscription between a successful subscribe and the end of createJob, keyed by a
     * per-call "req-" id, so a failed createJob can still be unsubscribed.
     */
    private val pendingSubscriptions = ConcurrentHashMap<String, JobSubscription>()
    /**
     * Keyed by job id; an entry leaves on an expired, error or finished event, in the exception
     * path, or in clear().
     */
    internal val activeSubscriptions = ConcurrentHashMap<String, JobSubscription>()

    /**
     * executeJob calls onDone for every failure and terminal event and onProgress for non-terminal
     * events.
     */
    interface JobResultDispatcher {
        fun onCreate(result: MCPInvokeResult)
        fun onProgress(result: MCPInvokeResult)
        fun onDone(success: Boolean, result: MCPInvokeResult)
    }

    /**
     * 在 jobId 绑定前到达的事件先排队，绑定后按 jobId 派发。
     */
    class PendingJobSession {
        /**
         * While this is null every incoming event is queued rather than dispatched.
         */
        private var jobId: String? = null
        /**
         * Written first by bindSubscription after subscribe and again by bind after createJob.
         */
        private var subscriptionId: String? = null
        /**
         * Guarded by the instance monitor, as are all methods of this session.
         */
        private val pendingEvents = mutableListOf<PendingJobEvent>()

        /**
         * Synchronized so the exception path in executeJob reads the values written from the IO
         * coroutine.
         */
        @Synchronized
        fun currentJobId(): String? = jobId

        @Synchronized
        fun currentSubscriptionId(): String? = subscriptionId

        /**
         * Stores the subscription id before the job id is known, so a failure during createJob can
         * still log it.
         */
        @Synchronized
        fun bindSubscription(subscriptionId: String?) {
            this.subscriptionId = subscriptionId
        }

        /**
         * Replays queued events for this job in arrival order, passing the subscription id, and
         * drops queued events for other jobs. Example: queue holds events for "j1" and "j2";
         * bind("j1") runs only the "j1" action and discards "j2". Because this runs under the
         * lock, a concurrent dispatchOrQueue waits until the replay ends, so newer events never
         * overtake queued ones.
         */
        @Synchronized
        fun bind(jobId: String, subscriptionId: String?) {
            this.jobId = jobId
            this.subscriptionId = subscriptionId
            // The filtered copy is taken before clearing so the replay iterates a list that no
            // longer belongs to the session.
            val snapshot = pendingEvents.filter { it.jobId == jobId }.toList()
            pendingEvents.clear()
            snapshot.forEach { it.dispatch(subscriptionId) }
        }

        /**
         * Queues the action while unbound, runs it immediately for the bound job, and ignores it
         * otherwise. The action runs while the lock is held.
         */
        @Synchronized
        fun dispatchOrQueue(eventJobId: String, action: (subJobId: String?) -> Unit) {
            val currentJobId = jobId
            if (currentJobId == null) {
                pendingEvents.add(PendingJobEvent(eventJobId, action))
                return
            }
            // The subscription covers the whole job list, so events for other jobs on it are
            // filtered out here.
            if (currentJobId != eventJobId) return
            action(subscriptionId)
        }
    }

    /**
     * A deferred event: the job id it belongs to and the action to run once the subscription id is
     * known.
     */
    data class PendingJobEvent(
        val jobId: String,
        val dispatch: (subJobId: String?) -> Unit
    )

    /**
     * Only the terminal result reaches the control callback; creation and progress events are
     * ignored. Returns the job id, or "" on failure.
     */
    fun executeControlJob(paramsJson: String, callback: CallbackFunParams2<Boolean, InvokeError>): String {
        return executeJob(paramsJson, object : JobResultDispatcher {
            override fun onCreate(result: MCPInvokeResult) {
            }

            override fun onProgress(result: MCPInvokeResult) {
            }

            override fun onDone(success: Boolean, result: MCPInvokeResult) {
                dispatchControlJobResult(callback, success, result)
            }
        })
    }

    /**
     * Forwards every stage to the MCP callback; creation and progress always report success true.
     */
    fun executeMcpJob(paramsJson: String, callback: MCPCallback): String {
        return executeJob(paramsJson, object : JobResultDispatcher {
            override fun onCreate(result: MCPInvokeResult) {
                dispatchMcpJobResult(callback, true, result)
            }

            override fun onProgress(result: MCPInvokeResult) {
                dispatchMcpJobResult(callback, true, result)
            }

            override fun onDone(success: Boolean, result: MCPInvokeResult) {
                dispatchMcpJobResult(callback, success, result)
            }
        })
    }

    /**
     * Reports an error that arises before a job is started, always with success false.
     */
    fun dispatchControlJobError(callback: CallbackFunParams2<Boolean, InvokeError>, error: InvokeError) {
        LiveNetCallbackDispatcher.dispatchControlResult(terminalCapable, callback, false, error)
    }

    /**
     * Formatted as name#id for log messages.
     */
    internal fun threadInfo(): String {
        val thread = Thread.currentThread()
        return "${thread.name}#${thread.id}"
    }

    /**
     * Captures the caller thread before switching to IO so the log shows both threads; exceptions
     * from block propagate to the caller.
     */
    internal suspend fun <T> runJobApi(action: String, block: suspend () -> T): T {
        val callerThread = threadInfo()
        return withContext(Dispatchers.IO) {
            logger.debug(
                event = MeshLogEvent.JOB_API_THREAD,
                trace = traceProvider(null, null),
                message = "action=$action callerThread=$callerThread apiThread=${threadInfo()}"
            )
            block()
        }
    }

    fun clear() {
        val jobManager = liveNetClient.getJobManagerIfReady()
        // With no job manager nothing can be unsubscribed, so both maps are just emptied.
        if (jobManager == null) {
            logger.warn(
                event = MeshLogEvent.JOB_CLEAR,
                trace = traceProvider(null, null),
                message = "stage=clear reason=jobManagerNotReady pending=${pendingSubscriptions.size} active=${activeSubscriptions.size} thread=${threadInfo()}"
            )
            pendingSubscriptions.clear()
            activeSubscriptions.clear()
            return
        }

        // The same jobList#subscriptionId pair could sit in both maps if clear runs during the
        // hand-over in executeJob; deduplicating keeps it to one unsubscribe call.
        val subscriptions = mutableListOf<JobSubscription>().apply {
            addAll(pendingSubscriptions.values)
            addAll(activeSubscriptions.values)
        }.distinctBy { "${it.jobList}#${it.subscriptionId}" }

        // Maps are emptied before the unsubscribes start, so later removals by events or by
        // executeJob find nothing.
        pendingSubscriptions.clear()
        activeSubscriptions.clear()
        logger.info(
            event = MeshLogEvent.JOB_CLEAR,
            trace = traceProvider(null, null),
            message = "stage=clear subscriptions=${subscriptions.size} thread=${threadInfo()}"
        )

        // Each unsubscribe runs in its own coroutine, so one failure does not stop the others;
        // failures are only logged.
        subscriptions.forEach { subscription ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    runJobApi("clear.unsubscribe subId=${subscription.subscriptionId} joblist=${subscription.jobList}") {
                        unsubscribeSubscription(jobManager, subscription)
                    }
                } catch (t: Throwable) {
                    logger.error(
                        event = MeshLogEvent.JOB_FAIL,
                        trace = traceProvider(null, subscription.subscriptionId),
                        message = "clear unsubscribe failed msg=${t.message} thread=${threadInfo()}"
                    )
                }
            }
        }
    }

    /**
     * Validates in this order: JSON parse, destination, then job manager readiness. Each failure
     * calls onDone(false) with codeId -1 and an empty job id, and returns "".
     */
    private fun executeJob(paramsJson: String, callbackDispatcher: JobResultDispatcher): String {
        logger.info(
            event = MeshLogEvent.JOB_CREATE,
            trace = traceProvider(null, null),
            message = "stage=start paramsLength=${paramsJson.length} thread=${threadInfo()}"
        )
        // A null result means the text is not a JSON object; it ends the call here.
        val params = LXJsonUtil.parseToLinkedHashMap(paramsJson)
        if (params == null) {
            logger.warn(
                event = MeshLogEvent.JOB_CREATE,
                trace = traceProvider(null, null),
                message = "stage=invalidParams hasParsed=false thread=${threadInfo()}"
            )
            callbackDispatcher.onDone(
                success = false,
                result = createMcpResult(
                    codeId = -1,
                    code = "FAILED",
                    msg = "Invalid MCP params",
                    data = null,
                    jobId = ""
                )
            )
            return ""
        }

        // A non-string destinationURI becomes null, which resolveJobList rejects.
        val destinationUri = params["destinationURI"] as? String
        val jobList = resolveJobList(destinationUri)
        if (jobList.isNullOrBlank()) {
            logger.warn(
                event = MeshLogEvent.JOB_CREATE,
                trace = traceProvider(null, null),
                message = "stage=invalidParams reason=invalidJobDestination destinationURI=$destinationUri thread=${threadInfo()}"
            )
            callbackDispatcher.onDone(
                success = false,
                result = createMcpResult(
                    codeId = -1,
                    code = "FAILED",
                    msg = "Invalid MCP destinationURI",
                    data = null,
                    jobId = ""
                )
            )
            return ""
        }

        val jobManager = liveNetClient.getJobManagerIfReady()
        if (jobManager == null) {
            logger.warn(
                event = MeshLogEvent.JOB_CREATE,
                trace = traceProvider(null, null),
                message = "stage=skip reason=jobManagerNotReady thread=${threadInfo()}"
            )
            callbackDispatcher.onDone(
                success = false,
                result = createMcpResult(
                    codeId = -1,
                    code = "FAILED",
                    msg = "LiveNet jobManager not ready",
                    data = null,
                    jobId = ""
                )
            )
            return ""
        }

        // 默认过期时间：40 秒；若上层传入 expireAt(绝对时间戳) 则以其为准。
        val defaultExpireAt = System.currentTimeMillis() + 40_000L
        // Any numeric type is accepted and truncated by toLong; a missing or non-numeric value
        // falls back to now plus 40000 ms.
        val expireAt = (params["expireAt"] as? Number)?.toLong() ?: defaultExpireAt
        // A copy, so the parsed map stays intact; all keys other than the two routing keys become
        // the job data, and none at all gives a null dataJson.
        val jobDataParams = LinkedHashMap(params).apply {
            remove("destinationURI")
            remove("expireAt")
        }
        val dataJson = if (jobDataParams.isEmpty()) null else LXJsonUtil.toJson(jobDataParams)
        val pendingSession = PendingJobSession()
        // A nanoTime-based key separates this call's pending entry from concurrent calls.
        val subscriptionRequestId = "req-${System.nanoTime()}"
        logger.info(
            event = MeshLogEvent.JOB_CREATE,
            trace = traceProvider(null, null),
            message = "stage=resolved destinationURI=$destinationUri joblist=$jobList thread=${threadInfo()}"
        )

        return try {
            // Blocks the calling thread until both subscribe and createJob have returned or
            // thrown.
            val jobId = runBlocking(Dispatchers.IO) {
                val subscriptionId = runJobApi("subscribe joblist=$jobList") {
                    subscribeToJoblist(jobManager, jobList, pendingSession, callbackDispatcher)
                }
                // Bound before createJob so the catch block can report the subscription id if
                // createJob throws.
                pendingSession.bindSubscription(subscriptionId)
                pendingSubscriptions[subscriptionRequestId] = JobSubscription(jobList, subscriptionId)
                logger.info(
                    event = MeshLogEvent.JOB_CREATE,
                    trace = traceProvider(null, subscriptionId),
                    message = "stage=subscribed joblist=$jobList thread=${threadInfo()}"
                )

                val createdJobId = runJobApi("createJob joblist=$jobList") {
                    createJobRequest(jobManager, jobList, dataJson, expireAt)
                }
                // Moves the subscription from the request-keyed map to the job-keyed map.
                pendingSubscriptions.remove(subscriptionRequestId)
                activeSubscriptions[createdJobId] = JobSubscription(jobList, subscriptionId)
                // Binding replays any events that arrived during createJob after the subscription
                // moves to the active map.
                pendingSession.bind(createdJobId, subscriptionId)
                logger.nativeInfo("[Control] sent channel=livenet jobId=$createdJobId joblist=$jobList")
                createdJobId
            }
            jobId
        } catch (e: Exception) {
            // If createJob threw, no job id is bound, so the active lookup is skipped and the
            // request-keyed pending entry is cleaned up instead.
            val createdJobId = pendingSession.currentJobId().orEmpty()
            val createdSubscriptionId = pendingSession.currentSubscriptionId()
            val activeSubscription = if (createdJobId.isNotBlank()) activeSubscriptions.remove(createdJobId) else null
            val fallbackSubscription = pendingSubscriptions.remove(subscriptionRequestId)
            val subscriptionToCleanup = activeSubscription ?: fallbackSubscription
            logger.error(
                event = MeshLogEvent.JOB_FAIL,
                trace = traceProvider(createdJobId.ifBlank { null }, createdSubscriptionId),
                message = "exception=${e.message} thread=${threadInfo()}"
            )
            // Unsubscribing is launched in the background so the failure callback is not delayed
            // by the network call.
            if (subscriptionToCleanup != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        runJobApi("unsubscribe.cleanup subId=${subscriptionToCleanup.subscriptionId} joblist=${subscriptionToCleanup.jobList}") {
                            unsubscribeSubscription(jobManager, subscriptionToCleanup)
                        }
                    } catch (cleanupError: Throwable) {
                        logger.error(
                            event = MeshLogEvent.JOB_FAIL,
                            trace = traceProvider(createdJobId.ifBlank { null }, subscriptionToCleanup.subscriptionId),
                            message = "cleanup unsubscribe failed msg=${cleanupError.message} thread=${threadInfo()}"
                        )
                    }
                }
            }
            // The reported job id is "" unless bind had already run.
            callbackDispatcher.onDone(
                success = false,
                result = createMcpResult(
                    codeId = -1,
                    code = "FAILED",
                    msg = e.message ?: "Exception",
                    data = null,
                    jobId = createdJobId
                )
            )
            ""
        }
    }

    /**
     * Returns the subscription id from the job manager; the listener receives jobId, code, data,
     * error and finished for every job on this list.
     */
    private fun subscribeToJoblist(
        jobManager: LiMeshJobManager,
        jobList: String,
        pendingSession: PendingJobSession,
        callbackDispatcher: JobResultDispatcher
    ): String {
        return jobManager.subscribe(jobList) { jobId, code, data, error, finished ->
            // 事件可能早于 jobId 绑定到达，由会话排队后再派发
            pendingSession.dispatchOrQueue(jobId) { subscriptionId ->
                logger.debug(
                    event = MeshLogEvent.JOB_DONE,
                    trace = traceProvider(jobId, subscriptionId),
                    message = "stage=event code=$code finished=$finished thread=${threadInfo()}"
                )
                // Outcomes are chosen in this priority: expired, then error, then finished, then
                // progress. Example: code "JOB_EXPIRED" with finished false and error "timeout" is
                // reported as expired.
                val jobError = normalizeJobError(error)
                when {
                    // Expired results discard the event data and carry a fixed EXPIRED message
                    // plus app-specific extra data.
                    isExpiredJobResult(code) -> {
                        releaseSubscription(jobManager, jobId)
                        callbackDispatcher.onDone(
                            success = false,
                            result = createMcpResult(
                                codeId = -1,
                                code = code,
                                msg = EXPIRED,
                                data = createExpiredExtraData(),
                                jobId = jobId,
                                finished = true
                            )
                        )
                    }
                    // An error is terminal and reported with finished true even if the event's own
                    // flag was false.
                    jobError != null -> {
                        releaseSubscription(jobManager, jobId)
                        callbackDispatcher.onDone(
                            success = false,
                            result = createMcpResult(
                                codeId = -1,
                                code = code,
                                msg = jobError,
                                data = data,
                                jobId = jobId,
                                finished = true
                            )
                        )
                    }
                    // Only this branch reports success true for a terminal result.
                    finished -> {
                        releaseSubscription(jobManager, jobId)
                        callbackDispatcher.onDone(
                            success = true,
                            result = createMcpResult(
                                codeId = 0,
                                code = code,
                                msg = null,
                                data = data,
                                jobId = jobId,
                                finished = true
                            )
                        )
                    }
                    else -> callbackDispatcher.onProgress(
                        createMcpResult(
                            codeId = 0,
                            code = code,
                            msg = null,
                            data = data,
                            jobId = jobId
                        )
                    )
                }
            }
        }
    }

    private fun createJobRequest(
        jobManager: LiMeshJobManager,
        jobList: String,
        dataJson: String?,
        expireAt: Long
    ): String {
        return jobManager.createJob(jobList, dataJson, expireAt)
    }

    private fun unsubscribeSubscription(jobManager: LiMeshJobManager, subscription: JobSubscription) {
        jobManager.unsubscribe(subscription.jobList, subscription.subscriptionId)
    }

    private fun releaseSubscription(jobManager: LiMeshJobManager, jobId: String) {
        val subscription = activeSubscriptions.remove(jobId) ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                runJobApi("unsubscribe.done subId=${subscription.subscriptionId} joblist=${subscription.jobList}") {
                    unsubscribeSubscription(jobManager, subscription)
                }
            } catch (t: Throwable) {
                logger.error(
                    event = MeshLogEvent.JOB_FAIL,
                    trace = traceProvider(jobId, subscription.subscriptionId),
                    message = "done unsubscribe failed msg=${t.message} thread=${threadInfo()}"
                )
            }
        }
    }

    /**
     * Example: "a.b.c.method?x=1#f" loses its query and fragment, giving "a.b.c.method", becomes
     * "a/b/c/method", and is cut at the last slash to "a/b/c". A value with no separators, such as
     * "abc", passes through unchanged; a blank result becomes null.
     */
    private fun resolveJobList(destinationUri: String?): String? {
        if (destinationUri.isNullOrBlank() || destinationUri.contains(VEH_CTRL_JOB_LIST)) {
            return null
        }

        return destinationUri
            .substringBefore('?')
            .substringBefore('#')
            .replace('.', '/')
            .substringBeforeLast('.')
            .substringBeforeLast('/')
            .ifBlank { null }
    }

    /**
     * finished defaults to false, which is used for progress events and for failures before a job
     * exists.
     */
    internal fun createMcpResult(
        codeId: Int?,
        code: String?,
        msg: String?,
        data: String?,
        jobId: String?,
        finished: Boolean = false
    ): MCPInvokeResult {
        return MCPInvokeResult(codeId, code, msg, data, jobId, finished)
    }

    /**
     * Everything unsubscribeSubscription needs to cancel one subscription.
     */
    data class JobSubscription(
        val jobList: String,
        val subscriptionId: String
    )

    /**
     * Null codes are never expired; the match is case-sensitive.
     */
    internal fun isExpiredJobResult(code: String?): Boolean {
        return code?.contains(EXPIRED) == true
    }

    /**
     * Example: " null " or "  " yields null and " timeout " yields "timeout", so only meaningful
     * text counts as an error.
     */
    internal fun normalizeJobError(error: String?): String? {
        val trimmed = error?.trim()
        if (trimmed.isNullOrBlank() || trimmed.equals(NULL_ERROR, ignoreCase = true)) {
            return null
        }
        return trimmed
    }

    /**
     * Other applications get null; for livis the extra message is built from the non-control
     * timeout error.
     */
    internal fun createExpiredExtraData(): String? {
        if (terminalCapable.basicCapable.application != LIVIS_APP) return null

        val error = XInvokeLocalError.nonControlTimeout()
        return GsonExtraMsgUpdater.updateExtraMsg(
            codeId = error.codeId,
            code = error.code,
            msg = error.msg
        )
    }

    /**
     * On failure, a missing codeId becomes -1 and a missing msg becomes the unknown-error message;
     * on success the error is null.
     */
    private fun dispatchControlJobResult(
        callback: CallbackFunParams2<Boolean, InvokeError>,
        success: Boolean,
        result: MCPInvokeResult
    ) {
        logger.debug(
            event = MeshLogEvent.JOB_DONE,
            trace = traceProvider(jobId = result.jobID?.takeIf { it.isNotBlank() }, subscriptionId = null),
            message = "stage=dispatchControlJobResult success=$success code=${result.code} thread=${threadInfo()}"
        )
        val invokeError = if (!success) {
            InvokeError(
                codeId = result.codeId ?: -1,
                msg = result.msg ?: InvokeError.UN_KNOW_ERROR.msg
            )
        } else null
        LiveNetCallbackDispatcher.dispatchControlResult(terminalCapable, callback, success, invokeError)
    }

    /**
     * Both the log line and the callback run on the UI thread via runOnUIThread, so the callback
     * is never invoked on the job manager's thread.
     */
    private fun dispatchMcpJobResult(
        callback: MCPCallback,
        success: Boolean,
        result: MCPInvokeResult
    ) {
        terminalCapable.basicCapable.runOnUIThread {
            logger.debug(
                event = MeshLogEvent.JOB_CREATE,
                trace = traceProvider(jobId = result.jobID?.takeIf { it.isNotBlank() }, subscriptionId = null),
                message = "stage=dispatchMcpJobResult success=$success code=${result.code} thread=${threadInfo()}"
            )
            callback.onResult(success, result)
        }
    }
}
