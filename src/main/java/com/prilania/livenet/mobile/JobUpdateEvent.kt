/*
 * A job update as LiMeshJobManager's subscribers receive it: the native JobUpdate's fields, with
 * doneError under the name error.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.JobUpdate

data class JobUpdateEvent(
    val jobId: String,
    val cmd: String,
    val expiresAt: Long?,
    val data: String?,
    val error: String?,
)

/** Turns native job updates into [JobUpdateEvent] values. */
internal object JobUpdateMapper {
    fun toEvent(update: JobUpdate): JobUpdateEvent =
        JobUpdateEvent(update.jobId, update.cmd, update.expiresAt, update.data, update.doneError)
}
