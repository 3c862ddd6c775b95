/*
 * A suspending entry point that only delegates to startReceiving on the service.
 */
package com.velveria.oc.m01.business.vehicle.service

suspend fun VehicleDVRService2.startReceiveBlock() {
    startReceiving()
}
