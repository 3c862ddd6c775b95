/*
 * Runnable polled on the service's handler that reports a heartbeat timeout, or reschedules itself
 * while a heartbeat is still outstanding.
 */
package com.prilania.vehicle.service

import android.os.SystemClock

class HeartbeatWatchdog internal constructor(
    private val service: VehicleDVRService2
) : Runnable {

    override fun run() {
        if (service.isClosing) return

        if (service.heartbeat.isTimedOut(SystemClock.elapsedRealtime())) {
            service.onHeartbeatTimeout()
            return
        }

        // Re-check every 250 ms while a heartbeat is still outstanding
        if (service.heartbeat.getSentAt() != null) {
            // Removing first keeps at most one pending copy of this runnable queued.
            service.getHandler().removeCallbacks(this)
            service.getHandler().postDelayed(this, 250L)
        }
    }
}
