package com.velveria.oc.m01.business.vehicle.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launched in the service's scope, so a pending send is cancelled with the service lifecycle.
 */
fun VehicleDVRService2.handleMessageDelayed(delayMillis: Long, message: String) = scope.launch {
    // The socket write blocks, so it runs on IO.
    withContext(Dispatchers.IO) {
        sendDelayedMessage(delayMillis, message)
    }
}
