/*
 * A function object with no arguments that returns false on every call.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

object CheckConfigIsSupportAction : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
