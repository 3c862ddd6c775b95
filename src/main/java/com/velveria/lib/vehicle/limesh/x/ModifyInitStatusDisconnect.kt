/*
 * Asks the manager's delegate, when one is set, to disconnect its LiMesh proxy.
 */
package com.velveria.lib.vehicle.limesh.x

class ModifyInitStatusDisconnect(private val manager: XLiMeshDataManager) {
    suspend fun invoke() {
        manager.mLXMeshDelegate?.disconnectLiMeshProxy()
    }
}
