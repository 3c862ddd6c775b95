/*
 * Starts a VehicleDVRService2's receiving either as two concurrent child coroutines or as one loop
 * run inline in the caller.
 */
package com.prilania.vehicle.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts both receivers side by side in the given scope.
internal suspend fun CoroutineScope.startReceiveScope(service: VehicleDVRService2) {
    // Each launch returns at once, so this function does not wait for either receiver; the
    // enclosing scope owns both and cancels them together.
    launch {
        receiveFirst(service)
    }
    launch {
        receiveNext(service)
    }
}

// Runs the service's receive loop, suspending until it returns.
internal suspend fun CoroutineScope.startReceiveLoop(service: VehicleDVRService2) {
    VehicleDVRService2.receiveLoop(service)
}
