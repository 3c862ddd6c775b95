/*
 * Suspends until both sockets connect, then awaits the send loop before starting the receive loop.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import kotlinx.coroutines.Deferred

suspend fun CustomMediaSocketSession.connectSockets(fileConnect: Deferred<Unit>, controlConnect: Deferred<Unit>) {
    fileConnect.await()
    controlConnect.await()
    startSendLoop().await()
    startReceiveLoop().await()
}
