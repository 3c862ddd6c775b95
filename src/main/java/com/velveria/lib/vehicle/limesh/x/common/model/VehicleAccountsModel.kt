/*
 * Carries a nullable role and a Long timestamp, both with private setters, so code outside the
 * class can only read them.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

class VehicleAccountsModel {

    var role: String? = null
        private set
    var bindAtStamp: Long = 0
        private set


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
