/*
 * Starts LiNdn; the clear, destroy and failure paths stop and release it.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

internal suspend fun LiveNetClient.bootLiNdn() {
    LiNdn.start()
}
