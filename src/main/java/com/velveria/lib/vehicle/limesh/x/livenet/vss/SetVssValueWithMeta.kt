/*
 * Writes a value to a path template after the normalizer derives key variables from the path
 * alone.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun setVssValueWithMeta(
    vssMap: LiMeshVssMap,
    path: String,
    manager: LiveNetVssManager,
    value: Any?,
) {
    val keyVars = manager.pathNormalizer.buildTemplateKeyVars(path)
    vssMap.setValue(path, keyVars, value)
}
