/*
 * Contract for a leave-parking service that is attached to a view and later released.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.service

import com.velveria.oc.m01.vehicle.view.parking.leave.ui.LeaveParkingView

interface LeaveParkingServiceApi {
    fun registerView(leaveParkingView: LeaveParkingView)
    fun release()
}
