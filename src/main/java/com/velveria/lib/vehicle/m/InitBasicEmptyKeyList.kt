/*
 * Supplies a new empty mutable key list for each callback, used as the computeIfAbsent default
 * when grouping keys.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams1

object InitBasicEmptyKeyList : (CallbackFunParams1<List<String>>) -> MutableList<String> {
    override fun invoke(params: CallbackFunParams1<List<String>>): MutableList<String> {
        val keys: MutableList<String> = ArrayList()
        return keys
    }
}
