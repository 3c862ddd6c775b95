/*
 * Binds LiNdn to one vehicle: sets the VIN context, then the route.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

internal suspend fun applyVehicleRoute(
    vin: String,
    gatewayDomain: String
) {
    LiNdn.setVehicleContext("""{"vin":"$vin"}""")
    // Passes the gateway domain, the literal "veh", then the VIN.
    LiNdn.updateRoute(
        gatewayDomain,
        "veh",
        vin
    )
}
