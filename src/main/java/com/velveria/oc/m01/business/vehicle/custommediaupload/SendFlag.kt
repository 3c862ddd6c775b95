/*
 * Sends this control message and suspends until the send's result completes.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

suspend fun CustomMediaSocketSession.ControlMessage.sendFlag() {
    send().await()
}
