/*
 * Writes a non-null value straight to a path without building any key variables.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun setVssValueSimple(
    vssMap: LiMeshVssMap,
    path: String,
    value: Any,
) {
    vssMap.setValueSimple(path, value)
}
