/*
 * Fills every member of MeshBasicCapable with a call to LXVehicleDelegate.UN_SUPPORT(), which
 * never returns normally, so any use of this default ends abnormally instead of producing a value
 * or invoking a callback.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.MeshBasicCapable
import com.velveria.lib.vehicle.model.CallbackFunParams1

class DefaultMeshBasicCapable : MeshBasicCapable {
    override fun appVersionCode(): Int {
        // This compiles without a return statement only because UN_SUPPORT() has return type
        // Nothing, so the Int is never produced.
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCALLALIAToken(newVin: String, callBack: CallbackFunParams1<String>) {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getProxyJwt(callBack: CallbackFunParams1<String>) {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override val portStream: Boolean
        get() = LXVehicleDelegate.UN_SUPPORT()

    override fun sendVehicleTrack(trackJson: String) {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun addEventWithKey(key: String, data: MutableMap<String, Any>) {
        LXVehicleDelegate.UN_SUPPORT()
    }

}
