/*
 * Declares a contract for objects that parse a nullable string-keyed map and can reset their
 * state.
 */
package com.velveria.lib.vehicle.limesh.x.common.state

interface IVehicleState {
    fun parseVehicleStateWrapper(jsonData: HashMap<String, Any>?): Boolean
    fun resetVehicleState()
}
