/*
 * Exposes the session's file-connection opening as a plain, non-suspending step.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

fun CustomMediaSocketSession.openFileConnectionStep() {
    openFileConnection()
}
