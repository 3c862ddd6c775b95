/*
 * Builds a fresh MVehicleMcpControlManager on each invoke rather than returning a shared instance.
 */
package com.velveria.lib.vehicle.m.manager

import functions.Action

object MVehicleMcpControlManagerCompanionInstance2 : Action<MVehicleMcpControlManager> {
    override fun invoke(): MVehicleMcpControlManager = MVehicleMcpControlManager()
}
