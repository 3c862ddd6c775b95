/*
 * Localizes maintenance item names: getName reads the terminal's reported language, treats a
 * missing one as "ch", and for any other language swaps a known Chinese name for its English
 * entry.
 */
package com.velveria.lib.vehicle.limesh.x.helper

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager

object MaintainNameResource {

    private val translationMap = mapOf(
        "增程器大保养" to "Range extender major maintenance",
        "增程器小保养" to "Range extender minor maintenance",
        "空调滤芯保养" to "A/C filter maintenance",
        "火花塞保养" to "Spark plug maintenance",
        "油液保养" to "Fluid maintenance",
        "冷却液保养" to "Coolant maintenance",
        "制动液保养" to "Brake fluid maintenance",
    )

    fun getName(name: String): String {
        val language: String =
            XLiMeshDataManager.instance.terminalCapable?.basicCapable?.language ?: "ch"
        // Names missing from translationMap pass through unchanged.
        return when (language) {
            "ch" -> name
            else -> translationMap[name] ?: name
        }
    }
}
