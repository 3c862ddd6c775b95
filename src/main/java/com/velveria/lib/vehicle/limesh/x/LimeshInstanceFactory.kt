/*
 * Singleton function object: each invocation creates a new XLiMeshDataManager.
 */
package com.velveria.lib.vehicle.limesh.x

object LimeshInstanceFactory: ()-> XLiMeshDataManager{

    override operator fun invoke(): XLiMeshDataManager {
        return XLiMeshDataManager()
    }
}
