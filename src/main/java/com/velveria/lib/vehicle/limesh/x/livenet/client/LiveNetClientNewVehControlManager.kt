/*
 * Creates an LiMeshVehControlManager through CustomMediaDialogModel.create, passing a timeout of
 * 40000 by name.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.CustomMediaDialogModel
import com.prilania.livenet.mobile.LiMeshVehControlManager

/**
 * Each call creates and returns a new instance; nothing is cached here.
 */
suspend fun LiveNetClient.newVehControlManager(): LiMeshVehControlManager {
    // First parameter left at its default value
    return CustomMediaDialogModel.create(timeout = 40000L)
}
