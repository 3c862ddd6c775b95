/*
 * Stops and then releases LiNdn, the same sequence as destroyLiveNet.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

internal suspend fun LiveNetClient.failLiveNetInitialization(){
    LiNdn.stop()
    LiNdn.release()
}
