/*
 * Shuts LiNdn down by stopping it first, then releasing it.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

internal suspend fun LiveNetClient.clearLiveNet(){
    LiNdn.stop()
    LiNdn.release()
}
