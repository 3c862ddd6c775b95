/*
 * Default OtherCapable whose property and methods all end in LXVehicleDelegate.UN_SUPPORT(), so it
 * never returns an account ID, token, or encrypted or decrypted text.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.OtherCapable
import com.velveria.lib.vehicle.model.CallbackFunParams1

class DefaultOtherCapable: OtherCapable {
    /**
     * This getter typechecks as String only because UN_SUPPORT() has return type Nothing.
     */
    override val accountID: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override fun getIDAADSVehicleToken(vin: String, type: String, callBack: CallbackFunParams1<String>) {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun carOwnerAccountID(vin: String): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun encryptionData(data: String): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun decryptData(data: String): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

}
