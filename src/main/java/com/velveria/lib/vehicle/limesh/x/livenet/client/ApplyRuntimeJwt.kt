/*
 * Hands the JWT string unchanged to LiNdn.updateJwt.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

internal suspend fun applyRuntimeJwt(jwt: String) {
    LiNdn.updateJwt(jwt)
}
