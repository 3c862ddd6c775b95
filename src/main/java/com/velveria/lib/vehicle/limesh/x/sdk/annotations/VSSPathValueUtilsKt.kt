/*
 * Prints every annotated VSS path constant value, one per line.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.annotations

fun main() {
    val list = arrayListOf<String>()
    list.addAll(VSSPathValueUtils.loadAnnotations(false))
    list.forEach {
        println(it)
    }
}
