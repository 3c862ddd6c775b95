/*
 * Unsubscribes through the executor's job-API wrapper, catching any thrown failure so it never
 * reaches the caller, then logs a JOB_FAIL error traced by the update's job id and the
 * subscription id.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.prilania.livenet.mobile.JobUpdateEvent
import com.prilania.livenet.mobile.LiMeshJobManager

/**
 * 取消订阅，失败时输出错误日志。
 */
internal suspend fun logUnsubscribeResult(
    executor: LiveNetJobExecutor,
    unsubscribeSubId: String,
    unsubscribeJobList: String,
    jobManager: LiMeshJobManager,
    update: JobUpdateEvent
) {
    val unsubResult = runCatching {
        executor.runJobApi("unsubscribe.done subId=$unsubscribeSubId joblist=$unsubscribeJobList") {
            unsubscribeJoblistCall(jobManager, unsubscribeJobList, unsubscribeSubId)
        }
    }
    val unsubErr = unsubResult.exceptionOrNull()
    // A successful unsubscribe logs nothing; on failure, the error message and current thread info
    // go into the log entry.
    if (unsubErr != null) {
        executor.logger.error(
            MeshLogEvent.JOB_FAIL,
            executor.traceProvider(update.jobId, unsubscribeSubId),
            "unsubscribe failed msg=${unsubErr.message} thread=${executor.threadInfo()}"
        )
    }
}
