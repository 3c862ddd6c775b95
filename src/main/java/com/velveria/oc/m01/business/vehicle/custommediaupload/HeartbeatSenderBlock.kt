/*
 * Drives a periodic heartbeat for one socket session: every 5000 ms the scheduler checks that
 * heartbeats are enabled and the session is not closed, calls the session's heartbeatRecovery on
 * each tick, and logs every wakeup with its scheduling delay.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import logging.Logger

class HeartbeatSenderBlock(private val session: CustomMediaSocketSession) {
    suspend fun run() {
        runHeartbeatScheduler(
            intervalMs = 5000L,
            isActive = { isHeartbeatActive(session) },
            onTick = { session.heartbeatRecovery() },
            onWakeup = { scheduledAt, actualAt -> logHeartbeatWakeup(session, scheduledAt, actualAt) }
        )
    }

    private companion object {
        private fun isHeartbeatActive(session: CustomMediaSocketSession): Boolean {
            return session.heartbeatEnabled.get() && !session.closed.get()
        }

        private fun logHeartbeatWakeup(
            session: CustomMediaSocketSession,
            scheduledAt: Long,
            actualAt: Long
        ) {
            // The raw lag passed in is actualAt minus scheduledAt, e.g. scheduled 1000 and woken
            // 7000 gives 6000.
            val delay = session.computeWakeupDelay(actualAt - scheduledAt)
            val message = LogMessages.formatWithTag(
                session.logTag,
                "心跳",
                "调度唤醒；计划时间=$scheduledAt，实际唤醒=$actualAt，调度延迟=${delay}ms，closed=${session.closed.get()}，heartbeatEnabled=${session.heartbeatEnabled.get()}"
            )
            // A wakeup late by five seconds or more is logged as a warning
            if (delay >= 5000L) {
                Logger.warn("CustomMediaUpload", message)
            } else {
                Logger.info("CustomMediaUpload", message)
            }
        }
    }
}
