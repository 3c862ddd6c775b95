/*
 * Runs the session's periodic task with the caller's period and a fixed label.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

suspend fun CustomMediaSocketSession.runIndependentPeriodicTask(period: Long) {
    runPeriodicTask(period, "独立周期任务")
}
