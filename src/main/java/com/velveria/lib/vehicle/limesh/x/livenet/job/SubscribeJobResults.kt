/*
 * Connects a job manager's typed subscription to a result dispatcher. Each create, progress and
 * done event is passed to the pending session's dispatchOrQueue, keyed by job id. The handler
 * receives a subscription id, which may be null, logs with a trace, wraps the payload with
 * createMcpResult and forwards it. Done events also classify the outcome, remove the job from
 * executor.activeSubscriptions and launch finishJob on the executor's lifecycle scope. The String
 * that subscribeTyped produces is returned unchanged.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.livenet.mobile.LiMeshJobManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun subscribeJobResults(
    manager: LiMeshJobManager,
    joblist: String,
    session: LiveNetJobExecutor.PendingJobSession,
    executor: LiveNetJobExecutor,
    dispatcher: LiveNetJobExecutor.JobResultDispatcher
): String {
    return manager.subscribeTyped(
        joblist,
        onCreate = { event ->
            session.dispatchOrQueue(event.jobId) { subscriptionId ->
                executor.logger.info(
                    MeshLogEvent.JOB_CREATE,
                    executor.traceProvider(event.jobId, subscriptionId),
                    "cmd=${event.cmd} thread=${executor.threadInfo()}"
                )
                // Create and progress results always carry code 0 and an empty error, and the
                // trailing positional true is passed to createMcpResult. Done results omit it.
                dispatcher.onCreate(
                    executor.createMcpResult(
                        code = 0,
                        status = "CREATE",
                        error = "",
                        data = event.data,
                        invokeId = event.jobId,
                        true
                    )
                )
            }
        },
        onProgress = { event ->
            session.dispatchOrQueue(event.jobId) { subscriptionId ->
                executor.logger.debug(
                    MeshLogEvent.JOB_PROGRESS,
                    executor.traceProvider(event.jobId, subscriptionId),
                    "dataLength=${event.data?.length ?: 0} thread=${executor.threadInfo()}"
                )
                dispatcher.onProgress(
                    executor.createMcpResult(
                        code = 0,
                        status = "PROGRESS",
                        error = "",
                        data = event.data,
                        invokeId = event.jobId,
                        true
                    )
                )
            }
        },
        onDone = { event ->
            session.dispatchOrQueue(event.jobId) { subscriptionId ->
                val normalizedError = executor.normalizeJobError(event.error)
                // Expiry can be signalled by either the normalized error or the data payload, and
                // expiry overrides success. An expired result therefore never counts as
                // successful, even when the normalized error is null.
                val isExpired = executor.isExpiredJobResult(normalizedError) ||
                    executor.isExpiredJobResult(event.data)
                val isSuccess = !isExpired && normalizedError == null
                // The tracked entry is removed whatever the outcome. The returned entry supplies
                // the cleanup id and job list below.
                val subscription = executor.activeSubscriptions.remove(event.jobId)

                if (isSuccess) {
                    executor.logger.nativeInfo(
                        "[Job] done jobId=${event.jobId} success=true"
                    )
                } else {
                    executor.logger.nativeError(
                        "[Job] done jobId=${event.jobId} success=false reason=${event.error} " +
                            "normalizedError=$normalizedError expired=$isExpired"
                    )
                }

                // The dispatcher is notified before any cleanup is launched, so listeners see the
                // final result before unsubscription starts.
                dispatcher.onDone(
                    isSuccess,
                    executor.createMcpResult(
                        code = when {
                            // The branches are checked in order: expired, then success. For
                            // example, a normalized error "busy" with no expiry gives code -1,
                            // status FAILED and error "busy". An expiry gives the timeout code and
                            // message with createExpiredExtraData as data.
                            isExpired -> InvokeError.TIME_OUT_ERROR.code
                            isSuccess -> 0
                            else -> -1
                        },
                        status = if (isSuccess) "SUCCESS" else "FAILED",
                        error = if (isExpired) InvokeError.TIME_OUT_ERROR.msg ?: "" else normalizedError ?: "",
                        data = if (isExpired) executor.createExpiredExtraData() else event.data,
                        invokeId = event.jobId
                    )
                )

                // Fall back to the tracked subscription when the callback carries no id
                val cleanupSubscriptionId = subscriptionId ?: subscription?.subscriptionId
                // Without a tracked entry, the joblist this subscription was created with is used.
                val cleanupJoblist = subscription?.jobList ?: joblist
                // If neither the callback nor the tracked entry yields an id, finishJob is never
                // called for this job.
                if (cleanupSubscriptionId != null) {
                    // finishJob runs in a coroutine launched here, so the done handler returns
                    // without waiting for cleanup.
                    executor.lifecycleScope.launch(Dispatchers.c()) {
                        executor.finishJob(
                            subscriptionId = cleanupSubscriptionId,
                            joblist = cleanupJoblist,
                            manager = manager,
                            event = event
                        )
                    }
                }
            }
        }
    )
}
