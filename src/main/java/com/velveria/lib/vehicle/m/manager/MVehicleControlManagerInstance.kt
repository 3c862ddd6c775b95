/*
 * Factory action; each invoke constructs a new MVehicleControlManager.
 */
package com.velveria.lib.vehicle.m.manager

import function.Action

internal object MVehicleControlManagerInstance : Action<MVehicleControlManager> {
    override fun invoke(): MVehicleControlManager = MVehicleControlManager()
}
