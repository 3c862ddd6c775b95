/*
 * Stops LiNdn, then releases it: the same two calls as clearLiveNet.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

internal suspend fun LiveNetClient.destroyLiveNet(){
    LiNdn.stop()
    LiNdn.release()
}
