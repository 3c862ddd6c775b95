/*
 * Treats a receive timeout exactly like a missed heartbeat reply.
 */
package com.prilania.vehicle.service

suspend fun VehicleDVRService2.onReceivedMessageTimeout() {
    onHeartbeatTimeout()
}
