/*
 * Maps a free-form mesh protocol string to one of two route names. Input is trimmed and lowercased
 * with Locale.ROOT, so " LiveNet " becomes "livenet" and resolves to LiveNet.
 */
package com.velveria.lib.vehicle.limesh.x.router

import java.util.Locale

/**
 * 解析 Mesh 协议字段，归一化为 LiMesh 或 LiveNet（忽略首尾空白、不区分大小写）。
 *
 * - 空、未识别、`"1.0"` / `"limesh"` → **LiMesh**（默认回退）
 * - `"2.0"` / `"livenet"` / `"livent"` → **LiveNet**
 */
internal object MeshProtocolRouteResolver {

    /** 是否为可识别的协议取值。 */
    fun isKnown(meshProtocol: String?): Boolean = when (meshProtocol?.trim()?.lowercase(Locale.ROOT)) {
        "limesh", "livent", "1.0", "2.0", "livenet" -> true
        else -> false
    }

    /**
     * Null, blank and any value isKnown rejects all fall to LIMESH.
     */
    fun normalize(meshProtocol: String?): String = when (meshProtocol?.trim()?.lowercase(Locale.ROOT)) {
        "2.0", "livenet", "livent" -> LIVENET
        "1.0", "limesh" -> LIMESH
        else -> LIMESH
    }

    /**
     * These constants are the only values normalize returns.
     */
    const val LIMESH  = "LiMesh"

    const val LIVENET = "LiveNet"
}
