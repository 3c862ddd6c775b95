/*
 * Mapping function that ignores its callback argument and returns a new empty list on each call.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams1

object ForwardEmptyKeyList : (CallbackFunParams1<List<String>>) -> List<String> {
    override fun invoke(params: CallbackFunParams1<List<String>>): List<String> {
        val keys: List<String> = ArrayList()
        return keys
    }
}
