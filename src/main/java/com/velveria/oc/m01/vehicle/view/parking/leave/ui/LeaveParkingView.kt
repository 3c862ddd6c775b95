/*
 * Contract a view implements to receive leave-parking status codes and to report whether it is
 * busy.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui

import status.LeaveParkingStatus

interface LeaveParkingView {
    fun setStatus(@LeaveParkingStatus.Status status: Int)
    fun isProcessing(): Boolean
}
